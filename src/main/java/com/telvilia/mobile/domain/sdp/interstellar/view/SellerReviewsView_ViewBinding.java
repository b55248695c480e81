/*
 * Connects a SellerReviewsView to the six children of its inflated layout and routes their clicks
 * to the view's onViewClicked. The constructor finds each child by id, casts it to the field's
 * type, and stores it both in the target's field and in a field of its own. It then gives that
 * child a click listener, and unbind reverses each of these steps. The view's fields can be used
 * only between construction and unbind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.StarRating;

public class SellerReviewsView_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private SellerReviewsView target;

  /**
   * Each View field keeps the same child that the target stores, so unbind can still remove its
   * listener after the target's fields are cleared.
   */
  private View sellerSatisfactionLabelView;

  private View thumbUpIconView;

  private View sellerReviewRatingPercentView;

  private View sellerReviewRatingCountView;

  private View sellerReviewInfoIconView;

  private View thumbUpRatingView;

  @UiThread
  public SellerReviewsView_ViewBinding(final SellerReviewsView target, View source) {
    this.target = target;

    // One local is reused for each child through lookup, cast, storage and listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.seller_satisfaction_label, "field 'sellerSatisfactionLabelTextView' and method 'onViewClicked'");
    target.sellerSatisfactionLabelTextView = Utils.castView(view, R.id.seller_satisfaction_label, "field 'sellerSatisfactionLabelTextView'", TextView.class);
    sellerSatisfactionLabelView = view;
    // Each listener is a debouncing one, so taps arriving in quick succession on any child run
    // onViewClicked once instead of opening several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thumb_up_icon, "field 'thumbUpIconImageView' and method 'onViewClicked'");
    target.thumbUpIconImageView = Utils.castView(view, R.id.thumb_up_icon, "field 'thumbUpIconImageView'", ImageView.class);
    thumbUpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_review_rating_percent, "field 'sellerReviewRatingPercentTextView' and method 'onViewClicked'");
    target.sellerReviewRatingPercentTextView = Utils.castView(view, R.id.seller_review_rating_percent, "field 'sellerReviewRatingPercentTextView'", TextView.class);
    sellerReviewRatingPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_review_rating_count, "field 'sellerReviewRatingCountTextView' and method 'onViewClicked'");
    target.sellerReviewRatingCountTextView = Utils.castView(view, R.id.seller_review_rating_count, "field 'sellerReviewRatingCountTextView'", TextView.class);
    sellerReviewRatingCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seller_review_info_icon, "field 'sellerReviewInfoIconImageView' and method 'onViewClicked'");
    target.sellerReviewInfoIconImageView = Utils.castView(view, R.id.seller_review_info_icon, "field 'sellerReviewInfoIconImageView'", ImageView.class);
    sellerReviewInfoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thumb_up_rating, "field 'thumbUpRatingView' and method 'onViewClicked'");
    target.thumbUpRatingView = Utils.castView(view, R.id.thumb_up_rating, "field 'thumbUpRatingView'", StarRating.class);
    thumbUpRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerReviewsView target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so bindReviews or setInfoIconVisible would fail if
    // called on an unbound view.
    target.sellerSatisfactionLabelTextView = null;
    target.thumbUpIconImageView = null;
    target.sellerReviewRatingPercentTextView = null;
    target.sellerReviewRatingCountTextView = null;
    target.sellerReviewInfoIconImageView = null;
    target.thumbUpRatingView = null;

    // Removing the listeners stops later taps from calling onViewClicked on a view whose fields
    // have been cleared.
    sellerSatisfactionLabelView.setOnClickListener(null);
    sellerSatisfactionLabelView = null;
    thumbUpIconView.setOnClickListener(null);
    thumbUpIconView = null;
    sellerReviewRatingPercentView.setOnClickListener(null);
    sellerReviewRatingPercentView = null;
    sellerReviewRatingCountView.setOnClickListener(null);
    sellerReviewRatingCountView = null;
    sellerReviewInfoIconView.setOnClickListener(null);
    sellerReviewInfoIconView = null;
    thumbUpRatingView.setOnClickListener(null);
    thumbUpRatingView = null;
  }
}
