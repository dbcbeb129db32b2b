/*
 * Filters an incoming video list against the current one by id. It returns a new list holding the
 * incoming videos whose id is absent from the current list, in their original order. Neither input
 * list is changed, and repeated ids within the incoming list are kept.
 */
package com.galritro.team.vk_achives.Pages.Video.Adapter.util;

import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;

import java.util.ArrayList;
import java.util.List;

public class VideoEqualsRemove {
    private final List<VKVideo> currentList;
    private final List<VKVideo> appendList;

    public VideoEqualsRemove(List<VKVideo> currentList, List<VKVideo> appendList){
        this.currentList = currentList;
        this.appendList = appendList;
    }

    public List<VKVideo> get(){
        List<VKVideo> newVideoList;
        List<Integer> needRemove = new ArrayList<>();
        newVideoList = new ArrayList<>();

        // Collects indexes into appendList, not videos. An index may be recorded more than once if
        // several current videos share its id, which the membership check below tolerates.
        for (int currentList_i = 0; currentList_i < currentList.size(); currentList_i++){
            for (int appendList_i = 0; appendList_i < appendList.size(); appendList_i++){
                VKVideo currentVideo = currentList.get(currentList_i);
                VKVideo appendVideo = appendList.get(appendList_i);
                if (currentVideo.getId() == appendVideo.getId()){
                    needRemove.add(appendList_i);
                }
            }
        }

        for (int i = 0; i < appendList.size(); i++){
            boolean duplicate = false;
            for (int r : needRemove){
                if (i == r){
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate){
                newVideoList.add(appendList.get(i));
            }
        }
        return newVideoList;
    }
}
