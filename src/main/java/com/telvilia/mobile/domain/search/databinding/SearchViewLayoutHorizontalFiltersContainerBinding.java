/*
 * Holds only the root of the horizontal filters container; getRoot returns the private rootView
 * field as a plain View.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchViewLayoutHorizontalFiltersContainerBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
