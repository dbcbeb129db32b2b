package com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener;

/**
 * Turns bound positions into OnScrolling/OnEndScroll calls. The end zone is the last three items:
 * with 20 videos, last_index is 19 and positions 17 to 19 trigger OnEndScroll.
 */
public class AdapterScrollController {
    private final OnAdapterEndScrollListener onAdapterEndScrollListener;
    private int last_position = -1;
    private int last_index = 0;
    private int flag = 0;

    public AdapterScrollController(OnAdapterEndScrollListener onAdapterEndScrollListener){
        this.onAdapterEndScrollListener = onAdapterEndScrollListener;
    }

    public void setCount(int videoCount){
        this.last_index = videoCount - 1;
        // Resets the last seen position, so a rebind of position 0 right after a reset is ignored.
        last_position = 0;
    }

    public void setPosition(int position){
        // Rebinding the same position twice in a row reports nothing.
        if (last_position != position){
            if (position >= last_index - 2){
                if (flag != 2){
                    onAdapterEndScrollListener.OnEndScroll();
                }
            }else if (position < last_index - 2){
                if (flag != 1){
                    onAdapterEndScrollListener.OnScrolling();
                }
            }
            last_position = position;
        }
    }
}
