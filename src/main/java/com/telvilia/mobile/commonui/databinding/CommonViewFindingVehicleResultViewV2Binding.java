/*
 * Exposes a layout's root View through the ViewBinding contract; getRoot returns the stored
 * rootView field as is.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonViewFindingVehicleResultViewV2Binding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
