/*
 * Binds the AI summary feedback bottom sheet layout, whose root is a LinearLayout, to typed fields
 * for its header, a category radio group, a checkbox group, a scrollable text input with a length
 * counter, a disclaimer and a submit button. inflate creates the root with an optional parent for
 * layout params, adds it to that parent only when attachToParent is true, then calls bind. bind
 * looks up all eight ids under the root and fails on the first one that is absent.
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
import com.telvilia.mobile.rds.parts.RadioGroup;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class FragmentAiSummaryFeedbackBottomsheetBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type before constructing the
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView disclaimerText;

  /**
   * This RadioGroup is the project's own class from the rds parts package, not the android.widget
   * one.
   */
  @NonNull
  public final RadioGroup feedbackCategoryRadioGroup;

  @NonNull
  public final LinearLayout feedbackCheckboxGroup;

  @NonNull
  public final AppCompatTextView feedbackLengthCounter;

  @NonNull
  public final ScrollView feedbackScrollContainer;

  @NonNull
  public final AppCompatEditText feedbackText;

  /**
   * HeaderUnit and ButtonComponentView below are project components. The lookup assigns the found
   * view to these types, so a view of another class under the same id fails with
   * ClassCastException.
   */
  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final ButtonComponentView submitButton;

  private FragmentAiSummaryFeedbackBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView disclaimerText,
      @NonNull RadioGroup feedbackCategoryRadioGroup, @NonNull LinearLayout feedbackCheckboxGroup,
      @NonNull AppCompatTextView feedbackLengthCounter, @NonNull ScrollView feedbackScrollContainer,
      @NonNull AppCompatEditText feedbackText, @NonNull HeaderUnit header,
      @NonNull ButtonComponentView submitButton) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
    this.feedbackCategoryRadioGroup = feedbackCategoryRadioGroup;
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
  public static FragmentAiSummaryFeedbackBottomsheetBinding bind(@NonNull View rootView) {
    // The eight lookups run alphabetically by id, from disclaimer_text to submit_button. id keeps
    // the one being tried, which is the missing id when the block is left early.
    int id;
    missingId: {
      id = R.id.disclaimer_text;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.feedback_category_radio_group;
      RadioGroup feedbackCategoryRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCategoryRadioGroup == null) {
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

      // The root must be a LinearLayout; if every child is found but the root is another type,
      // this cast throws.
      return new FragmentAiSummaryFeedbackBottomsheetBinding((LinearLayout) rootView, disclaimerText,
          feedbackCategoryRadioGroup, feedbackCheckboxGroup, feedbackLengthCounter,
          feedbackScrollContainer, feedbackText, header, submitButton);
    }
    // Example: a layout missing only feedback_text breaks out at the sixth lookup, so the message
    // names feedback_text, not any id after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAiSummaryFeedbackBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it.
    View root = inflater.inflate(R.layout.fragment_ai_summary_feedback_bottomsheet, parent, false);
    // attachToParent set to true with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
