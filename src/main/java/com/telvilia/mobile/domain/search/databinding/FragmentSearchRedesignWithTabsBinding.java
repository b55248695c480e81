/*
 * Implements ViewBinding with one private rootView field, which getRoot returns as a DrawerLayout.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchRedesignWithTabsBinding implements ViewBinding {
  private DrawerLayout rootView;

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }
}
