/*
 * Implements ViewBinding over a plain View root; getRoot returns the rootView field unchanged.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewSimilarBrandKeywordRecChipBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
