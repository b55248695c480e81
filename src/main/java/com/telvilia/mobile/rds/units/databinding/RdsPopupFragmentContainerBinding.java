/*
 * ViewBinding returning rootView from getRoot as a LinearLayout rather than a plain View.
 */
package com.telvilia.mobile.rds.units.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RdsPopupFragmentContainerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
