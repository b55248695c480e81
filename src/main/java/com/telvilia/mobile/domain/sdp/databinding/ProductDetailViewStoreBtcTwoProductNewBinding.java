/*
 * Exposes a RelativeLayout as the binding root, with getRoot returning the root field directly and
 * performing no child lookups.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewStoreBtcTwoProductNewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
