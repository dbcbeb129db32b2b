/*
 * Draws a row of horizontal progress bars, one per added MultiProgress segment. Callers add()
 * every segment, then call create() to build the bars. selectProgress(id) then fills every segment
 * before the matching one, empties the rest and makes the match current, and setProgress and
 * setMax act only on that current bar.
 */
package com.galritro.team.components.MultiProgressBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galritro.team.vk_achives.R;

import java.util.ArrayList;
import java.util.List;

public class MultiProgressBar extends LinearLayout {
    /**
     * Parallel to progressBarList: entry i describes bar i.
     */
    private final List<MultiProgress> multiProgressList = new ArrayList<>();
    private final List<ProgressBar> progressBarList = new ArrayList<>();
    private Context context;
    /**
     * Index of the current segment, or -1 until selectProgress finds a matching id; setProgress
     * and setMax do nothing while it is -1.
     */
    private  int position = -1;

    public MultiProgressBar(Context context) {
        super(context);
        init(context);
    }

    public MultiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public MultiProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setPadding(10, 10, 10, 10);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void add(MultiProgress multiProgress) {
        if (multiProgress != null) multiProgressList.add(multiProgress);
    }

    public void create() {
        if (multiProgressList.size() > 0 && context != null) {
            for (MultiProgress multiProgress : multiProgressList) {
                ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                // Weight 1 on every bar makes them share the row equally; the height is 5 pixels.
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 1);
                progressBar.setLayoutParams(params);
                progressBar.setMax(multiProgress.getMax());
                progressBar.setProgressDrawable(context.getDrawable(R.drawable.abc_multi_progress_bar));
                progressBar.setPadding(5, 0, 5, 0);
                // Inserting at progressBarList.size() keeps the bars as the first children, in
                // list order, which resetAllProgressBars relies on when it reads them back with
                // getChildAt.
                addView(progressBar, progressBarList.size());
                progressBarList.add(progressBar);
            }
        }
    }

    public void resetAllProgressBars() {
        for (int i = 0; i < progressBarList.size(); i++) {
            ProgressBar progressBar = (ProgressBar) getChildAt(i);
            progressBar.setProgress(0);
        }
    }

    /**
     * Example with segment ids 10, 20, 30: selectProgress(20) zeroes all bars, fills bar 0 to its
     * max, sets position to 1 and stops, leaving bar 2 at zero. If no id matches, every bar is
     * filled and position keeps its previous value. Needs create() to have run, since it indexes
     * progressBarList.
     */
    public void selectProgress(int id) {
        resetAllProgressBars();
        for (int i = 0; i < multiProgressList.size(); i++) {
            if (multiProgressList.get(i).getId() == id) {
                position  = i;
                break;
            } else progressBarList.get(i).setProgress(progressBarList.get(i).getMax());
        }

    }

    public void setProgress(int progress) {
        if (position != -1) {
            progressBarList.get(position).setProgress(progress);
        }
    }

    public void setMax(int max) {
        if (position != -1) {
            progressBarList.get(position).setMax(max);
        }
    }
}
