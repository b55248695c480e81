/*
 * Implements ViewBinding with a single private RelativeLayout root that getRoot returns. The class
 * declares no child view fields and no inflate or bind method.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentReviewContentInputBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
