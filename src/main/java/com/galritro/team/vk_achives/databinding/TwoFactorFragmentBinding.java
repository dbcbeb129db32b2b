/*
 * Binds the two-factor screen: a LinearLayout root holding a text input and a submit button.
 * inflate creates the tree and passes it to bind, which finds the input and then the button by ID.
 * A missing view raises a NullPointerException naming its ID, and the root cast happens only after
 * both are found.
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

public final class TwoFactorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText twoFactorMainLayoutInput;

  @NonNull
  public final LoaderButton twoFactorMainLayoutSubmit;

  private TwoFactorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText twoFactorMainLayoutInput, @NonNull LoaderButton twoFactorMainLayoutSubmit) {
    this.rootView = rootView;
    this.twoFactorMainLayoutInput = twoFactorMainLayoutInput;
    this.twoFactorMainLayoutSubmit = twoFactorMainLayoutSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, lets the inflater compute the root's layout params even without
    // attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.two_factor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The input is searched first, so if both views are missing only two_factor_main_layout_input
    // is reported and the submit button is never looked up.
    missingId: {
      id = R.id.two_factor_main_layout_input;
      EditText twoFactorMainLayoutInput = rootView.findViewById(id);
      if (twoFactorMainLayoutInput == null) {
        break missingId;
      }

      id = R.id.two_factor_main_layout_submit;
      LoaderButton twoFactorMainLayoutSubmit = rootView.findViewById(id);
      if (twoFactorMainLayoutSubmit == null) {
        break missingId;
      }

      return new TwoFactorFragmentBinding((LinearLayout) rootView, twoFactorMainLayoutInput,
          twoFactorMainLayoutSubmit);
    }
    // The numeric ID is turned into its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
