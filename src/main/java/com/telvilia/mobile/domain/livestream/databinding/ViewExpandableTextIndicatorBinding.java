/*
 * Exposes a TextView as the root through the ViewBinding contract, with no child views bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewExpandableTextIndicatorBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
