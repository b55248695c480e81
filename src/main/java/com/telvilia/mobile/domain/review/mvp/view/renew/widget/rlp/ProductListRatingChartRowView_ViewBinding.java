/*
 * Fills the chart row's four view fields by resource id and clears them on unbind. A missing id or
 * a wrong view type throws IllegalStateException during construction.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ProductListRatingChartRowView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind fails with IllegalStateException.
   */
  private ProductListRatingChartRowView target;

  @UiThread
  public ProductListRatingChartRowView_ViewBinding(ProductListRatingChartRowView target,
      View source) {
    this.target = target;

    target.ratingScoreText = Utils.findRequiredViewAsType(source, R.id.rating_score_text, "field 'ratingScoreText'", TextView.class);
    target.ratingChartFilled = Utils.findRequiredViewAsType(source, R.id.rating_filled_bar, "field 'ratingChartFilled'", ImageView.class);
    target.ratingChartNotFilled = Utils.findRequiredViewAsType(source, R.id.rating_empty_bar, "field 'ratingChartNotFilled'", ImageView.class);
    target.ratingPercentText = Utils.findRequiredViewAsType(source, R.id.review_rating_percent_text, "field 'ratingPercentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListRatingChartRowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingScoreText = null;
    target.ratingChartFilled = null;
    target.ratingChartNotFilled = null;
    target.ratingPercentText = null;
  }
}
