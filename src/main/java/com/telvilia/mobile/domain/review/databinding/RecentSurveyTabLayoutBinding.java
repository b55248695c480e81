/*
 * Implements ViewBinding with RecentSurveyTabView as the root type, so getRoot gives callers that
 * class without a cast.
 */
package com.telvilia.mobile.domain.review.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.review.presentation.view.widget.RecentSurveyTabView;

public final class RecentSurveyTabLayoutBinding implements ViewBinding {
  private RecentSurveyTabView rootView;

  @Override
  @NonNull
  public RecentSurveyTabView getRoot() {
    return rootView;
  }
}
