/*
 * A product row view that inflates its layout once in every constructor and repaints its children
 * from a ListItemEntity on each setData call. setData wraps the entity in a ProductAdapter and a
 * ResourceAdapter. bindItem then passes the data to helpers for the title, badges, price,
 * subscription price, thumbnail, rating, sales count and sale status. The helpers that own views
 * set visibility on whichever branch they take, so a recycled row does not keep state from an
 * earlier product. A row with a complete sale-status badge is also disabled.
 */
package com.telvilia.mobile.domain.vfp.widget;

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

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.domain.vfp.R;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

public class ClpItemDefaultView extends FrameLayout {
    private ImageView itemImage;
    private TextView titleText;
    private TextView shippingBadgeText, benefitBadgeText;
    private TextView salesPriceText;
    private TextView unitPriceText;
    private ImageView deliveryBadge;
    private TextView discountTypeText;
    private TextView itemCountText;
    private TextView engModeInfoText;
    private LinearLayout ratingLayout;
    private RatingStarView ratingStarView;
    private TextView ratingCountText;

    // 판매 불가 상품
    private View saleStatusLayout;
    private TextView salePrefixText, salePostfixText;

    // 정기 배송 상품
    private ViewGroup subscribePriceLayout;
    private TextView subscribePriceText;
    private TextView subscribeUnitPriceText;
    private ImageView subscribeBadge;
    private TextView subscribeBadgeDescription;

    public ClpItemDefaultView(Context context) {
        super(context);
        initViews();
    }

    public ClpItemDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ClpItemDefaultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    /**
     * All three constructors end here. The binding methods use these fields without null checks,
     * so item_clp_default_layout must contain every id looked up below.
     */
    private void initViews() {
        // With this as the root, the layout is attached to the FrameLayout and view is this view
        // itself. Each lookup searches the newly added children.
        View view = inflate(getContext(), R.layout.item_clp_default_layout, this);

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
        salePrefixText = view.findViewById(R.id.sale_status_prefix);
        salePostfixText = view.findViewById(R.id.sale_status_postfix);

    }

    public void setData(ListItemEntity entity) {
        bindItem(new ProductAdapter(entity), new ResourceAdapter(entity), entity);
    }

    /**
     * Protected, so subclasses can change what gets bound. getBadgeMap must return a non-null map;
     * missing badge types just give null lookups, which the helpers accept.
     */
    protected void bindItem(ProductAdapter productAdapter, ResourceAdapter resourceAdapter, ListItemEntity entity) {
        titleText.setText(productAdapter.getName());

        Map<BadgeType, ImageVO> badgeMap = resourceAdapter.getBadgeMap();

        bindShippingInfo(badgeMap.get(BadgeType.SHIPPINGTYPE), productAdapter);

        setBadge(badgeMap);
        bindPrice(productAdapter, resourceAdapter.getDeliveryBadge());
        bindSubscription(getContext(), productAdapter, resourceAdapter.getSubscriptionBadge());
        loadThumbnail(resourceAdapter);

        setReviewSimpleInfo(productAdapter.getRating());
        setSaleCount(productAdapter);
        // setSaleStatus resets the layout and enabled state before applying the badge, so running
        // it again after setBadge leaves the same state as one run.
        setSaleStatus(badgeMap.get(BadgeType.SALESTATUS));
        EngUtil.showEngModeInfo(getContext(), engModeInfoText, entity);
    }

    private void setReviewSimpleInfo(RatingVO rating) {
        // Hidden first, so a null rating or a rating count of zero or less shows no rating row.
        ratingLayout.setVisibility(GONE);

        if (rating == null) {
            return;
        }

        if (rating.getRatingCount() > 0) {
            double ratingAverage = rating.getRatingAverage();
            ratingStarView.setFill(ratingAverage).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            // The #,### pattern groups thousands, so a count of 1234 is shown as (1,234).
            ratingCountText.setText(String.format("(%s)", NumberUtil.format(rating.getRatingCount(), "#,###")));

            ratingLayout.setVisibility(VISIBLE);
        }
    }

    private void loadThumbnail(ResourceAdapter resourceAdapter) {
        ImageVO thumbnailSquareImage = resourceAdapter.getThumbnailSquareImage();
        // Two loading paths. A square thumbnail with a non-empty URL goes through
        // ImageInfoAdapter. Otherwise the plain thumbnail URL is loaded with a latency-tracking
        // listener from LatencyManager.
        if (thumbnailSquareImage != null && StringUtil.isNotEmpty(thumbnailSquareImage.getUrl())) {
            ImageLoader.getInstance().load(new ImageInfoAdapter(thumbnailSquareImage), itemImage,
                    com.telvilia.mobile.commonui.R.drawable.list_loadingimage, false, true, new ImageDownLoadListener() {
                        @Override
                        public void onDownloadCompleted(String path, boolean success) {
                            // Runs when the download finishes. It writes itemImage's current width
                            // and height into the ImageVO object returned by the adapter and sets
                            // its high-quality flag to false.
                            thumbnailSquareImage.setWidth(itemImage.getWidth());
                            thumbnailSquareImage.setHeight(itemImage.getHeight());
                            thumbnailSquareImage.setHighQuality(false);
                        }
                    });
        } else {
            String imageUrl = resourceAdapter.getThumbnailSquareImageUrl();
            ImageLoader.getInstance().load(imageUrl, itemImage, com.telvilia.mobile.commonui.R.drawable.list_loadingimage, false,
                    LatencyManager.getInstance().createImageListener(imageUrl, itemImage));
        }
    }

    private void bindShippingInfo(ImageVO badge, ProductAdapter productAdapter) {
        SpannedUtil.SpannableBuilder sb = new SpannedUtil.SpannableBuilder();
        if (badge != null && badge.isOneRow()) {
            sb.append(badge.getText(), "#888888", false);
        } else if (badge != null && badge.isTwoRows()) {
            sb.append(badge.getPrefix(), "#888888", false);
            sb.append(badge.getPostfix(), "#888888", false);
        }

        if (StringUtil.isNotEmpty(productAdapter.getDeliveryInformation())) {
            if (sb.length() > 0) {
                sb.append(", ", "#888888", false);
            }
            sb.append(productAdapter.getDeliveryInformation(), "#888888", true);
        }
    }

    private void setSaleStatus(ImageVO badge) {
        // The row is reset to hidden overlay and enabled first. Only a badge with both a non-empty
        // prefix and a non-empty postfix shows the overlay and disables the whole row; a badge
        // missing either part counts as no badge.
        saleStatusLayout.setVisibility(View.GONE);
        setEnabled(true);
        if ((badge == null) || !(StringUtil.isNotEmpty(badge.getPrefix()) && StringUtil.isNotEmpty(badge.getPostfix()))) {
            return;
        }

        salePrefixText.setText(badge.getPrefix());
        salePostfixText.setText(badge.getPostfix());
        saleStatusLayout.setVisibility(View.VISIBLE);
        setEnabled(false);
    }

    /**
     * 가격 Row 구성.
     */
    private void bindPrice(ProductAdapter productAdapter, ImageVO deliveryBadge) {
        // The coupon price is a number that decides the branch, while the plain sales price
        // arrives as an already-formatted string.
        final long couponPrice = productAdapter.getAppliedCouponSalePrice();
        final String price = productAdapter.getSalesPrice();
        final String prefix = productAdapter.getPricePostfix();
        final String bundleDescription = productAdapter.getBundleDescription();
        String unitPrice = productAdapter.getAppliedCouponUnitPrice();
        TextAttributeVO priceSpan;

        discountTypeText.setVisibility(View.GONE);
        // A positive coupon price wins. It is formatted, for example 12900 becomes 12,900, the
        // getPricePostfix value is shown as the discount label, and the coupon unit price is kept.
        // Otherwise the sales price string is shown and the bundle description replaces the
        // unit-price line.
        if (couponPrice > 0) {
            priceSpan = SpannedUtil.createTextAttribute(NumberUtil.format(couponPrice, "#,###"), "#ae0000", true, 16);

            discountTypeText.setText(prefix);
            discountTypeText.setVisibility(View.VISIBLE);
        } else {
            priceSpan = SpannedUtil.createTextAttribute(price, "#ae0000", true, 16);
            unitPrice = bundleDescription;
        }
        // Both branches add the same currency-suffix span after the price.
        TextAttributeVO wonSpan = SpannedUtil.createTextAttribute(getContext().getString(R.string.clp_item_default_view_won), "#ae0000", true, 14);
        salesPriceText.setText(SpannedUtil.buildSpannable(priceSpan, wonSpan));

        setUnitPrice(unitPrice);
        setDeliveryBadge(deliveryBadge);
    }

    private void setUnitPrice(String unitPrice) {
        // TextUtils.isEmpty covers both null and "", so the line is hidden in either case.
        if (TextUtils.isEmpty(unitPrice)) {
            unitPriceText.setVisibility(View.GONE);
        } else {
            unitPriceText.setText(unitPrice);
            unitPriceText.setVisibility(View.VISIBLE);
        }
    }

    private void setDeliveryBadge(ImageVO deliveryBadgeImg) {
        // Hidden first. Only a non-null badge with a non-empty icon URL loads the image and
        // becomes visible.
        deliveryBadge.setVisibility(View.GONE);

        if (deliveryBadgeImg == null) {
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadgeImg.getIconUrl())) {
            ImageLoader.getInstance().load(deliveryBadgeImg.getIconUrl(), deliveryBadge, 0, false);
            deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-subscribable products hide the whole subscription block and stop here. Otherwise the
     * subscription price text is set, then one of two modes follows. If the discount rate may be
     * shown, the price and unit price appear and the description is hidden. If the rate must be
     * hidden, only the badge's postfix text appears. The mode also selects the badge icon.
     */
    private void bindSubscription(Context context, ProductAdapter productAdapter, ImageVO subscribeBadgeVO) {
        // 정기배송 가능하지 않는 상품
        if (!productAdapter.isSubscribable()) {
            subscribePriceLayout.setVisibility(View.GONE);
            return;
        }
        subscribePriceLayout.setVisibility(View.VISIBLE);
        subscribePriceText.setText(buildSubscribePriceText(context, productAdapter));

        final boolean isSaveBadge = !productAdapter.shouldHideSubscriptionDiscountRate();
        if (isSaveBadge) {
            subscribeBadgeDescription.setVisibility(View.GONE);
            subscribePriceText.setVisibility(View.VISIBLE);
            setSubscribeUnitPrice(getSubscribeUnitPriceText(productAdapter));
        } else {
            // A null badge passes null, and TextView shows empty text for it.
            subscribeBadgeDescription.setText(subscribeBadgeVO != null ? subscribeBadgeVO.getPostfix() : null);
            subscribeBadgeDescription.setVisibility(View.VISIBLE);
            subscribePriceText.setVisibility(View.GONE);
            setSubscribeUnitPrice(null);
        }
        bindSubscribeBadge(subscribeBadgeVO, isSaveBadge);
    }

    private void setSubscribeUnitPrice(String subscribeUnitPrice) {
        if (TextUtils.isEmpty(subscribeUnitPrice)) {
            subscribeUnitPriceText.setVisibility(View.GONE);
        } else {
            subscribeUnitPriceText.setText(subscribeUnitPrice);
            subscribeUnitPriceText.setVisibility(View.VISIBLE);
        }
    }

    private SpannableString buildSubscribePriceText(Context context, ProductAdapter productAdapter) {
        final String color = "#AE0000";
        // The amount comes from getSubscribePrice, so it is the coupon subscription price only
        // when that is the lower one.
        TextAttributeVO priceSpan = SpannedUtil.createTextAttribute(NumberUtil.format(getSubscribePrice(productAdapter), "#,###"), color,
                true, 16);
        TextAttributeVO wonSpan = SpannedUtil.createTextAttribute(context.getString(com.telvilia.mobile.commonui.R.string.str_korean_currency), color,false, 14);
        return SpannedUtil.buildSpannable(priceSpan, wonSpan);
    }

    private void bindSubscribeBadge(ImageVO badgeImg, boolean isSaveBadge) {
        // Hidden first. It stays hidden when the badge is null or when the URL for the selected
        // mode is empty.
        subscribeBadge.setVisibility(View.GONE);

        if (badgeImg == null) {
            return;
        }

        // The save variant of the small icon goes with the discount-visible mode; the plain small
        // icon goes with the mode that hides the rate.
        String badgeUrl = isSaveBadge ? badgeImg.getSubscriptionIconTextSaveSmallUrl() : badgeImg.getSubscriptionIconTextSmallUrl();

        if (StringUtil.isNotEmpty(badgeUrl)) {
            ImageLoader.getInstance().load(badgeUrl, subscribeBadge, 0, false);
            subscribeBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The coupon price is used only when it is positive and strictly lower. With a subscription
     * price of 10000, a coupon price of 9000 gives 9000, while 0 or 11000 gives 10000.
     */
    private long getSubscribePrice(ProductAdapter productAdapter) {
        long onDcSalePriceValue = productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
        long subscribePriceValue = productAdapter.getSubscribeSalesPriceToInt();

        return (onDcSalePriceValue > 0 && onDcSalePriceValue < subscribePriceValue) ? onDcSalePriceValue : subscribePriceValue;
    }

    /**
     * Uses the same comparison as getSubscribePrice, so the unit-price line matches the price
     * shown above it.
     */
    private String getSubscribeUnitPriceText(ProductAdapter productAdapter) {
        long onDcSalePriceValue = productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
        long subscribePriceValue = productAdapter.getSubscribeSalesPriceToInt();

        return (onDcSalePriceValue > 0 && onDcSalePriceValue < subscribePriceValue) ? productAdapter.getAppliedCouponSubscribeUnitPrice() : productAdapter.getSubscribeUnitPrice();
    }

    /**
     * The shipping and benefit badges go to plain text views; the sale-status badge goes to its
     * overlay through setSaleStatus.
     */
    private void setBadge(Map<BadgeType, ImageVO> badgeMap) {
        bindBadge(shippingBadgeText, badgeMap.get(BadgeType.SHIPPINGTYPE));
        bindBadge(benefitBadgeText, badgeMap.get(BadgeType.BENEFIT));
        setSaleStatus(badgeMap.get(BadgeType.SALESTATUS));
    }

    private void bindBadge(TextView targetView, ImageVO badgeVO) {
        targetView.setVisibility(View.GONE);

        // A null badge or empty text leaves the view GONE, and setText is skipped.
        if (badgeVO == null || !StringUtil.isNotEmpty(badgeVO.getText())) {
            return;
        }

        targetView.setVisibility(View.VISIBLE);
        targetView.setText(badgeVO.getText());
    }

    private void setSaleCount(ProductAdapter productAdapter) {
        // The count text is shown as given. A null or empty value hides the view.
        if (StringUtil.isNotEmpty(productAdapter.getSalesCountText())) {
            itemCountText.setVisibility(View.VISIBLE);
            itemCountText.setText(productAdapter.getSalesCountText());
        } else {
            itemCountText.setVisibility(View.GONE);
        }
    }
}
