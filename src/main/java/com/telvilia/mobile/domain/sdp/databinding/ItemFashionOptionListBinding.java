/*
 * Exposes a FlowLayout as the binding root; getRoot returns the rootView field as it stands, and
 * no child views are bound here.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.FlowLayout;

public final class ItemFashionOptionListBinding implements ViewBinding {
  @NonNull
  private FlowLayout rootView;

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }
}
