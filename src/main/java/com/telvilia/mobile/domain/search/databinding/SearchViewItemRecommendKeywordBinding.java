/*
 * Exposes a plain View root through getRoot, returning the private rootView field as it stands.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SearchViewItemRecommendKeywordBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
