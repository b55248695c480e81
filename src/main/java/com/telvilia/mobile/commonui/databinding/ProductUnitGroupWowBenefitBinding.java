/*
 * Exposes the root View of the wow benefit layout through getRoot and binds no child views.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductUnitGroupWowBenefitBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
