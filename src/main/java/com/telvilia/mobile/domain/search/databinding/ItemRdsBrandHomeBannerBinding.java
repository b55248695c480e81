/*
 * Implements ViewBinding with a plain View root; getRoot returns whatever the rootView field
 * holds.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemRdsBrandHomeBannerBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
