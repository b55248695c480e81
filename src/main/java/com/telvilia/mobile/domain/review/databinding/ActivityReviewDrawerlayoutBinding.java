/*
 * Holds a DrawerLayout as its root view and hands it back unchanged through the ViewBinding
 * getRoot method.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityReviewDrawerlayoutBinding implements ViewBinding {
  private DrawerLayout rootView;

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }
}
