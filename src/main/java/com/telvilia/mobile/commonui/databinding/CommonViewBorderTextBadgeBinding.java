/*
 * Exposes the root of the border text badge layout, typed as TextView, through getRoot.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CommonViewBorderTextBadgeBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
