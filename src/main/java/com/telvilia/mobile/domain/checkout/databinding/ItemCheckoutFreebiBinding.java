/*
 * Returns the RelativeLayout kept in its private rootView field from getRoot, as the ViewBinding
 * interface demands.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckoutFreebiBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
