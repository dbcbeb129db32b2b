/*
 * Looks up a video by its id string and opens VideoActivity for it, showing a loading dialog
 * meanwhile. The stored user token is read on the calling thread, and the VK request runs on a
 * Needle background thread. Every UI step, whether dismissing the dialog, showing a toast or
 * starting the activity, is posted back to the main thread.
 */
package com.galritro.team.vk_achives.Pages.Video.QR.Video;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideoGetById;
import com.galritro.team.vk_achives.VKApp.LoadingDialog.LoadingDialog;
import com.galritro.team.vk_achives.VideoActivity;

import needle.Needle;

public class VideoById
{

    public static void getById(Context context, String videoId)
    {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        VKAccountToken vkAccountToken = (new VKTokenManager(context)).ReadUserToken();
        loadingDialog.show();
        Needle.onBackgroundThread().execute(
                () ->
                {
                    try
                    {
                        // A null result is treated as not found, while an ApiError gets the
                        // separate load-error toast below.
                        VKVideo vkVideo = VKVideoGetById.get(vkAccountToken, videoId);
                        Needle.onMainThread().execute(() ->
                        {
                            // The dialog is closed before the toast or the new activity, and the
                            // isShowing check skips it if it is already gone.
                            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                            if (vkVideo == null)
                            {
                                Toast.makeText(context, R.string.video_by_id_not_found, Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Intent videoIntent = new Intent(context, VideoActivity.class);
                                // putExtra only accepts this if VKVideo is Serializable or
                                // Parcelable; the video goes in under the key video_info.
                                videoIntent.putExtra("video_info", vkVideo);
                                context.startActivity(videoIntent);
                            }
                        });
                    }
                    catch (ApiExceptions.ApiError e)
                    {
                        // Only ApiError is caught here; it is also reported on the main thread,
                        // with the dialog closed after the toast.
                        Needle.onMainThread().execute(() ->
                        {
                            Toast.makeText(context, R.string.video_by_id_load_error, Toast.LENGTH_SHORT).show();
                            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                        });
                    }
                }
        );
    }

}
