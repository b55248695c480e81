/*
 * Binds the views of the fragment_travel_best_product_review layout to typed fields, so callers
 * reach them without doing their own lookups. inflate builds the view tree and hands its root to
 * bind. bind looks up four required children by id, casts each one to its declared type, and
 * stores them with the FrameLayout root in one instance whose fields are all final. If a child is
 * missing from the tree, binding stops with a NullPointerException that names the missing id, so
 * the layout and this binding must keep the same ids.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView;

public final class FragmentTravelBestProductReviewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts whatever view it is given to FrameLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root and cast to TravelBestProductReviewView; the three fields below are
   * found the same way, each with its own type.
   */
  @NonNull
  public final TravelBestProductReviewView bestProductReview;

  @NonNull
  public final CoupangTextView bestProductReviewEmpty;

  @NonNull
  public final View bestProductReviewGradationLeft;

  @NonNull
  public final View bestProductReviewGradationRight;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked for null.
   */
  private FragmentTravelBestProductReviewBinding(@NonNull FrameLayout rootView,
      @NonNull TravelBestProductReviewView bestProductReview,
      @NonNull CoupangTextView bestProductReviewEmpty,
      @NonNull View bestProductReviewGradationLeft,
      @NonNull View bestProductReviewGradationRight) {
    this.rootView = rootView;
    this.bestProductReview = bestProductReview;
    this.bestProductReviewEmpty = bestProductReviewEmpty;
    this.bestProductReviewGradationLeft = bestProductReviewGradationLeft;
    this.bestProductReviewGradationRight = bestProductReviewGradationRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelBestProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_travel_best_product_review, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelBestProductReviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one's id is
      // reported.
      id = R.id.best_product_review;
      TravelBestProductReviewView bestProductReview =
          (TravelBestProductReviewView) ViewBindings.findChildViewById(rootView, id);
      if (bestProductReview == null) {
        break missingId;
      }

      id = R.id.best_product_review_empty;
      CoupangTextView bestProductReviewEmpty =
          (CoupangTextView) ViewBindings.findChildViewById(rootView, id);
      if (bestProductReviewEmpty == null) {
        break missingId;
      }

      id = R.id.best_product_review_gradation_left;
      View bestProductReviewGradationLeft = ViewBindings.findChildViewById(rootView, id);
      if (bestProductReviewGradationLeft == null) {
        break missingId;
      }

      id = R.id.best_product_review_gradation_right;
      View bestProductReviewGradationRight = ViewBindings.findChildViewById(rootView, id);
      if (bestProductReviewGradationRight == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new FragmentTravelBestProductReviewBinding((FrameLayout) rootView, bestProductReview,
          bestProductReviewEmpty, bestProductReviewGradationLeft, bestProductReviewGradationRight);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
