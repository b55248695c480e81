/*
 * View binding that exposes only a LinearLayout root through getRoot, with no child views or
 * factory methods.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FbiFloatingFilterBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
