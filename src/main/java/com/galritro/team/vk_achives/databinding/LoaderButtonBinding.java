/*
 * Wraps the loader_button layout: a LinearLayout root, a clickable LinearLayout and a TextView,
 * the latter two found by ID. inflate builds the tree and defers to bind. bind either returns a
 * binding with both children set or throws naming the first missing ID.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.vk_achives.R;

public final class LoaderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID, so it is a descendant or the root itself, depending on where the layout places
   * that ID.
   */
  @NonNull
  public final LinearLayout loaderButtonClickable;

  @NonNull
  public final TextView loaderButtonText;

  private LoaderButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loaderButtonClickable, @NonNull TextView loaderButtonText) {
    this.rootView = rootView;
    this.loaderButtonClickable = loaderButtonClickable;
    this.loaderButtonText = loaderButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false. Attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loader_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the throw with id still set to the lookup that failed.
    // The clickable view is checked before the text, so with both missing the clickable ID is
    // reported.
    missingId: {
      id = R.id.loader_button_clickable;
      LinearLayout loaderButtonClickable = rootView.findViewById(id);
      if (loaderButtonClickable == null) {
        break missingId;
      }

      id = R.id.loader_button_text;
      TextView loaderButtonText = rootView.findViewById(id);
      if (loaderButtonText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new LoaderButtonBinding((LinearLayout) rootView, loaderButtonClickable,
          loaderButtonText);
    }
    // Builds a readable package:type/entry name from the ID for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
