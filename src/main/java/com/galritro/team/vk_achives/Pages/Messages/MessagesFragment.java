/*
 * Shows a paged list of conversations inside a child fragment area and opens a chat's video screen
 * when one is picked. The list is held by a MessageFragmentController that outlives the view. The
 * fragment asks the controller for offsets, error handling and showing, and feeds it chats fetched
 * in batches of 100. load(0) starts over and load(-1) continues from the controller's offset; both
 * end in the same Finished path, which hides the loading dialog and the load-more button. The
 * adapter reports reaching the list's end through onEndScrolled, which brings the button back.
 */
package com.galritro.team.vk_achives.Pages.Messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.galritro.team.vk_achives.ChatVideosActivity;
import com.galritro.team.vk_achives.Pages.Messages.adapter.chat.ChatAdapter;
import com.galritro.team.vk_achives.Pages.Messages.api.messages;
import com.galritro.team.vk_achives.Pages.Messages.fragment.MessageFragmentController;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.Chat;
import com.galritro.team.vk_achives.Pages.Messages.objects.chat.response.MessageResponse;
import com.galritro.team.vk_achives.Pages.Messages.parser.ConversationParser;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.LoadingDialog.LoadingDialog;
import com.galritro.team.vk_achives.databinding.MessagesFragmentBinding;

import java.util.List;

public class MessagesFragment extends Fragment implements ChatAdapter.ChatAdapterListener {

    private MessageFragmentController messageFragmentController = null;
    private MessagesFragmentBinding binding = null;
    private LoadingDialog loadingDialog = null;
    private Context context = null;

    /**
     * LOAD_MORE_STATE mirrors the last end-of-list report. LIST_OFFSET is the offset of the last
     * batch added; it starts at -1, so the first continued batch is never taken for a repeat.
     */
    private boolean LOAD_MORE_STATE = false;
    private int LIST_OFFSET = -1;
    private static final int APPEND_COUNT = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller is made only once per fragment instance, so a recreated view just gives
        // it the current child fragment manager.
        if(messageFragmentController == null) {
            messageFragmentController = new MessageFragmentController(getChildFragmentManager(), R.id.container);
            messageFragmentController.setListener(this);
        } else messageFragmentController.setFragmentManager(getChildFragmentManager());

        binding = MessagesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.loadMore.setOnLoadMoreListener(() -> load(-1));
        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#436A97"));
        // The swipe spinner is stopped at once because progress is shown by the loading dialog
        // instead; a pull always reloads from offset 0.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> { binding.swipeRefreshLayout.setRefreshing(false); load(0); });

        // A fresh load starts only when show() returns false; otherwise only the button state is
        // restored.
        if(!this.messageFragmentController.show()) load(0);
        else updateLoadMoreButton();
    }

    private void load(int customOffset) {
        // No dialog is shown when the controller reports it is already loading or the fragment is
        // detached, so a load can run with no dialog at all.
        if(!messageFragmentController.loading() && context != null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }

        // A negative customOffset means continue: for example, load(-1) with a controller offset
        // of 100 requests 100 conversations starting at 100.
        int offset = customOffset >= 0 ? customOffset : messageFragmentController.getOffset();
        messages.getConversations(context, APPEND_COUNT, offset, new messages.MessagesApiCallback() {
            @Override
            public void Success(String json, messages.MessageApiParseCallback callback) {
                // If Gson returns null, the parse callback is not reached from here.
                MessageResponse response = new Gson().fromJson(json, MessageResponse.class);
                if(response != null) ConversationParser.parse(response.response, callback::parseFinished);
            }

            @Override
            public void Error() {
                boolean isShowing = messageFragmentController.error();
                // The toast appears only when error() returns false and the fragment is attached.
                if(!isShowing && context != null) Toast.makeText(context, getString(R.string.messages_load_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void Finished(Object firstObject) {
                // After every finished request, the load-more button is hidden until the list
                // reports reaching its end again.
                // The view may be gone if the user left the tab; the chats are still handed on.
                if(binding != null) binding.loadMore.loaded(true);
                if(loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                LOAD_MORE_STATE = false;
                updateLoadMoreButton();

                // If two results arrive for the same continued offset, only the first one is
                // added. An explicit offset, such as a refresh, always replaces the list.
                if(firstObject != null && (customOffset >= 0 || LIST_OFFSET != offset)) {
                    // The flag passed is true only when an explicit offset was given.
                    messageFragmentController.addChats((List<Chat>) firstObject, customOffset >= 0);
                    messageFragmentController.show();
                    LIST_OFFSET = offset;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list's adapter may have been made from chats that arrived while the tab was away,
        // after its view was created again, so the listener is applied once more.
        messageFragmentController.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onChatSelect(Chat chat) {
        // The chosen chat is passed whole under the key "chat", so Chat must be Serializable or
        // Parcelable for this putExtra call to compile.
        Intent intent = new Intent(context, ChatVideosActivity.class);
        intent.putExtra("chat", chat);
        startActivity(intent);
    }

    @Override
    public void onEndScrolled(boolean state) {
        // The adapter's end-of-list report is stored so that updateLoadMoreButton can apply it
        // again after the view is rebuilt.
        LOAD_MORE_STATE = state;
        updateLoadMoreButton();
    }

    private void updateLoadMoreButton() {
        // Calls can come from network callbacks after onDestroyView has cleared the binding.
        if(binding == null) return;
        if(LOAD_MORE_STATE) binding.loadMore.show();
        else binding.loadMore.hide();
    }

}
