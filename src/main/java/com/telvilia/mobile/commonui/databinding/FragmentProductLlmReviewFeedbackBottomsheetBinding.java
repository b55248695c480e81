/*
 * Binds the eight child views of a feedback bottom sheet with a LinearLayout root, so callers get
 * them as typed final fields instead of repeated id lookups. inflate builds the layout unattached,
 * optionally adds it to parent and passes the root to bind. bind resolves the children one by one
 * in a fixed order. It either constructs the binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class FragmentProductLlmReviewFeedbackBottomsheetBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  /**
   * Typed as plain View, so any view class carrying feedback_bottom_space satisfies the lookup.
   */
  @NonNull
  public final View feedbackBottomSpace;

  @NonNull
  public final LinearLayout feedbackCheckboxGroup;

  @NonNull
  public final AppCompatTextView feedbackLengthCounter;

  @NonNull
  public final ScrollView feedbackScrollContainer;

  @NonNull
  public final AppCompatEditText feedbackText;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ButtonComponentView submitButton;

  private FragmentProductLlmReviewFeedbackBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull Divider bottomDivider, @NonNull View feedbackBottomSpace,
      @NonNull LinearLayout feedbackCheckboxGroup, @NonNull AppCompatTextView feedbackLengthCounter,
      @NonNull ScrollView feedbackScrollContainer, @NonNull AppCompatEditText feedbackText,
      @NonNull HeaderUnit header, @NonNull ButtonComponentView submitButton) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.feedbackBottomSpace = feedbackBottomSpace;
    this.feedbackCheckboxGroup = feedbackCheckboxGroup;
    this.feedbackLengthCounter = feedbackLengthCounter;
    this.feedbackScrollContainer = feedbackScrollContainer;
    this.feedbackText = feedbackText;
    this.header = header;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductLlmReviewFeedbackBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; the view is added
    // below only when asked. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_product_llm_review_feedback_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductLlmReviewFeedbackBottomsheetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each break leaves id holding the id that failed. The block ends in return, so the lines
    // after it run only when a view is missing.
    missingId: {
      id = R.id.bottom_divider;
      // findChildViewById returns the view cast to the declared type. A view with the right id but
      // another class therefore fails with ClassCastException rather than the missing-view
      // message.
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_space;
      View feedbackBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomSpace == null) {
        break missingId;
      }

      id = R.id.feedback_checkbox_group;
      LinearLayout feedbackCheckboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCheckboxGroup == null) {
        break missingId;
      }

      id = R.id.feedback_length_counter;
      AppCompatTextView feedbackLengthCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLengthCounter == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_container;
      ScrollView feedbackScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollContainer == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      AppCompatEditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ButtonComponentView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new FragmentProductLlmReviewFeedbackBottomsheetBinding((LinearLayout) rootView,
          bottomDivider, feedbackBottomSpace, feedbackCheckboxGroup, feedbackLengthCounter,
          feedbackScrollContainer, feedbackText, header, submitButton);
    }
    // getResourceName gives the package:type/entry form, so a missing header yields a message
    // ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
