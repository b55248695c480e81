/*
 * Exposes a LinearLayout through the ViewBinding contract, with getRoot returning the root field
 * without any lookups.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewStoreBtcThreeProductBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
