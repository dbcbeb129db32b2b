/*
 * Lists either the user's videos or one album's, as chosen by the VideoFragmentMode passed in,
 * fetching 25 at a time from the VK API on a background thread. A ViewFlipper switches between the
 * list (child 0), a loading view (child 1) and an error view (child 2). Once the first page
 * arrives, count holds the server's total and later failures only toast. loaded_count is the
 * offset for the next request and is_end stops the load-more button from appearing.
 * Pull-to-refresh and the error button reload from offset zero and reset this state in success,
 * and the adapter is created after the first successful load.
 */
package com.galritro.team.vk_achives.Pages.Video;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galritro.team.components.LoadMoreButton.LoadMoreButton;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.Pages.Video.Adapter.ScrollListener.OnAdapterEndScrollListener;
import com.galritro.team.vk_achives.Pages.Video.Adapter.VideoAdapter;
import com.galritro.team.vk_achives.Pages.Video.Adapter.util.VideoEqualsRemove;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideo;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideoGet;
import com.galritro.team.vk_achives.VKApp.Api.Video.VKVideos;
import com.galritro.team.vk_achives.VKApp.LoadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import needle.Needle;

public class VideoFragment extends Fragment implements OnAdapterEndScrollListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView videoRecyclerView;
    private LoadMoreButton loadMoreButton;

    private VideoAdapter videoAdapter;
    private LoadingDialog loadingDialog;
    private ViewFlipper viewFlipper;

    private final List<VKVideo> vkVideoList=new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    private final int appendVideoCount=25;
    /**
     * Set when everything counted has arrived or a page added nothing; reset only by a refresh.
     */
    private boolean is_end=false;
    /**
     * Offset for the next request; it grows by the raw page size, duplicates included, so it
     * follows the server position rather than the list length.
     */
    private int loaded_count=0;
    /**
     * -1 means no page has arrived yet; load, error and onViewCreated all branch on it.
     */
    private int count=-1;

    /**
     * Decides which API call loadVideos makes, using the Mode constants.
     */
    private final VideoFragmentMode videoFragmentMode;

    public VideoFragment(VideoFragmentMode videoFragmentMode){
        this.videoFragmentMode=videoFragmentMode;
    }

    /**
     * For the fragment manager when it restores the activity; UserActivity and AlbumVideoActivity
     * then show a new instance with its mode.
     */
    public VideoFragment(){
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void OnScrolling() {
        // Hides the button while the list moves; OnEndScroll brings it back unless is_end.
        loadMoreButton.hide();
    }

    @Override
    public void OnEndScroll() {
        if(!is_end){
            loadMoreButton.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The token is read once and captured by all three reload handlers below.
        final VKAccountToken vkAccountToken=new VKTokenManager(getContext()).ReadUserToken();

        viewFlipper = view.findViewById(R.id.video_content_viewflipper);
        RoundButton error_refresh = view.findViewById(R.id.video_error_refresh);
        error_refresh.setText(getString(R.string.video_error_refresh));
        error_refresh.setOnRoundButtonClickListener(()->{
            // refresh=true restarts from offset zero.
            loadVideos(vkAccountToken,true,false);
        });

        swipeRefreshLayout = view.findViewById(R.id.video_content_swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#436A97"));
        swipeRefreshLayout.setOnRefreshListener(()->{
            loadVideos(vkAccountToken,true,false);
            // The spinner stops at once; the LoadingDialog shown by load covers the wait.
            swipeRefreshLayout.setRefreshing(false);
        });

        videoRecyclerView = view.findViewById(R.id.video_content_recyclerview);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoRecyclerView.setHasFixedSize(true);

        loadMoreButton = view.findViewById(R.id.video_load_more_button);
        loadMoreButton.setOnLoadMoreListener(()->{
            loadVideos(vkAccountToken,false,true);
        });

        // A view created again on an instance that already loaded reuses its list instead of
        // fetching.
        if(count==-1){
            loadVideos(vkAccountToken,false,false);
        }else{
            setComponentValues(true);
        }
    }
    private void setComponentValues(boolean setAdapter){
        if(viewFlipper.getDisplayedChild()!=0){
            viewFlipper.setDisplayedChild(0);
        }
        createAdapterOnNull();
    }
    private void updateAdapter(boolean notifyItemChanged){
        Context context=getContext();
        if(context!=null){
            if(videoAdapter==null){
                videoAdapter=new VideoAdapter(context,this);
            }
            if(notifyItemChanged){
                videoRecyclerView.setAdapter(videoAdapter);
            }
        }
    }
    /**
     * Shows progress first, then fetches appendVideoCount items from offset 0 on refresh or
     * loaded_count otherwise, and posts the result to success or error on the main thread.
     */
    private void loadVideos(final VKAccountToken vkAccountToken,boolean refresh,boolean isLoadMore){
        load();
        Needle.onBackgroundThread().execute(()->{
            try {
                VKVideos vkVideos = null;
                if (videoFragmentMode.getMode() == VideoFragmentMode.Mode.USER) {
                    vkVideos = VKVideoGet.get(vkAccountToken, appendVideoCount, refresh ? 0 : loaded_count);
                } else if (videoFragmentMode.getMode() == VideoFragmentMode.Mode.ALBUM) {
                    vkVideos = VKVideoGet.getByAlbum(vkAccountToken, videoFragmentMode.getAlbumId(), appendVideoCount, refresh ? 0 : loaded_count);
                }
                final VKVideos vkVideosResponse = vkVideos;
                Needle.onMainThread().execute(() -> {
                    success(vkVideosResponse, refresh);
                });
            }catch (ApiExceptions.ApiError apiError){
                apiError.printStackTrace();
                Needle.onMainThread().execute(()->{
                    error();
                });
            }
        });
    }
    /**
     * Refresh state is reset here, after the response, so the old list stays until new data
     * arrives. Example with a total of 60: pages of 25, 25 and 10 take loaded_count to 25, 50, 60,
     * and the third page sets is_end since 60 >= 60. A page adding nothing new also sets is_end
     * below the total.
     */
    private void success(VKVideos vkVideos,boolean refresh){
        loadDialogDismiss();
        if(refresh){
            vkVideoList.clear();
            count=-1;
            loaded_count=0;
            is_end=false;
        }
        List<VKVideo> videoList;
        videoList = vkVideos.getVideoList();
        // The total is taken only from the first page after start or refresh.
        if(count==-1){
            count=vkVideos.getCount();
        }
        // appendVideoList, built from the held list and the new page, is what grows vkVideoList,
        // and an empty one ends paging.
        List<VKVideo> appendVideoList=new VideoEqualsRemove(vkVideoList,videoList).get();
        vkVideoList.addAll(appendVideoList);
        loaded_count+=videoList.size();
        if(vkVideoList.size()>=count || appendVideoList.size()==0){
            is_end=true;
        }
        loadMoreButton.loaded(true);
        // count is set by now, so this creates and attaches the adapter on the first success
        // before items are handed over below.
        setComponentValues(videoRecyclerView.getAdapter()==null);
        if(videoAdapter!=null){
            if(!refresh){
                // Later pages are appended, while a refresh replaces the adapter's contents.
                videoAdapter.addItems(videoList);
            }else{
                videoAdapter.setItems(videoList);
            }
        }
    }
    private void error(){
        loadDialogDismiss();
        // A list is already showing, so it stays and the failure is only toasted.
        if(count!=-1){
            // No toast once the fragment has left its activity.
            if(getContext()!=null)
                Toast.makeText(getContext(),R.string.video_load_error,Toast.LENGTH_SHORT).show();
            loadMoreButton.loaded(false);
        }else{
            if(viewFlipper.getDisplayedChild()!=2){
                viewFlipper.setDisplayedChild(2);
            }
        }
    }
    private void load(){
        // The full-screen loading view appears only before the first page; later loads keep the
        // list visible.
        if(count==-1 && viewFlipper.getDisplayedChild()!=1){
            viewFlipper.setDisplayedChild(1);
        }
        Context context=getContext();
        if(context!=null){
            // A new dialog is made per call; only the latest is kept for loadDialogDismiss.
            loadingDialog=new LoadingDialog(context);
            loadingDialog.show();
        }
    }
    private void loadDialogDismiss(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the adapter if the recycler lost it while paused.
        createAdapterOnNull();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the adapter only once a page has loaded (count not -1), and attaches the current
     * adapter whenever the recycler has none.
     */
    private void createAdapterOnNull(){
        Context context=getContext();
        if(videoAdapter==null){
            if(count!=-1 && context!=null){
                videoAdapter=new VideoAdapter(context,this);
            }
            if(context!=null && videoRecyclerView.getAdapter()==null){
                videoRecyclerView.setAdapter(videoAdapter);
            }
        }else{
            if(videoRecyclerView.getAdapter()==null){
                videoRecyclerView.setAdapter(videoAdapter);
            }
        }
    }
}
