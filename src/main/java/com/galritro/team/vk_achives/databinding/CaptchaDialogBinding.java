/*
 * View binding for the captcha_dialog layout, exposing the captcha image, answer field and submit
 * button as final fields. Inflation always ends in bind, which checks the three views in the order
 * image, input, submit and throws a NullPointerException naming the first one absent.
 * CaptchaDialog looks these same ids up with findViewById rather than through this class.
 */
package com.galritro.team.vk_achives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galritro.team.components.RoundButton.RoundButton;
import com.galritro.team.vk_achives.R;

public final class CaptchaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView captchaDialogImg;

  @NonNull
  public final EditText captchaDialogInput;

  @NonNull
  public final RoundButton captchaDialogSubmit;

  private CaptchaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView captchaDialogImg, @NonNull EditText captchaDialogInput,
      @NonNull RoundButton captchaDialogSubmit) {
    this.rootView = rootView;
    this.captchaDialogImg = captchaDialogImg;
    this.captchaDialogInput = captchaDialogInput;
    this.captchaDialogSubmit = captchaDialogSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies layout params.
    // addView below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.captcha_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.captcha_dialog_img;
      SimpleDraweeView captchaDialogImg = rootView.findViewById(id);
      if (captchaDialogImg == null) {
        break missingId;
      }

      id = R.id.captcha_dialog_input;
      EditText captchaDialogInput = rootView.findViewById(id);
      if (captchaDialogInput == null) {
        break missingId;
      }

      id = R.id.captcha_dialog_submit;
      RoundButton captchaDialogSubmit = rootView.findViewById(id);
      if (captchaDialogSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CaptchaDialogBinding((LinearLayout) rootView, captchaDialogImg, captchaDialogInput,
          captchaDialogSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
