/*
 * Fragment that fetches the user's stories and shows them in a two-column grid. It also switches a
 * ViewFlipper between content (child 0), loading (1), error (2) and empty (3). load reads the
 * account token, runs VKStoriesGet on a Needle background thread and posts the result back to the
 * main thread. There the result goes to success or error. The last successful result stays in
 * vkStories. That cached result decides whether a failure replaces the screen or only shows a
 * toast, and it is re-shown without a network call when the view is recreated.
 */
package com.galritro.team.vk_achives.Pages.Stories;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.Pages.Stories.Adapters.StoriesListAdapter;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStoriesGet;
import com.galritro.team.vk_achives.VKApp.Api.Stories.VKStoriesResult;
import com.galritro.team.vk_achives.VKApp.LoadingDialog.LoadingDialog;

import needle.Needle;

public class StoriesFragment extends Fragment {

    private VKStoriesResult vkStories;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ViewFlipper viewFlipper;
    private LoadingDialog loadingDialog;
    private RecyclerView recyclerView;

    private StoriesListAdapter storiesListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stories_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All views are wired only when a context is available. Otherwise the inflated layout is
        // left as is and nothing loads.
        Context context = getContext();
        if(context != null) {
            ((RoundButton)view.findViewById(R.id.stories_error_refresh)).setOnRoundButtonClickListener(
                    () -> load(context)
            );

            ((RoundButton)view.findViewById(R.id.stories_empty_refresh)).setOnRoundButtonClickListener(
                    () -> load(context)
            );

            // Three triggers share load: the error-screen button, the empty-screen button and
            // swipe-to-refresh.
            swipeRefreshLayout = view.findViewById(R.id.stories_content_swiperefreshlayout);
            swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#436A97"));
            swipeRefreshLayout.setOnRefreshListener(() -> load(context));

            viewFlipper = view.findViewById(R.id.stories_content_viewflipper);
            recyclerView = view.findViewById(R.id.stories_content_recyclerview);

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setHasFixedSize(true);

            // A result kept from an earlier view is shown again directly, without a new request.
            if(vkStories == null) load(context);
            else success(vkStories, context);
        }
    }

    private void load(Context context){

        // The loading child is shown only when nothing has loaded yet. On a refresh the old
        // content stays visible under the dialog.
        if(vkStories == null && viewFlipper.getDisplayedChild() != 1) viewFlipper.setDisplayedChild(1);

        // The dialog is created once and reused across loads. It is also assumed to exist by error
        // and success.
        if(loadingDialog == null) loadingDialog = new LoadingDialog(context);
        if(!loadingDialog.isShowing()) loadingDialog.show();
        // The swipe spinner is stopped at once, because the loading dialog shows progress instead.
        if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

        // The token is read on the calling main thread and captured by the background task.
        VKAccountToken vkAccountToken = new VKTokenManager(context).ReadUserToken();

        Needle.onBackgroundThread().execute(() -> {
            try {
                VKStoriesResult vkStories = VKStoriesGet.get(vkAccountToken);
                // Views are only touched on the main thread, so both outcomes are posted back
                // there.
                Needle.onMainThread().execute(() -> {
                    // A result that reports not loaded is handled the same way as an API
                    // exception.
                    if (vkStories.isLoaded()) success(vkStories, context);
                    else error(context);
                });
            } catch (ApiExceptions.ApiError apiError) { Needle.onMainThread().execute(() -> error(context)); }
        });
    }

    private void error(Context context){
        if(loadingDialog.isShowing()) loadingDialog.dismiss();
        // With no earlier data the full error screen is shown. With data already displayed, that
        // content stays and only a toast is shown.
        if(vkStories == null) {
            if(viewFlipper.getDisplayedChild() != 2) viewFlipper.setDisplayedChild(2);
        } else Toast.makeText(context, R.string.stories_load_error, Toast.LENGTH_SHORT).show();
    }

    private void success(VKStoriesResult vkStories, Context context){
        // Even an empty result is cached. Later failures then show a toast instead of the error
        // screen.
        this.vkStories = vkStories;
        // For example, if isHasStories is false, child 3 (the empty screen with its own refresh
        // button) is shown.
        if(vkStories.isHasStories()) {
            if(viewFlipper.getDisplayedChild() != 0) viewFlipper.setDisplayedChild(0);
        } else {
            if(viewFlipper.getDisplayedChild() != 3) viewFlipper.setDisplayedChild(3);
        }
        if(loadingDialog.isShowing()) loadingDialog.dismiss();
        setupComponents(context);
    }

    private void setupComponents(Context context){
        // A new adapter is built on each success instead of updating the existing one.
        storiesListAdapter = new StoriesListAdapter(context, vkStories.getVkStoriesList());
        recyclerView.setAdapter(storiesListAdapter);
    }

}
