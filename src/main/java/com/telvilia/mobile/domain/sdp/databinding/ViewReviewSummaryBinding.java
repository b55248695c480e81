/*
 * Adds the review-summary layout into a ViewGroup supplied by the caller and exposes four required
 * children: a blurred background image, an overlay view, a review container and a footer
 * container. inflate attaches the views to parent and binds parent itself, so getRoot returns the
 * caller's container. bind checks each id in a fixed order and throws, naming the first one
 * missing.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;

public final class ViewReviewSummaryBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the container passed to inflate or bind; no cast is
   * applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView blurredBackground;

  @NonNull
  public final LinearLayout dynamicReviewContainer;

  @NonNull
  public final LegoContainerView dynamicReviewFooterContainer;

  /**
   * Typed as a plain View, so the layout can use any view type for the overlay id.
   */
  @NonNull
  public final View overlay;

  private ViewReviewSummaryBinding(@NonNull View rootView, @NonNull ImageView blurredBackground,
      @NonNull LinearLayout dynamicReviewContainer,
      @NonNull LegoContainerView dynamicReviewFooterContainer, @NonNull View overlay) {
    this.rootView = rootView;
    this.blurredBackground = blurredBackground;
    this.dynamicReviewContainer = dynamicReviewContainer;
    this.dynamicReviewFooterContainer = dynamicReviewFooterContainer;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not enforce anything at runtime, so this explicit check stops a
    // null before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent.
    inflater.inflate(R.layout.view_review_summary, parent);
    // Binding parent makes the caller's ViewGroup the root that later lookups search.
    return bind(parent);
  }

  @NonNull
  public static ViewReviewSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked order: blurred_background, dynamic_review_container,
      // dynamic_review_footer_container, overlay; if the first two are both absent, the message
      // names blurred_background.
      id = R.id.blurred_background;
      ImageView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.dynamic_review_container;
      LinearLayout dynamicReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicReviewContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_review_footer_container;
      LegoContainerView dynamicReviewFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicReviewFooterContainer == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new ViewReviewSummaryBinding(rootView, blurredBackground, dynamicReviewContainer,
          dynamicReviewFooterContainer, overlay);
    }
    // Only the first failing id in the order above reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
