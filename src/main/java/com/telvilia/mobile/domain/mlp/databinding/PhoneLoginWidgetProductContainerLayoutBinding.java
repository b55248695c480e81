/*
 * Keeps a LinearLayout root field and returns it from getRoot to satisfy ViewBinding, and binds no
 * child views.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PhoneLoginWidgetProductContainerLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
