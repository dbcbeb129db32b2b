/*
 * Inflates the error_retry_dialog layout and keeps typed references to its LinearLayout root and
 * its cancel and retry RoundButtons. The inflate methods build the view tree and pass it to bind.
 * bind can also be called on a tree that already exists. bind looks up each button by ID and
 * throws if one is absent, so a returned instance holds non-null references for every field.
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

public final class ErrorRetryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton errorRetryDialogCancel;

  @NonNull
  public final RoundButton errorRetryDialogRetry;

  private ErrorRetryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton errorRetryDialogCancel, @NonNull RoundButton errorRetryDialogRetry) {
    this.rootView = rootView;
    this.errorRetryDialogCancel = errorRetryDialogCancel;
    this.errorRetryDialogRetry = errorRetryDialogRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRetryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to build for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorRetryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root from the
    // parent's layout params without adding it. Adding happens separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_retry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRetryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id still holds
    // the ID that was not found. Lookups run in order, so cancel is reported before retry when
    // both are missing.
    missingId: {
      id = R.id.error_retry_dialog__cancel;
      RoundButton errorRetryDialogCancel = rootView.findViewById(id);
      if (errorRetryDialogCancel == null) {
        break missingId;
      }

      id = R.id.error_retry_dialog__retry;
      RoundButton errorRetryDialogRetry = rootView.findViewById(id);
      if (errorRetryDialogRetry == null) {
        break missingId;
      }

      return new ErrorRetryDialogBinding((LinearLayout) rootView, errorRetryDialogCancel,
          errorRetryDialogRetry);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
