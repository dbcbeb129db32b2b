/*
 * Converts bracket markup such as [b]…[/b] and [nl] into HTML, then parses it into styled text.
 */
package com.galritro.team.vk_achives.utils.StringTag;

import android.text.Html;
import android.text.Spanned;

public class StringTag {

    public static Spanned toText(String tagText){
        // Brackets are swapped first so the later replacements can match angle-bracket tags; bold
        // text also gets a black font.
        String htmlText = tagText.replace("[", "<").replace("]", ">")
                .replace("<nl>", "<br/>").replace("<b>", "<b><font color=\"#000000\">")

                .replace("</b>", "</font></b>");
        return Html.fromHtml(htmlText);
    }

}
