/*
 * Exposes a DrawerLayout as the root of this binding through the ViewBinding interface, so callers
 * get the concrete type.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonActivityMultiContainerBinding implements ViewBinding {
  private DrawerLayout rootView;

  @Override
  public DrawerLayout getRoot() {
    // Returns whatever the rootView field currently holds.
    return rootView;
  }
}
