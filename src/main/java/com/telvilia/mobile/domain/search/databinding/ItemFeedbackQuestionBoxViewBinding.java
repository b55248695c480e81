/*
 * Supplies the RelativeLayout held in rootView as the root view of this binding through getRoot.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFeedbackQuestionBoxViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
