package com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener;

/**
 * Turns bound positions into OnScrolling/OnEndScroll calls. The end zone is the last three items:
 * with 20 videos, count is 19 and positions 17 to 19 trigger OnEndScroll.
 */
public class AdapterScrollController {
    private final OnAdapterEndScrollListener onAdapterEndScrollListener;
    private int last_position = -1;
    private int count = 0;
    private int flag = 0;

    public AdapterScrollController(OnAdapterEndScrollListener onAdapterEndScrollListener){
        this.onAdapterEndScrollListener = onAdapterEndScrollListener;
    }

    public void setCount(int videoCount){
        // Stores the last index, not the size.
        this.count = videoCount - 1;
        // Resets the last seen position, so a rebind of position 0 right after a reset is ignored.
        last_position = 0;
    }

    public void setPosition(int position){
        // Rebinding the same position twice in a row reports nothing.
        if (last_position != position){
            if (position >= count - 2){
                if (flag != 2){
                    onAdapterEndScrollListener.OnEndScroll();
                }
            }else if (position < count - 2){
                if (flag != 1){
                    onAdapterEndScrollListener.OnScrolling();
                }
            }
            last_position = position;
        }
    }
}
