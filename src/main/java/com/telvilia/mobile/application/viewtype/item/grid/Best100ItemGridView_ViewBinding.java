/*
 * Connects Best100ItemGridView's annotated fields to views in an inflated hierarchy. The
 * constructor looks up each view by id and casts it to the field's type, and unbind clears the
 * same fields. ButterKnife.bind in the view creates an instance of this class.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.widget.review.RatingStarView;

public class Best100ItemGridView_ViewBinding implements Unbinder {
  private Best100ItemGridView target;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw IllegalStateException naming
   * the field when the id is missing or the view has the wrong type.
   */
  public Best100ItemGridView_ViewBinding(Best100ItemGridView target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ViewGroup.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.id_price_layout, "field 'priceLayout'", LinearLayout.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'priceView'", TextView.class);
    target.deliveryBadgeIcon = Utils.findRequiredViewAsType(source, R.id.rocket_delivery_icon, "field 'deliveryBadgeIcon'", ImageView.class);
    // layoutRating is declared as a plain View, so no type cast is needed here.
    target.layoutRating = Utils.findRequiredView(source, R.id.layout_rating, "field 'layoutRating'");
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_star_view, "field 'ratingStarView'", RatingStarView.class);
    target.ratingCountText = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCountText'", TextView.class);
    target.best100RandingIcon = Utils.findRequiredViewAsType(source, R.id.best100_ranking_icon, "field 'best100RandingIcon'", ImageView.class);
    target.best100RankingText = Utils.findRequiredViewAsType(source, R.id.best100_ranking, "field 'best100RankingText'", TextView.class);
    target.subscribeLargeBadgeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_subscription_large_badge, "field 'subscribeLargeBadgeIcon'", ImageView.class);
    target.engModeView = Utils.findRequiredViewAsType(source, R.id.eng_mode_info_view, "field 'engModeView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears its own target reference before nulling the fields, so a second unbind throws instead
    // of running twice; the view must not use its bound fields after this.
    Best100ItemGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.itemImage = null;
    target.titleText = null;
    target.priceLayout = null;
    target.priceView = null;
    target.deliveryBadgeIcon = null;
    target.layoutRating = null;
    target.ratingStarView = null;
    target.ratingCountText = null;
    target.best100RandingIcon = null;
    target.best100RankingText = null;
    target.subscribeLargeBadgeIcon = null;
    target.engModeView = null;
  }
}
