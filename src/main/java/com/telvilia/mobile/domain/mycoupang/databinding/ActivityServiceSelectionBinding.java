/*
 * View binding that only exposes its LinearLayout root through getRoot and holds no child
 * references.
 */
package com.telvilia.mobile.domain.mycoupang.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityServiceSelectionBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
