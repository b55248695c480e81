/*
 * Exposes a RelativeLayout root through getRoot, which hands back the rootView field as it stands,
 * with no child views bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GiftCardTextOptionBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
