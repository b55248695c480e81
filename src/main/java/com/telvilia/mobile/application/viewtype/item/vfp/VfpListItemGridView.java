/*
 * Renders one grid cell for a VfpEntity list item through the GridItemView wrapper's bind method.
 * bind hides the cell on null data. Otherwise bindEntity wraps the data in VfpItemAdapter and
 * ResourceAdapter and passes their values to per-section binders for the thumbnail, title, review
 * padding, subscription price, regular price, rating and badges. Each binder resets its views to
 * hidden before showing them from the new data, so rebinding does not leave an earlier item's
 * sections visible. The image size is set once at construction from the stored device width, and a
 * sale status badge turns the whole view's enabled state off.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.VfpEntity;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

/**
 * All child references are resolved in initViews from the constructor, before bind can be called.
 */
public class VfpListItemGridView extends RelativeLayout implements GridItemView.GridItemViewWrapper {

    private ImageView itemImage;
    private TextView infoTitle;
    private TextView infoSalesPrice;
    private TextView shippingBadgeText;
    private TextView benefitBadgeText;
    private LinearLayout badgeLayout;

    private RelativeLayout saleStatusLayout;
    private TextView salePrefix;
    private TextView salePostfix;

    //리뷰 레이아웃
    private RatingStarView reviewRatingView;
    private TextView ratingCount;
    private TextView clpSalesCount;

    private TextView infoSubscribePrice;
    private LinearLayout subscribePriceInfoLayout;

    private ImageView subscribeBadge;
    private TextView subscribeBadgeDescription;

    private ImageView deliveryBadge;
    private TextView vfpUnitPrice;

    private TextView discountTypeText;

    private RelativeLayout reviewLayout;

    private RelativeLayout wholeItemLayout;

    /**
     * Only the two-argument constructor exists, so the view is built from XML or with an explicit
     * attribute set.
     */
    public VfpListItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    /**
     * Chooses the "save" small icon when the subscription price itself is shown, and the plain
     * small icon when the descriptive text is shown instead. The badge stays GONE without data or
     * a URL.
     */
    private void loadSubscribeBadge(final ImageVO subscriptionBadge, boolean isSubscribeOption) {
        subscribeBadge.setVisibility(GONE);

        if (null == subscriptionBadge) {
            return;
        }

        String url = isSubscribeOption ?
                subscriptionBadge.getSubscriptionIconTextSaveSmallUrl() : subscriptionBadge.getSubscriptionIconTextSmallUrl();

        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.getInstance().load(url).into(subscribeBadge);
            subscribeBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the coupon price only when it is positive and strictly below the subscription price.
     * For example, coupon 9000 with subscription 10000 gives 9000, while coupon 0 or 11000 gives
     * 10000.
     */
    private long getDisplayPrice(final VfpItemAdapter adapter) {
        long appliedCouponSubscribeSalesPrice = adapter.getAppliedCouponSubscribeSalesPrice();
        long subscribeSalesPrice = adapter.getSubscribeSalesPrice();

        return (appliedCouponSubscribeSalesPrice > 0 && appliedCouponSubscribeSalesPrice < subscribeSalesPrice) ? appliedCouponSubscribeSalesPrice : subscribeSalesPrice;
    }

    private void initViews() {

        // Inflates with this view as parent, then fills the cell with a white background and sizes
        // the image before any data arrives.
        View rootView = inflate(getContext(), R.layout.item_vfp_double_option_unit_layout, this);
        deliveryBadge = rootView.findViewById(R.id.delivery_badge);
        itemImage = rootView.findViewById(R.id.item_image);
        infoTitle = rootView.findViewById(R.id.info_title);
        infoSalesPrice = rootView.findViewById(R.id.info_sales_price);
        vfpUnitPrice = rootView.findViewById(R.id.vfp_unit_price);
        shippingBadgeText = rootView.findViewById(R.id.shipping_badge_text);
        benefitBadgeText = rootView.findViewById(R.id.benefit_badge_text);

        badgeLayout = rootView.findViewById(R.id.badge_layout);

        saleStatusLayout = rootView.findViewById(R.id.layout_sale_status);
        salePrefix = rootView.findViewById(R.id.sale_status_prefix);
        salePostfix = rootView.findViewById(R.id.sale_status_postfix);

        reviewRatingView = rootView.findViewById(R.id.review_rating_view);
        ratingCount = rootView.findViewById(R.id.rating_count);
        clpSalesCount = rootView.findViewById(R.id.clp_sales_count);

        subscribeBadge = rootView.findViewById(R.id.subscribe_badge);
        subscribeBadgeDescription = rootView.findViewById(R.id.subscribe_badge_description);
        infoSubscribePrice = rootView.findViewById(R.id.info_subscribe_price);
        subscribePriceInfoLayout = rootView.findViewById(R.id.subscribe_price_info_layout);

        discountTypeText = rootView.findViewById(R.id.discount_type_text);

        reviewLayout = rootView.findViewById(R.id.review_layout);

        wholeItemLayout = rootView.findViewById(R.id.whole_item_layout);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);

        adjustImageSize();
    }

    /**
     * Loads the square thumbnail with a category placeholder. After a download, whether or not it
     * succeeded, the listener writes the ImageView's current size into the thumbnail object and
     * clears its high-quality flag.
     */
    private void loadThumbnail(final ResourceAdapter resource) {
        final ImageVO thumbnail = resource.getThumbnailSquareImage();
        ImageLoader.getInstance()
                .load(thumbnail != null ? thumbnail.getUrl() : null)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.category_icon_default)
                .setOptimized(true)
                .intoWithListener(itemImage, new ImageDownLoadListener() {
                    @Override
                    public void onDownloadComplete(String tag, boolean isSuccess) {
                        if (thumbnail == null) {
                            return;
                        }
                        thumbnail.setWidth(itemImage.getWidth());
                        thumbnail.setHeight(itemImage.getHeight());
                        thumbnail.setHighQuality(false);
                    }
                });
    }

    /**
     * Formats the price from getDisplayPrice, for example "9,000" in bold 16 followed by the
     * currency string in 14, both in the same dark red.
     */
    private SpannableString buildPriceText(Context context, final VfpItemAdapter adapter) {
        TextAttributeVO salePriceText = SpannedUtil.createTextAttribute(
                NumberUtil.formatNumber(getDisplayPrice(adapter), "#,###"), "#AE0000", true, 16);
        TextAttributeVO koreanCurrency = SpannedUtil.createTextAttribute(
                context.getString(com.telvilia.mobile.commonui.R.string.str_korean_currency), "#AE0000", false, 14);
        return SpannedUtil.buildSpannable(salePriceText, koreanCurrency);
    }

    /**
     * Shows the text badge only for non-empty text. Null data or empty text leaves it GONE.
     */
    private void setBadgeText(final TextView badge, final ImageVO badgeData) {
        badge.setVisibility(GONE);
        if (null == badgeData) {
            return;
        }

        if (StringUtil.isNotEmpty(badgeData.getText())) {
            badge.setVisibility(VISIBLE);
            badge.setText(badgeData.getText());
        }
    }

    /**
     * Builds both adapters once and passes them to each section. setBadge runs last, so its sale
     * status call sets the final enabled state for the cell.
     */
    private void bindEntity(final Context context, final CommonListEntity data) {
        final VfpItemAdapter adapter = new VfpItemAdapter(data);
        final ResourceAdapter resource = new ResourceAdapter(data);

        loadThumbnail(resource);
        setOptionTitle(adapter.getName());
        setReviewLayout(data);

        bindSubscribeInfo(context, adapter, resource.getSubscriptionBadge());
        bindPriceInfo(context, adapter.getFormattedPrice(), adapter.getUnitPrice(), adapter.getPriceTitle(),
                resource.getDeliveryBadge());

        setProductRatingInfo(adapter.getRating());
        setBadge(resource.getBadgeMap());
    }

    /**
     * Needs both a badge and a context. Without either, or without an icon URL, the delivery badge
     * stays GONE.
     */
    private void loadDeliveryBadge(final Context context, final ImageVO deliveryBadgeData) {
        deliveryBadge.setVisibility(GONE);
        if (null == deliveryBadgeData || null == context) {
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadgeData.getIconUrl())) {
            ImageLoader.getInstance().load(deliveryBadgeData.getIconUrl()).into(deliveryBadge);
            deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes 41dp from the device width and halves the rest to get a square image size. For
     * example, 1080px at 3x density gives (1080 - 123) / 2 = 478px. A non-positive result keeps
     * the inflated layout params.
     */
    private void adjustImageSize() {
        int imageSize = DeviceInfoSharedPref.getDeviceWidth() - Dp.toPx(getContext(), 40 + 1);

        if (imageSize <= 0) {
            return;
        }
        RelativeLayout.LayoutParams itemImageLayoutParams = new RelativeLayout.LayoutParams(imageSize / 2, imageSize / 2);
        // 10dp margins on the top and sides, none at the bottom, with the image centered
        // horizontally.
        itemImageLayoutParams.setMargins(Dp.toPx(getContext(),10), Dp.toPx(getContext(),10), Dp.toPx(getContext(),10), 0);
        itemImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        itemImage.setLayoutParams(itemImageLayoutParams);
    }

    /**
     * discountTypeText is reset to INVISIBLE rather than GONE, so its space is kept when there is
     * no price title. The unit price is shown only when non-empty.
     */
    private void bindPriceInfo(final Context context,
                               final String formattedPrice,
                               final String unitPrice,
                               final String priceTitle,
                               final ImageVO deliveryBadge) {
        discountTypeText.setVisibility(View.INVISIBLE);
        vfpUnitPrice.setVisibility(View.GONE);

        if (StringUtil.isNotEmpty(priceTitle)) {
            discountTypeText.setText(priceTitle);
            discountTypeText.setVisibility(View.VISIBLE);
        }

        // The sale price span is written only for a non-empty formatted price.
        if (StringUtil.isNotEmpty(formattedPrice)) {
            TextAttributeVO salePriceText = SpannedUtil.createTextAttribute(formattedPrice, "#ae0000", true, 16);
            TextAttributeVO won = SpannedUtil.createTextAttribute(
                    getContext().getString(R.string.vfp_list_item_grid_won), "#ae0000", true, 14);
            infoSalesPrice.setText(SpannedUtil.buildSpannable(salePriceText, won));
        }

        if (StringUtil.isNotEmpty(unitPrice)) {
            vfpUnitPrice.setText(unitPrice);
            vfpUnitPrice.setVisibility(View.VISIBLE);
        }

        loadDeliveryBadge(context, deliveryBadge);
    }

    /**
     * 정기배송 가격
     */
    private void bindSubscribeInfo(final Context context, final VfpItemAdapter adapter, final ImageVO subscriptionBadge) {

        // Non-subscribable items hide the whole subscription block and skip badge loading.
        if (!adapter.isSubscribable()) {
            subscribePriceInfoLayout.setVisibility(GONE);
            return;
        }


        // 정기배송 가격 설정
        subscribePriceInfoLayout.setVisibility(VISIBLE);
        infoSubscribePrice.setText(buildPriceText(context, adapter));

        // When the available-subscribe text is not wanted, the computed price is shown. Otherwise
        // the badge's postfix replaces the price, which requires a non-null subscription badge in
        // that branch.
        boolean isSubscribeOption = !adapter.shouldShowAvailableSubscribeText();
        if (isSubscribeOption) {
            subscribeBadgeDescription.setVisibility(GONE);
            infoSubscribePrice.setVisibility(VISIBLE);
        } else {
            subscribeBadgeDescription.setText(subscriptionBadge.getPostfix());
            subscribeBadgeDescription.setVisibility(VISIBLE);
            infoSubscribePrice.setVisibility(GONE);
        }

        loadSubscribeBadge(subscriptionBadge, isSubscribeOption);
    }

    /**
     * The badge row is INVISIBLE unless at least one of the shipping or benefit badges became
     * visible, so the row keeps its height when it is empty.
     */
    private void setBadge(final Map<BadgeType, ImageVO> badgeMap) {
        badgeLayout.setVisibility(INVISIBLE);

        setBadgeText(shippingBadgeText, badgeMap.get(BadgeType.SHIPPINGTYPE));
        setBadgeText(benefitBadgeText, badgeMap.get(BadgeType.BENEFIT));

        if (shippingBadgeText.getVisibility() == VISIBLE || benefitBadgeText.getVisibility() == VISIBLE) {
            badgeLayout.setVisibility(VISIBLE);
        }

        setSaleStatus(badgeMap.get(BadgeType.SALESTATUS));
    }

    /**
     * Null data hides the whole cell. cardType, viewMode and eventSender are not used here.
     */
    @Override
    public void bind(CommonListEntity data, int cardType, ViewMode viewMode,
                     @Nullable ViewEventSender eventSender) {

        if (data != null) {
            bindEntity(getContext(), data);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void setOptionTitle(final String titleText) {
        infoTitle.setText(titleText);
    }

    /**
     * Both rating views stay GONE unless the count is positive. For example, 1234 is shown as
     * "(1,234)" next to stars drawn with the CLP_ITEM style. The stars are made non-clickable.
     */
    private void setProductRatingInfo(final RatingVO rating) {
        reviewRatingView.setVisibility(GONE);
        ratingCount.setVisibility(GONE);

        if (rating == null) {
            return;
        }

        int numRatingCount = rating.getRatingCount();

        if (numRatingCount > 0) {
            String numCount = NumberUtil.formatNumber(numRatingCount, "#,###");
            ratingCount.setText(String.format("(%s)", numCount));

            reviewRatingView
                    .setRating(rating.getRatingAverage())
                    .setRatingType(RatingStarView.RatingType.CLP_ITEM)
                    .apply();

            reviewRatingView.setVisibility(VISIBLE);
            ratingCount.setVisibility(VISIBLE);
            reviewRatingView.setClickable(false);
        }
    }

    /**
     * Non-VfpEntity data leaves the review layout and padding as they were.
     */
    private void setReviewLayout(final CommonListEntity data) {
        if (!(data instanceof VfpEntity)) {
            return;
        }

        VfpEntity entity = (VfpEntity) data;

        // When reviews are enabled, a zero rating count makes the layout INVISIBLE so it still
        // takes up space. Both enabled branches clear the bottom padding.
        if (entity.getShowItemProductReview()) {
            // clp item - 리뷰 표시 : 리뷰가 없는 경우 리뷰 레이아웃은 INVISIBLE 처리하며 리뷰 영역의 하단 padding 제거, 리뷰가 있는 경우 padding 제거
            if (entity.getRatingCount() > 0) {
                reviewLayout.setVisibility(VISIBLE);
                wholeItemLayout.setPadding(0, 0, 0, 0);
            } else {
                reviewLayout.setVisibility(INVISIBLE);
                wholeItemLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            // clp item - 리뷰 미표시 : VISIBILITY_GONE 처리, 하단 10 padding 추가
            reviewLayout.setVisibility(GONE);
            // With reviews disabled, the layout is GONE and the cell gets 10dp of bottom padding
            // instead.
            wholeItemLayout.setPadding(0, 0, 0, Dp.toPx(getContext(), 10));
        }
    }

    /**
     * Re-enables the cell first, then shows the sale status and disables the whole cell only when
     * both prefix and postfix are non-empty. A null badge, or one missing either part, leaves the
     * cell enabled.
     */
    private void setSaleStatus(final ImageVO saleStatusData) {
        saleStatusLayout.setVisibility(GONE);
        setEnabled(true);

        if (null == saleStatusData) {
            return;
        }

        if (StringUtil.isNotEmpty(saleStatusData.getPrefix()) && StringUtil.isNotEmpty(saleStatusData.getPostfix())) {
            salePrefix.setText(saleStatusData.getPrefix());
            salePostfix.setText(saleStatusData.getPostfix());
            saleStatusLayout.setVisibility(VISIBLE);
            setEnabled(false);
        }
    }

}
