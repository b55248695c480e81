/*
 * Renders one product from a common list entity as a two-column grid cell with a square thumbnail,
 * title, regular and subscription prices, rating, badges, sales count and sale status. The
 * constructor inflates the layout, binds the view fields and sizes the thumbnail once. bindView
 * then sends each entity through bindEntity, which wraps it in ProductAdapter and ResourceAdapter
 * and passes their values to one setter per area. Most setters first reset their views to a hidden
 * or default state and only then show what the data supports, so a reused cell mostly drops the
 * previous entity's state. A null entity hides the whole cell.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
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
 * Implements the grid item wrapper, so a grid list drives this cell only through bindView.
 */
public class CollectionListItemGridView extends RelativeLayout implements GridItemView.GridItemViewWrapper {

    /**
     * These fields are assigned by the binding class during initView from ids in the inflated
     * layout, and they are null until then.
     */
    @BindView(R.id.delivery_badge)
    ImageView deliveryBadge;
    @BindView(R.id.item_image)
    public ImageView thumbnailImage;
    @BindView(R.id.info_title)
    TextView titleText;
    @BindView(R.id.info_sales_price)
    TextView salesPrice;
    @BindView(R.id.info_unit_price)
    TextView unitPriceView;

    @BindView(R.id.shipping_badge_text)
    TextView shippingBadgeText;
    @BindView(R.id.benefit_badge_text)
    TextView benefitBadgeText;
    @BindView(R.id.badge_layout)
    LinearLayout badgeLayout;
    @BindView(R.id.layout_sale_status)
    RelativeLayout layoutSaleStatus;
    @BindView(R.id.sale_status_prefix)
    TextView saleStatusPrefix;
    @BindView(R.id.sale_status_postfix)
    TextView saleStatusPostfix;

    @BindView(R.id.review_rating_view)
    RatingStarView reviewRatingView;
    @BindView(R.id.rating_count)
    TextView ratingCount;

    @BindView(R.id.clp_sales_count)
    TextView salesCount;

    @BindView(R.id.subscribe_badge)
    ImageView subscribeBadge;

    @BindView(R.id.subscribe_badge_description)
    TextView subscribeBadgeDescription;

    @BindView(R.id.info_subscribe_price)
    TextView subscribeSalesPrice;

    @BindView(R.id.subscribe_unit_price)
    TextView subscribeUnitPriceView;

    @BindView(R.id.subscribe_price_info_layout)
    LinearLayout subscribePriceInfoLayout;
    @BindView(R.id.review_layout)
    RelativeLayout reviewLayout;
    @BindView(R.id.whole_item_layout)
    RelativeLayout wholeItemLayout;
    @BindView(R.id.discount_type_text)
    TextView discountTypeText;

    /**
     * Inflation and binding happen here, so every bound field is set before the first bindView
     * call.
     */
    public CollectionListItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Hides the badge first so a previously loaded one never lingers. useSaveUrl picks the
     * save-styled small icon, and bindSubscribePrice passes true exactly when the discounted
     * subscription price is shown. A null badge or an empty chosen URL leaves the badge hidden.
     */
    private void loadSubscribeBadge(final ImageVO subscriptionBadge, final boolean useSaveUrl) {
        subscribeBadge.setVisibility(GONE);
        if (subscriptionBadge == null) {
            return;
        }
        final String iconTextUrl = useSaveUrl
          ? subscriptionBadge.getSubscriptionIconTextSaveSmallUrl()
          : subscriptionBadge.getSubscriptionIconTextSmallUrl();
        if (StringUtil.isNotEmpty(iconTextUrl)) {
            ImageLoader.getInstance().load(iconTextUrl).into(subscribeBadge);
            subscribeBadge.setVisibility(VISIBLE);
        }
    }

    /**
     * The coupon price wins only when it is positive and strictly lower. A coupon of 9,000 against
     * 10,000 gives 9,000, while a coupon of 0 or 11,000 gives 10,000.
     */
    private long getEffectiveSubscribeSalesPrice(final ProductAdapter product) {
        final long couponDiscountPrice = product.getAppliedCouponSubscribeSalesPriceToInt();
        final long subscribeSalesPrice = product.getSubscribeSalesPriceToInt();
        return (couponDiscountPrice > 0 && couponDiscountPrice < subscribeSalesPrice) ? couponDiscountPrice : subscribeSalesPrice;
    }

    /**
     * Applies the same test as getEffectiveSubscribeSalesPrice, so the unit price shown always
     * belongs to whichever price was chosen there.
     */
    private String getEffectiveSubscribeUnitPrice(final ProductAdapter product) {
        final long couponDiscountPrice = product.getAppliedCouponSubscribeSalesPriceToInt();
        final long subscribeSalesPrice = product.getSubscribeSalesPriceToInt();
        return (couponDiscountPrice > 0 && couponDiscountPrice < subscribeSalesPrice)
          ? product.getAppliedCouponSubscribeUnitPrice() : product.getSubscribeUnitPrice();
    }

    /**
     * A missing rating object counts as no ratings, so the null check has to come before the count
     * is read.
     */
    private boolean hasRatingCount(final ProductVitaminVO productVitamin) {
        return productVitamin.getRating() != null && productVitamin.getRating().getRatingCount() > 0;
    }

    /**
     * The layout is inflated into this view and its root is handed to ButterKnife, which fills the
     * annotated fields. adjustThumbnailSize must follow, because it sets layout params on the
     * now-bound thumbnailImage.
     */
    private void initView() {
        ButterKnife.bind(this,
          RelativeLayout.inflate(getContext(), R.layout.item_collection_double_option_unit_layout, this));
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        //최대 이미지 가능 사이즈.
        adjustThumbnailSize();
    }

    /**
     * With a square image that has a non-empty URL, the loader resizes to that image's stored
     * width and height and cross-fades. Otherwise the raw square URL is loaded with a listener
     * created by LatencyManager. Both paths show the same placeholder while loading.
     */
    private void loadThumbnailImage(final ResourceAdapter resource) {
        final ImageVO resourceSquareImage = resource.getThumbnailSquareImage();
        if (resourceSquareImage != null && StringUtil.isNotEmpty(resourceSquareImage.getUrl())) {
            ImageLoader.getInstance().load(resourceSquareImage.getUrl()).resize(resourceSquareImage.getWidth(), resourceSquareImage.getHeight())
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .crossFade(true)
                    .into(thumbnailImage, new ImageDownLoadListener() {
                        // On completion the image object takes the view's laid-out size and is
                        // marked not high quality, so a later resize that reads this same object
                        // uses the on-screen dimensions.
                        @Override
                        public void onDownloadComplete(String url, boolean success) {
                            resourceSquareImage.setWidth(thumbnailImage.getWidth());
                            resourceSquareImage.setHeight(thumbnailImage.getHeight());
                            resourceSquareImage.setHighQuality(false);
                        }
                    });
        } else {
            String rawSquareImageUrl = resource.getThumbnailSquareImageUrl();
            ImageLoader.getInstance().load(rawSquareImageUrl).placeholder(R.drawable.list_loadingimage_hc).into(thumbnailImage,
                    LatencyManager.getInstance().createImageLoadListener(rawSquareImageUrl, thumbnailImage));
        }
    }

    /**
     * The number part is bold at size 16 and the currency text plain at size 14, both in the same
     * red. The number is grouped, so 12900 becomes 12,900.
     */
    private SpannableString buildSubscribeSalesPriceText(final Context context, final ProductAdapter product) {

        return SpannedUtil.buildSpannable(
          SpannedUtil.createTextAttribute(NumberUtil.format(getEffectiveSubscribeSalesPrice(product), "#,###"), "#AE0000", true, 16),
          SpannedUtil.createTextAttribute(context.getString(R.string.str_korean_currency), "#AE0000", false, 14));
    }

    /**
     * A missing badge or empty text leaves the view GONE. setBadge reads this visibility
     * afterwards to decide whether the container is shown.
     */
    private void bindBadgeText(final TextView badgeView, final ImageVO badge) {
        badgeView.setVisibility(GONE);
        if (badge == null || !StringUtil.isNotEmpty(badge.getText())) {
            return;
        }
        badgeView.setVisibility(VISIBLE);
        badgeView.setText(badge.getText());
    }

    /**
     * Both adapters wrap the same entity. Each step sets its own views, so only setBadge depends
     * on an internal order: its badge texts are bound before the container and sale status.
     */
    private void bindEntity(final Context context, final CommonListEntity commonListEntity) {
        ProductAdapter product = new ProductAdapter(commonListEntity);
        ResourceAdapter resource = new ResourceAdapter(commonListEntity);

        loadThumbnailImage(resource);
        setOptionTitle(product.getName());
        updateReviewVisibility(commonListEntity, product);
        bindSubscribePrice(context, product, resource.getSubscriptionBadge());
        bindSalesPrice(product, resource.getDeliveryBadge());
        setProductRatingInfo(product.getRating());

        setBadge(resource.getBadgeMap());
        setSalesCount(product.getSalesCountText());
    }

    /**
     * Two columns share the device width minus 41dp, so each square takes half. For example, a
     * 1080px screen where 41dp is 123px gives (1080 - 123) / 2 = 478px. A result that is not
     * positive keeps the layout's own size.
     */
    private void adjustThumbnailSize() {
        //최대 이미지 가능 사이즈.
        final int grid2ColumnItemMaxImageSize = DeviceInfoSharedPref.getDeviceWidth() - Dp.toPx(getContext(), 41);
        if (grid2ColumnItemMaxImageSize > 0) {
            final int imageWidthAndHeight = grid2ColumnItemMaxImageSize / 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidthAndHeight, imageWidthAndHeight);
            // New params replace any margins set in the layout, so the 10dp left, top and right
            // margins are set here, and the bottom margin is zero.
            layoutParams.setMargins(Dp.toPx(getContext(), 10), Dp.toPx(getContext(), 10), Dp.toPx(getContext(), 10), 0);
            thumbnailImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Without a coupon, the product's sales price string is used as given. A coupon price above
     * zero is formatted with grouping, shows the price postfix in discountTypeText and replaces
     * the bundle description with the coupon unit price.
     */
    private void bindSalesPrice(final ProductAdapter product, final ImageVO deliveryBadge) {
        final long appliedCouponPrice = product.getAppliedCouponSalePrice();

        final String salesPriceStr = product.getSalesPrice();
        final String pricePostfix = product.getPricePostfix();
        String unitPrice = product.getBundleDescription();
        final String appliedCouponUnitPrice = product.getAppliedCouponUnitPrice();

        final TextAttributeVO priceTextAttribute;
        final TextAttributeVO wonTextAttribute;

        // INVISIBLE rather than GONE keeps the label's space in the layout whether or not a coupon
        // applies.
        discountTypeText.setVisibility(View.INVISIBLE);

        // For example, a coupon price of 8900 appears as 8,900 followed by the won text, with the
        // postfix label shown.
        if (appliedCouponPrice > 0) {
            priceTextAttribute = SpannedUtil.createTextAttribute(NumberUtil.format(appliedCouponPrice, "#,###"), "#ae0000", true, 16);
            discountTypeText.setText(pricePostfix);
            discountTypeText.setVisibility(View.VISIBLE);

            unitPrice = appliedCouponUnitPrice;
        } else {
            priceTextAttribute = SpannedUtil.createTextAttribute(salesPriceStr, "#ae0000", true, 16);
        }

        // The won suffix is bold at size 14, in the same red as the number.
        wonTextAttribute = SpannedUtil.createTextAttribute(getContext().getString(R.string.collection_list_item_grid_won), "#ae0000", true, 14);

        this.salesPrice.setText(SpannedUtil.buildSpannable(priceTextAttribute, wonTextAttribute));

        setUnitPrice(unitPrice);
        setDeliveryBadge(deliveryBadge);
    }

    /**
     * Only ProductVitaminEntity items change anything here; other entity types keep whatever
     * visibility and padding the last bind left. With reviews enabled, the layout is VISIBLE when
     * there is at least one rating and INVISIBLE otherwise, holding its space. With reviews
     * disabled it is GONE, and 10dp of bottom padding is added instead.
     */
    private void updateReviewVisibility(CommonListEntity commonListEntity, ProductAdapter product) {
        if (commonListEntity instanceof ProductVitaminEntity) {
            if (((ProductVitaminEntity) commonListEntity).getShowItemProductReview()) {
                if (hasRatingCount(product.getProductVitaminVO())) {
                    reviewLayout.setVisibility(VISIBLE);
                    wholeItemLayout.setPadding(0, 0, 0, 0);
                } else {
                    reviewLayout.setVisibility(INVISIBLE);
                    wholeItemLayout.setPadding(0, 0, 0, 0);
                }
            } else {
                reviewLayout.setVisibility(GONE);
                wholeItemLayout.setPadding(0, 0, 0, Dp.toPx(getContext(), 10));
            }
        }
    }

    /**
     * Non-subscribable products hide the subscription block and its unit price. Otherwise the
     * price text is always built, then one of two things shows. Either the price appears with its
     * unit price, or, when the discount rate is to be hidden, the badge's postfix replaces the
     * price and no unit price appears. That second branch reads subscriptionBadge directly, so it
     * needs a non-null badge.
     */
    private void bindSubscribePrice(Context context, ProductAdapter product, ImageVO subscriptionBadge) {
        if (!product.isSubscribable()) {
            subscribePriceInfoLayout.setVisibility(GONE);
            subscribeUnitPriceView.setVisibility(GONE);
            return;
        }
        subscribePriceInfoLayout.setVisibility(VISIBLE);
        subscribeSalesPrice.setText(buildSubscribeSalesPriceText(context, product));
        final boolean hasSubscriptionDiscount = !product.shouldHideSubscriptionDiscountRate();
        if (hasSubscriptionDiscount) {
            this.subscribeBadgeDescription.setVisibility(GONE);
            this.subscribeSalesPrice.setVisibility(VISIBLE);
            setSubscribeUnitPrice(getEffectiveSubscribeUnitPrice(product));
        } else {
            subscribeBadgeDescription.setText(subscriptionBadge.getPostfix());
            this.subscribeBadgeDescription.setVisibility(VISIBLE);
            this.subscribeSalesPrice.setVisibility(GONE);
            setSubscribeUnitPrice(null);
        }

        loadSubscribeBadge(subscriptionBadge, hasSubscriptionDiscount);
    }

    /**
     * badgeMap must not be null. The container stays INVISIBLE, keeping its space, unless
     * bindBadgeText made at least one of the two texts visible.
     */
    private void setBadge(Map<BadgeType, ImageVO> badgeMap) {

        badgeLayout.setVisibility(View.INVISIBLE);

        bindBadgeText(shippingBadgeText, badgeMap.get(BadgeType.SHIPPINGTYPE));
        bindBadgeText(benefitBadgeText, badgeMap.get(BadgeType.BENEFIT));

        if (shippingBadgeText.getVisibility() == VISIBLE || benefitBadgeText.getVisibility() == VISIBLE) {
            badgeLayout.setVisibility(VISIBLE);
        }
        setSaleStatus(badgeMap.get(BadgeType.SALESTATUS));
    }

    /**
     * The badge is shown only when it is non-null and has a non-empty icon URL.
     */
    private void setDeliveryBadge(ImageVO deliveryBadge) {

        this.deliveryBadge.setVisibility(GONE);

        if (deliveryBadge == null) {
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadge.getIconUrl())) {
            ImageLoader.getInstance().load(deliveryBadge.getIconUrl())
                       .into(this.deliveryBadge);

            this.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    private void setOptionTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Counts above 999 are capped in the label, so 1500 shows (999+) and 42 shows (42). A null
     * rating or a count of zero leaves both the stars and the count hidden.
     */
    private void setProductRatingInfo(RatingVO rating) {

        reviewRatingView.setVisibility(View.GONE);
        ratingCount.setVisibility(View.GONE);

        if (rating == null) {
            return;
        }

        if (rating.getRatingCount() > 0) {
            if (rating.getRatingCount() > 999) {
                ratingCount.setText(String.format("(%s)", "999+"));
            } else {
                ratingCount.setText(String.format("(%s)", rating.getRatingCount()));
            }

            reviewRatingView.setRatingAverage(rating.getRatingAverage()).setRatingType(RatingStarView.RatingType.CLP_ITEM).apply();

            reviewRatingView.setVisibility(View.VISIBLE);
            ratingCount.setVisibility(View.VISIBLE);

            // In this cell the stars only display the average and do not take clicks.
            reviewRatingView.setClickable(false);
        }
    }

    /**
     * Enabled is reset to true on every bind so a reused cell does not stay disabled. A status is
     * shown, and the whole cell disabled, only when both prefix and postfix are non-empty. If
     * either part is empty, the status stays hidden and the cell stays enabled.
     */
    private void setSaleStatus(ImageVO saleStatus) {

        layoutSaleStatus.setVisibility(View.GONE);
        setEnabled(true);

        if (saleStatus == null) {
            return;
        }

        if (StringUtil.isNotEmpty(saleStatus.getPrefix()) && StringUtil.isNotEmpty(saleStatus.getPostfix())) {
            saleStatusPrefix.setText(saleStatus.getPrefix());
            saleStatusPostfix.setText(saleStatus.getPostfix());
            layoutSaleStatus.setVisibility(View.VISIBLE);
            setEnabled(false);
        }
    }

    /**
     * INVISIBLE keeps the count's space when there is nothing to show.
     */
    private void setSalesCount(String salesCountString) {

        salesCount.setVisibility(View.INVISIBLE);

        if (StringUtil.isNotEmpty(salesCountString)) {
            salesCount.setVisibility(VISIBLE);
            salesCount.setText(salesCountString);
        }
    }

    /**
     * Null and empty strings both hide the view; bindSubscribePrice passes null in its no-discount
     * branch to hide it.
     */
    private void setSubscribeUnitPrice(String subscribeUnitPrice) {

        if (TextUtils.isEmpty(subscribeUnitPrice)) {
            subscribeUnitPriceView.setVisibility(GONE);
        } else {
            subscribeUnitPriceView.setText(subscribeUnitPrice);
            subscribeUnitPriceView.setVisibility(VISIBLE);
        }
    }

    /**
     * Null or empty hides the view. The text is the bundle description, or the coupon unit price
     * when a coupon applies.
     */
    private void setUnitPrice(String unitPrice) {

        if (TextUtils.isEmpty(unitPrice)) {
            unitPriceView.setVisibility(GONE);
        } else {
            unitPriceView.setText(unitPrice);
            unitPriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null entity hides the whole cell. Otherwise the cell is rebound and made visible again,
     * since an earlier null may have hidden it.
     */
    @Override
    public void bindView(CommonListEntity entity, int position, ViewMode mode, @Nullable ViewEventSender eventSender) {
        if (entity != null) {
            bindEntity(getContext(), entity);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
