/*
 * Binding whose root is a TextView: getRoot returns rootView with that type rather than a plain
 * View.
 */
package com.telvilia.mobile.rds.units.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RdsPopupContentDefaultTemplateBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
