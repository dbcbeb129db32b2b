/*
 * Pulls substrings out of one stored text using plain index searches: the text between two
 * markers, an attribute of the first tag with a given name, the value of a named input field, or a
 * name=value pair in an &-separated string. Every lookup returns an empty string when nothing
 * matches, never null.
 */
package com.galritro.team.vk_achives.utils.VKTools;

public class VKTools {

    private String content;
    public VKTools(String content) {
        this.content = content;
    }
    public String search(String first_search_line, String last_search_line){
        int start = content.indexOf(first_search_line);
        if(start >= 0){
            // The end marker is searched only after the start marker, and the result excludes both
            // markers.
            int end = content.indexOf(last_search_line, start + first_search_line.length());
            if(end > start){
                return content.substring(start + first_search_line.length(), end);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
    public String search_from_tag(String htmlTagName, String attributeName){
        int TagStart = content.indexOf("<" + htmlTagName);
        // If the tag is missing, TagStart is -1 and indexOf treats that as 0; the TagStart check
        // below rejects the case.
        int TagEnd = content.indexOf(">", TagStart);
        if(TagStart >= 0 && TagEnd > TagStart){
            String htmlTag = content.substring(TagStart, TagEnd);
            int AttributeNameStart = htmlTag.indexOf(attributeName);
            // + 2 skips the `="` after the attribute name
            int AttributeValueEnd = htmlTag.indexOf( "\"", AttributeNameStart + (attributeName.length() + 2));
            if(AttributeNameStart > 0 && AttributeValueEnd > AttributeNameStart){
                return htmlTag.substring(AttributeNameStart + (attributeName.length() + 2), AttributeValueEnd);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
    public String search_from_input(String inputName){
        // Each piece after the split begins with one input tag's attributes, so the name and value
        // are matched within the same piece; 7 is the length of value=".
        String[] line = content.split("<input");
        for(String input_line : line){
            if(input_line.contains("name=\""+inputName+"\"") && input_line.contains("value=\"")){
                int value_start = input_line.indexOf("value=\"");
                int value_finish = input_line.indexOf("\"", value_start + 7);
                if(value_start > 0 && value_finish > value_start){
                    return input_line.substring(value_start + 7, value_finish);
                }
            }
        }
        return "";
    }
    public String search_from_header(String CookiesName){
        // The trailing & lets the last pair end at the string's end, so in a=1&b=2 the name b
        // yields 2. Each call appends one more & to the stored content.
        content = content + "&";
        int start = content.indexOf(CookiesName + "=");
        int end = content.indexOf("&", start);
        if(start >= 0 && end > start){
            return content.substring(start + (CookiesName + "=").length(), end);
        } else {
            return "";
        }
    }

}
