/*
 * Supplies the LinearLayout held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBrandHomeBannerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
