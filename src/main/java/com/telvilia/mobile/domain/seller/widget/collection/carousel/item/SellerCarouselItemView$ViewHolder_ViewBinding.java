/*
 * Connects the ten view fields of a SellerCarouselItemView.ViewHolder to views found by id in the
 * given root, and nulls them all again in unbind. The constructor must run before the holder reads
 * any field. Every lookup is required, so a card layout that lacks any one of the ids fails at
 * construction with an exception naming the field, not later when bind first touches it.
 */
package com.telvilia.mobile.domain.seller.widget.collection.carousel.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.HorizontalBadgeListLayout;

public class SellerCarouselItemView$ViewHolder_ViewBinding implements Unbinder {
  private SellerCarouselItemView.ViewHolder target;

  public SellerCarouselItemView$ViewHolder_ViewBinding(SellerCarouselItemView.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    // Typed lookups also check the found view's class. An id that points to a different widget
    // type fails here and not at first use.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'mainImage'", ImageView.class);
    target.tagImage = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'tagImage'", ImageView.class);
    target.horizontalBadgeListLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_badge_list_layout, "field 'horizontalBadgeListLayout'", HorizontalBadgeListLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.keywordText = Utils.findRequiredViewAsType(source, R.id.keyword_text, "field 'keywordText'", TextView.class);
    target.priceLayout = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
    target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
    target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
    target.salePriceText = Utils.findRequiredViewAsType(source, R.id.sale_price_text, "field 'salePriceText'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerCarouselItemView.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.mainImage = null;
    target.tagImage = null;
    target.horizontalBadgeListLayout = null;
    target.titleText = null;
    target.keywordText = null;
    target.priceLayout = null;
    target.discountRateText = null;
    target.originalPriceText = null;
    target.salePriceText = null;
  }
}
