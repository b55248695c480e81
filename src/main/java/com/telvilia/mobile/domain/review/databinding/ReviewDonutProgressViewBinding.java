/*
 * Returns rootView, typed as a plain View, from getRoot, the one method the ViewBinding interface
 * requires.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReviewDonutProgressViewBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
