/*
 * Holds typed references to the bottom navigation bar, the frame container and the toolbar of the
 * user_main layout, whose root is a LinearLayout. Both inflate overloads build the view tree from
 * R.layout.user_main and pass its root to bind. bind looks up each child once by ID and fails at
 * the first one it cannot find. Callers then read the public final fields instead of calling
 * findViewById themselves.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galritro.team.vk_achives.R;

public final class UserMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView userMainBottomNavigation;

    @NonNull
    public final FrameLayout userMainContainer;

    @NonNull
    public final Toolbar userMainToolbar;

    /**
     * Private, so every instance comes from bind, which returns only after all three children have
     * been found non-null.
     */
    private UserMainBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView userMainBottomNavigation,
            @NonNull FrameLayout userMainContainer, @NonNull Toolbar userMainToolbar) {
        this.rootView = rootView;
        this.userMainBottomNavigation = userMainBottomNavigation;
        this.userMainContainer = userMainContainer;
        this.userMainToolbar = userMainToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here and, if asked for, done by hand below, so bind sees the
        // same root either way.
        View root = inflater.inflate(R.layout.user_main, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared throw, with id still holding
        // the ID being looked up. Lookups run in order, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.user_main_bottom_navigation;
            BottomNavigationView userMainBottomNavigation = rootView.findViewById(id);
            if (userMainBottomNavigation == null) {
                break missingId;
            }

            id = R.id.user_main_container;
            FrameLayout userMainContainer = rootView.findViewById(id);
            if (userMainContainer == null) {
                break missingId;
            }

            id = R.id.user_main_toolbar;
            Toolbar userMainToolbar = rootView.findViewById(id);
            if (userMainToolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new UserMainBinding((LinearLayout) rootView, userMainBottomNavigation,
                    userMainContainer, userMainToolbar);
        }
        // getResourceName turns the int ID back into its full resource name, so the message names
        // the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
