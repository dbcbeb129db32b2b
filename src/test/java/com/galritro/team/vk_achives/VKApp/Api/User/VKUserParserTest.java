/*
 * Feeds JSON replies to VKUserParser and checks the resulting VKUser: a full profile with city,
 * counters and birth date, a sparse profile that falls back to defaults, and an error reply that
 * yields a user whose isNotNull is false.
 */
package com.galritro.team.vk_achives.VKApp.Api.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** VKUserParser: profile, counters, birth date (VKUser.getBdate), error reply. */
@RunWith(RobolectricTestRunner.class)
public class VKUserParserTest {
    /**
     * Every single quote becomes a double quote so that the JSON can be written inside Java
     * strings; as a result, test values cannot contain an apostrophe.
     */
    static VKUser parse(String json) { return VKUserParser.parse(json.replace('\'', '"')); }

    @Test
    public void readsProfileFieldsAndCounters() {
        VKUser user = parse("{'response':[{'id':1001,'first_name':'Ivan','last_name':'Sokolov','status':'Archiving everything','bdate':'14.3.1992',"
                + "'city':{'id':1,'title':'Moscow'},'domain':'ivan.sokolov','has_photo':1,'is_closed':false,'counters':{'videos':30,'albums':3,'audios':12}}]}");
        assertTrue(user.isNotNull());
        assertEquals("Ivan Sokolov", user.getName());
        assertEquals("Archiving everything", user.getStatus());
        assertEquals("Moscow", user.getCity());
        assertEquals("ivan.sokolov", user.getDomain());
        assertTrue(user.isHasPhoto());
        assertEquals(30, user.getCounters().getVideo());
        assertEquals(12, user.getCounters().getAudio());
        // The stored bdate "14.3.1992" is turned into "14 March 1992" through the app's resources,
        // which is why a Context is passed.
        assertEquals("14 March 1992", user.getBdate(RuntimeEnvironment.getApplication()));
        // In the sparse user, missing fields give an empty city, zero counters and no photo, and a
        // bdate with no year ("14.3") gives null.
        VKUser bare = parse("{'response':[{'id':1002,'first_name':'Maria','bdate':'14.3','is_closed':true}]}");
        assertTrue(bare.isNotNull());
        assertTrue(bare.isClosed());
        assertFalse(bare.isHasPhoto());
        assertEquals("", bare.getCity());
        assertEquals(0, bare.getCounters().getVideo());
        assertNull(bare.getBdate(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void errorReplyGivesNoUser() {
        // A reply holding only an error object yields no user.
        assertFalse(parse("{'error':{'error_code':5,'error_msg':'User authorization failed: invalid access_token'}}").isNotNull());
    }
}
