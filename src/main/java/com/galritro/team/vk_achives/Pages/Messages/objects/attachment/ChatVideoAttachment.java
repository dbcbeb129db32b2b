/*
 * Gson model of a video attachment in a message history response. Preview images are ranked by
 * width times height. searchLargeImage must run before searchMediumImage, because the medium
 * search uses the large_resolution value that the large search stores. AttachmentParser calls both
 * methods in that order on every video it keeps.
 */
package com.galritro.team.vk_achives.Pages.Messages.objects.attachment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatVideoAttachment implements Serializable {
    @SerializedName("video")
    public Video video;

    public static class Image implements Serializable{
        @SerializedName("height")
        public int height;

        @SerializedName("url")
        public String url;

        @SerializedName("width")
        public int width;
    }

    public static class Video implements Serializable{
        @SerializedName("access_key")
        public String access_key;

        @SerializedName("date")
        public long date;

        @SerializedName("description")
        public String description;

        @SerializedName("duration")
        public long duration;

        @SerializedName("id")
        public long id;


        @SerializedName("is_private")
        public int is_private;

        @SerializedName("title")
        public String title;

        @SerializedName("views")
        public long views;

        /**
         * Gson uses the implicit no-arg constructor here, so the field stays -1 when the JSON has
         * no owner_id. AttachmentParser treats 0 or -1 as having no owner and replaces it with the
         * sender id.
         */
        @SerializedName("owner_id")
        public long owner_id = -1;

        @SerializedName("image")
        public List<Image> image;

        /**
         * Pixel count of the largest image, set by searchLargeImage. It stays 0 until then, and
         * with 0 the medium search's upper bound is 0, so it finds nothing.
         */
        private long large_resolution = 0;

        public String medium_image = null;
        public String large_image = null;

        /**
         * Keeps the image with the largest pixel count; on a tie, the earlier image stays. A null
         * or empty list leaves large_image null and large_resolution 0.
         */
        public void searchLargeImage(){
            long resolution = 0;

            String url = null;

            if(this.image != null){
                if(this.image.size() > 0){
                    for (Image image : this.image){
                        // Casting to long before multiplying keeps large sizes from overflowing
                        // int.
                        long temp = (long) image.width * image.height;

                        if(temp > resolution) {
                            resolution = temp;
                            url = image.url;
                        }
                    }
                }
            }

            this.large_resolution = resolution;


            this.large_image = url;
        }

        // Largest image whose resolution stays below 3/4 of the largest one
        public void searchMediumImage(){
            long resolution = 0;

            String url = null;

            if(this.image != null){
                if(this.image.size() > 0){
                    for (Image image : this.image){
                        long temp = (long) image.width * image.height;

                        // The bound is three quarters of the largest size, built from two integer
                        // divisions. For 1280x720 (921600 pixels) the bound is 460800 + 230400 =
                        // 691200, so 800x450 (360000) qualifies while 960x720 (691200) does not,
                        // because the test is strict. With a single image nothing qualifies, and
                        // medium_image stays null.
                        if(temp > resolution && temp < (large_resolution / 2 + large_resolution / 4)) {
                            resolution = temp;
                            url = image.url;
                        }
                    }
                }
            }


            this.medium_image = url;
        }
    }
}
