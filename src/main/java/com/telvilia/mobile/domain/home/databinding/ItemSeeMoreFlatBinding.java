/*
 * ViewBinding exposing only getRoot, which returns the LinearLayout held in the private rootView
 * field.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemSeeMoreFlatBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
