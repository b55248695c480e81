/*
 * A ViewBinding whose root is the SearchBar widget itself, returned by getRoot as SearchBar.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.units.search.SearchBar;

public final class WhiteTitlebarCenterRdsSearchBarBinding implements ViewBinding {
  private SearchBar root;

  @Override
  public SearchBar getRoot() {
    return root;
  }
}
