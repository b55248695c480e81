/*
 * Supplies the TextView held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemGuidedSearchTextBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
