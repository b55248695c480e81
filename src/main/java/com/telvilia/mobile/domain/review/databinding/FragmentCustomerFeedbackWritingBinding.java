/*
 * Holds typed references to the fourteen required views of the fragment_customer_feedback_writing
 * layout. The inflate overloads produce the view tree and delegate to bind. bind resolves each
 * child by id in one pass and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Callers read the public final fields
 * and getRoot; nothing is looked up again after bind returns.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDropView;

public final class FragmentCustomerFeedbackWritingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editCommentTitle;

  @NonNull
  public final ImageView iconTextLengthCheck;

  @NonNull
  public final ImageView imageGuide;

  @NonNull
  public final LinearLayout layoutAssistant;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutTextLengthCondition;

  @NonNull
  public final FrameLayout layoutTitleBar;

  @NonNull
  public final ReviewDropView reviewDropView;

  @NonNull
  public final TextView reviewTooltipText;

  @NonNull
  public final TextView textCommentCount;

  @NonNull
  public final TextView textLengthConditionLabel;

  @NonNull
  public final TextView textLengthCount;

  /**
   * Private, so every instance comes from bind with all fourteen views already confirmed non-null.
   */
  private FragmentCustomerFeedbackWritingBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull EditText editComment, @NonNull EditText editCommentTitle,
      @NonNull ImageView iconTextLengthCheck, @NonNull ImageView imageGuide,
      @NonNull LinearLayout layoutAssistant, @NonNull RelativeLayout layoutFooter,
      @NonNull LinearLayout layoutTextLengthCondition, @NonNull FrameLayout layoutTitleBar,
      @NonNull ReviewDropView reviewDropView, @NonNull TextView reviewTooltipText,
      @NonNull TextView textCommentCount, @NonNull TextView textLengthConditionLabel,
      @NonNull TextView textLengthCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.editComment = editComment;
    this.editCommentTitle = editCommentTitle;
    this.iconTextLengthCheck = iconTextLengthCheck;
    this.imageGuide = imageGuide;
    this.layoutAssistant = layoutAssistant;
    this.layoutFooter = layoutFooter;
    this.layoutTextLengthCondition = layoutTextLengthCondition;
    this.layoutTitleBar = layoutTitleBar;
    this.reviewDropView = reviewDropView;
    this.reviewTooltipText = reviewTooltipText;
    this.textCommentCount = textCommentCount;
    this.textLengthConditionLabel = textLengthConditionLabel;
    this.textLengthCount = textLengthCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerFeedbackWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params from the XML are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerFeedbackWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the returned view is the inflated root, not the parent;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_customer_feedback_writing, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerFeedbackWritingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the end of this labeled block, where id names the view that was
    // not found.
    missingId: {
      // Lookups run in alphabetical order of id name, so when divider and edit_comment are both
      // missing only divider is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException here rather than reaching the null check.
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_comment_title;
      EditText editCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (editCommentTitle == null) {
        break missingId;
      }

      id = R.id.icon_text_length_check;
      ImageView iconTextLengthCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconTextLengthCheck == null) {
        break missingId;
      }

      id = R.id.image_guide;
      ImageView imageGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide == null) {
        break missingId;
      }

      id = R.id.layout_assistant;
      LinearLayout layoutAssistant = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssistant == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_text_length_condition;
      LinearLayout layoutTextLengthCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextLengthCondition == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.review_drop_view;
      ReviewDropView reviewDropView = ViewBindings.findChildViewById(rootView, id);
      if (reviewDropView == null) {
        break missingId;
      }

      id = R.id.review_tooltip_text;
      TextView reviewTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTooltipText == null) {
        break missingId;
      }

      id = R.id.text_comment_count;
      TextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textCommentCount == null) {
        break missingId;
      }

      id = R.id.text_length_condition_label;
      TextView textLengthConditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLengthConditionLabel == null) {
        break missingId;
      }

      id = R.id.text_length_count;
      TextView textLengthCount = ViewBindings.findChildViewById(rootView, id);
      if (textLengthCount == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than a RelativeLayout throws
      // ClassCastException even though every child was found.
      return new FragmentCustomerFeedbackWritingBinding((RelativeLayout) rootView, divider,
          editComment, editCommentTitle, iconTextLengthCheck, imageGuide, layoutAssistant,
          layoutFooter, layoutTextLengthCondition, layoutTitleBar, reviewDropView,
          reviewTooltipText, textCommentCount, textLengthConditionLabel, textLengthCount);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
