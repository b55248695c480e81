/*
 * Implements ViewBinding with a FrameLayout root, and getRoot simply returns the private rootView
 * field as a FrameLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class TravelViewGatewayRecentKeywordsItemRecyclerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
