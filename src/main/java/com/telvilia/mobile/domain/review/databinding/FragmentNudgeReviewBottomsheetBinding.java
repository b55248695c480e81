/*
 * Holds typed references to the fragment_nudge_review_bottomsheet layout: a LinearLayout root and
 * eight required children, among them a ScrollView, an AppCompatEditText, a
 * OneClickReviewNudgeView and a ButtonComponentView. inflate builds the view tree and passes its
 * root to bind. bind resolves the children by id in order and builds the binding through the
 * private constructor, or throws a NullPointerException naming the first missing id. Only the
 * three-argument inflate exists, so every caller chooses the parent and the attach mode.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.OneClickReviewNudgeView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;

public final class FragmentNudgeReviewBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View feedbackBottomSpace;

  @NonNull
  public final ScrollView feedbackScrollContainer;

  @NonNull
  public final AppCompatEditText feedbackText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final OneClickReviewNudgeView oneClickReviewNudgeView;

  @NonNull
  public final ButtonComponentView submitButton;

  /**
   * Private, so all eight views reach it only after bind has confirmed each is non-null.
   */
  private FragmentNudgeReviewBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull Divider bottomDivider, @NonNull Button closeButton,
      @NonNull View feedbackBottomSpace, @NonNull ScrollView feedbackScrollContainer,
      @NonNull AppCompatEditText feedbackText, @NonNull LinearLayout header,
      @NonNull OneClickReviewNudgeView oneClickReviewNudgeView,
      @NonNull ButtonComponentView submitButton) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
    this.feedbackBottomSpace = feedbackBottomSpace;
    this.feedbackScrollContainer = feedbackScrollContainer;
    this.feedbackText = feedbackText;
    this.header = header;
    this.oneClickReviewNudgeView = oneClickReviewNudgeView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNudgeReviewBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated LinearLayout root instead of the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_nudge_review_bottomsheet, parent, false);
    // Attaching by hand requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw even after the root was added to parent above.
    return bind(root);
  }

  @NonNull
  public static FragmentNudgeReviewBottomsheetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss; with feedback_text and header both absent, the message names
    // feedback_text, which is looked up first.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_space;
      View feedbackBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomSpace == null) {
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
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id name one_click_nudge_review_view differs from the field name, so a missing view is
      // reported under this id.
      id = R.id.one_click_nudge_review_view;
      OneClickReviewNudgeView oneClickReviewNudgeView = ViewBindings.findChildViewById(rootView, id);
      if (oneClickReviewNudgeView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ButtonComponentView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this unchecked cast throws ClassCastException.
      return new FragmentNudgeReviewBottomsheetBinding((LinearLayout) rootView, bottomDivider,
          closeButton, feedbackBottomSpace, feedbackScrollContainer, feedbackText, header,
          oneClickReviewNudgeView, submitButton);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
