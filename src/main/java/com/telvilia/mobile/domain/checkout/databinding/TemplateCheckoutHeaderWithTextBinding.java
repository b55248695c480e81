/*
 * Implements ViewBinding with a LinearLayout root, which getRoot returns unchanged from the
 * rootView field.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TemplateCheckoutHeaderWithTextBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
