package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the layout file named {@code activity_widget_detail.xml}.
 */
public final class ActivityWidgetDetailBinding implements ViewBinding {
  /**
   * Root-only binding with a LinearLayout root, no child view fields and no factory methods.
   */
  private LinearLayout rootView;

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
