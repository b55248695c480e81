/*
 * Keeps a LinearLayout as the binding's root and hands it back through ViewBinding's getRoot
 * method.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemHorizontalItemViewMoreBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
