package com.telvilia.mobile.domain.home.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedCategorySearchBar;

/**
 * A view binding for {@link UnfinishedCategorySearchBar} which only binds the search bar's root view.
 */
public final class ViewStubUnfinishedCategorySearchBarBinding implements ViewBinding {
  private UnfinishedCategorySearchBar rootView;

  /**
   * Narrows ViewBinding's View return type to UnfinishedCategorySearchBar, so callers get it
   * without a cast.
   */
  @Override
  public UnfinishedCategorySearchBar getRoot() {
    return rootView;
  }
}
