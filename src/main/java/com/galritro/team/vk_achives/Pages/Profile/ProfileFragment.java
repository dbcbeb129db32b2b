/*
 * Shows the signed-in user's profile. It reads the stored token, loads a VKUser on a background
 * thread, and fills in the avatar, name, status, closed notice, info list and counters list on the
 * main thread. The ViewFlipper shows child 0 after a successful load, child 1 while loading and
 * child 2 after a failed load, but 1 and 2 appear only while no user has been loaded. Once a user
 * has been loaded, a failure only shows a toast and keeps the old data. Pull-to-refresh and the
 * retry button both call loadUser, and the exit button deletes the stored token after the dialog
 * confirms.
 */
package com.galritro.team.vk_achives.Pages.Profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.components.RoundButton.RoundButtonColor;
import com.galritro.team.vk_achives.MainActivity;
import com.galritro.team.vk_achives.Pages.Profile.Adapter.InfoItem;
import com.galritro.team.vk_achives.Pages.Profile.Adapter.ProfileCountersAdapter;
import com.galritro.team.vk_achives.Pages.Profile.Adapter.ProfileInfoAdapter;
import com.galritro.team.vk_achives.R;
import com.galritro.team.vk_achives.VKApp.Account.Dialog.ExitAccountDialog;
import com.galritro.team.vk_achives.VKApp.Account.VKAccountToken;
import com.galritro.team.vk_achives.VKApp.Account.VKTokenManager;
import com.galritro.team.vk_achives.VKApp.Api.ApiExceptions;
import com.galritro.team.vk_achives.VKApp.Api.User.VKUser;
import com.galritro.team.vk_achives.VKApp.Api.User.VKUserGet;

import java.util.ArrayList;

import needle.Needle;

public class ProfileFragment extends Fragment {
    private ViewFlipper viewFlipper;
    /**
     * Null until the first successful load. It lives as long as the fragment instance, so a
     * recreated view reuses it without loading again.
     */
    private VKUser vkUser;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SimpleDraweeView avatarView;
    private TextView nameView, statusView;
    private LinearLayout closed_state;
    private ProfileInfoAdapter profileInfoAdapter;
    private ProfileCountersAdapter profileCountersAdapter;
    private RecyclerView recyclerViewInfo, recyclerViewCounters;
    /**
     * Created once, then cleared and refilled on every redraw; the info adapter is handed this
     * same list.
     */
    private ArrayList<InfoItem> infoItems;
    /**
     * Null when the no-arg constructor was used. It is passed to the counters adapter as is.
     */
    private final OnProfilePageChangeListener onProfilePageChangeListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public ProfileFragment(OnProfilePageChangeListener onProfilePageChangeListener){
        this.onProfilePageChangeListener = onProfilePageChangeListener;
    }

    /**
     * For the fragment manager when it restores the activity; UserActivity then shows a new
     * instance with its listener.
     */
    public ProfileFragment(){
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.profile_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The token is read once for each created view and captured by the refresh, retry and exit
        // handlers below.
        VKTokenManager accountManager = new VKTokenManager(getContext());

        VKAccountToken accountToken = accountManager.ReadUserToken();

        viewFlipper = view.findViewById(R.id.profile_viewflipper);

        avatarView = view.findViewById(R.id.profile_avatar);
        nameView = view.findViewById(R.id.profile_name);
        statusView = view.findViewById(R.id.profile_status);
        closed_state = view.findViewById(R.id.profile_closed);

        swipeRefreshLayout = view.findViewById(R.id.profile_swiperefreshlayout);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#436A97"));

        swipeRefreshLayout.setOnRefreshListener(()->{
            loadUser(accountToken);
        });

        recyclerViewInfo = view.findViewById(R.id.profile_info_list);
        recyclerViewInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both lists use fixed-size RecyclerViews with vertical linear layouts.
        recyclerViewInfo.setHasFixedSize(true);

        recyclerViewCounters = view.findViewById(R.id.profile_counters_list);
        recyclerViewCounters.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCounters.setHasFixedSize(true);

        RoundButton error_refresh_button = view.findViewById(R.id.profile_error_refresh);

        error_refresh_button.setText(getString(R.string.user_error_refresh));

        error_refresh_button.setOnRoundButtonClickListener(() ->{
            loadUser(accountToken);
        });

        RoundButton exit_account_button = view.findViewById(R.id.profile_exit_account_button);

        exit_account_button.setColorMode(RoundButtonColor.RED);

        exit_account_button.setOnRoundButtonClickListener(() ->{
            ExitAccountDialog dialog = new ExitAccountDialog(getContext(), () -> {
                Activity activity = getActivity();

                if(activity != null){
                    if(accountManager != null) {
                        // Deletes the stored token, starts MainActivity and finishes this
                        // activity, in that order. This runs only if the fragment is still
                        // attached, because getActivity is checked first.
                        accountManager.DeleteUserToken();

                        startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    }
                }
            });

            dialog.show();
        });


        // On the first view the user is loaded from the network; on a recreated view the cached
        // user is drawn again with no request.
        if(vkUser == null){
            loadUser(accountToken);
        }else{
            setComponentValues();
        }

    }

    /**
     * Shows the loading page only when nothing is loaded yet, then fetches the user off the main
     * thread. Success draws the user and shows child 0 on the main thread. An
     * ApiExceptions.ApiError goes to error() on the main thread; it is the only exception caught
     * here.
     */
    private void loadUser(VKAccountToken accountToken){
        load();

        Needle.onBackgroundThread().execute(() -> {
            try {
                // Written on the background thread and read later on the main thread inside the
                // posted tasks.
                vkUser = VKUserGet.get(accountToken);

                Needle.onMainThread().execute(()->{
                    setComponentValues();

                    success();
                });


            } catch (ApiExceptions.ApiError apiError) {
                apiError.printStackTrace();

                Needle.onMainThread().execute(this::error);
            }
        });
    }

    /**
     * Stops any refresh spinner after 500 ms and switches to the content page if it is not already
     * shown.
     */
    private void success(){
        swipeRefreshFinish(true);

        if(viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * With no user yet, child 2 holds the retry button. With a user already shown, only a toast
     * appears, so the stale data stays on screen.
     */
    private void error(){
        swipeRefreshFinish(true);

        if(vkUser == null){
            if(viewFlipper.getDisplayedChild() != 2) {
                viewFlipper.setDisplayedChild(2);
            }
        }else if(getContext() != null){
            // No toast once the fragment has left its activity.
            Toast.makeText(getContext(), R.string.user_load_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches to the loading page only before the first successful load, so a refresh leaves
     * existing content visible under the spinner.
     */
    private void load(){
        if(vkUser == null){
            if(viewFlipper.getDisplayedChild() != 1) {
                viewFlipper.setDisplayedChild(1);
            }
        }
    }

    /**
     * Acts only while the spinner is running, turning it off after 500 ms or immediately. The
     * Handler is created on the calling thread, which is the main thread for every call here.
     */
    private void swipeRefreshFinish(boolean withDelay){
        if(swipeRefreshLayout.isRefreshing()) {
            Handler handler = new Handler();
            handler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), withDelay ? 500 : 0);
        }
    }

    /**
     * vkUser must not be null. The avatar URI is set only when the user has a photo, and the
     * closed notice is shown or hidden to match isClosed.
     */
    private void setComponentValues(){
        if(vkUser.isHasPhoto()){
            avatarView.setImageURI(vkUser.getPhoto());
        }

        nameView.setText(vkUser.getName());
        statusView.setText(vkUser.getStatus());

        if(vkUser.isClosed()){
            closed_state.setVisibility(View.VISIBLE);
        }else{
            closed_state.setVisibility(View.GONE);
        }

        createInfoList();
        createCountersList();
    }


    /**
     * The adapter is built once with the page listener and later only gets new counters. Nothing
     * happens when the fragment is detached and getContext returns null.
     */
    private void createCountersList(){
        Context context = getContext();

        if(context != null) {
            if (profileCountersAdapter == null) {
                profileCountersAdapter = new ProfileCountersAdapter(context, vkUser.getCounters(), onProfilePageChangeListener);
            } else {
                profileCountersAdapter.setItems(vkUser.getCounters());
            }

            recyclerViewCounters.setAdapter(profileCountersAdapter);
        }
    }

    /**
     * Rebuilds the rows in a fixed order: birth date, gender, city, then relation, which has no
     * title. Every row uses id -1, and the adapter is reused after its first creation. When
     * detached, the list is cleared but the adapter is left alone.
     */
    private void createInfoList(){
        if(infoItems == null){
            infoItems = new ArrayList<>();
        }else{
            infoItems.clear();
        }

        Context context = getContext();

        if(context != null) {

            addInfoOnExist(-1, getString(R.string.bdate_label), vkUser.getBdate(context));
            addInfoOnExist(-1, getString(R.string.gender_label), vkUser.getSex(context));
            addInfoOnExist(-1, getString(R.string.city_label), vkUser.getCity());
            addInfoOnExist(-1, null, vkUser.getRelation(context));



            if (profileInfoAdapter == null) {
                profileInfoAdapter = new ProfileInfoAdapter(context, infoItems);
            } else {
                profileInfoAdapter.setItems(infoItems);
            }

            recyclerViewInfo.setAdapter(profileInfoAdapter);
        }
    }

    /**
     * A null or empty description adds no row, so missing profile fields leave no empty lines.
     */
    private void addInfoOnExist(int id, String title, String description){
        if(description != null && description.length() > 0){
            infoItems.add(InfoItem.create(id, title, description));
        }
    }

    /**
     * Clears a spinner left running, with no delay, when the fragment comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshFinish(false);
    }
}
