/*
 * Looks up keys in a JSON response that may be an array of objects or a single object, which
 * getResponse first wraps in brackets. has and get scan the array's objects in order and stop at
 * the first one holding the key; hasMulti collects keys across every object. The typed getters
 * build on get and turn a missing key or a value of the wrong type into null, an empty string,
 * false or -1. Parse errors are logged, not thrown.
 */
package com.galritro.team.vk_achives.utils.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class JSONUtil
{
    /**
     * Returns true at the first array element that is an object holding key. Elements that aren't
     * objects throw inside the loop and are logged and skipped.
     */
    public static boolean has(String key, String response)
    {
        try
        {
            JSONArray jsonArray = new JSONArray(getResponse(response));
            for (int i = 0; i <= jsonArray.length(); i++)
            {
                try
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(jsonObject.has(key))
                    {
                        return true;
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean hasMulti(String[] key, String response)
    {
        // Each key counts once, whichever object holds it. With keys {a, b} and [{"a":1},{"b":2}],
        // both are found and the result is true.
        Set<String> found = new HashSet<>();
        try
        {
            JSONArray jsonArray = new JSONArray(getResponse(response));
            for (int i = 0; i <= jsonArray.length(); i++)
            {
                try
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    for(String s : key)
                    {
                        if(jsonObject.has(s))
                        {
                            found.add(s);
                        }
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Distinct found keys are counted against key.length, so an empty key array gives 0 == 0
        // and true. A repeated key such as {a, a} gives size 1 against length 2 and false.
        return found.size() == key.length;
    }
    /**
     * Returns the raw value from the first object holding key, or null when none does or the text
     * doesn't parse. A JSON null comes back as JSONObject.NULL rather than null.
     */
    public static Object get(String key, String response)
    {
        try
        {
            JSONArray jsonArray = new JSONArray(getResponse(response));
            for (int i = 0; i <= jsonArray.length(); i++)
            {
                try
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(jsonObject.has(key))
                    {
                        return jsonObject.get(key);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public static JSONArray getJSONArray(String key, String response)
    {
        try
        {
            // A value of another type fails the cast and is logged, giving null, the same as a
            // missing key.
            return (JSONArray) JSONUtil.get(key, response);
        }catch (ClassCastException | NullPointerException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public static JSONObject getJSONObject(String key, String response)
    {
        try
        {
            return (JSONObject)JSONUtil.get(key, response);
        }catch (ClassCastException | NullPointerException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    public static String getValue(String key, String response)
    {
        try
        {
            Object value = JSONUtil.get(key, response);
            // Only string values pass: a number such as 5 fails the cast and yields an empty
            // string, the same as a missing key.
            return value != null ? (String) value : "";
        }catch (ClassCastException | NullPointerException e)
        {
            e.printStackTrace();
        }
        return "";
    }
    public static Boolean getValueBoolean(String key, String response)
    {
        try
        {
            Object value = JSONUtil.get(key, response);
            // A missing key and a non-boolean value both give false, so false alone can't tell
            // them apart.
            return value != null ? (Boolean) value : false;
        }catch (ClassCastException | NullPointerException e)
        {
            e.printStackTrace();
        }
        return false;
    }
    public static int getValueInt(String key, String response)
    {
        // has and get each parse the response again, so the string is parsed twice per call.
        if(JSONUtil.has(key, response))
        {
            Object response_value = JSONUtil.get(key, response);
            try
            {
                // Only values that also cast to Integer are returned. Every other outcome,
                // including a missing key, ends at -1, which callers can't tell from a stored -1.
                if(response_value instanceof Integer || response_value instanceof Long)
                {
                    return (Integer) response_value;
                }
            }catch (ClassCastException | NullPointerException e)
            {
                e.printStackTrace();
            }
        }
        return -1;
    }
    private static String getResponse(String response)
    {
        // Prepends '[' unless the text starts with one and appends ']' unless it ends with one, so
        // {"a":1} becomes [{"a":1}] while [1] stays as it is. Null or blank text becomes an empty
        // array.
        String formatted_response = response;
        if(formatted_response != null && formatted_response.trim().length() > 0)
        {
            if(formatted_response.length() > 1 && !formatted_response.substring(0,1).contains("["))
            {
                formatted_response = "[" + formatted_response;
            }
            if(formatted_response.length() - 1 > 0 && !formatted_response.substring(formatted_response.length() - 1).contains("]"))
            {
                formatted_response = formatted_response + "]";
            }
            return formatted_response;
        }
        return "[]";
    }
}
