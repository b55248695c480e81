/*
 * Wraps a single TextView that is both the binding's root and its feedbackText field. bind checks
 * for null, then casts the given view to TextView, throwing ClassCastException for any other view
 * type.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewVideoFeedbackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView feedbackText;

  private ViewVideoFeedbackBinding(@NonNull TextView rootView, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root view is itself the feedback text.
    TextView feedbackText = (TextView) rootView;

    return new ViewVideoFeedbackBinding((TextView) rootView, feedbackText);
  }
}
