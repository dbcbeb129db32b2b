/*
 * Lists the video attachments of one chat passed in the intent, loading them in pages of 20
 * through a cursor. load requests a page, and its callback stores the returned next_from cursor.
 * Finished then hands the parsed videos to VideoAttachmentsFragment, which asks for more through
 * loadNextAttachments. Until the first page succeeds, the container holds a loading or error
 * fragment; afterwards progress shows as a dialog and errors as a toast. Pull-to-refresh and the
 * error fragment's retry reload from the start.
 */
package com.galritro.team.vk_achives;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.galritro.team.vk_achives.Pages.Messages.api.messages;
import com.galritro.team.vk_achives.Pages.Messages.fragment.VideoAttachmentsFragment;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.ChatVideoAttachment;
import com.galritro.team.vk_achives.Pages.Messages.objects.attachment.response.ChatAttachmentResponse;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.Pages.Messages.parser.AttachmentParser;
import com.galritro.team.vk_achives.Pages.Video.QR.Video.VideoById;
import com.galritro.team.vk_achives.Pages.fragments.ErrorFragment;
import com.galritro.team.vk_achives.Pages.fragments.LoadingFragment;
import com.galritro.team.vk_achives.VKApp.LoadingDialog.LoadingDialog;
import com.galritro.team.vk_achives.databinding.ChatVideoMainBinding;

import java.util.List;

public class ChatVideosActivity extends AppCompatActivity implements
        ErrorFragment.OnErrorRefresh, VideoAttachmentsFragment.OnFragmentAttachmentsCallback {
    private static final int APPEND_COUNT = 20;
    private final int containerID=R.id.container;

    private ChatVideoMainBinding binding=null;
    private VideoAttachmentsFragment videoAttachmentsFragment=null;
    private LoadingFragment loadingFragment=null;
    private ErrorFragment errorFragment=null;

    /**
     * Set after the first successful response; it switches progress and error display from
     * full-screen fragments to the dialog and toast.
     */
    private boolean FIRST_LOADED =false;
    /**
     * True once the server returns no further cursor; loads that are not refreshes are skipped
     * while it holds.
     */
    private boolean LOAD_ENDING=false;
    /**
     * Paging cursor sent with the next request; empty asks for the first page.
     */
    private String START_FROM ="";

    private Chat chat =null;

    private LoadingDialog dialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();

        if(!intent.hasExtra("chat")){
            finish();
            return;
        }

        chat=(Chat)intent.getSerializableExtra("chat");

        binding=ChatVideoMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#436A97"));
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once; load shows its own progress through the
            // loading fragment or the dialog.
            binding.swipeRefreshLayout.setRefreshing(false);
            load(true);
        });

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24_red);
            actionBar.setTitle(chat.getTitle());
        }

        load(false);
    }


    private void load(boolean refresh){
        // A refresh always runs and sends an empty cursor; otherwise nothing is requested after
        // the last page.
        if(refresh || !LOAD_ENDING) {
            // Before the first success, loading() shows the loading fragment and returns true, so
            // the dialog appears only for later pages and refreshes.
            if (!loading()) {
                showLoadingDialog();
            }
            messages.getHistoryAttachments(this, chat, "video", APPEND_COUNT,
                    refresh || START_FROM == null ? "" : START_FROM, new messages.MessagesApiCallback() {
                        @Override
                        public void Success(String response, messages.MessageApiParseCallback callback) {
                            Gson gson = new Gson();
                            ChatAttachmentResponse attachmentResponse = gson.fromJson(response, ChatAttachmentResponse.class);
                            ChatAttachmentResponse.Response response_data = attachmentResponse.response;

                            // The raw items are parsed into attachment objects and passed back
                            // through the API's parse callback.
                            callback.parseFinished(AttachmentParser.parse(response_data.items));

                            START_FROM = response_data.next_from;
                            // A refresh clears the end flag first, so it can be set again below if
                            // the fresh response also lacks a cursor.
                            if (refresh) {
                                LOAD_ENDING = false;
                            }

                            // An empty next_from ends paging, on the first page or a refresh too, so
                            // the next load does not send an empty cursor and fetch the first page
                            // again.
                            if (START_FROM == null || START_FROM.trim().length() < 1) {
                                LOAD_ENDING = true;
                            }
                            FIRST_LOADED = true;
                        }

                        @Override
                        public void Error() {
                            // Before any success, the error fragment replaces the content and
                            // offers a retry; after that a toast is shown so the loaded list
                            // stays.
                            if (!error()) {
                                Toast.makeText(ChatVideosActivity.this, getString(R.string.error_load_video_attachments), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void Finished(Object data) {
                            // Every completion hides the dialog and tells the list fragment that
                            // loading ended, even when there is no data.
                            hideLoadingDialog();
                            if (videoAttachmentsFragment != null) {
                                videoAttachmentsFragment.loaded();
                            }

                            if (data == null) {
                                return;
                            }

                            // The data is treated as a list of chat videos and passed on with the
                            // refresh flag.
                            updateAdapter(refresh, (List<ChatVideoAttachment.Video>) data);
                        }
                    });
        }
    }

    private void updateAdapter(boolean refresh,List<ChatVideoAttachment.Video> data){
        // showList swaps the list fragment in, replacing the loading or error fragment, only the
        // first time.
        showList();
        videoAttachmentsFragment.updateAdapter(refresh,data);
    }

    private void showList(){
        if(videoAttachmentsFragment==null){
            videoAttachmentsFragment =VideoAttachmentsFragment.getInstance();
            videoAttachmentsFragment.setOnFragmentAttachmentsCallback(this);
            showFragment(videoAttachmentsFragment);
        }
    }


    private boolean loading(){
        if(!FIRST_LOADED){
            if(loadingFragment==null){
                loadingFragment=LoadingFragment.getInstance();
            }
            showFragment(loadingFragment);
            return true;
        }
        return false;
    }

    private boolean error(){
        if(!FIRST_LOADED){
            if(errorFragment==null){
                errorFragment=ErrorFragment.getInstance();
                errorFragment.setOnErrorRefresh(this);
            }
            showFragment(errorFragment);
            return true;
        }
        return false;
    }

    /**
     * commitNow replaces the container content synchronously; exceptions such as committing after
     * the activity saved its state are printed, and the previous fragment stays.
     */
    private void showFragment(Fragment fragment){
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerID, fragment);
            fragmentTransaction.commitNow();
        }catch (NullPointerException | IllegalStateException | IllegalArgumentException exception){
            exception.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refresh() {
        load(true);
    }

    @Override
    public void onAttachmentSelected(ChatVideoAttachment.Video video) {
        // The id is owner_id_id, with _access_key appended for private videos or ones owned by
        // this chat's peer; for example, owner 5, id 7 and key k give 5_7_k.
        VideoById.getById(this,video.owner_id+"_"+video.id+((video.is_private==1 || video.owner_id==chat.getPeer_id()) ? "_"+video.access_key:""));
    }



    @Override
    public void loadNextAttachments() {
        load(false);
    }

    private void showLoadingDialog(){
        // Any dialog still showing is dismissed first, so at most one is tracked.
        hideLoadingDialog();
        dialog=new LoadingDialog(this);
        dialog.show();
    }

    private void hideLoadingDialog(){
        if(dialog!=null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            // Dropping the reference lets showLoadingDialog and later hides skip an already
            // dismissed dialog.
            dialog=null;
        }
    }
}
