/*
 * Exposes a view binding rooted at an androidx DrawerLayout, which getRoot returns from the
 * rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuellTravelBasicBinding implements ViewBinding {
  private DrawerLayout rootView;

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }
}
