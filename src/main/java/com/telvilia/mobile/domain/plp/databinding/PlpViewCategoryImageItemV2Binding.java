/*
 * Implements ViewBinding over a plain View root that getRoot hands back; no child views are bound
 * here.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlpViewCategoryImageItemV2Binding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
