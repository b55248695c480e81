/*
 * Implements ViewBinding for a LinearLayout-rooted item; getRoot returns the value stored in
 * rootView.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchFeedbackTitleBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
