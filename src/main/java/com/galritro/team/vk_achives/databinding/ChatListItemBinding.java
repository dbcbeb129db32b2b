/*
 * View binding for the chat_list_item layout, giving direct access to the chat type text, photo
 * view and title text under a LinearLayout root. bind looks the three up in that order, so if
 * several are missing, the exception names chat_type first. Both inflate overloads go through bind
 * and never return a partly filled binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.vk_achives.R;

public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatType;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final TextView title;

  private ChatListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chatType,
      @NonNull SimpleDraweeView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatType = chatType;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the row take layout params from its
    // parent; addView then runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.chat_type;
      TextView chatType = rootView.findViewById(id);
      if (chatType == null) {
        break missingId;
      }

      id = R.id.photo;
      SimpleDraweeView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ChatListItemBinding((LinearLayout) rootView, chatType, photo, title);
    }
    // id still holds the lookup that failed, for example R.id.photo when chat_type was found but
    // photo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
