/*
 * Implements ViewBinding for a LinearLayout root, with getRoot handing back the rootView field
 * directly.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CartDialogRetailAndOverseaBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
