/*
 * Binds the follow-up question item layout. inflate builds the view tree and passes its root to
 * bind, which looks up five required children by id and keeps them, with the root, in final
 * fields. A layout lacking any of those ids fails in bind with a NullPointerException naming the
 * first missing one, so no half-filled instance is ever built.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemFollowUpQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton arrowIcon;

  @NonNull
  public final FlexboxLayout optionsContainer;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatTextView submitButton;

  private ItemFollowUpQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton arrowIcon, @NonNull FlexboxLayout optionsContainer,
      @NonNull AppCompatTextView question, @NonNull AppCompatImageView startIcon,
      @NonNull AppCompatTextView submitButton) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.optionsContainer = optionsContainer;
    this.question = question;
    this.startIcon = startIcon;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUpQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so layout params declared on the XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUpQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root, not the parent; attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.item_follow_up_question, parent, false);
    // A true flag needs a non-null parent, or addView throws; the view is attached before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUpQuestionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id for the error message.
    int id;
    // Each null lookup breaks here with id still set, so only the first missing view in this order
    // is reported. If question is absent, id is R.id.question and start_icon is never searched.
    missingId: {
      id = R.id.arrow_icon;
      AppCompatImageButton arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.options_container;
      FlexboxLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.question;
      AppCompatTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFollowUpQuestionBinding((ConstraintLayout) rootView, arrowIcon,
          optionsContainer, question, startIcon, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
