/*
 * ViewBinding that exposes only a RelativeLayout root, returned by getRoot from the rootView
 * field.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class NewArrivalForBrandShopItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
