/*
 * ViewBinding with one private View field, returned by getRoot without any checks.
 */
package com.telvilia.mobile.rds.parts.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RdsTooltipBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
