package com.galritro.team.vk_achives.utils.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** JSONUtil on objects, arrays, missing keys and bad JSON. */
@RunWith(RobolectricTestRunner.class)
public class JSONUtilTest {

    @Test
    public void readsKeysFromAnObjectAndFromTheFirstHolderInAnArray() {
        String object = "{'response':{'count':30,'items':[{'id':1}]},'ok':true}".replace('\'', '"');
        String response = JSONUtil.getJSONObject("response", object).toString();
        assertEquals(30, JSONUtil.getValueInt("count", response));
        assertEquals(1, JSONUtil.getJSONArray("items", response).length());
        assertTrue(JSONUtil.getValueBoolean("ok", object));
        assertTrue(JSONUtil.hasMulti(new String[]{"response", "ok"}, object));
        assertFalse(JSONUtil.hasMulti(new String[]{"response", "items"}, object));
        String array = "[{'id':1001},{'id':1002,'first_name':'Maria'}]".replace('\'', '"');
        assertEquals(1001, JSONUtil.getValueInt("id", array));
        assertEquals("Maria", JSONUtil.getValue("first_name", array));
    }

    @Test
    public void wrongTypesAndBadJsonGiveDefaults() {
        String object = "{\"id\":\"x\",\"name\":5}";
        assertNull(JSONUtil.getJSONObject("name", object));
        assertEquals("", JSONUtil.getValue("name", object));
        assertEquals(-1, JSONUtil.getValueInt("id", object));
        assertEquals("", JSONUtil.getValue("missing", object));
        assertFalse(JSONUtil.getValueBoolean("missing", object));
        for (String bad : new String[]{"{\"id\":1", "<html>502</html>", null}) {
            assertFalse(JSONUtil.has("id", bad));
            assertNull(JSONUtil.get("id", bad));
        }
    }
}
