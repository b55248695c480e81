/*
 * Exposes the LinearLayout root of a view binding; getRoot returns whatever the rootView field
 * currently holds.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AboveFoldContentInfoviewMainBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
