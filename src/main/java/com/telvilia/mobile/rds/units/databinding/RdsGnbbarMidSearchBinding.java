/*
 * ViewBinding whose getRoot returns rootView typed as SearchBar from the units search package.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.units.search.SearchBar;

public final class RdsGnbbarMidSearchBinding implements ViewBinding {
  private SearchBar rootView;

  @Override
  public SearchBar getRoot() {
    return rootView;
  }
}
