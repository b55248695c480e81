package com.telvilia.mobile.domain.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.searchbar.StyleableSearchBar;

/**
 * A view binding for {@link StyleableSearchBar} which only binds the search bar's root view.
 */
public final class ViewStubStyleableSearchBarBinding implements ViewBinding {
  private StyleableSearchBar rootView;

  /**
   * Narrows ViewBinding's View return type to StyleableSearchBar, so callers need no cast.
   */
  @Override
  public StyleableSearchBar getRoot() {
    return rootView;
  }
}
