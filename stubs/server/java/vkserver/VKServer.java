/*
 * Replacement VK API and OAuth server for runs and tests on this machine; VK's servers cannot be
 * reached from here. It serves only what the app calls (OAuth /token, /method/users.get,
 * video.get, video.getAlbums, stories.get, messages.getConversations,
 * messages.getHistoryAttachments, and the /media/ files and /player/ pages the replies name),
 * every reply computed from stubs/server/vk-data.json. Sign-in is a plain stand-in: the fixed
 * accounts of the data file. Binds 127.0.0.1 on a free port.
 */
package vkserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VKServer {

    private static final Pattern IMAGE_SIZE = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.png$");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;

    private final Map<String, JsonObject> accountsByToken = new HashMap<>();
    private final Map<String, JsonObject> accountsByLogin = new HashMap<>();
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<Integer, JsonObject> groups = new HashMap<>();
    /** "owner_id" -> video item as video.get returns it, in data file order. */
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> videoAlbums = new HashMap<>();
    private final Map<Integer, List<JsonObject>> albums = new HashMap<>();
    /** Per signed-in user id. */
    private final Map<Integer, List<JsonObject>> storyGroups = new HashMap<>();
    private final Map<Integer, List<JsonObject>> conversations = new HashMap<>();
    /** user id -> peer id -> history items (newest first). */
    private final Map<Integer, Map<Integer, List<JsonObject>>> attachments = new HashMap<>();
    /** Media paths the data names; anything else under /media/ is 404. */
    private final Set<String> media = ConcurrentHashMap.newKeySet();
    private final Map<String, String> players = new HashMap<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    /** Loads stubs/server/vk-data.json (relative to the working directory) and starts serving. */
    public static VKServer start() {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/vk-data.json")), StandardCharsets.UTF_8);
            return new VKServer(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private VKServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        load();
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Base of both the API and OAuth settings, e.g. "http://127.0.0.1:PORT". */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- loading the data file

    private void load() {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accountsByToken.put(str(a, "token"), a);
            accountsByLogin.put(str(a, "login"), a);
            if (a.has("captcha")) media(str(a.getAsJsonObject("captcha"), "image"));
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(num(u, "id"), u);
            media(str(u, "photo"));
        }
        for (JsonElement e : data.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            groups.put(num(g, "id"), g);
            media(str(g, "photo"));
        }
        for (JsonElement e : data.getAsJsonArray("videos")) addVideo(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("video_series")) {
            JsonObject s = e.getAsJsonObject();
            int owner = num(s, "owner_id");
            for (int i = 0; i < num(s, "count"); i++) {
                int id = num(s, "first_id") + i;
                String prefix = "/media/v" + owner + "_" + id;
                JsonObject v = new JsonObject();
                v.addProperty("owner_id", owner);
                v.addProperty("id", id);
                v.addProperty("title", str(s, "title") + " " + (i + 1));
                v.addProperty("duration", num(s, "duration") + i * num(s, "duration_step"));
                v.addProperty("date", num(s, "date") - i * num(s, "date_step"));
                v.addProperty("views", num(s, "views") + i * num(s, "views_step"));
                v.addProperty("preview", prefix);
                JsonObject files = new JsonObject();
                for (JsonElement q : s.getAsJsonArray("qualities")) {
                    files.addProperty("mp4_" + q.getAsString(), prefix + "_" + q.getAsString() + ".mp4");
                }
                v.add("files", files);
                if (s.has("albums")) v.add("albums", s.get("albums"));
                addVideo(v);
            }
        }
        for (JsonElement e : data.getAsJsonArray("albums")) {
            JsonObject raw = e.getAsJsonObject();
            int owner = num(raw, "owner_id"), id = num(raw, "id");
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("owner_id", owner);
            a.addProperty("title", str(raw, "title"));
            List<JsonObject> in = videosOf(owner, id);
            a.addProperty("count", in.size());
            a.addProperty("updated_time", num(raw, "updated_time"));
            if (!in.isEmpty()) a.add("image", in.get(0).get("image"));
            albums.computeIfAbsent(owner, k -> new ArrayList<>()).add(a);
        }
        for (JsonElement e : data.getAsJsonArray("inboxes")) loadInbox(e.getAsJsonObject());
    }

    private void addVideo(JsonObject raw) {
        int owner = num(raw, "owner_id"), id = num(raw, "id");
        String key = owner + "_" + id;
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("owner_id", owner);
        v.addProperty("title", str(raw, "title"));
        v.addProperty("description", raw.has("description") ? str(raw, "description") : "");
        v.addProperty("duration", num(raw, "duration"));
        v.addProperty("date", num(raw, "date"));
        v.addProperty("adding_date", num(raw, "date"));
        v.addProperty("views", num(raw, "views"));
        v.addProperty("width", raw.has("width") ? num(raw, "width") : 1280);
        v.addProperty("height", raw.has("height") ? num(raw, "height") : 720);
        v.addProperty("type", "video");
        v.add("image", images(str(raw, "preview"), data.getAsJsonArray("image_sizes")));
        String best = null;
        if (raw.has("files")) {
            JsonObject files = new JsonObject();
            for (Map.Entry<String, JsonElement> f : raw.getAsJsonObject("files").entrySet()) {
                String value = f.getValue().getAsString();
                files.addProperty(f.getKey(), value.startsWith("/") ? media(value) : value);
            }
            v.add("files", files);
            if (bestKey(raw) != null) best = files.get(bestKey(raw)).getAsString();
        }
        if (raw.has("player")) {
            v.addProperty("player", str(raw, "player"));
        } else {
            players.put("/player/" + key, best);
            v.addProperty("player", base + "/player/" + key);
        }
        if (raw.has("platform")) v.addProperty("platform", str(raw, "platform"));
        if (raw.has("access_key")) {
            v.addProperty("access_key", str(raw, "access_key"));
            v.addProperty("is_private", 1);
        }
        videos.put(key, v);
        Set<Integer> in = new LinkedHashSet<>();
        if (raw.has("albums")) for (JsonElement a : raw.getAsJsonArray("albums")) in.add(a.getAsInt());
        videoAlbums.put(key, in);
    }

    private static String bestKey(JsonObject raw) {
        String best = null;
        for (String k : raw.getAsJsonObject("files").keySet()) {
            if (k.startsWith("mp4_") && (best == null || quality(k) > quality(best))) best = k;
        }
        return best;
    }

    private static int quality(String key) {
        return key == null ? -1 : Integer.parseInt(key.substring(4));
    }

    private void loadInbox(JsonObject inbox) {
        int me = num(inbox, "user_id");
        List<JsonObject> storyItems = new ArrayList<>();
        for (JsonElement e : inbox.getAsJsonArray("stories")) {
            JsonObject owner = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement se : owner.getAsJsonArray("stories")) {
                JsonObject raw = se.getAsJsonObject();
                JsonObject s = new JsonObject();
                s.addProperty("id", num(raw, "id"));
                s.addProperty("owner_id", num(owner, "owner_id"));
                s.addProperty("date", num(raw, "date"));
                s.addProperty("views", num(raw, "views"));
                s.addProperty("is_private", num(raw, "is_private"));
                s.addProperty("type", "video");
                JsonObject video = new JsonObject();
                video.addProperty("duration", num(raw, "duration"));
                String player = "/player/story" + num(owner, "owner_id") + "_" + num(raw, "id");
                video.addProperty("player", base + player);
                JsonObject files = new JsonObject();
                for (Map.Entry<String, JsonElement> f : raw.getAsJsonObject("files").entrySet()) {
                    files.addProperty(f.getKey(), media(f.getValue().getAsString()));
                }
                players.put(player, files.get(bestKey(raw)).getAsString());
                video.add("files", files);
                video.add("image", images(str(raw, "preview"), data.getAsJsonArray("story_image_sizes")));
                s.add("video", video);
                list.add(s);
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", "stories");
            item.add("stories", list);
            storyItems.add(item);
        }
        storyGroups.put(me, storyItems);

        List<JsonObject> convs = new ArrayList<>();
        for (JsonElement e : inbox.getAsJsonArray("conversations")) convs.add(conversation(e.getAsJsonObject()));
        JsonObject series = inbox.getAsJsonObject("conversation_series");
        for (int i = 0; i < num(series, "count"); i++) {
            int id = num(series, "first_user_id") + i;
            JsonObject u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("first_name", str(series, "first_name"));
            u.addProperty("last_name", String.valueOf(i + 1));
            u.addProperty("photo", "/media/u" + id + "_" + str(series, "photo_size") + ".png");
            users.put(id, u);
            media(str(u, "photo"));
            JsonObject c = new JsonObject();
            c.addProperty("peer_id", id);
            c.addProperty("type", "user");
            c.addProperty("date", num(series, "date") - i * num(series, "date_step"));
            c.addProperty("from_id", id);
            c.addProperty("text", str(series, "text") + " " + (i + 1));
            convs.add(conversation(c));
        }
        conversations.put(me, convs);

        Map<Integer, List<JsonObject>> byPeer = new HashMap<>();
        for (JsonElement e : inbox.getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject();
            int peer = num(a, "peer_id");
            List<String> keys = new ArrayList<>();
            for (JsonElement k : a.getAsJsonArray("videos")) keys.add(k.getAsString());
            if (a.has("series")) {
                JsonObject s = a.getAsJsonObject("series");
                for (int i = 0; i < num(s, "count"); i++) keys.add(num(s, "owner_id") + "_" + (num(s, "first_id") + i));
            }
            Set<String> hideOwner = new LinkedHashSet<>();
            if (a.has("without_owner_id")) for (JsonElement k : a.getAsJsonArray("without_owner_id")) hideOwner.add(k.getAsString());
            List<JsonObject> items = new ArrayList<>();
            for (int i = 0; i < keys.size(); i++) {
                JsonObject v = videos.get(keys.get(i));
                if (v == null) throw new IllegalStateException("vk-data.json: attachment names unknown video " + keys.get(i));
                int owner = num(v, "owner_id");
                if (hideOwner.contains(keys.get(i))) {
                    v = v.deepCopy();
                    v.remove("owner_id");
                }
                JsonObject attachment = new JsonObject();
                attachment.addProperty("type", "video");
                attachment.add("video", v);
                JsonObject item = new JsonObject();
                item.addProperty("message_id", keys.size() - i);
                item.addProperty("from_id", owner > 0 ? owner : (peer >= 2000000000 ? me : peer));
                item.addProperty("date", num(v, "date"));
                item.add("attachment", attachment);
                items.add(item);
            }
            byPeer.put(peer, items);
        }
        attachments.put(me, byPeer);
    }

    private JsonObject conversation(JsonObject raw) {
        int peerId = num(raw, "peer_id");
        String type = str(raw, "type");
        JsonObject peer = new JsonObject();
        peer.addProperty("id", peerId);
        peer.addProperty("type", type);
        peer.addProperty("local_id", type.equals("chat") ? peerId - 2000000000 : Math.abs(peerId));
        JsonObject conv = new JsonObject();
        conv.add("peer", peer);
        if (type.equals("chat")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("owner_id", num(raw, "owner_id"));
            settings.addProperty("title", str(raw, "title"));
            settings.addProperty("state", "in");
            if (raw.has("photo")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("photo_200", media(str(raw, "photo")));
                settings.add("photo", photo);
            }
            conv.add("chat_settings", settings);
        }
        JsonObject last = new JsonObject();
        last.addProperty("id", Math.abs(peerId % 100000) * 10 + 1);
        last.addProperty("date", num(raw, "date"));
        last.addProperty("from_id", num(raw, "from_id"));
        last.addProperty("peer_id", peerId);
        last.addProperty("text", str(raw, "text"));
        last.add("attachments", new JsonArray());
        JsonObject item = new JsonObject();
        item.add("conversation", conv);
        item.add("last_message", last);
        return item;
    }

    private JsonArray images(String prefix, JsonArray sizes) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sizes) {
            int w = e.getAsJsonArray().get(0).getAsInt(), h = e.getAsJsonArray().get(1).getAsInt();
            JsonObject img = new JsonObject();
            img.addProperty("url", media(prefix + "_" + w + "x" + h + ".png"));
            img.addProperty("width", w);
            img.addProperty("height", h);
            list.add(img);
        }
        return list;
    }

    /** Registers a /media/ path as served and returns its absolute URL. */
    private String media(String path) {
        media.add(path);
        return base + path;
    }

    private List<JsonObject> videosOf(int owner, Integer album) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : videos.entrySet()) {
            if (num(e.getValue(), "owner_id") == owner && (album == null || videoAlbums.get(e.getKey()).contains(album))) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/token")) {
                JsonObject reply = oauth(q);
                send(ex, reply.has("error") ? 401 : 200, "application/json; charset=utf-8", json(reply));
            } else if (path.startsWith("/method/")) {
                send(ex, 200, "application/json; charset=utf-8", json(api(path.substring("/method/".length()), q)));
            } else if (path.startsWith("/media/") && media.contains(path)) {
                serveMedia(ex, path);
            } else if (players.containsKey(path)) {
                String src = players.get(path);
                // The player page is a bare HTML5 video tag that points at the highest mp4_
                // quality, not VK's own embedded player page.
                String html = "<!DOCTYPE html><html><body>" + (src == null ? "<p>No playable file</p>"
                        : "<video controls autoplay src=\"" + src + "\"></video>") + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        if (path.endsWith(".png")) {
            send(ex, 200, "image/png", pngCache.computeIfAbsent(path, VKServer::png));
            return;
        }
        // Each .mp4 is mp4_bytes of random bytes, seeded by the path's hash so that repeated
        // fetches of one path match. It is not a decodable video, unlike the files VK serves.
        byte[] body = new byte[num(data.getAsJsonObject("media"), "mp4_bytes")];
        new Random(path.hashCode()).nextBytes(body);
        send(ex, 200, "video/mp4", body);
    }

    /** A solid PNG, coloured from the path's hash, sized by a "_WxH.png" suffix (else 64x64). */
    private static byte[] png(String path) {
        Matcher m = IMAGE_SIZE.matcher(path);
        boolean sized = m.find();
        int w = sized ? Math.max(1, Math.min(1024, Integer.parseInt(m.group(1)))) : 64;
        int h = sized ? Math.max(1, Math.min(1024, Integer.parseInt(m.group(2)))) : 64;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---------------------------------------------------------------- OAuth

    private JsonObject oauth(Map<String, String> q) {
        JsonObject client = data.getAsJsonObject("client");
        JsonObject account = accountsByLogin.get(q.get("username"));
        if (!"password".equals(q.get("grant_type"))) {
            return obj("error", "unsupported_grant_type", "error_description", "only grant_type=password is supported");
        }
        if (!str(client, "id").equals(q.get("client_id")) || !str(client, "secret").equals(q.get("client_secret")) || account == null) {
            return badPassword();
        }
        if (account.has("captcha")) {
            JsonObject c = account.getAsJsonObject("captcha");
            if (!str(c, "sid").equals(q.get("captcha_sid")) || !str(c, "answer").equalsIgnoreCase(q.get("captcha_key"))) {
                JsonObject r = obj("error", "need_captcha", "captcha_sid", str(c, "sid"));
                r.addProperty("captcha_img", base + str(c, "image"));
                return r;
            }
        }
        if (!str(account, "password").equals(q.get("password"))) return badPassword();
        if (account.has("two_factor")) {
            JsonObject t = account.getAsJsonObject("two_factor");
            String sid = str(t, "validation_sid");
            if (!sid.equals(q.get("validation_sid")) || q.get("code") == null) {
                JsonObject r = obj("error", "need_validation", "error_description", "use app code");
                r.addProperty("validation_type", "2fa_app");
                r.addProperty("validation_sid", sid);
                r.addProperty("redirect_uri", base + "/login?act=authcheck&validation_sid=" + sid);
                return r;
            }
            if (!str(t, "code").equals(q.get("code"))) {
                JsonObject r = obj("error", "invalid_request", "error_type", "wrong_otp");
                r.addProperty("error_description", "Wrong code");
                return r;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("access_token", str(account, "token"));
        r.addProperty("expires_in", 0);
        r.addProperty("user_id", num(account, "user_id"));
        return r;
    }

    private static JsonObject badPassword() {
        JsonObject r = obj("error", "invalid_client", "error_type", "username_or_password_is_incorrect");
        r.addProperty("error_description", "Username or password is incorrect");
        return r;
    }

    // ---------------------------------------------------------------- API methods

    private JsonObject api(String method, Map<String, String> q) {
        // Only access_token is checked here; the version parameter v is never read, whereas VK
        // rejects a method call that lacks it.
        JsonObject account = accountsByToken.get(q.get("access_token"));
        if (account == null) return error(5, "User authorization failed: invalid access_token");
        int me = num(account, "user_id");
        try {
            switch (method) {
                case "users.get": {
                    JsonArray list = new JsonArray();
                    // user_ids, name_case and fields are ignored: the reply always holds just the
                    // token's own user, with the stored fields from the fixed list plus
                    // photo_400_orig and counters. VK returns the users named and adds photos and
                    // counters only when fields asks for them.
                    list.add(user(users.get(me)));
                    return reply(list);
                }
                case "video.get":
                    // owner_id is ignored: without videos, the list is the signed-in user's own
                    // videos (narrowed to album_id when it is given). VK lists the videos of the
                    // owner named by owner_id.
                    return reply(listReply(videoGet(me, q), q, 100, 200));
                case "video.getAlbums":
                    // owner_id is ignored here as well, so only the signed-in user's albums come
                    // back, unlike VK, which lists the albums of the owner asked for.
                    return reply(listReply(albums.getOrDefault(me, List.of()), q, 50, 100));
                case "stories.get":
                    // owner_id and extended are ignored: the reply is always the signed-in user's
                    // story groups with profiles and groups attached. VK adds profiles and groups
                    // only when extended=1.
                    return reply(stories(me));
                case "messages.getConversations":
                    return reply(conversations(me, q));
                case "messages.getHistoryAttachments":
                    return reply(historyAttachments(me, q));
                default:
                    return error(3, "Unknown method passed");
            }
        } catch (IllegalArgumentException e) {
            return error(100, "One of the parameters specified was missing or invalid: " + e.getMessage());
        }
    }

    private JsonObject user(JsonObject u) {
        int id = num(u, "id");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "first_name", "last_name", "status", "sex", "relation", "bdate", "city", "domain", "verified", "has_photo"}) {
            if (u.has(k)) r.add(k, u.get(k));
        }
        r.addProperty("photo_400_orig", base + str(u, "photo"));
        r.addProperty("is_closed", false);
        r.addProperty("can_access_closed", true);
        JsonObject counters = new JsonObject();
        counters.addProperty("videos", videosOf(id, null).size());
        counters.addProperty("albums", albums.getOrDefault(id, List.of()).size());
        counters.addProperty("audios", num(u, "audios"));
        r.add("counters", counters);
        return r;
    }

    private List<JsonObject> videoGet(int me, Map<String, String> q) {
        if (!q.containsKey("videos")) return videosOf(me, q.containsKey("album_id") ? intParam(q, "album_id", 0) : null);
        List<JsonObject> list = new ArrayList<>();
        for (String ref : q.get("videos").split(",")) {
            String[] p = ref.trim().split("_");
            JsonObject v = p.length >= 2 ? videos.get(p[0] + "_" + p[1]) : null;
            if (v == null) continue;
            // A private video needs its key; a public one is given whatever key comes along.
            if (v.has("access_key") && !(p.length >= 3 && p[2].equals(str(v, "access_key")))) continue;
            list.add(v);
        }
        return list;
    }

    private JsonObject stories(int me) {
        List<JsonObject> items = storyGroups.getOrDefault(me, List.of());
        Set<Integer> owners = new LinkedHashSet<>();
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
            owners.add(num(item.getAsJsonArray("stories").get(0).getAsJsonObject(), "owner_id"));
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", items.size());
        r.add("items", list);
        r.add("profiles", profiles(owners, "photo_100"));
        r.add("groups", groups(owners, "photo_100"));
        return r;
    }

    private JsonObject conversations(int me, Map<String, String> q) {
        JsonObject r = listReply(conversations.getOrDefault(me, List.of()), q, 20, 200);
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : r.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            ids.add(num(item.getAsJsonObject("conversation").getAsJsonObject("peer"), "id"));
            ids.add(num(item.getAsJsonObject("last_message"), "from_id"));
        }
        // profiles and groups are added whatever the request says, and filter and fields are not
        // read. VK returns profiles and groups only when extended=1.
        r.add("profiles", profiles(ids, "photo_max"));
        r.add("groups", groups(ids, "photo_max"));
        return r;
    }

    private JsonObject historyAttachments(int me, Map<String, String> q) {
        // Only media_type=video is answered; the other types VK accepts for this method, such as
        // photo, audio or doc, get error 100 here.
        if (!"video".equals(q.get("media_type"))) throw new IllegalArgumentException("media_type (only video)");
        List<JsonObject> all = attachments.getOrDefault(me, Map.of()).getOrDefault(intParam(q, "peer_id", null), List.of());
        String from = q.getOrDefault("start_from", "");
        int start = from.isEmpty() ? 0 : intParam(q, "start_from", 0);
        int count = Math.max(0, Math.min(200, intParam(q, "count", 30)));
        start = Math.max(0, Math.min(start, all.size()));
        List<JsonObject> page = all.subList(start, Math.min(all.size(), start + count));
        JsonObject r = new JsonObject();
        r.add("items", array(page));
        // The cursor is the position after this page; a call past the end gets no items and no cursor.
        if (!page.isEmpty()) r.addProperty("next_from", String.valueOf(start + page.size()));
        return r;
    }

    private JsonArray profiles(Set<Integer> ids, String photoField) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject u = id > 0 && id < 2000000000 ? users.get(id) : null;
            if (u == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("first_name", str(u, "first_name"));
            p.addProperty("last_name", str(u, "last_name"));
            p.addProperty(photoField, base + str(u, "photo"));
            list.add(p);
        }
        return list;
    }

    private JsonArray groups(Set<Integer> ids, String photoField) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject g = id < 0 ? groups.get(-id) : null;
            if (g == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", -id);
            p.addProperty("name", str(g, "name"));
            p.addProperty("screen_name", str(g, "screen_name"));
            p.addProperty("is_closed", 0);
            p.addProperty("type", "page");
            p.addProperty(photoField, base + str(g, "photo"));
            list.add(p);
        }
        return list;
    }

    /** {"count": total, "items": the page chosen by offset/count}. */
    private static JsonObject listReply(List<JsonObject> all, Map<String, String> q, int defaultCount, int maxCount) {
        int offset = Math.max(0, intParam(q, "offset", 0));
        int count = Math.max(0, Math.min(maxCount, intParam(q, "count", defaultCount)));
        int from = Math.min(offset, all.size());
        JsonObject r = new JsonObject();
        r.addProperty("count", all.size());
        r.add("items", array(all.subList(from, Math.min(all.size(), from + count))));
        return r;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static JsonObject reply(JsonElement response) {
        JsonObject r = new JsonObject();
        r.add("response", response);
        return r;
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error_code", code);
        e.addProperty("error_msg", message);
        JsonObject r = new JsonObject();
        r.add("error", e);
        return r;
    }

    private static JsonObject obj(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    private static int intParam(Map<String, String> q, String name, Integer fallback) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            if (fallback == null) throw new IllegalArgumentException(name + " is missing");
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " not integer");
        }
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String k) {
        return o.get(k).getAsString();
    }

    private static int num(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }
}
