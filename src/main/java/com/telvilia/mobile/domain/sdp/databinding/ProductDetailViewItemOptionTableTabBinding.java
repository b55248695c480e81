/*
 * Provides a ViewBinding whose single method, getRoot, returns the private rootView field; it
 * offers no inflate, bind or view fields.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewItemOptionTableTabBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
