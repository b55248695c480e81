/*
 * Wraps a layout whose root is itself a RecyclerView, so getRoot hands back that list directly; no
 * other views are bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IncSdpUserBenefitsBinding implements ViewBinding {
  private final RecyclerView rootView;

  private IncSdpUserBenefitsBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
