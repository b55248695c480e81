/*
 * Implements ViewBinding for a layout whose root is a plain View; getRoot returns the held
 * rootView field.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdvertisingViewAdCtaButtonBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
