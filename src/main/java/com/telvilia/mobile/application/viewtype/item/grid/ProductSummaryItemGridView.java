/*
 * Shows one product cell in a grid: image, title, coupon prefix, price, struck-through comparison
 * price, subscription rate or badge, sales count and star rating. setViewData accepts only
 * ProductVitaminEntity. It wraps the entity in ProductAdapter and ResourceAdapter and fills the
 * widgets through bindProductInfo. It also makes the item layout open the product through
 * SdpRemoteIntentBuilder. Each optional widget has its visibility set on every bind, so a reused
 * view does not keep state from an earlier product.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductSummaryItemGridView extends LinearLayout implements GridItemView.GridItemViewWrapper {

    @BindView(R.id.item_layout)
    ViewGroup itemLayout;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.coupon_text)
    TextView couponText;
    @BindView(R.id.discounted_price)
    TextView discountedPriceText;
    @BindView(R.id.original_price)
    TextView originalPriceText;
    @BindView(R.id.sales_count)
    TextView salesCountText;
    @BindView(R.id.layout_rating)
    View layoutRating;
    @BindView(R.id.rating_star_view)
    RatingStarView ratingStarView;
    @BindView(R.id.rating_count)
    TextView ratingCountText;
    @BindView(R.id.discountrate_text)
    TextView discountRateText;
    @BindView(R.id.discount_rate_cart_icon)
    ImageView discountRateCartIcon;
    @BindView(R.id.discount_rate_layout)
    View discountRateLayout;
    @BindView(R.id.subscribe_available_icon_layout)
    LinearLayout subscribeAvailableIconLayout;
    @BindView(R.id.subscribe_available_icon)
    ImageView subscribeAvailableIcon;

    public ProductSummaryItemGridView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.item_double_grid_group_element, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void setViewData(final ListItemEntity entity, int rowPosition, ViewMode viewMode) {
        // Any other entity type, including null, empties the item layout and sets no click
        // listener.
        if (!(entity instanceof ProductVitaminEntity)) {
            itemLayout.removeAllViews();
            return;
        }

        ProductAdapter productData = new ProductAdapter(entity);
        ResourceAdapter resourceAdapter = new ResourceAdapter(entity);
        bindProductInfo(getContext(), productData, resourceAdapter);
        // The listener captures this entity; the next setViewData call replaces it.
        setItemLayoutOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SdpRemoteIntentBuilder.create((ProductVitaminEntity) entity)
                        .withView(v)
                        .start(getContext());
            }
        });
    }

    public void setItemLayoutOnClickListener(OnClickListener listener) {
        itemLayout.setOnClickListener(listener);
    }

    private void loadThumbnail(String thumbnail) {
        // Shows list_loadingimage until the image arrives, with a latency listener created for the
        // same URL and view.
        ImageLoader.getInstance().loadImageWithListener(thumbnail, itemImage, R.drawable.list_loadingimage, false, LatencyManager.getInstance().createListener(thumbnail, itemImage));
    }

    private void setProductRatingInfo(RatingVO rating) {
        // Hidden first so a product without a rating does not keep an earlier product's stars.
        layoutRating.setVisibility(GONE);

        if (rating != null) {
            double ratingAverage = rating.getRatingAverage();
            int ratingCount = rating.getRatingCount();

            ratingStarView.setFill(ratingAverage).setType(RatingStarView.RatingType.PRODUCT_PDP).update();

            // The formatted count is wrapped in parentheses.
            ratingCountText.setText(String.format("(%s)", NumberUtil.format(ratingCount, "#,###")));
            layoutRating.setVisibility(VISIBLE);
        }
    }

    private void bindProductInfo(Context context, ProductAdapter productData, ResourceAdapter resourceAdapter) {

        if (productData == null) {
            return;
        }

        titleText.setText(productData.getName());
        // The title's bottom margin is 4 dp by default and drops to 2 dp when the coupon row is
        // shown.
        WidgetUtil.setMargins(titleText, 0, WidgetUtil.dpToPx(5), 0, WidgetUtil.dpToPx(4));
        // Base prices: the plain sales price when the subscription rate is hidden, otherwise the
        // subscription price; the struck-through value starts as the sales price.
        long discountedPrice = productData.shouldHideSubscriptionDiscountRate() ? productData.getSalesPriceToInt() : productData.getSubscribeSalesPriceToInt();
        long salePrice = productData.getSalesPriceToInt();

        if (productData.isDisplayCouponLayout()) {
            WidgetUtil.setMargins(titleText, 0, WidgetUtil.dpToPx(5), 0, WidgetUtil.dpToPx(2));
            // Example: subscription shown, subscription price 9000 and coupon subscription price
            // 8000. The coupon is lower, so 8000 is displayed and 9000 is struck through.
            if (isCouponPriceLower(productData)) {
                couponText.setVisibility(VISIBLE);
                couponText.setText(productData.getAppliedCouponSalePricePrefix());
                discountedPrice = productData.shouldHideSubscriptionDiscountRate() ? productData.getAppliedCouponSalePrice() : productData.getAppliedCouponSubscribeSalesPriceToInt();
                salePrice = productData.shouldHideSubscriptionDiscountRate() ? productData.getSalesPriceToInt() : productData.getSubscribeSalesPriceToInt();
            } else {
                // INVISIBLE keeps the coupon row's space, while GONE below removes it when no
                // coupon layout is shown.
                couponText.setVisibility(INVISIBLE);
            }
        } else {
            couponText.setVisibility(GONE);
        }

        discountedPriceText.setText(NumberUtil.format(discountedPrice, "#,###원"));
        discountedPriceText.setVisibility(VISIBLE);

        // The struck-through price is hidden only when the subscription rate is hidden and no
        // lower coupon price exists.
        if (productData.shouldHideSubscriptionDiscountRate() && !isCouponPriceLower(productData)) {
            originalPriceText.setVisibility(GONE);
        } else {
            originalPriceText.setText(NumberUtil.format(salePrice, "#,###원"));
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.setVisibility(VISIBLE);
        }

        // All discount widgets are reset to GONE before one of the two branches below shows its
        // set.
        discountRateText.setVisibility(GONE);
        discountRateCartIcon.setVisibility(GONE);
        discountRateLayout.setVisibility(GONE);
        subscribeAvailableIconLayout.setVisibility(GONE);

        // The discount layout is shown either way: with the rate text and cart icon, or with the
        // subscription-available icon.
        if (!productData.shouldHideSubscriptionDiscountRate()) {
            discountRateText.setText(SubscribeSpannableUtil.getSubscribeDiscountRateText(context, productData.getSubscribeDiscountRate(), 10, true));
            discountRateText.setVisibility(VISIBLE);

            setDiscountRateCartIcon(discountRateCartIcon);
            discountRateCartIcon.setVisibility(VISIBLE);

            discountRateLayout.setVisibility(VISIBLE);
        } else {
            setSubscribeAvailableIcon(subscribeAvailableIcon);

            subscribeAvailableIconLayout.setVisibility(VISIBLE);
            discountRateLayout.setVisibility(VISIBLE);
        }

        salesCountText.setVisibility(GONE);
        // A sold count of zero or less leaves the sales line hidden.
        if (productData.getSoldCount() > 0) {
            salesCountText.setText(NumberUtil.format(productData.getSoldCount(), "#,###개 구매중"));
            salesCountText.setVisibility(VISIBLE);
        }

        setProductRatingInfo(productData.getRating());

        // With no thumbnail URL no load starts, so the image view keeps its current content.
        if (resourceAdapter != null && StringUtil.isNotEmpty(resourceAdapter.getThumbnailSquareImageUrl())) {
            loadThumbnail(resourceAdapter.getThumbnailSquareImageUrl());
        }
    }

    /**
     * Compares subscription prices even when the subscription rate is hidden; a coupon price of
     * zero or less counts as no coupon.
     */
    private boolean isCouponPriceLower(ProductAdapter productData) {
        return productData.getAppliedCouponSubscribeSalesPriceToInt() > 0
                && productData.getAppliedCouponSubscribeSalesPriceToInt() < productData.getSubscribeSalesPriceToInt();
    }

    /**
     * Loads a fixed image path into the given view.
     */
    private void setDiscountRateCartIcon(final ImageView view) {
        String imageUrl = "examplemall/subscription/mobile_app/v3/badges/subscription/android/xhdpi/maple_cart_icon_20160303.png";
        ImageLoader.getInstance().loadImage(imageUrl, view, 0);
    }

    /**
     * Loads a fixed image path into the given view.
     */
    private void setSubscribeAvailableIcon(final ImageView view) {
        String imageUrl = "examplemall/subscription/mobile_app/v3/badges/subscription/android/xhdpi/ico_logo_20160408.png";
        ImageLoader.getInstance().loadImage(imageUrl, view, 0);
    }
}
