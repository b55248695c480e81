/*
 * Binds the password-type fragment layout. bind looks up keypad_frame, password_error_text,
 * password_input_box and sub_title in that order. It wraps the input box in its own
 * RocketpayLayoutInputDisplayBinding and uses the root RelativeLayout itself as container. The
 * first missing id stops binding with a NullPointerException naming it, and inflate creates the
 * layout and passes its root to bind.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.rocketpay.R;

public final class RocketpayFragmentPasswordTypeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout container;

  /**
   * Keypad
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout keypadFrame;

  @androidx.annotation.NonNull
  public final android.widget.TextView passwordErrorText;

  @androidx.annotation.NonNull
  public final RocketpayLayoutInputDisplayBinding passwordInputBox;

  @androidx.annotation.NonNull
  public final android.widget.TextView subTitle;

  private RocketpayFragmentPasswordTypeBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout container,
      @androidx.annotation.NonNull android.widget.LinearLayout keypadFrame,
      @androidx.annotation.NonNull android.widget.TextView passwordErrorText,
      @androidx.annotation.NonNull RocketpayLayoutInputDisplayBinding passwordInputBox,
      @androidx.annotation.NonNull android.widget.TextView subTitle) {
    this.rootView = rootView;
    this.container = container;
    this.keypadFrame = keypadFrame;
    this.passwordErrorText = passwordErrorText;
    this.passwordInputBox = passwordInputBox;
    this.subTitle = subTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentPasswordTypeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.keypad_frame;
      android.widget.LinearLayout keypadFrame = rootView.findViewById(id);
      if (keypadFrame == null) {
        break missingId;
      }

      id = R.id.password_error_text;
      android.widget.TextView passwordErrorText = rootView.findViewById(id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.password_input_box;
      // The input box is found as a plain View and then bound as a nested binding, so its inner
      // views are left to RocketpayLayoutInputDisplayBinding.bind, and anything that call throws
      // passes straight out.
      android.view.View passwordInputBox = rootView.findViewById(id);
      if (passwordInputBox == null) {
        break missingId;
      }
      RocketpayLayoutInputDisplayBinding binding_passwordInputBox = RocketpayLayoutInputDisplayBinding.bind(passwordInputBox);
      // The cast happens before sub_title is checked, so a root that is not a RelativeLayout
      // throws ClassCastException even when sub_title is missing.
      android.widget.RelativeLayout container = (android.widget.RelativeLayout) rootView;

      id = R.id.sub_title;
      android.widget.TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // container is passed twice, as rootView and as container, so getRoot() and the container
      // field return the same object.
      return new RocketpayFragmentPasswordTypeBinding(container, container, keypadFrame, passwordErrorText, binding_passwordInputBox, subTitle);
    }
    // id still holds the last lookup attempted; for example, when only sub_title is missing, the
    // message names sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentPasswordTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the new root; with attachToParent true, parent must
    // be non-null despite @Nullable.
    View root = inflater.inflate(R.layout.rocketpay_fragment_password_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
