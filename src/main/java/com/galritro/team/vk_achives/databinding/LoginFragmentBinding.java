/*
 * Wraps the login_fragment layout: a LinearLayout root with password and username EditTexts and a
 * LoaderButton submit control. inflate creates the tree and passes it to bind, which finds the
 * three views by ID. bind throws on the first absent one, so a returned binding always has all
 * three set.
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

import com.galritro.team.components.LoaderButton.LoaderButton;
import com.galritro.team.vk_achives.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order is alphabetical, matching the constructor and the order in which bind looks the
   * views up.
   */
  @NonNull
  public final EditText loginMainPassword;

  @NonNull
  public final LoaderButton loginMainSubmit;

  @NonNull
  public final EditText loginMainUsername;

  private LoginFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText loginMainPassword, @NonNull LoaderButton loginMainSubmit,
      @NonNull EditText loginMainUsername) {
    this.rootView = rootView;
    this.loginMainPassword = loginMainPassword;
    this.loginMainSubmit = loginMainSubmit;
    this.loginMainUsername = loginMainUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id naming it. The order is password, then
    // submit, then username, so with several views missing only the earliest is reported.
    missingId: {
      id = R.id.login_main_password;
      EditText loginMainPassword = rootView.findViewById(id);
      if (loginMainPassword == null) {
        break missingId;
      }

      id = R.id.login_main_submit;
      LoaderButton loginMainSubmit = rootView.findViewById(id);
      if (loginMainSubmit == null) {
        break missingId;
      }

      id = R.id.login_main_username;
      EditText loginMainUsername = rootView.findViewById(id);
      if (loginMainUsername == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LoginFragmentBinding((LinearLayout) rootView, loginMainPassword, loginMainSubmit,
          loginMainUsername);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
