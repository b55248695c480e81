/*
 * Provides getRoot for ViewBinding, returning a RelativeLayout rootView field; this class binds no
 * child views.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentImagePagerDialogBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
