/*
 * Keeps a plain View reference and returns it as the root view that the ViewBinding interface
 * requires.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveProductInterHandlebarPriceInfoViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
