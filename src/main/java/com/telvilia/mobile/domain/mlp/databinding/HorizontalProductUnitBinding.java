/*
 * Satisfies ViewBinding by returning the rootView field; it offers no inflate or bind step.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HorizontalProductUnitBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
