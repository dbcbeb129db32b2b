/*
 * Wraps the exit_dialog_layout tree: a LinearLayout root plus cancel and exit RoundButtons found
 * by ID. inflate creates the tree, optionally attaches it, and then passes it to bind. bind either
 * returns a fully populated binding or throws naming the first view it could not find.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class ExitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton exitDialogCancel;

  @NonNull
  public final RoundButton exitDialogExit;

  private ExitDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton exitDialogCancel, @NonNull RoundButton exitDialogExit) {
    this.rootView = rootView;
    this.exitDialogCancel = exitDialogCancel;
    this.exitDialogExit = exitDialogExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params. The explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor. The id left in the variable identifies which
    // lookup failed, cancel first and then exit.
    missingId: {
      id = R.id.exit_dialog__cancel;
      RoundButton exitDialogCancel = rootView.findViewById(id);
      if (exitDialogCancel == null) {
        break missingId;
      }

      id = R.id.exit_dialog__exit;
      RoundButton exitDialogExit = rootView.findViewById(id);
      if (exitDialogExit == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Any other root type fails this cast with a
      // ClassCastException rather than the missing-view exception.
      return new ExitDialogLayoutBinding((LinearLayout) rootView, exitDialogCancel, exitDialogExit);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
