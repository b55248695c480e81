/*
 * Supplies the LinearLayout kept in rootView as this binding's root through getRoot, and it binds
 * no child views.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewDividerViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
