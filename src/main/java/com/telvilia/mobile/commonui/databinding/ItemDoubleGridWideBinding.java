/*
 * Returns a plain View root from getRoot to meet the ViewBinding contract, with no child view
 * fields.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDoubleGridWideBinding implements ViewBinding {
  private View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
