/*
 * Connects CollectionListItemGridView's view fields to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each id under source and assigns the result,
 * cast to the field's type. unbind nulls the same fields in the same order. An instance holds the
 * target between the two calls, and unbind may run only once.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;

public class CollectionListItemGridView_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as cleared.
   */
  private CollectionListItemGridView target;

  /**
   * ButterKnife.bind in the view's initView reaches this constructor with the inflated root as
   * source. Each lookup is required: a missing id or a view of another type makes
   * findRequiredViewAsType throw, with the description string naming the field.
   */
  @UiThread
  public CollectionListItemGridView_ViewBinding(CollectionListItemGridView target, View source) {
    this.target = target;

    // The ids and field names here must match the @BindView annotations in the view, so a field
    // added there also needs a line here and one in unbind.
    target.deliveryBadge = Utils.findRequiredViewAsType(source, R.id.delivery_badge, "field 'deliveryBadge'", ImageView.class);
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'thumbnailImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'titleText'", TextView.class);
    target.salesPrice = Utils.findRequiredViewAsType(source, R.id.info_sales_price, "field 'salesPrice'", TextView.class);
    target.unitPriceView = Utils.findRequiredViewAsType(source, R.id.info_unit_price, "field 'unitPriceView'", TextView.class);
    target.shippingBadgeText = Utils.findRequiredViewAsType(source, R.id.shipping_badge_text, "field 'shippingBadgeText'", TextView.class);
    target.benefitBadgeText = Utils.findRequiredViewAsType(source, R.id.benefit_badge_text, "field 'benefitBadgeText'", TextView.class);
    target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badge_layout, "field 'badgeLayout'", LinearLayout.class);
    target.layoutSaleStatus = Utils.findRequiredViewAsType(source, R.id.layout_sale_status, "field 'layoutSaleStatus'", RelativeLayout.class);
    target.saleStatusPrefix = Utils.findRequiredViewAsType(source, R.id.sale_status_prefix, "field 'saleStatusPrefix'", TextView.class);
    target.saleStatusPostfix = Utils.findRequiredViewAsType(source, R.id.sale_status_postfix, "field 'saleStatusPostfix'", TextView.class);
    target.reviewRatingView = Utils.findRequiredViewAsType(source, R.id.review_rating_view, "field 'reviewRatingView'", RatingStarView.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCount'", TextView.class);
    target.salesCount = Utils.findRequiredViewAsType(source, R.id.clp_sales_count, "field 'salesCount'", TextView.class);
    target.subscribeBadge = Utils.findRequiredViewAsType(source, R.id.subscribe_badge, "field 'subscribeBadge'", ImageView.class);
    target.subscribeBadgeDescription = Utils.findRequiredViewAsType(source, R.id.subscribe_badge_description, "field 'subscribeBadgeDescription'", TextView.class);
    target.subscribeSalesPrice = Utils.findRequiredViewAsType(source, R.id.info_subscribe_price, "field 'subscribeSalesPrice'", TextView.class);
    target.subscribeUnitPriceView = Utils.findRequiredViewAsType(source, R.id.subscribe_unit_price, "field 'subscribeUnitPriceView'", TextView.class);
    target.subscribePriceInfoLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_price_info_layout, "field 'subscribePriceInfoLayout'", LinearLayout.class);
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.review_layout, "field 'reviewLayout'", RelativeLayout.class);
    target.wholeItemLayout = Utils.findRequiredViewAsType(source, R.id.whole_item_layout, "field 'wholeItemLayout'", RelativeLayout.class);
    target.discountTypeText = Utils.findRequiredViewAsType(source, R.id.discount_type_text, "field 'discountTypeText'", TextView.class);
  }

  /**
   * The target is copied to a local and the field cleared before the views are nulled, so a second
   * call finds null and throws IllegalStateException. After unbind every bound field is null, so
   * any later setter in the view that touches them would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionListItemGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryBadge = null;
    target.thumbnailImage = null;
    target.titleText = null;
    target.salesPrice = null;
    target.unitPriceView = null;
    target.shippingBadgeText = null;
    target.benefitBadgeText = null;
    target.badgeLayout = null;
    target.layoutSaleStatus = null;
    target.saleStatusPrefix = null;
    target.saleStatusPostfix = null;
    target.reviewRatingView = null;
    target.ratingCount = null;
    target.salesCount = null;
    target.subscribeBadge = null;
    target.subscribeBadgeDescription = null;
    target.subscribeSalesPrice = null;
    target.subscribeUnitPriceView = null;
    target.subscribePriceInfoLayout = null;
    target.reviewLayout = null;
    target.wholeItemLayout = null;
    target.discountTypeText = null;
  }
}
