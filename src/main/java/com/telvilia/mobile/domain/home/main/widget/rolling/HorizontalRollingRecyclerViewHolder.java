/*
 * Caches every sub-view a rolling card might contain, looking each one up by id once when the
 * holder is built. The same holder class serves the product, brand, more-button and server-driven
 * views, and findViewById yields null for any id a given view lacks.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.domain.home.R;

public class HorizontalRollingRecyclerViewHolder extends RecyclerView.ViewHolder {

    public View itemLayout;
    public ImageView productImage;
    public TextView titleText;
    public TextView couponText;
    public TextView subTitleText;
    public TextView originalPrice;
    public TextView discountedPrice;
    public TextView discountRateText;
    public ImageView discountRateCartIcon;
    public ImageView subscribeAvailableIcon;
    public TextView moreBtnCategoryName;
    public TextView tipsText;

    public HorizontalRollingRecyclerViewHolder(View view) {
        super(view);
        // The click target for native product, brand and more-button bindings.
        itemLayout = view.findViewById(R.id.item_layout);
        productImage = (ImageView) view.findViewById(R.id.product_img);
        titleText = (TextView) view.findViewById(R.id.title_text);
        couponText = (TextView) view.findViewById(R.id.coupon_text);
        // Looked up with the commonui module's id, unlike the rest, which use this module's R.
        subTitleText = (TextView) view.findViewById(com.telvilia.mobile.commonui.R.id.sub_title_text);
        originalPrice = (TextView) view.findViewById(R.id.original_price);
        discountedPrice = (TextView) view.findViewById(R.id.discounted_price);
        discountRateText = (TextView) view.findViewById(R.id.discountrate_text);
        discountRateCartIcon = (ImageView) view.findViewById(R.id.discount_rate_cart_icon);
        subscribeAvailableIcon = (ImageView) view.findViewById(R.id.subscribe_available_icon);
        moreBtnCategoryName = (TextView) view.findViewById(R.id.more_btn_category_name);
        tipsText = (TextView) view.findViewById(R.id.tips_text);
    }
}
