/*
 * ViewBinding whose getRoot returns rootView as a FrameLayout, a covariant override of the View
 * return type.
 */
package com.telvilia.mobile.rds.units.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RdsGnbbarMidBaseBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
