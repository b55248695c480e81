/*
 * Binds an already inflated footer view holding two ContainerButtons and a TextButton. bind looks
 * up container_button_negative, container_button_positive and text_button in that order and stops
 * at the first one missing. The root is kept as a plain View with no cast, so any root type is
 * accepted. No inflate method exists, so the caller must supply the inflated view.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class AdvertisingDialogSdpMiniFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContainerButton negativeButton;

  @NonNull
  public final ContainerButton positiveButton;

  @NonNull
  public final TextButton textButton;

  private AdvertisingDialogSdpMiniFooterBinding(@NonNull View rootView,
      @NonNull ContainerButton negativeButton, @NonNull ContainerButton positiveButton,
      @NonNull TextButton textButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textButton = textButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingDialogSdpMiniFooterBinding bind(@NonNull View rootView) {
    // id tracks the view being resolved so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. For example, if the negative and text buttons
      // are both absent, the message names container_button_negative.
      id = R.id.container_button_negative;
      ContainerButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.container_button_positive;
      ContainerButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the bindings with typed roots, so this step cannot
      // throw ClassCastException.
      return new AdvertisingDialogSdpMiniFooterBinding(rootView, negativeButton, positiveButton,
          textButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
