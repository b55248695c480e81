/*
 * Implements ViewBinding over a RelativeLayout root; getRoot returns the rootView field unchanged,
 * and nothing here creates or binds views.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewItemCollectionHorizontalBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
