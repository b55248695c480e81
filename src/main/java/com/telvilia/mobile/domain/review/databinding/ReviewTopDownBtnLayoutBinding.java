/*
 * Binds the layout holding the top button and the next-page button from an existing view. There is
 * no inflate, so the caller inflates first and passes the LinearLayout root to bind. bind looks up
 * the two ImageViews by ID, and the root also serves as rootLayout.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewTopDownBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reviewNextPage;

  @NonNull
  public final ImageView reviewTopButton;

  @NonNull
  public final LinearLayout rootLayout;

  private ReviewTopDownBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reviewNextPage, @NonNull ImageView reviewTopButton,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.reviewNextPage = reviewNextPage;
    this.reviewTopButton = reviewTopButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewTopDownBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only review_next_page and review_top_button can be missing, and the first one absent is
    // named in the exception.
    missingId: {
      id = R.id.review_next_page;
      ImageView reviewNextPage = ViewBindings.findChildViewById(rootView, id);
      if (reviewNextPage == null) {
        break missingId;
      }

      id = R.id.review_top_button;
      ImageView reviewTopButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewTopButton == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself, so rootLayout and getRoot()
      // return the same object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new ReviewTopDownBtnLayoutBinding((LinearLayout) rootView, reviewNextPage,
          reviewTopButton, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
