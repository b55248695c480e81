/*
 * Implements ViewBinding with a RelativeLayout root, which getRoot returns; this binding looks up
 * no child views.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlpViewItemNewBrandLabelBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
