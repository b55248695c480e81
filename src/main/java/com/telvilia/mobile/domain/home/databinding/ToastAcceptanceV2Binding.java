package com.telvilia.mobile.domain.home.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root RelativeLayout, with no child view fields here.
 */
public final class ToastAcceptanceV2Binding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
