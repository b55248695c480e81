/*
 * Binds the seller header layout, which is rooted at a LinearLayout. inflate builds the layout and
 * passes its root to bind. bind finds ten required child views by ID, including a ReviewInfoView,
 * and stores them in public final fields. Callers must go through inflate or bind, and a missing
 * ID stops binding with an exception that names it.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewInfoView;

public final class ReviewSellerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ReviewInfoView infoView;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView scoreBadgeImage;

  @NonNull
  public final TextView scoreCount;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ImageView sellerBadgeImage;

  @NonNull
  public final LinearLayout sellerContentLayout;

  @NonNull
  public final LinearLayout sellerLayout;

  @NonNull
  public final TextView sellerName;

  private ReviewSellerHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ReviewInfoView infoView, @NonNull TextView score,
      @NonNull ImageView scoreBadgeImage, @NonNull TextView scoreCount,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView sellerBadgeImage,
      @NonNull LinearLayout sellerContentLayout, @NonNull LinearLayout sellerLayout,
      @NonNull TextView sellerName) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoView = infoView;
    this.score = score;
    this.scoreBadgeImage = scoreBadgeImage;
    this.scoreCount = scoreCount;
    this.scoreLayout = scoreLayout;
    this.sellerBadgeImage = sellerBadgeImage;
    this.sellerContentLayout = sellerContentLayout;
    this.sellerLayout = sellerLayout;
    this.sellerName = sellerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses parent only to resolve layout params and never attaches there; it then adds the root
   * itself when attachToParent is true. A null parent with attachToParent true fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static ReviewSellerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so root is the layout's own top
    // view, which is what bind expects.
    View root = inflater.inflate(R.layout.review_seller_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSellerHeaderViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the one whose view was not found.
    int id;
    // Ten lookups run in a fixed order, and the first null breaks to the throw. A layout missing
    // both score and seller_name therefore reports score.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_view;
      // The lookup is generic, so the result is assigned as ReviewInfoView with only the implicit
      // cast; a view of another type under info_view fails here with ClassCastException.
      ReviewInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_badge_image;
      ImageView scoreBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (scoreBadgeImage == null) {
        break missingId;
      }

      id = R.id.score_count;
      TextView scoreCount = ViewBindings.findChildViewById(rootView, id);
      if (scoreCount == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.seller_badge_image;
      ImageView sellerBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerBadgeImage == null) {
        break missingId;
      }

      id = R.id.seller_content_layout;
      LinearLayout sellerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerContentLayout == null) {
        break missingId;
      }

      id = R.id.seller_layout;
      LinearLayout sellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerLayout == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is handed a view of
      // another type; getRoot returns this cast value.
      return new ReviewSellerHeaderViewBinding((LinearLayout) rootView, divider, infoView, score,
          scoreBadgeImage, scoreCount, scoreLayout, sellerBadgeImage, sellerContentLayout,
          sellerLayout, sellerName);
    }
    // Maps the int ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
