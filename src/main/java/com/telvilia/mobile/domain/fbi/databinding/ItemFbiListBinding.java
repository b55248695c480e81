/*
 * Implements ViewBinding for a RelativeLayout-rooted layout; getRoot simply returns the rootView
 * field, with no inflation or child lookup.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFbiListBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
