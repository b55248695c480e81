/*
 * Shows one product list entry in a row inflated from item_clp_default_layout. setData wraps the
 * entry in a ProductAdapter and a ResourceAdapter, and bindItem passes them to one setter per
 * area: title, badges, price, subscription, thumbnail, rating, sales count and sale status. Most
 * setters hide their views first and show them only when the data supports it, so binding a new
 * entry clears what the previous one showed. The subscription price and the subscription unit
 * price are chosen by one shared coupon rule. A sale status with both prefix and postfix also
 * switches the whole view's enabled state.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

public class ClpItemDefaultView extends FrameLayout {
    private ImageView itemImage;
    private TextView titleText;
    private TextView shippingBadgeText;
    private TextView benefitBadgeText;
    private TextView discountTypeText;
    private TextView salesPriceText;
    private TextView unitPriceText;
    private ImageView deliveryBadge;
    private ViewGroup subscribePriceLayout;
    private TextView subscribePriceText;
    private TextView subscribeUnitPriceText;
    private ImageView subscribeBadge;
    private TextView subscribeBadgeDescription;
    private LinearLayout ratingLayout;
    private RatingStarView ratingStarView;
    private TextView ratingCountText;
    private TextView itemCountText;
    private TextView engModeInfoText;
    private View saleStatusLayout;
    private TextView saleStatusPrefixText;
    private TextView saleStatusPostfixText;

    /**
     * Both constructors inflate the layout at once, so every view field is filled before setData
     * can be called.
     */
    public ClpItemDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ClpItemDefaultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Both adapters read the same entry. The raw entry is passed on as well, because the EngUtil.j
     * call at the end of bindItem takes it directly.
     */
    public void setData(CommonListEntity data) {
        bindItem(new ProductAdapter(data), new ResourceAdapter(data), data);
    }

    @SuppressWarnings("CheckResult")
    private void setSubscriptionIcon(ImageVO subscriptionIcon, boolean applySave) {
        subscribeBadge.setVisibility(View.GONE);
        if(subscriptionIcon == null) {
            return;
        }
        String iconUrl = applySave ? subscriptionIcon.getSubscriptionIconTextSaveSmallUrl() : subscriptionIcon.getSubscriptionIconTextSmallUrl();
        if(StringUtil.t(iconUrl)) {
            ImageLoader.c().a(iconUrl).v(subscribeBadge);
            subscribeBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the coupon subscription price only when it is positive and strictly below the regular
     * one. Example: a coupon of 9,000 against 10,000 returns 9,000; a coupon of 0, or of 10,000 or
     * more, returns 10,000.
     */
    private long getSubscribePrice(ProductAdapter productAdapter){
        long couponPrice = productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
        long originPrice = productAdapter.getSubscribeSalesPriceToInt();
        if(couponPrice > 0 && couponPrice < originPrice){
            return couponPrice;
        }
        return originPrice;
    }

    /**
     * Applies the same test as getSubscribePrice, so the unit price belongs to the price shown.
     * With a coupon of 9,000 under 10,000 it returns the coupon unit price, otherwise the regular
     * one.
     */
    private String getSubscribeUnitPrice(ProductAdapter productAdapter){
        long couponPrice = productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
        long originPrice = productAdapter.getSubscribeSalesPriceToInt();
        if(couponPrice > 0 && couponPrice < originPrice){
            return productAdapter.getAppliedCouponSubscribeUnitPrice();
        }
        return productAdapter.getSubscribeUnitPrice();
    }

    private void initViews() {
        // Inflating with this as the parent attaches the layout as a child of this FrameLayout,
        // and the lookups below search that tree. Each id must exist in the layout, or its field
        // stays null and the setters fail on it.
        View view = View.inflate(getContext(), R.layout.item_clp_default_layout, this);
        itemImage = view.findViewById(R.id.item_image);
        titleText = view.findViewById(R.id.info_title);
        shippingBadgeText = view.findViewById(R.id.shipping_badge_text);
        benefitBadgeText = view.findViewById(R.id.benefit_badge_text);
        discountTypeText = view.findViewById(R.id.discount_type_text);
        salesPriceText = view.findViewById(R.id.info_sales_price);
        unitPriceText = view.findViewById(R.id.info_unit_price);
        deliveryBadge = view.findViewById(R.id.delivery_badge);
        subscribePriceLayout = view.findViewById(R.id.subscribe_price_info_layout);
        subscribePriceText = view.findViewById(R.id.info_subscribe_price);
        subscribeUnitPriceText = view.findViewById(R.id.subscribe_unit_price);
        subscribeBadge = view.findViewById(R.id.subscribe_badge);
        subscribeBadgeDescription = view.findViewById(R.id.subscribe_badge_description);
        ratingLayout = view.findViewById(R.id.layout_rating);
        ratingStarView = view.findViewById(R.id.rating_star_view);
        ratingCountText = view.findViewById(R.id.rating_count);
        itemCountText = view.findViewById(R.id.item_count);
        engModeInfoText = view.findViewById(R.id.eng_mode_info_view);
        saleStatusLayout = view.findViewById(R.id.layout_sale_status);
        saleStatusPrefixText = view.findViewById(R.id.sale_status_prefix);
        saleStatusPostfixText = view.findViewById(R.id.sale_status_postfix);
    }

    /**
     * Falls back to the plain thumbnail URL when there is no square image or its URL fails
     * StringUtil.t. Otherwise it loads the square image with the width and height stored in its
     * ImageVO.
     */
    private void setThumbnail(ResourceAdapter adapter) {
        ImageVO squareImageVO = adapter.getThumbnailSquareImage();
        if (squareImageVO == null || !StringUtil.t(squareImageVO.getUrl())) {
            String imageUrl = adapter.getThumbnailSquareImageUrl();

            ImageLoader.c().a(imageUrl)
                    .o(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .a(itemImage, LatencyManager.d().b(imageUrl, itemImage));
        } else {
            ImageLoader.c().a(squareImageVO.getUrl())
                    .d(squareImageVO.getWidth(), squareImageVO.getHeight())
                    .o(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                    .c(true)
                    .a(itemImage, new ImageDownLoadListener() {
                        // Whatever isSuccessful is, the callback writes the image view's current
                        // width and height into the same ImageVO object and clears its
                        // high-quality flag. The next load from that object therefore requests the
                        // view's size.
                        @Override
                        public void a(String imageUrl, boolean isSuccessful) {
                            squareImageVO.setWidth(itemImage.getWidth());
                            squareImageVO.setHeight(itemImage.getHeight());
                            squareImageVO.setHighQuality(false);
                        }
                    });
        }
    }

    /**
     * The badge map must be non-null, since it is used at once. Its SHIPPINGTYPE entry feeds both
     * setDeliveryInfo and setBadge. Its SALESTATUS entry is applied inside setBadge and again
     * here, and each call resets the same views and the enabled state.
     */
    protected void bindItem(ProductAdapter adapter, ResourceAdapter resourceAdapter, CommonListEntity data) {
        titleText.setText(adapter.getName());

        Map<BadgeType, ImageVO> badgeMap = resourceAdapter.getBadgeMap();
        setDeliveryInfo(badgeMap.get(BadgeType.SHIPPINGTYPE), adapter);
        setBadge(badgeMap);
        setPrice(adapter, resourceAdapter.getDeliveryBadge());
        setSubscription(getContext(), adapter, resourceAdapter.getSubscriptionBadge());
        setThumbnail(resourceAdapter);
        setReviewSimpleInfo(adapter.getRating());
        setSaleCount(adapter);
        setSaleStatus(badgeMap.get(BadgeType.SALESTATUS));
        EngUtil.j(getContext(), engModeInfoText, data);
    }

    /**
     * Takes the number from getSubscribePrice, so the coupon rule applies. The number is bold at
     * size 16, and the currency string is not bold at size 14, both in one color.
     */
    private SpannableString buildSubscribePriceText(Context context, ProductAdapter productAdapter){
        TextAttributeVO salesPrice = SpannedUtil.K(NumberUtil.a(getSubscribePrice(productAdapter), "#,###"), "#AE0000", true, 16);
        TextAttributeVO won = SpannedUtil.K(context.getString(com.telvilia.mobile.commonui.R.string.str_korean_currency), "#AE0000", false, 14);
        return SpannedUtil.F(salesPrice, won);
    }

    /**
     * Shown with the badge text only when the badge is non-null and its text passes StringUtil.t.
     */
    private void setBadgeText(TextView textView, ImageVO badge) {
        textView.setVisibility(GONE);
        if (badge != null && StringUtil.t(badge.getText())) {
            textView.setVisibility(VISIBLE);
            textView.setText(badge.getText());
        }
    }

    /**
     * A positive coupon price replaces the sales price. It also shows the discount-type label with
     * the adapter's price postfix, held in the local named prefix, and swaps the unit line from
     * the bundle description to the coupon unit price. Example: a coupon of 0 shows
     * getSalesPrice() as given, with the bundle description under it.
     */
    private void setPrice(ProductAdapter adapter, ImageVO deliveryBadge) {
        long appliedCouponPrice = adapter.getAppliedCouponSalePrice();
        String salesPrice = adapter.getSalesPrice();
        String prefix = adapter.getPricePostfix();
        String priceDescription = adapter.getBundleDescription();
        String appliedCouponUnitPrice = adapter.getAppliedCouponUnitPrice();

        discountTypeText.setVisibility(View.GONE);
        TextAttributeVO intTextAttr;

        if (appliedCouponPrice > 0) {
            intTextAttr = SpannedUtil.K(NumberUtil.a(appliedCouponPrice, "#,###"),
                    "#ae0000", true, 16);

            discountTypeText.setText(prefix);
            discountTypeText.setVisibility(View.VISIBLE);

            // Reassigned so that setUnitPrice below shows the coupon unit price instead of the
            // bundle description.
            priceDescription = appliedCouponUnitPrice;
        } else {
            intTextAttr = SpannedUtil.K(salesPrice, "#ae0000", true, 16);
        }
        TextAttributeVO wonTextAttr = SpannedUtil.K(getContext().getString(R.string.clp_item_default_view_won), "#ae0000", true, 14);

        salesPriceText.setText(
                SpannedUtil.F(intTextAttr, wonTextAttr));

        setUnitPrice(
                priceDescription);

        setDeliveryBadge(deliveryBadge);
    }

    private void setDeliveryInfo(ImageVO shippingType, ProductAdapter adapter) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();

        // A one-row shipping type adds its text, and a two-row one adds prefix then postfix.
        // One-row wins when both flags hold, and a null type adds nothing.
        if (shippingType != null && shippingType.isOneRow()) {
            builder.h(shippingType.getText(), "#888888", false);
        } else if (shippingType != null && shippingType.isTwoRows()) {
            builder.h(shippingType.getPrefix(), "#888888", false);
            builder.h(shippingType.getPostfix(), "#888888", false);
        }

        if (StringUtil.t(adapter.getDeliveryInformation())) {
            // The ', ' joiner is added only when builder.c() is above zero. The delivery text
            // itself goes in with the last argument true, unlike the other segments.
            if (builder.c() > 0) {
                builder.h(", ", "#888888", false);
            }

            builder.h(adapter.getDeliveryInformation(), "#888888", true);
        }
    }

    /**
     * A non-subscribable entry only hides the outer layout. Otherwise
     * shouldHideSubscriptionDiscountRate chooses between two displays: the price with its unit
     * price, or the badge postfix with no price. In the second case subscriptionBadge must be
     * non-null, since its postfix is read without a check.
     */
    private void setSubscription(Context context, ProductAdapter adapter, ImageVO subscriptionBadge) {
        if (!adapter.isSubscribable()) {
            subscribePriceLayout.setVisibility(View.GONE);
            return;
        }

        subscribePriceLayout.setVisibility(View.VISIBLE);
        subscribePriceText.setText(buildSubscribePriceText(context, adapter));
        boolean useSaveSubscribePrice = !adapter.shouldHideSubscriptionDiscountRate();
        if (useSaveSubscribePrice) {
            subscribeBadgeDescription.setVisibility(View.GONE);
            subscribePriceText.setVisibility(View.VISIBLE);
            setSubscribeUnitPrice(getSubscribeUnitPrice(adapter));
        } else {
            subscribeBadgeDescription.setText(subscriptionBadge.getPostfix());
            subscribeBadgeDescription.setVisibility(View.VISIBLE);
            subscribePriceText.setVisibility(View.GONE);
            setSubscribeUnitPrice(null);
        }

        setSubscriptionIcon(subscriptionBadge, useSaveSubscribePrice);
    }

    private void setBadge(Map<BadgeType, ImageVO> badgeVoMap) {
        setBadgeText(shippingBadgeText, badgeVoMap.get(BadgeType.SHIPPINGTYPE));
        setBadgeText(benefitBadgeText, badgeVoMap.get(BadgeType.BENEFIT));
        setSaleStatus(badgeVoMap.get(BadgeType.SALESTATUS));
    }

    @SuppressWarnings("CheckResult")
    private void setDeliveryBadge(ImageVO deliveryBadge) {
        this.deliveryBadge.setVisibility(View.GONE);
        if (deliveryBadge == null) {
            return;
        }

        if (StringUtil.t(deliveryBadge.getIconUrl())) {
            ImageLoader.c().a(deliveryBadge.getIconUrl()).v(this.deliveryBadge);
            this.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rating row shows only when rating is non-null and its count is above zero. The average
     * goes to the star view, and the count, passed through NumberUtil.a with pattern #,###, is
     * wrapped in parentheses.
     */
    private void setReviewSimpleInfo(RatingVO rating) {
        ratingLayout.setVisibility(View.GONE);
        if (rating == null) {
            return;
        }

        if (rating.getRatingCount() > 0) {
            double ratingAverage = rating.getRatingAverage();
            ratingStarView
                    .b(ratingAverage)
                    .d(RatingStarView.RatingType.PRODUCT_CLP)
                    .e();
            ratingCountText.setText(String.format("(%s)", NumberUtil.a(rating.getRatingCount(), "#,###")));
            ratingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setSaleCount(ProductAdapter adapter) {
        if (StringUtil.t(adapter.getSalesCountText())) {
            itemCountText.setVisibility(View.VISIBLE);
            itemCountText.setText(adapter.getSalesCountText());
        } else {
            itemCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Each call first hides the status row and re-enables the view, so the enabled state reflects
     * only the latest status. Both prefix and postfix must pass StringUtil.t; with only one of
     * them, the row stays hidden and the view enabled.
     */
    private void setSaleStatus(ImageVO status) {
        saleStatusLayout.setVisibility(View.GONE);
        setEnabled(true);

        if (status == null) {
            return;
        }

        // a sale status with prefix and postfix disables the item
        if (StringUtil.t(status.getPrefix()) &&
                StringUtil.t(status.getPostfix())) {
            saleStatusPrefixText.setText(status.getPrefix());
            saleStatusPostfixText.setText(status.getPostfix());
            saleStatusLayout.setVisibility(View.VISIBLE);

            setEnabled(false);
        }
    }

    private void setSubscribeUnitPrice(String subscribeUnitPrice) {
        // TextUtils.isEmpty treats null and the empty string alike, so the null from
        // setSubscription hides this line.
        if (TextUtils.isEmpty(subscribeUnitPrice)) {
            subscribeUnitPriceText.setVisibility(View.GONE);
        } else {
            subscribeUnitPriceText.setText(subscribeUnitPrice);
            subscribeUnitPriceText.setVisibility(View.VISIBLE);
        }
    }

    private void setUnitPrice(String rocketPriceComparisonUnitPriceDescription) {
        // setPrice passes either the coupon unit price or the bundle description; null or empty
        // hides the line.
        if (TextUtils.isEmpty(rocketPriceComparisonUnitPriceDescription)) {
            unitPriceText.setVisibility(View.GONE);
        } else {
            unitPriceText.setText(rocketPriceComparisonUnitPriceDescription);
            unitPriceText.setVisibility(View.VISIBLE);
        }
    }
}
