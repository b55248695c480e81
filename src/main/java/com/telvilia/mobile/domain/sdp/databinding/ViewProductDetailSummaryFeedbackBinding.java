/*
 * Fills a ViewGroup supplied by the caller with the feedback layout and exposes its five required
 * children: a divider, a title, and two thumb icons inside an icon container. inflate adds the
 * layout's views directly into parent and then binds parent itself, so the binding's root is the
 * caller's view rather than a newly created one. bind checks each id in turn and throws, naming
 * the first one that is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ViewProductDetailSummaryFeedbackBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed in; bind
   * performs no cast on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final LinearLayout feedbackIconsContainer;

  @NonNull
  public final AppCompatImageView thumbsDownIcon;

  @NonNull
  public final AppCompatImageView thumbsUpIcon;

  @NonNull
  public final AppCompatTextView title;

  private ViewProductDetailSummaryFeedbackBinding(@NonNull View rootView, @NonNull Divider divider,
      @NonNull LinearLayout feedbackIconsContainer, @NonNull AppCompatImageView thumbsDownIcon,
      @NonNull AppCompatImageView thumbsUpIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.feedbackIconsContainer = feedbackIconsContainer;
    this.thumbsDownIcon = thumbsDownIcon;
    this.thumbsUpIcon = thumbsUpIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailSummaryFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails with a clear message
    // before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form with a non-null parent attaches the inflated views to parent.
    inflater.inflate(R.layout.view_product_detail_summary_feedback, parent);
    // Binding parent rather than an inflated child is why getRoot returns the caller's ViewGroup
    // and why lookups search all of parent.
    return bind(parent);
  }

  @NonNull
  public static ViewProductDetailSummaryFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order is divider, feedback_icons_container, thumbs_down_icon, thumbs_up_icon,
      // title; only the earliest missing id is reported.
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback_icons_container;
      LinearLayout feedbackIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconsContainer == null) {
        break missingId;
      }

      id = R.id.thumbs_down_icon;
      AppCompatImageView thumbsDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownIcon == null) {
        break missingId;
      }

      id = R.id.thumbs_up_icon;
      AppCompatImageView thumbsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProductDetailSummaryFeedbackBinding(rootView, divider, feedbackIconsContainer,
          thumbsDownIcon, thumbsUpIcon, title);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
