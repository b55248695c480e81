/*
 * Gives typed access to the views of the review_llm_feedback_area_view layout: two CheckBox
 * fields, a FlexboxLayout and a LinearLayout. Callers either bind an existing root, or call
 * inflate, which adds the layout to a parent and then binds that parent. Both paths end in the
 * private constructor, and only after every lookup succeeds, so each public field is set once and
 * is non-null.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ReviewLlmFeedbackAreaViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox buttonThumbDown;

  @NonNull
  public final CheckBox buttonThumbUp;

  @NonNull
  public final FlexboxLayout description;

  @NonNull
  public final LinearLayout thumbLayout;

  private ReviewLlmFeedbackAreaViewBinding(@NonNull View rootView,
      @NonNull CheckBox buttonThumbDown, @NonNull CheckBox buttonThumbUp,
      @NonNull FlexboxLayout description, @NonNull LinearLayout thumbLayout) {
    this.rootView = rootView;
    this.buttonThumbDown = buttonThumbDown;
    this.buttonThumbUp = buttonThumbUp;
    this.description = description;
    this.thumbLayout = thumbLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLlmFeedbackAreaViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Setting id before each lookup lets the break carry the failing ID to the throw. For example,
    // if button_thumb_down is found but button_thumb_up is not, id still holds
    // R.id.button_thumb_up there. Lookups stop at the first miss, so a layout lacking several
    // views reports only the earliest in this order.
    missingId: {
      id = R.id.button_thumb_down;
      CheckBox buttonThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonThumbDown == null) {
        break missingId;
      }

      id = R.id.button_thumb_up;
      CheckBox buttonThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonThumbUp == null) {
        break missingId;
      }

      id = R.id.description;
      FlexboxLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      LinearLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      return new ReviewLlmFeedbackAreaViewBinding(rootView, buttonThumbDown, buttonThumbUp,
          description, thumbLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewLlmFeedbackAreaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is passed as root, the inflated views are attached to it. bind then runs on
    // parent itself, and getRoot returns that parent.
    inflater.inflate(R.layout.review_llm_feedback_area_view, parent);
    return ReviewLlmFeedbackAreaViewBinding.bind(parent);
  }
}
