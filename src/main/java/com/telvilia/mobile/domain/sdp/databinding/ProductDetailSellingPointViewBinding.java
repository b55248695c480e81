/*
 * Binds the three containers of the product_detail_selling_point_view layout: a LinearLayout and
 * two FlexboxLayouts. inflate adds the layout's views under a given parent and binds that parent.
 * bind fetches each required id in order and throws on the first one not found. A returned binding
 * therefore always holds all three views.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailSellingPointViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout dynamicHighlightReviewContainer;

  @NonNull
  public final FlexboxLayout mainTitle;

  @NonNull
  public final FlexboxLayout reviewContent;

  private ProductDetailSellingPointViewBinding(@NonNull View rootView,
      @NonNull LinearLayout dynamicHighlightReviewContainer, @NonNull FlexboxLayout mainTitle,
      @NonNull FlexboxLayout reviewContent) {
    this.rootView = rootView;
    this.dynamicHighlightReviewContainer = dynamicHighlightReviewContainer;
    this.mainTitle = mainTitle;
    this.reviewContent = reviewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSellingPointViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go dynamic_highlight_review_container, main_title, review_content. A null result
    // breaks out with id still holding the unmatched id.
    missingId: {
      id = R.id.dynamic_highlight_review_container;
      LinearLayout dynamicHighlightReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHighlightReviewContainer == null) {
        break missingId;
      }

      id = R.id.main_title;
      FlexboxLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.review_content;
      FlexboxLayout reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      return new ProductDetailSellingPointViewBinding(rootView, dynamicHighlightReviewContainer,
          mainTitle, reviewContent);
    }
    // Runs only after a break. Example: if review_content is missing, the first two lookups
    // succeed, and the message carries the full resource name of review_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailSellingPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views to parent, and parent
    // becomes the binding's root.
    inflater.inflate(R.layout.product_detail_selling_point_view, parent);
    return ProductDetailSellingPointViewBinding.bind(parent);
  }
}
