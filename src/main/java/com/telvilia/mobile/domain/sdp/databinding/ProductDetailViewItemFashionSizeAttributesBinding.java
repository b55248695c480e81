/*
 * Inflates a product-detail layout into a caller's parent and exposes six of its child views as
 * typed fields. inflate adds the layout's views directly into the given parent, then passes that
 * same parent to bind, so the parent becomes the binding's root. bind looks up each required child
 * by id. It either builds the binding with all six views or throws an exception naming the first
 * id it could not find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.surveyreview.SurveyReviewSummaryItemView;
import com.telvilia.mobile.rds.parts.TextButton;

public final class ProductDetailViewItemFashionSizeAttributesBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, this is the caller's parent, not a view created
   * from the layout, and getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextButton guide;

  @NonNull
  public final SurveyReviewSummaryItemView review;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final View reviewDivided;

  @NonNull
  public final TextView title;

  private ProductDetailViewItemFashionSizeAttributesBinding(@NonNull View rootView,
      @NonNull TextView content, @NonNull TextButton guide,
      @NonNull SurveyReviewSummaryItemView review, @NonNull LinearLayout reviewContainer,
      @NonNull View reviewDivided, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.guide = guide;
    this.review = review;
    this.reviewContainer = reviewContainer;
    this.reviewDivided = reviewDivided;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewItemFashionSizeAttributesBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test makes a null
    // parent fail with the message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent
    // itself, which is why bind receives parent rather than the inflated result.
    inflater.inflate(R.layout.product_detail_view_item_fashion_size_attributes, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewItemFashionSizeAttributesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in alphabetical order, content first and title last, so when several views are
    // missing only the earliest one in that order is reported.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so a view with this id but a different class fails here with
      // a ClassCastException rather than returning null.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guide;
      TextButton guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.review;
      SurveyReviewSummaryItemView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_container;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.review_divided;
      View reviewDivided = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivided == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ProductDetailViewItemFashionSizeAttributesBinding(rootView, content, guide, review,
          reviewContainer, reviewDivided, title);
    }
    // getResourceName turns the numeric id into a readable name; for example, a missing guide view
    // yields a message ending in ":id/guide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
