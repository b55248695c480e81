/*
 * Implements ViewBinding for a TextView root, with getRoot handing back the rootView field
 * directly.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CartDialogScrollableTextLayoutBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
