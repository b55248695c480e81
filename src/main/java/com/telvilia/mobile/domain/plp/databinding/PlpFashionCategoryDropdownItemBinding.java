/*
 * ViewBinding whose root is a single TextView, returned by getRoot from rootView; nothing else is
 * bound.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PlpFashionCategoryDropdownItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
