/*
 * A two-column product cell. On construction it inflates item_grid_v2_layout into itself, caches
 * the child views in a ViewHolderItem and makes the image square, sized from the device width.
 * setViewData hides the cell for a null item and otherwise passes the item to a new
 * ItemGridViewV2DataBinderByDisplayItem, which fills the views and reads cellWidth to lay out
 * prices. setInnerItemListener stores the click listener and event sender. The binder's button
 * handlers read them only when tapped, so listeners set after binding still take effect.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;

public class ItemGridViewV2 extends LinearLayout implements
        GridItemView.GridItemInnerViewClickable, GridItemView.GridItemViewWrapper {

    /**
     * Lookups happen once at inflation; the binder reads and writes these views directly on every
     * bind.
     */
    public ViewHolderItem viewHolder;
    /**
     * Null until setInnerItemListener runs; every handler in the binder checks for null before
     * calling these two.
     */
    ViewInnerItemListener.ClickListener clickListener;
    ViewEventSender eventSender;
    /**
     * Side of the square image in pixels, or 0 when the device width left no room; the binder
     * compares price text widths against it.
     */
    int cellWidth;

    public ItemGridViewV2(Context context) {
        super(context);
        initViews();
    }

    public ItemGridViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // With this view as root, inflate attaches the layout's children and returns this view, so
        // the holder's rootView is the cell itself.
        final View rootView = inflate(getContext(), R.layout.item_grid_v2_layout, this);
        viewHolder = new ViewHolderItem(rootView);
        setImageViewHeight(viewHolder);
    }


    /**
     * Subtracts a 41dp margin from the device width and halves the rest, one half per column.
     * Example: a width of 1080px, when dpToPx(41) gives 123, leaves 957, and 957 / 2 = 478 with
     * integer division, so the image and compare icon become 478 by 478. If the width does not
     * exceed the margin, for instance when it is 0, nothing is resized and cellWidth stays 0.
     */
    private void setImageViewHeight(final ViewHolderItem viewHolder) {
        if (viewHolder == null) {
            return;
        }

        final int deviceWidth = DeviceInfoSharedPref.getDeviceWidth();
        final int listItemMargin = WidgetUtil.dpToPx(41);

        if (deviceWidth - listItemMargin > 0) {
            this.cellWidth = (deviceWidth - listItemMargin) / 2;
            // The new params carry only a width and a height, so they replace whatever params the
            // layout file gave these views inside their RelativeLayout parent.
            viewHolder.itemImage.setLayoutParams(new RelativeLayout.LayoutParams(this.cellWidth, this.cellWidth));
            viewHolder.compareAddIcon.setLayoutParams(new RelativeLayout.LayoutParams(this.cellWidth, this.cellWidth));
        }
    }

    @Override
    public void setViewData(ListItemEntity item, int viewType, ViewMode viewMode) {
        // INVISIBLE keeps the cell's space in the layout; bind sets the root visible again when
        // the cell later gets a real item.
        if (item == null) {
            viewHolder.rootView.setVisibility(INVISIBLE);
            return;
        }

        // The binder keeps no state beyond this view, so creating a new one on each call is
        // enough.
        ItemGridViewV2DataBinderByDisplayItem binder = new ItemGridViewV2DataBinderByDisplayItem(this);
        binder.bind(item, viewMode);
    }

    @Override
    public void setInnerItemListener(final ViewInnerItemListener.ClickListener listener, final ViewEventSender eventSender) {
        this.clickListener = listener;
        this.eventSender = eventSender;
    }

    /**
     * Each field is found in the inflated layout, and the binder sets its text and visibility
     * again on every bind.
     */
    static class ViewHolderItem {
        View rootView;
        ImageView itemImage;
        View compareAddButton;
        ImageView compareAddIcon;
        TextView infoTitle;
        TextView extraInfo;
        TextView displayAttr;
        TextView promisedDeliveryDate;
        TextView couponSalePriceInfo;
        TextView appliedCouponPrefix;
        View appliedCouponDivider; // price info
        TextView discountRate;
        TextView originalPrice;
        TextView unitPriceInfo;
        ImageView deliveryBadge;
        LinearLayout subscribeInfoLayout;
        TextView subscribeSalePrice;
        TextView subscriptionDiscountRate;      // 구독할인
        TextView soldCount;                     // 구매수
        LinearLayout ratingLayout;              // 평점
        RatingStarView ratingStarView;          // 별점
        TextView ratingCount;                   // 평점
        LinearLayout badgeInfoLayout;
        TextView badgeText;
        LinearLayout priceInfoLayout;
        RelativeLayout saleStatusLayout;
        TextView saleStatusPrefix;
        TextView saleStatusPostfix;
        ImageView subscriptionBadge;
        ImageView subscriptionLargeBadge;
        LinearLayout bestSellerBadgeLayout;
        ImageView bestSellerIcon;
        TextView bestSellerText;
        TextView bestSellerCategory;
        ImageView contextualMenuButton;
        LinearLayout discountLayout;
        TextView outOfStockInfo;                // 품절 문구
        ImageView outOfStockRocketBadge;        // 품절 로켓 뱃지
        ImageView outOfStockSubscriptionBadge;  // 품절 구독 뱃지
        TextView outOfStockSubscriptionDiscountRate;    //품절 구독할인
        TextView cartStatusText;
        LinearLayout cartAddLayout;    // 카트 추가 레이아웃


        ViewHolderItem(View convertView) {
            this.rootView = convertView;
            this.itemImage = rootView.findViewById(R.id.item_image);
            this.compareAddButton = rootView.findViewById(R.id.compare_add_button);
            this.compareAddIcon = rootView.findViewById(R.id.compare_add_icon);
            this.infoTitle = rootView.findViewById(R.id.info_title);
            this.extraInfo = rootView.findViewById(R.id.extra_info);
            this.displayAttr = rootView.findViewById(R.id.text_display_attr);
            this.promisedDeliveryDate = rootView.findViewById(R.id.promised_delivery_date_text);
            this.couponSalePriceInfo = rootView.findViewById(R.id.coupang_sale_price_info);
            this.appliedCouponPrefix = rootView.findViewById(R.id.applied_coupon_sale_price_prefix);
            this.appliedCouponDivider = rootView.findViewById(R.id.applied_coupon_sale_price_prefix_divider);
            this.discountRate = rootView.findViewById(R.id.discount_rate);
            this.originalPrice = rootView.findViewById(R.id.info_original_price);
            this.unitPriceInfo = rootView.findViewById(R.id.coupang_unit_price_info);
            this.deliveryBadge = rootView.findViewById(R.id.delivery_badge);
            this.subscribeInfoLayout = rootView.findViewById(R.id.layout_subscribe_info);
            this.subscribeSalePrice = rootView.findViewById(R.id.subscribe_sale_price);
            this.subscriptionDiscountRate = rootView.findViewById(R.id.subscription_discount_rate);
            this.soldCount = rootView.findViewById(R.id.sold_count);
            this.ratingLayout = rootView.findViewById(R.id.layout_rating);
            this.ratingStarView = rootView.findViewById(R.id.rating_star_view);
            this.ratingCount = rootView.findViewById(R.id.rating_count);
            this.badgeInfoLayout = rootView.findViewById(R.id.layout_badge_info);
            this.badgeText = rootView.findViewById(R.id.badge_text);
            this.priceInfoLayout = rootView.findViewById(R.id.price_info_layout);
            this.saleStatusLayout = rootView.findViewById(R.id.layout_sale_status);
            this.saleStatusPrefix = rootView.findViewById(R.id.sale_status_prefix);
            this.saleStatusPostfix = rootView.findViewById(R.id.sale_status_postfix);
            this.subscriptionBadge = rootView.findViewById(R.id.subscribe_subscription_badge);
            this.subscriptionLargeBadge = rootView.findViewById(R.id.subscribe_subscription_large_badge);
            this.bestSellerBadgeLayout = rootView.findViewById(R.id.best_seller_badge_layout);
            this.bestSellerIcon = rootView.findViewById(R.id.best_seller_icon);
            this.bestSellerText = rootView.findViewById(R.id.best_seller_text);
            this.bestSellerCategory = rootView.findViewById(R.id.best_seller_category);
            this.contextualMenuButton = rootView.findViewById(R.id.contextual_menu_button);
            this.discountLayout = rootView.findViewById(R.id.discount_layout);
            this.outOfStockInfo = rootView.findViewById(R.id.out_of_stock_info);
            this.outOfStockRocketBadge = rootView.findViewById(R.id.out_of_stock_rocket_delivery_badge);
            this.outOfStockSubscriptionBadge = rootView.findViewById(R.id.out_of_stock_subscription_delivery_badge);
            this.outOfStockSubscriptionDiscountRate = rootView.findViewById(R.id.out_of_stock_subscription_delivery_discount_rate);
            this.cartStatusText = rootView.findViewById(R.id.cart_status_text);
            this.cartAddLayout = rootView.findViewById(R.id.cart_rec_add_cart_id);
            // Starts hidden; bindAttributes and then bindOutOfStock decide later whether the
            // delivery date shows.
            this.promisedDeliveryDate.setVisibility(GONE);
        }

    }

}
