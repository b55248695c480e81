/*
 * Exposes a LinearLayout as the binding root through getRoot, with no inflate, bind or child-view
 * members.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MlpPopupFragmentBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
