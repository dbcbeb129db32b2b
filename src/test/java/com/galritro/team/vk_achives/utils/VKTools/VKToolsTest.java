package com.galritro.team.vk_achives.utils.VKTools;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** VKTools on a login page and a header. */
public class VKToolsTest {

    @Test
    public void readsValuesBetweenMarkersTagsInputsAndHeaders() {
        VKTools page = new VKTools(("<html><form action='https://login.vk.com/?act=login'><input type='hidden' name='lg_h' />"
                + "<input type='hidden' name='ip_h' value='a1b2' /><script>var hash = 'h77';</script></form>").replace('\'', '"'));
        assertEquals("h77", page.search("var hash = \"", "\""));
        assertEquals("", page.search("no such marker", "\""));
        assertEquals("https://login.vk.com/?act=login", page.search_from_tag("form", "action"));
        assertEquals("a1b2", page.search_from_input("ip_h"));
        assertEquals("", page.search_from_input("lg_h"));
        VKTools header = new VKTools("Location: /x?remixsid=abc&remixlang=3");
        assertEquals("abc", header.search_from_header("remixsid"));
        assertEquals("3", header.search_from_header("remixlang"));
        assertEquals("abc", new VKTools("remixsid=abc&remixlang=3").search_from_header("remixsid"));
        assertEquals("h1", new VKTools("var hash = \"h1\";").search("var hash = \"", "\""));
        assertEquals("/login", new VKTools("<form action=\"/login\">").search_from_tag("form", "action"));
    }
}
