/*
 * Keeps one root View in rootView and returns it through getRoot.
 */
package com.telvilia.mobile.rds.units.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RdsBottomSheetFooterCustom1Binding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
