/*
 * Binds the story list item: a LinearLayout root that also serves as the clickable area, with an
 * avatar image view, a name text view and a preview image view. inflate builds the tree and hands
 * it to bind, which finds the three children by ID and reuses the root for the clickable field. A
 * missing child raises a NullPointerException naming the first absent ID.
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

public final class StoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView storyListItemAvatar;

  /**
   * The same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout storyListItemClickable;

  @NonNull
  public final TextView storyListItemName;

  @NonNull
  public final SimpleDraweeView storyListItemPreview;

  private StoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView storyListItemAvatar,
      @NonNull LinearLayout storyListItemClickable, @NonNull TextView storyListItemName,
      @NonNull SimpleDraweeView storyListItemPreview) {
    this.rootView = rootView;
    this.storyListItemAvatar = storyListItemAvatar;
    this.storyListItemClickable = storyListItemClickable;
    this.storyListItemName = storyListItemName;
    this.storyListItemPreview = storyListItemPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root even when not attaching;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.story_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break keeps the first failing ID; the avatar is checked
    // first, then name, then preview.
    missingId: {
      id = R.id.story_list_item_avatar;
      SimpleDraweeView storyListItemAvatar = rootView.findViewById(id);
      if (storyListItemAvatar == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException after the avatar is found but before the name and preview are searched.
      LinearLayout storyListItemClickable = (LinearLayout) rootView;

      id = R.id.story_list_item_name;
      TextView storyListItemName = rootView.findViewById(id);
      if (storyListItemName == null) {
        break missingId;
      }

      id = R.id.story_list_item_preview;
      SimpleDraweeView storyListItemPreview = rootView.findViewById(id);
      if (storyListItemPreview == null) {
        break missingId;
      }

      return new StoryListItemBinding((LinearLayout) rootView, storyListItemAvatar,
          storyListItemClickable, storyListItemName, storyListItemPreview);
    }
    // Turns the stored ID into its resource name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
