package com.galritro.team.vk_achives.utils.StringTag;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** StringTag's [b] and [nl] tags. */
@RunWith(RobolectricTestRunner.class)
public class StringTagTest {

    @Test
    public void boldAndLineBreakTagsBecomeFormatting() {
        Spanned text = StringTag.toText("[b]Online[/b][nl]Download only");
        assertEquals("Online\nDownload only", text.toString());
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(6, text.getSpanEnd(bold[0]));
    }
}
