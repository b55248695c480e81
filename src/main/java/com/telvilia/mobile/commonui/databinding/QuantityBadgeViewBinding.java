/*
 * Satisfies the ViewBinding contract for a quantity badge, with getRoot returning the plain View
 * held in its single field.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QuantityBadgeViewBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
