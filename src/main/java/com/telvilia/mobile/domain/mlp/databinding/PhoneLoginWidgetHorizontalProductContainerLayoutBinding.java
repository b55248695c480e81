/*
 * Holds a LinearLayout root field and returns it from getRoot, meeting the ViewBinding contract
 * without looking up any child views.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PhoneLoginWidgetHorizontalProductContainerLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
