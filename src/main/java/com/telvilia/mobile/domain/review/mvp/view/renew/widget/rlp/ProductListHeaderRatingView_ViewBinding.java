/*
 * Looks up each of the nine child views of a ProductListHeaderRatingView by id and assigns them to
 * its fields. On unbind it nulls them all, so the header no longer holds its children.
 * Construction is marked for the UI thread, and any override of unbind must call this one.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;

public class ProductListHeaderRatingView_ViewBinding implements Unbinder {
  private ProductListHeaderRatingView target;

  @UiThread
  public ProductListHeaderRatingView_ViewBinding(ProductListHeaderRatingView target,
      View source) {
    this.target = target;

    target.ratingStarLayout = Utils.findRequiredViewAsType(source, R.id.rating_star_layout, "field 'ratingStarLayout'", ViewGroup.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.rating_text, "field 'ratingText'", TextView.class);
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_star_view, "field 'ratingStarView'", RatingStarView.class);
    target.ratingCountText = Utils.findRequiredViewAsType(source, R.id.rating_count_text, "field 'ratingCountText'", TextView.class);
    // The divider field is a plain View, so this lookup checks only that the view is present, with
    // no class check.
    target.divier = Utils.findRequiredView(source, R.id.divider, "field 'divier'");
    // A missing id, or a view of a different class, throws here with the quoted field name in the
    // message.
    target.ratingChartView = Utils.findRequiredViewAsType(source, R.id.rating_chart_view, "field 'ratingChartView'", ProductListRatingChartView.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandButton'", ViewGroup.class);
    target.expandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'", TextView.class);
    target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListHeaderRatingView target = this.target;
    // target is nulled before the fields, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingStarLayout = null;
    target.ratingText = null;
    target.ratingStarView = null;
    target.ratingCountText = null;
    target.divier = null;
    target.ratingChartView = null;
    target.expandButton = null;
    target.expandText = null;
    target.expandArrow = null;
  }
}
