/*
 * ViewBinding typed to plain View; getRoot returns the private rootView field exactly as held.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecentSurveyTabViewBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
