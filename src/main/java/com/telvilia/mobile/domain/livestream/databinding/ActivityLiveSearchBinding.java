package com.telvilia.mobile.domain.livestream.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file named {@code activity_live_search.xml}.
 */
public final class ActivityLiveSearchBinding implements ViewBinding {
  /**
   * Root-only binding: no child views are exposed, and the root is a ConstraintLayout.
   */
  private ConstraintLayout rootView;

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
