package com.galritro.team.vk_achives.components.MultiProgressBar;

import android.widget.ProgressBar;

import com.galritro.team.components.MultiProgressBar.MultiProgress;
import com.galritro.team.components.MultiProgressBar.MultiProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** MultiProgressBar as the story player drives it. */
@RunWith(RobolectricTestRunner.class)
public class MultiProgressBarTest {
    final MultiProgressBar bar = new MultiProgressBar(RuntimeEnvironment.getApplication());

    String state() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            ProgressBar p = (ProgressBar) bar.getChildAt(i);
            s.append(p.getProgress()).append('/').append(p.getMax()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void segmentsFollowTheSelectedStory() {
        bar.add(MultiProgress.getInstance(11, 5));
        bar.add(MultiProgress.getInstance(12, 7));
        bar.add(MultiProgress.getInstance(13, 9));
        bar.create();
        bar.setProgress(3);
        assertEquals("0/5 0/7 0/9", state());
        bar.selectProgress(12);
        bar.setMax(8000);
        bar.setProgress(300);
        assertEquals("5/5 300/8000 0/9", state());
        bar.selectProgress(13);
        assertEquals("5/5 8000/8000 0/9", state());
        bar.selectProgress(11);
        bar.setProgress(2);
        assertEquals("2/5 0/8000 0/9", state());
    }
}
