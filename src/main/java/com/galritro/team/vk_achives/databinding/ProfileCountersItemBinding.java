/*
 * Wraps the profile counters item layout so callers get its root and two text views as typed
 * fields instead of repeated lookups. Callers either inflate, which builds the view tree and hands
 * it to bind, or call bind on a tree they already have. bind looks up both text views once and
 * throws, naming the first absent ID, before any binding object exists.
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

public final class ProfileCountersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root instead of
   * searching for a child; a root of another type fails with ClassCastException, which the
   * missing-ID handling does not catch.
   */
  @NonNull
  public final LinearLayout profileCountersItemClickable;

  @NonNull
  public final TextView profileCountersItemCount;

  @NonNull
  public final TextView profileCountersItemLabel;

  private ProfileCountersItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileCountersItemClickable,
      @NonNull TextView profileCountersItemCount, @NonNull TextView profileCountersItemLabel) {
    this.rootView = rootView;
    this.profileCountersItemClickable = profileCountersItemClickable;
    this.profileCountersItemCount = profileCountersItemCount;
    this.profileCountersItemLabel = profileCountersItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCountersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCountersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from the parent's type; attaching is then done by hand, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_counters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCountersItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout profileCountersItemClickable = (LinearLayout) rootView;

    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // ID and later views go unchecked.
    missingId: {
      id = R.id.profile_counters_item_count;
      TextView profileCountersItemCount = rootView.findViewById(id);
      if (profileCountersItemCount == null) {
        break missingId;
      }

      id = R.id.profile_counters_item_label;
      TextView profileCountersItemLabel = rootView.findViewById(id);
      if (profileCountersItemLabel == null) {
        break missingId;
      }

      return new ProfileCountersItemBinding((LinearLayout) rootView, profileCountersItemClickable,
          profileCountersItemCount, profileCountersItemLabel);
    }
    // getResourceName gives the full "package:id/name" form, so a missing label yields a message
    // ending in id/profile_counters_item_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
