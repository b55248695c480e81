/*
 * Renders one grid cell for a VFP list item. setViewData hides the cell for a null entity;
 * otherwise bindEntity wraps the entity in a VfpItemAdapter for text and prices and a
 * ResourceAdapter for images and badges. It then fills thumbnail, title, review area, subscription
 * price, sale price with delivery icon, rating and text badges in that order. Most bind steps
 * first hide or reset their views and only then show what the data supports, so a reused cell
 * drops earlier badges and icons. The sale-status step runs last and decides whether the whole
 * cell stays enabled.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.VfpEntityVo;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.vfp.R;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

/**
 * Child views are looked up once in initViews and reused for every entity bound through
 * setViewData.
 */
public class VfpListItemGridView extends RelativeLayout implements GridItemView.GridItemViewWrapper {
    private ImageView itemImageView;
    private TextView titleText;
    private TextView salesPriceText;
    private TextView discountTypeText;
    private TextView unitPriceText;
    private TextView shippingBadgeText;
    private TextView benefitBadgeText;
    private ImageView deliveryBadgeView;
    private ImageView subscribeBadgeView;
    private TextView subscribePriceText;
    private TextView subscribeBadgeDescriptionText;
    private LinearLayout subscribePriceLayout;
    private LinearLayout badgeLayout;
    private RatingStarView ratingStarView;
    private TextView ratingCountText;
    private TextView salesCountText;
    private RelativeLayout reviewLayout;
    private RelativeLayout wholeItemLayout;

    private RelativeLayout saleStatusLayout;
    private TextView saleStatusPrefixText;
    private TextView saleStatusPostfixText;

    public VfpListItemGridView(Context context) {
        super(context);
        initViews();
    }

    public VfpListItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to the cell.
     * updateImageSize must come after the lookups because it replaces itemImageView's layout
     * params.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.item_vfp_double_option_unit_layout, this);
        deliveryBadgeView = (ImageView) view.findViewById(R.id.delivery_badge);
        itemImageView = (ImageView) view.findViewById(R.id.item_image);
        titleText = (TextView) view.findViewById(R.id.info_title);
        salesPriceText = (TextView) view.findViewById(R.id.info_sales_price);
        unitPriceText = (TextView) view.findViewById(R.id.vfp_unit_price);
        shippingBadgeText = (TextView) view.findViewById(R.id.shipping_badge_text);
        benefitBadgeText = (TextView) view.findViewById(R.id.benefit_badge_text);
        badgeLayout = (LinearLayout) view.findViewById(R.id.badge_layout);
        saleStatusLayout = (RelativeLayout) view.findViewById(R.id.layout_sale_status);
        saleStatusPrefixText = (TextView) view.findViewById(R.id.sale_status_prefix);
        saleStatusPostfixText = (TextView) view.findViewById(R.id.sale_status_postfix);

        ratingStarView = (RatingStarView) view.findViewById(R.id.review_rating_view);
        ratingCountText = (TextView) view.findViewById(R.id.rating_count);
        salesCountText = (TextView) view.findViewById(R.id.clp_sales_count);

        subscribeBadgeView = (ImageView) view.findViewById(R.id.subscribe_badge);
        subscribeBadgeDescriptionText = (TextView) view.findViewById(R.id.subscribe_badge_description);
        subscribePriceText = (TextView) view.findViewById(R.id.info_subscribe_price);
        subscribePriceLayout = (LinearLayout) view.findViewById(R.id.subscribe_price_info_layout);

        discountTypeText = (TextView) view.findViewById(R.id.discount_type_text);

        reviewLayout = (RelativeLayout) view.findViewById(R.id.review_layout);
        wholeItemLayout = (RelativeLayout) view.findViewById(R.id.whole_item_layout);

        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        setBackgroundColor(Color.WHITE);
        updateImageSize();
    }

    private void updateImageSize() {
        // 이미지의 크기를 동적으로 할당
        int imageSize = DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(41);
        // Example: a device width of 1080 px with dpToPx(41) returning 123 gives 957, halved by
        // integer division to 478, so the image becomes a 478 by 478 square. A zero or negative
        // result leaves the image at its inflated size.
        if (imageSize > 0) {
            imageSize = imageSize / 2;
            LayoutParams imageParams = new LayoutParams(imageSize, imageSize);
            imageParams.setMargins(WidgetUtil.dpToPx(10), WidgetUtil.dpToPx(10), WidgetUtil.dpToPx(10), 0);
            // The 10 dp side margins and the centering rule replace whatever the layout file set,
            // because new LayoutParams discard the XML ones.
            imageParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            itemImageView.setLayoutParams(imageParams);
        }
    }

    /**
     * The sale-status binding, reached through setBadge, is the only step that calls setEnabled,
     * so it decides whether the cell can be used.
     */
    private void bindEntity(final Context context, final ListItemEntity entity) {
        VfpItemAdapter vfpItem = new VfpItemAdapter(entity);
        final ResourceAdapter resource = new ResourceAdapter(entity);

        loadThumbnail(resource);
        setOptionTitle(vfpItem.getName());
        setReviewLayout(entity);
        bindSubscription(context, vfpItem, resource.getSubscriptionBadge());
        bindPriceInfo(context, vfpItem.getFormattedPrice(), vfpItem.getUnitPrice(), vfpItem.getPriceTitle(), resource.getDeliveryBadge());
        setProductRatingInfo(vfpItem.getRating());
        setBadge(resource.getBadgeMap());
    }

    private void loadThumbnail(final ResourceAdapter resource) {
        final ImageVO img = resource.getThumbnailSquareImage();
        // A missing thumbnail is passed as null image info so the loader falls back to the default
        // category icon.
        ImageLoader.getInstance().load(null == img ? null : new ImageInfoAdapter(img), itemImageView, com.telvilia.mobile.commonui.R.drawable.category_icon_default, false, true, new ImageDownLoadListener() {
            @Override
            public void onDownloadCompleted(String sourceResourHashKey, boolean isSuccess) {
                // After a download the image object records the view's current size and is marked
                // not high quality; with no image object there is nothing to update.
                if (img == null) return;
                img.setWidth(itemImageView.getWidth());
                img.setHeight(itemImageView.getHeight());
                img.setHighQuality(false);
            }
        });
    }

    /**
     * The layout is hidden and the cell re-enabled first so a reused cell does not keep an earlier
     * item's sold-out state.
     */
    private void setSaleStatus(final ImageVO saleStatus) {
        saleStatusLayout.setVisibility(View.GONE);
        setEnabled(true);
        if (saleStatus == null)
            return;

        // Both prefix and postfix must be non-empty; with only one of them the overlay stays
        // hidden and the cell stays enabled.
        if (StringUtil.isNotEmpty(saleStatus.getPrefix()) &&
                StringUtil.isNotEmpty(saleStatus.getPostfix())) {
            saleStatusPrefixText.setText(saleStatus.getPrefix());
            saleStatusPostfixText.setText(saleStatus.getPostfix());

            saleStatusLayout.setVisibility(View.VISIBLE);
            setEnabled(false);
        }
    }

    private void setOptionTitle(String name) {
        titleText.setText(name);
    }

    /**
     * Called with the formatted price as saleStatus, the unit price as salePrice and the price
     * title as discountString, so the names describe the slots, not the values.
     */
    private void bindPriceInfo(Context context, String saleStatus, String salePrice, String discountString, ImageVO deliveryImage) {
        // INVISIBLE keeps the discount label's space in the layout, while the unit price line
        // collapses with GONE.
        discountTypeText.setVisibility(View.INVISIBLE);
        unitPriceText.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(discountString)) {
            discountTypeText.setText(discountString);
            discountTypeText.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(saleStatus)) {
            // The value is drawn at size 16 and the unit string at 14, both bold in the same
            // color, joined into one spannable.
            TextAttributeVO attrs = SpannedUtil.createTextAttribute(saleStatus, "#ae0000", true, 16);
            TextAttributeVO unit = SpannedUtil.createTextAttribute(getContext().getString(R.string.vfp_list_item_grid_won), "#ae0000", true, 14);
            salesPriceText.setText(SpannedUtil.createSpannable(attrs, unit));
        }

        if (StringUtil.isNotEmpty(salePrice)) {
            unitPriceText.setText(salePrice);
            unitPriceText.setVisibility(View.VISIBLE);
        }

        loadDeliveryBadge(context, deliveryImage);
    }

    /**
     * Non-subscribable items collapse the whole subscription block and skip the icon lookup.
     */
    private void bindSubscription(final Context context, final VfpItemAdapter item, final ImageVO subscriptionImageVo) {
        if (!item.isSubscribable()) {
            subscribePriceLayout.setVisibility(GONE);
            return;
        }

        subscribePriceLayout.setVisibility(VISIBLE);
        subscribePriceText.setText(formatPrice(context, item));
        // When the item asks for subscription text, the badge postfix replaces the price;
        // otherwise the computed price is shown and the description hidden.
        boolean showSubscribePrice = !item.isSubscribeTextShown();
        if (showSubscribePrice) {
            subscribeBadgeDescriptionText.setVisibility(View.GONE);
            subscribePriceText.setVisibility(View.VISIBLE);
        } else {
            subscribeBadgeDescriptionText.setText(subscriptionImageVo.getPostfix());
            subscribeBadgeDescriptionText.setVisibility(View.VISIBLE);
            subscribePriceText.setVisibility(View.GONE);
        }
        loadSubscriptionIcon(subscriptionImageVo, showSubscribePrice);
    }

    /**
     * The icon stays hidden unless the chosen URL is non-empty. The price-shown case uses the
     * TextSaveSmall URL and the text case uses the TextSmall URL.
     */
    private void loadSubscriptionIcon(ImageVO subscriptionImageVo, boolean showSubscribePrice) {
        subscribeBadgeView.setVisibility(GONE);
        if (subscriptionImageVo == null) return;
        String iconUrl;

        if (showSubscribePrice) {
            iconUrl = subscriptionImageVo.getSubscriptionIconTextSaveSmallUrl();
        } else {
            iconUrl = subscriptionImageVo.getSubscriptionIconTextSmallUrl();
        }

        if (StringUtil.isNotEmpty(iconUrl)) {
            ImageLoader.getInstance().loadUrl(iconUrl, subscribeBadgeView, 0, false);
            subscribeBadgeView.setVisibility(VISIBLE);
        }
    }

    /**
     * Example: an effective price of 12900 is formatted with "#,###" to "12,900" in bold at size
     * 16, followed by the currency string at size 14, not bold.
     */
    private SpannableString formatPrice(final Context context, final VfpItemAdapter item) {
        TextAttributeVO priceValue = SpannedUtil.createTextAttribute(NumberUtil.formatNumber(getEffectivePrice(item), "#,###"), "#AE0000", true, 16);
        TextAttributeVO priceUnit = SpannedUtil.createTextAttribute(context.getString(com.telvilia.mobile.commonui.R.string.str_korean_currency), "#AE0000", false, 14);
        return SpannedUtil.createSpannable(priceValue, priceUnit);
    }

    /**
     * The coupon price wins only when it is positive and strictly lower. Coupon 9000 against 10000
     * gives 9000; coupon 0 or 11000 against 10000 gives 10000.
     */
    private long getEffectivePrice(VfpItemAdapter item) {
        long couponAppliedSubscribeSalesPrice = item.getAppliedCouponSubscribeSalesPrice();
        long subscribeSalesPrice = item.getSubscribeSalesPrice();
        return (couponAppliedSubscribeSalesPrice > 0 && couponAppliedSubscribeSalesPrice < subscribeSalesPrice) ? couponAppliedSubscribeSalesPrice : subscribeSalesPrice;
    }

    /**
     * The badge stays hidden when the image, the context or its icon URL is missing.
     */
    private void loadDeliveryBadge(Context context, ImageVO deliveryImage) {
        deliveryBadgeView.setVisibility(View.GONE);
        if (deliveryImage == null || context == null) return;
        String iconImageUrl = deliveryImage.getIconUrl();
        if (StringUtil.isNotEmpty(iconImageUrl)) {
            ImageLoader.getInstance().loadUrl(iconImageUrl, deliveryBadgeView, 0, false);
            deliveryBadgeView.setVisibility(View.VISIBLE);
        }
    }

    private void setProductRatingInfo(RatingVO ratingInfo) {
        ratingStarView.setVisibility(View.GONE);
        ratingCountText.setVisibility(View.GONE);
        if (ratingInfo == null) return;
        // Stars and count appear only with at least one rating. A count of 1234 shows as
        // "(1,234)", and the stars are filled from the average with the CLP item style.
        if (ratingInfo.getRatingCount() > 0) {
            ratingCountText.setText(String.format("(%s)", NumberUtil.formatNumber(ratingInfo.getRatingCount(), "#,###")));
            ratingStarView.setFill(ratingInfo.getRatingAverage())
                    .setType(RatingStarView.RatingType.CLP_ITEM).update();

            ratingStarView.setVisibility(View.VISIBLE);
            ratingCountText.setVisibility(View.VISIBLE);
            // Clicks are turned off on the star view.
            ratingStarView.setClickable(false);
        }
    }

    /**
     * Shows the badge's text only when it is non-empty; otherwise the view stays GONE.
     */
    private void bindBadgeText(TextView tv, final ImageVO badgeImage) {
        tv.setVisibility(View.GONE);
        if (badgeImage == null) return;
        if (StringUtil.isNotEmpty(badgeImage.getText())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(badgeImage.getText());
        }
    }

    private void setBadge(Map<BadgeType, ImageVO> badgeMap) {
        // The container is INVISIBLE, not GONE, so it keeps its height when neither badge shows
        // and becomes visible if either badge text view ends up visible.
        badgeLayout.setVisibility(View.INVISIBLE);
        bindBadgeText(shippingBadgeText, badgeMap.get(BadgeType.SHIPPINGTYPE));
        bindBadgeText(benefitBadgeText, badgeMap.get(BadgeType.BENEFIT));

        if (shippingBadgeText.getVisibility() == View.VISIBLE ||
                benefitBadgeText.getVisibility() == View.VISIBLE) {
            badgeLayout.setVisibility(View.VISIBLE);
        }

        setSaleStatus(badgeMap.get(BadgeType.SALESTATUS));
    }

    private void setReviewLayout(ListItemEntity entity) {
        // Only VfpEntityVo entities change the review area; other entities leave its visibility
        // and padding as they were.
        if (entity instanceof VfpEntityVo) {
            VfpEntityVo vfpEntity = (VfpEntityVo) entity;
            if (vfpEntity.getShowItemProductReview()) {
                // With reviews enabled but no ratings, INVISIBLE keeps the review row's space;
                // with reviews disabled the row is removed and a 10 dp bottom padding is added
                // instead.
                if (vfpEntity.getRatingCount() > 0) {
                    reviewLayout.setVisibility(View.VISIBLE);
                    wholeItemLayout.setPadding(0, 0, 0, 0);
                } else {
                    reviewLayout.setVisibility(View.INVISIBLE);
                    wholeItemLayout.setPadding(0, 0, 0, 0);
                }
            } else {
                reviewLayout.setVisibility(View.GONE);
                wholeItemLayout.setPadding(0, 0, 0, WidgetUtil.dpToPx(10));
            }
        }
    }

    @Override
    public void setViewData(ListItemEntity entity, int viewType, ViewMode mode) {
        // A null entity collapses the cell with GONE instead of binding.
        if (entity != null) {
            bindEntity(getContext(), entity);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
