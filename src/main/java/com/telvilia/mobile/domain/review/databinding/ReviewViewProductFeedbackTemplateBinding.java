/*
 * Exposes its LinearLayout root through getRoot and declares no child views or bind and inflate
 * factories.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewViewProductFeedbackTemplateBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
