/*
 * Implements ViewBinding; getRoot returns the View held in its only field, rootView.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SearchHomeBasePageV2LayoutBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }

}
