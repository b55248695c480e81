/*
 * Fills the annotated view fields of a WideImageItemGridView from a source view by resource ID, as
 * ButterKnife.bind does in its bindViews method, and clears them again in unbind. Each lookup is
 * required: a missing view or one of the wrong type throws, and the quoted field name appears in
 * that error.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.plp.widget.RecommendProductButtonLayout;

public class WideImageItemGridView_ViewBinding implements Unbinder {
  private WideImageItemGridView target;

  public WideImageItemGridView_ViewBinding(WideImageItemGridView target, View source) {
    this.target = target;

    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.grid_wide_item_main_image, "field 'thumbnailImage'", ImageView.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.grid_wide_item_title, "field 'infoTitle'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.grid_wide_item_price, "field 'itemPrice'", TextView.class);
    target.deliveryBadge = Utils.findRequiredViewAsType(source, R.id.delivery_badge, "field 'deliveryBadge'", ImageView.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layoutRating'", LinearLayout.class);
    target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_star_view, "field 'ratingStarView'", RatingStarView.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCount'", TextView.class);
    target.recommendButtonLayout = Utils.findRequiredViewAsType(source, R.id.recommend_button_layout, "field 'recommendButtonLayout'", RecommendProductButtonLayout.class);
    // Uses findRequiredView with no type argument, because the field is declared as a plain View
    // and needs no cast.
    target.textCoverBg = Utils.findRequiredView(source, R.id.text_cover_bg, "field 'textCoverBg'");
  }

  @Override
  public void unbind() {
    WideImageItemGridView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds on to the
    // view.
    this.target = null;

    target.thumbnailImage = null;
    target.infoTitle = null;
    target.itemPrice = null;
    target.deliveryBadge = null;
    target.layoutRating = null;
    target.ratingStarView = null;
    target.ratingCount = null;
    target.recommendButtonLayout = null;
    target.textCoverBg = null;
  }
}
