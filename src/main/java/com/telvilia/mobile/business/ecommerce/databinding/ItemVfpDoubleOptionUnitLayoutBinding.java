/*
 * Keeps a RelativeLayout root for a view binding and returns it through the getRoot override
 * alone.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemVfpDoubleOptionUnitLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
