/*
 * Renders one product cell of a two-column grid from a ListItemEntity. The layout is inflated once
 * per instance, and the square image size is computed from the screen width at construction. That
 * size, kept in gridImageSize, later decides how the price row is laid out. setViewData wraps the
 * entity in a ResourceAdapter and a ProductAdapter, then runs a fixed series of setters. Each
 * setter fills one area of the cell and shows or hides it. Click listeners stored by
 * setInnerListeners are read only when the compare button is clicked, so they can be set before or
 * after binding.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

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
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Implements the two GridItemView interfaces, so a grid adapter can push data through setViewData
 * and hand over click targets through setInnerListeners.
 */
public class AznItemGridView extends LinearLayout implements GridItemView.GridItemInnerViewClickable, GridItemView.GridItemViewWrapper {

    /**
     * Created once in initView and reused on every bind. Setters that set only one visibility
     * branch rely on this holder keeping the previous item's view state.
     */
    public ViewHolderItem viewHolder;
    /**
     * Side of the square thumbnail in pixels. It stays 0 when the screen is not wider than 41dp,
     * which leaves the image at its layout size and makes the price-row width test below favour
     * the vertical layout.
     */
    private int gridImageSize;
    /**
     * Null until setInnerListeners is called; the compare click handler checks it for null at
     * click time.
     */
    private ViewInnerItemListener.ClickListener innerClickListener;
    private ViewEventSender eventSender;

    public AznItemGridView(Context context) {
        super(context);
        initView();
    }

    public AznItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout to it and returns this view, so
        // rootView in the holder is the whole cell.
        View v = inflate(getContext(), R.layout.item_search_grid_layout, this);
        viewHolder = new ViewHolderItem(v);
        // Runs once per instance, so the screen width read here is not re-read on later binds.
        setImageViewHeight(viewHolder);
    }

    private void setImageViewHeight(final ViewHolderItem viewHolder) {

        if (viewHolder == null) {
            return;
        }

        // square image size: half of the screen width left after paddings and spacing
        int pxWidth = DeviceInfoSharedPref.getScreenWidth();
        // Example: a 1080px screen at density 3 gives 41dp = 123px, so each square is (1080 - 123)
        // / 2 = 478px; integer division drops any odd pixel.
        if ((pxWidth - WidgetUtil.dpToPx(41)) > 0) {
            gridImageSize = (pxWidth - WidgetUtil.dpToPx(41)) / 2;
            // A fresh RelativeLayout.LayoutParams replaces the params from the XML, so any layout
            // rules or margins set there for the image are dropped.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(gridImageSize, gridImageSize);
            viewHolder.itemImage.setLayoutParams(param);

            // The compare icon gets the same square size as the image, using its own params
            // object.
            RelativeLayout.LayoutParams paramAddIcon = new RelativeLayout.LayoutParams(gridImageSize, gridImageSize);
            viewHolder.compareAddIcon.setLayoutParams(paramAddIcon);
        }
    }

    @Override
    public void setViewData(final ListItemEntity entity, int position, ViewMode mode) {

        // INVISIBLE rather than GONE keeps the cell's space in the grid row. The child views keep
        // whatever the previous item left in them.
        if (entity == null) {
            viewHolder.rootView.setVisibility(INVISIBLE);
            return;
        }

        ResourceAdapter adapter = new ResourceAdapter(entity);
        ProductAdapter productAdapter = new ProductAdapter(entity);
        // Needed because an earlier null bind may have left the cell INVISIBLE.
        viewHolder.rootView.setVisibility(VISIBLE);

        setTitle(productAdapter);
        setExtraInfo(productAdapter);
        setSoldCount(productAdapter);
        setCartStatus(entity);
        setPriceInfo(getContext(), productAdapter, adapter);
        setPddInformation(productAdapter);
        // The rating may be null; setProductRatingInfo hides the rating row in that case.
        setProductRatingInfo(productAdapter.getRating());
        setBadge(adapter);
        loadThumbnail(adapter);

        // Runs last and registers a new click listener on each bind, so the handler always refers
        // to the entity bound most recently.
        bindCompareButton(entity, mode);

    }

    /**
     * In PRODUCT_COMPARE mode the button is always shown but is enabled only for
     * ProductVitaminEntity. NORMAL mode hides the button. Any other mode leaves the button's
     * visibility as the previous bind set it.
     */
    private void bindCompareButton(final ListItemEntity entity, final ViewMode mode) {
        if (ViewMode.PRODUCT_COMPARE == mode) {
            if (entity instanceof ProductVitaminEntity) {
                viewHolder.compareAddButton.setEnabled(true);
                viewHolder.compareAddIcon.setVisibility(VISIBLE);
            } else {
                viewHolder.compareAddButton.setEnabled(false);
                viewHolder.compareAddIcon.setVisibility(GONE);
            }
            viewHolder.compareAddButton.setVisibility(VISIBLE);

            // 상품비교가 아니일때의 기본 설정
        } else if (ViewMode.NORMAL == mode) {
            viewHolder.compareAddButton.setVisibility(GONE);
        }

        // The listener fields are read when the click happens, not when it is registered, so
        // listeners set after binding still receive the click.
        viewHolder.compareAddButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (innerClickListener != null) {
                    innerClickListener.onInnerItemClick(entity, viewHolder.compareAddButton);
                }

                if (eventSender != null) {
                    // The event carries -1 as its position value, because this view has no
                    // position of its own to report.
                    eventSender.send(new ViewEvent("compareAdd", viewHolder.compareAddButton, entity, -1));
                }
            }
        });
    }

    /**
     * Delivery icon, combined badge text line and best-seller strip are bound independently of
     * each other.
     */
    private void setBadge(ResourceAdapter resourceAdapter) {
        setDeliveryBadge(resourceAdapter.getDeliveryBadge(), viewHolder);
        setBadgeText(getContext(), resourceAdapter);
        setBestSellerBadge(getContext(), resourceAdapter);
    }

    /**
     * Joins up to three badge texts into one line, in the order sale status, benefit, shipping
     * type. A separator is added only before a part that follows a non-empty one. Example: empty
     * sale, benefit "A" and shipping "B" give "A", separator, "B", with only "A" in the red
     * colour. If all three are empty the line is hidden.
     */
    private void setBadgeText(Context context, ResourceAdapter source) {
        if (context == null || source == null) {
            viewHolder.badgeText.setVisibility(GONE);
            return;
        }

        Map<BadgeType, ImageVO> badges = source.getBadgeMap();
        SpannedUtil.SpannableBuilder infoBuilder = new SpannedUtil.SpannableBuilder();

        String sale = getBadgeText(badges.get(BadgeType.SALESTATUS));
        if (StringUtil.isNotEmpty(sale)) {
            infoBuilder.append(sale, "#888888", false);
        }

        String promotion = getBadgeText(badges.get(BadgeType.BENEFIT));
        if (StringUtil.isNotEmpty(promotion)) {
            if (infoBuilder.length() > 0) {
                infoBuilder.appendSeparator();
            }
            infoBuilder.append(promotion, "#ae0000", false);
        }

        String shipping = getBadgeText(badges.get(BadgeType.SHIPPINGTYPE));
        if (StringUtil.isNotEmpty(shipping)) {
            if (infoBuilder.length() > 0) {
                infoBuilder.appendSeparator();
            }
            infoBuilder.append(shipping, "#888888", false);
        }

        if (infoBuilder.length() > 0) {
            viewHolder.badgeText.setVisibility(VISIBLE);
            viewHolder.badgeText.setText(infoBuilder.build());
        } else {
            viewHolder.badgeText.setVisibility(GONE);
        }
    }

    /**
     * A one-row badge supplies its text. A two-row badge supplies its prefix and postfix joined
     * without a space. Any other badge, or a missing one, yields "", which the caller treats as
     * absent.
     */
    private String getBadgeText(ImageVO badge) {
        if (badge == null) {
            return "";
        }
        String text = "";
        if (badge.isOneRow()) {
            text = badge.getText();
        } else if (badge.isTwoRows()) {
            text = badge.getPrefix() + badge.getPostfix();
        }
        return text;
    }

    /**
     * Takes one of two paths. A square ImageVO with a URL goes through loadImageInfo. Otherwise
     * the plain thumbnail URL is loaded with a latency listener created for that URL and view.
     */
    private void loadThumbnail(ResourceAdapter adapter) {
        final ImageVO squareImage = adapter.getThumbnailSquareImage();
        if (squareImage != null && StringUtil.isNotEmpty(squareImage.getUrl())) {
            ImageLoader.getInstance().loadImageInfo(new ImageInfoAdapter(squareImage), viewHolder.itemImage, R.drawable.list_loadingimage, false,
                    true, new ImageDownLoadListener() {
                        @Override
                        public void onDownloadCompleted(String url, boolean succeed) {
                            // After a download, whether or not it succeeded, writes the view's
                            // current laid-out size into the ImageVO and clears its high-quality
                            // flag, so later loads of this ImageVO carry these values.
                            squareImage.setWidth(viewHolder.itemImage.getWidth());
                            squareImage.setHeight(viewHolder.itemImage.getHeight());
                            squareImage.setHighQuality(false);
                        }
                    });
        } else {
            String imageUrl = adapter.getThumbnailSquareImageUrl();
            ImageLoader.getInstance().loadUrlWithLatency(imageUrl, viewHolder.itemImage, R.drawable.list_loadingimage, false, LatencyManager.getInstance().createImageListener(imageUrl, viewHolder.itemImage));
        }
    }

    /**
     * The display attribute line is shown only when it has text, so a reused cell does not keep
     * the previous item's attributes.
     */
    private void setTitle(ProductAdapter adapter) {
        viewHolder.infoTitle.setText(adapter.getName());
        if (StringUtil.isNotEmpty(adapter.getDisplayAttributes())) {
            viewHolder.displayAttrText.setVisibility(VISIBLE);
            viewHolder.displayAttrText.setText(adapter.getDisplayAttributes());
        } else {
            viewHolder.displayAttrText.setVisibility(GONE);
        }
    }

    /**
     * Hidden first and shown only with a base price description, so both outcomes reset the view.
     */
    private void setExtraInfo(ProductAdapter adapter) {
        viewHolder.extraInfo.setVisibility(GONE);
        if (StringUtil.isNotEmpty(adapter.getBasePriceDescription())) {
            viewHolder.extraInfo.setText(adapter.getBasePriceDescription());
            viewHolder.extraInfo.setVisibility(VISIBLE);
        }
    }

    /**
     * Both branches draw the regular sale price row. Only subscribable products also show the
     * subscription block; otherwise that block is hidden so a reused cell drops it.
     */
    private void setPriceInfo(Context context, ProductAdapter productAdapter, ResourceAdapter adapter) {
        if (productAdapter.isSubscribable()) {
            //구독중일때 가격정보
            setSalePriceInfo(context, productAdapter, adapter);
            setSubscriptionPrice(context, productAdapter, adapter);
        } else {
            //일반 가격 정보
            viewHolder.subscribeInfoLayout.setVisibility(GONE);
            setSalePriceInfo(context, productAdapter, adapter);
        }
    }

    /**
     * Builds the main price text, the small line above it and the unit price. It then picks the
     * price row orientation from the delivery badge and the measured text widths.
     */
    private void setSalePriceInfo(Context context, ProductAdapter adapter, ResourceAdapter resourceAdapter) {
        SpannedUtil.SpannableBuilder saleInfo = new SpannedUtil.SpannableBuilder();
        String salePrice;
        boolean isCouponApplied = false;

        // The coupon price is used only when it is positive and strictly below the sale price.
        // Example: sale 10000, coupon 9000 gives "9,000" and marks the coupon as applied. A coupon
        // of 0 or 10000 falls back to the sale price string as given.
        if (adapter.getAppliedCouponSalePrice() > 0 && adapter.getSalesPriceToInt() > adapter.getAppliedCouponSalePrice()) {
            salePrice = NumberUtil.formatNumber(adapter.getAppliedCouponSalePrice(), "#,###");
            isCouponApplied = true;
        } else {
            salePrice = adapter.getSalesPrice();
        }

        // A coupon prefix takes priority. Without one, a positive original price and a non-zero
        // discount rate give, for example, rate 15 and original 12000 as "15%", separator,
        // struck-through "12,000" at size 11. Otherwise the line is hidden.
        if (StringUtil.isNotEmpty(adapter.getAppliedCouponSalePricePrefix())) {
            viewHolder.priceExtraInfo.setText(adapter.getAppliedCouponSalePricePrefix());
            viewHolder.priceExtraInfo.setTextColor(Color.parseColor("#ae0000"));
            viewHolder.priceExtraInfo.setVisibility(View.VISIBLE);
        } else if (adapter.getOriginalPrice() > 0 && adapter.getDiscountRate() != 0) {
            viewHolder.priceExtraInfo.setVisibility(VISIBLE);

            SpannedUtil.SpannableBuilder infoBuilder = new SpannedUtil.SpannableBuilder();
            infoBuilder.appendSized(String.valueOf(adapter.getDiscountRate()) + "%", "#888888", false, 11);
            infoBuilder.appendSeparator();
            infoBuilder.appendSizedStrikethrough(NumberUtil.formatNumber(adapter.getOriginalPrice(), "#,###"), "#888888", false, 11, true);
            viewHolder.priceExtraInfo.setText(infoBuilder.build());
        } else {
            viewHolder.priceExtraInfo.setVisibility(GONE);
        }

        // The price is bold at size 16 and the postfix plain at size 14, both in the same colour.
        saleInfo.appendSized(salePrice, "#ae0000", true, 16);
        saleInfo.appendSized(context.getString(R.string.search_price_postfix), "#ae0000", false, 14);
        viewHolder.couponSalePriceInfo.setText(saleInfo.build());
        viewHolder.couponSalePriceInfo.setVisibility(View.VISIBLE);

        int couponSalePriceSize = 0;
        int couponUnitPriceSize = 0;

        // The unit text comes from the coupon unit price when a coupon applied, otherwise from the
        // bundle description. Widths are measured only when this text exists; otherwise both stay
        // 0.
        if (StringUtil.isNotEmpty(getUnitPriceText(isCouponApplied, adapter))) {
            viewHolder.couponUnitPriceInfo.setText(getUnitPriceText(isCouponApplied, adapter));
            viewHolder.couponUnitPriceInfo.setVisibility(View.VISIBLE);

            // A height spec of 0 is UNSPECIFIED, and the very large AT_MOST width lets the text
            // report its natural single-line width.
            viewHolder.couponSalePriceInfo.measure(MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST), 0);
            couponSalePriceSize = viewHolder.couponSalePriceInfo.getMeasuredWidth();

            viewHolder.couponUnitPriceInfo.measure(MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST), 0);
            couponUnitPriceSize = viewHolder.couponUnitPriceInfo.getMeasuredWidth();
        } else {
            viewHolder.couponUnitPriceInfo.setVisibility(GONE);
        }

        // A delivery badge icon always forces a vertical price row. Otherwise the row is
        // horizontal only when the image side minus the sale price width exceeds the unit width.
        // Example: 478 - 250 = 228 > 200 is horizontal, while a unit width of 240 is vertical.
        // With no unit text both widths are 0, so the row is horizontal unless gridImageSize is 0.
        if (resourceAdapter != null && resourceAdapter.getDeliveryBadge() != null && StringUtil.isNotEmpty(resourceAdapter.getDeliveryBadge().getIconUrl())) {
            viewHolder.priceInfoLayout.setOrientation(VERTICAL);
        } else if ((gridImageSize - couponSalePriceSize) > couponUnitPriceSize) {
            viewHolder.priceInfoLayout.setOrientation(HORIZONTAL);
        } else {
            viewHolder.priceInfoLayout.setOrientation(VERTICAL);
        }
    }

    /**
     * Kept in step with the coupon choice made in setSalePriceInfo, so the unit price matches the
     * price that was shown.
     */
    private String getUnitPriceText(boolean isCouponApplied, ProductAdapter adapter) {
        if (isCouponApplied) {
            return adapter.getAppliedCouponUnitPrice();
        }
        return adapter.getBundleDescription();
    }

    private void setPddInformation(ProductAdapter productAdapter) {
        List<TextAttributeVO> pddText = productAdapter.getPromiseDeliveryDate();
        if (CollectionUtil.isNotEmpty(pddText)) {
            // The promised delivery date attributes are rendered with the DOUBLE_GRID sub-view
            // style.
            SpannableString spanStr = SpannedUtil.toSpannable(pddText, SubViewType.DOUBLE_GRID);
            viewHolder.promisedDeliveryDateText.setText(spanStr);
            viewHolder.promisedDeliveryDateText.setVisibility(VISIBLE);
        } else {
            viewHolder.promisedDeliveryDateText.setVisibility(GONE);
        }
    }

    /**
     * The subscription block is made visible before the null check. There are two layouts. When
     * the discount rate is hidden, a text message is shown with the large text badge. Otherwise a
     * bold subscription price is shown with the small icon badge.
     */
    private void setSubscriptionPrice(Context context, ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        viewHolder.subscribeInfoLayout.setVisibility(VISIBLE);

        if (resourceAdapter == null) {
            return;
        }

        boolean isExistSubscriptionBadge = resourceAdapter.getSubscriptionBadge() != null;
        boolean isHiddenDiscountRate = productAdapter.shouldHideSubscriptionDiscountRate();

        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();

        if (isHiddenDiscountRate) {
            if (isExistSubscriptionBadge) {
                // With a subscription badge the message is grey at size 12; without one, a
                // different message is red at size 14.
                builder.appendSized(context.getString(R.string.plp_subscribeable_text_message), "#888888", false, 12);
            } else {
                builder.appendSized(context.getString(R.string.plp_subscribe_sale_price_text_message), "#ae0000", false, 14);
            }

            setSubscriptionIconText(context, resourceAdapter.getSubscriptionBadge(), viewHolder.subscribeSubscriptionLargeBadge);
            // Only one of the two subscription badge views is used per bind; the other is hidden
            // explicitly so a reused cell cannot show both.
            viewHolder.subscribeSubscriptionBadge.setVisibility(GONE);
            setSubscriptionOrientation(false, productAdapter, isExistSubscriptionBadge);
        } else {
            viewHolder.subscribeSubscriptionLargeBadge.setVisibility(GONE);

            builder.appendSized(getSubscribePriceText(productAdapter), "#ae0000", true, 16);
            builder.appendSized(context.getString(R.string.search_price_postfix), "#ae0000", false, 14);
            setSubscriptionBadge(context, resourceAdapter.getSubscriptionBadge(), viewHolder.subscribeSubscriptionBadge);
            setSubscriptionOrientation(true, productAdapter, isExistSubscriptionBadge);
        }

        // The discount badge is asked to show the rate only when the rate is not hidden.
        setSubscribeDiscountBadge(context, viewHolder, productAdapter, !isHiddenDiscountRate, isExistSubscriptionBadge);

        viewHolder.subscribeSalePrice.setText(builder.build());
    }

    private String getSubscribePriceText(ProductAdapter productAdapter) {
        // The coupon subscription price is used under the same rule as the regular coupon:
        // positive and strictly below the subscription price.
        return isCouponSubscribeApplied(productAdapter) ? productAdapter.getAppliedCouponSubscribeSalesPrice() : productAdapter.getSubscribeSalesPrice();
    }

    private boolean isCouponSubscribeApplied(ProductAdapter productAdapter) {
        return productAdapter.getAppliedCouponSubscribeSalesPriceToInt() > 0
                && productAdapter.getSubscribeSalesPriceToInt() > productAdapter.getAppliedCouponSubscribeSalesPriceToInt();
    }

    /**
     * The orientation depends only on whether a subscription badge exists: vertical with a badge,
     * horizontal without.
     */
    private void setSubscriptionOrientation(boolean isExistDiscountRate, ProductAdapter productAdapter, boolean isExistSubscriptionBadge) {
        if (isExistSubscriptionBadge) {
            viewHolder.subscribeInfoLayout.setOrientation(VERTICAL);
        } else {
            viewHolder.subscribeInfoLayout.setOrientation(HORIZONTAL);
        }
    }

    /**
     * With a subscription badge, the rate is drawn on the badge background at size 10 by
     * SubscribeSpannableUtil. Without a badge, the background is removed (resource 0) and the text
     * becomes, for example, "5%" in red at size 13 followed by an arrow image. Either branch hides
     * the view when the rate should not be shown.
     */
    private void setSubscribeDiscountBadge(Context context, ViewHolderItem itemView, ProductAdapter productAdapter, boolean isExistDiscountRate, boolean isExistSubscriptionBadge) {
        if (isExistSubscriptionBadge) {
            itemView.subscriptionDiscountRate.setBackgroundResource(R.drawable.img_subscribe_bedge_bg);

            if (isExistDiscountRate) {
                itemView.subscriptionDiscountRate.setText(SubscribeSpannableUtil.buildDiscountRateText(context, productAdapter.getSubscribeDiscountRate(), 10, true));
                itemView.subscriptionDiscountRate.setVisibility(VISIBLE);
            } else {
                itemView.subscriptionDiscountRate.setVisibility(GONE);
            }
        } else {
            itemView.subscriptionDiscountRate.setBackgroundResource(0);

            SpannedUtil.SpannableBuilder badgeBuilder = new SpannedUtil.SpannableBuilder();
            if (isExistDiscountRate) {
                badgeBuilder.appendSized(NumberUtil.toDisplayString(productAdapter.getSubscribeDiscountRate()) + "%", "#ae0000", false, 13);
                badgeBuilder.appendImage(context, R.drawable.srp_discount_arrow);
                itemView.subscriptionDiscountRate.setText(badgeBuilder.build());
                // The text appearance is applied only in this branch; the badge branch above does
                // not set one.
                itemView.subscriptionDiscountRate.setTextAppearance(context, R.style.subscription_red_discount_rate_text);
                itemView.subscriptionDiscountRate.setVisibility(VISIBLE);
            } else {
                itemView.subscriptionDiscountRate.setVisibility(GONE);
            }
        }
    }

    /**
     * Hidden first, and shown only when the badge has a non-empty icon URL; 0 means no placeholder
     * while loading.
     */
    private void setDeliveryBadge(final ImageVO badge, ViewHolderItem itemView) {
        itemView.deliveryBadge.setVisibility(GONE);
        if (badge == null) {
            return;
        }
        if (StringUtil.isNotEmpty(badge.getIconUrl())) {
            ImageLoader.getInstance().loadUrl(badge.getIconUrl(), itemView.deliveryBadge, 0, false);
            itemView.deliveryBadge.setVisibility(VISIBLE);
        }
    }

    /**
     * Uses the badge's subscription icon URL. setSubscriptionIconText below uses its icon-text URL
     * instead.
     */
    private void setSubscriptionBadge(final Context context, final ImageVO badge, ImageView iconView) {
        iconView.setVisibility(GONE);
        if ((badge != null) && (!StringUtil.isEmpty(badge.getSubscriptionIconUrl()))) {
            AdapterHelper.loadBadgeImage(context, badge.getSubscriptionIconUrl(), iconView, 0);
            iconView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shown only when a BESTSELLER badge is present. Its URL supplies the icon, its prefix the
     * label and its text the category line.
     */
    private void setBestSellerBadge(Context context, ResourceAdapter resourceAdapter) {
        if (resourceAdapter == null
                || resourceAdapter.getBadgeMap() == null
                || resourceAdapter.getBadgeMap().get(BadgeType.BESTSELLER) == null) {
            viewHolder.bestSellerBadgeLayout.setVisibility(GONE);
        } else {
            viewHolder.bestSellerBadgeLayout.setVisibility(VISIBLE);
            ImageVO bestSeller = resourceAdapter.getBadgeMap().get(BadgeType.BESTSELLER);
            AdapterHelper.loadBadgeImage(context, bestSeller.getUrl(), viewHolder.bestSellerIcon, 0);
            viewHolder.bestSellerText.setText(bestSeller.getPrefix());
            viewHolder.bestSellerCategory.setText(bestSeller.getText());
        }
    }

    private void setSubscriptionIconText(final Context context, final ImageVO badge, ImageView iconView) {
        iconView.setVisibility(GONE);
        if ((badge != null) && (!StringUtil.isEmpty(badge.getSubscriptionIconTextUrl()))) {
            AdapterHelper.loadBadgeImage(context, badge.getSubscriptionIconTextUrl(), iconView, 0);
            iconView.setVisibility(VISIBLE);
        }
    }

    /**
     * Hidden unless there is at least one rating. The stars are filled from the average, and the
     * count is shown formatted, for example 1234 as "(1,234)".
     */
    private void setProductRatingInfo(RatingVO rating) {
        viewHolder.ratingLayout.setVisibility(GONE);

        if (rating == null) {
            return;
        }

        if (rating.getRatingCount() > 0) {
            double ratingAverage = rating.getRatingAverage();
            int ratingCount = rating.getRatingCount();

            viewHolder.ratingStarView.setFill(ratingAverage).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            viewHolder.ratingCount.setText(String.format("(%s)", NumberUtil.formatNumber(ratingCount, "#,###")));
            viewHolder.ratingLayout.setVisibility(VISIBLE);
        }
    }

    private void setSoldCount(final ProductAdapter adapter) {
        if (StringUtil.isNotEmpty(adapter.getSalesCountText())) {
            viewHolder.soldCount.setVisibility(VISIBLE);
            viewHolder.soldCount.setText(adapter.getSalesCountText());
        } else {
            viewHolder.soldCount.setVisibility(GONE);
        }
    }

    /**
     * The ProductVitaminEntity check comes before ProductEntity. Any other entity type leaves the
     * status empty, so the label is hidden.
     */
    private void setCartStatus(final ListItemEntity listItemEntity) {
        String cartStatus = "";

        if (listItemEntity instanceof ProductVitaminEntity) {
            cartStatus = ((ProductVitaminEntity) listItemEntity).getProduct().getCartStatus();
        } else if (listItemEntity instanceof ProductEntity) {
            cartStatus = ((ProductEntity) listItemEntity).getProduct().getCartStatus();
        }

        if (StringUtil.isNotEmpty(cartStatus)) {
            viewHolder.cartStatusText.setText(cartStatus);
            viewHolder.cartStatusText.setVisibility(VISIBLE);
        } else {
            viewHolder.cartStatusText.setVisibility(GONE);
        }
    }

    @Override
    public void setInnerListeners(ViewInnerItemListener.ClickListener clickListener, ViewEventSender eventSender) {
        this.innerClickListener = clickListener;
        this.eventSender = eventSender;
    }

    /**
     * Looks up every child view once in the constructor. The outer class reads the private fields
     * directly, which Java allows for a nested class.
     */
    public static class ViewHolderItem {

        View rootView;
        private RelativeLayout optionLayout;
        private ImageView itemImage;
        private View compareAddButton;
        private ImageView compareAddIcon;
        private TextView infoTitle;
        private TextView extraInfo;
        private TextView displayAttrText;
        private TextView promisedDeliveryDateText;
        private TextView couponSalePriceInfo;
        private TextView couponUnitPriceInfo;
        private ImageView deliveryBadge;
        private LinearLayout subscribeInfoLayout;
        private TextView subscribeSalePrice;
        private TextView subscriptionDiscountRate;
        private TextView priceExtraInfo;
        private TextView soldCount;
        private LinearLayout ratingLayout;
        private RatingStarView ratingStarView;
        private TextView ratingCount;
        private LinearLayout badgeInfoLayout;
        private TextView badgeText;
        private LinearLayout priceInfoLayout;
        private RelativeLayout saleStatusLayout;
        private TextView saleStatusPrefix;
        private TextView saleStatusPostfix;
        private ImageView subscribeSubscriptionBadge;
        private ImageView subscribeSubscriptionLargeBadge;
        private LinearLayout bestSellerBadgeLayout;
        private ImageView bestSellerIcon;
        private TextView bestSellerText;
        private TextView bestSellerCategory;
        private ImageView contextualMenuButton;
        private TextView cartStatusText;

        public ViewHolderItem(View root) {
            rootView = root;
            optionLayout = (RelativeLayout) root.findViewById(R.id.layout_option);
            itemImage = (ImageView) root.findViewById(R.id.item_image);
            compareAddButton = root.findViewById(R.id.compare_add_button);
            compareAddIcon = (ImageView) root.findViewById(R.id.compare_add_icon);
            infoTitle = (TextView) root.findViewById(R.id.info_title);
            extraInfo = (TextView) root.findViewById(R.id.extra_info);
            displayAttrText = (TextView) root.findViewById(R.id.text_display_attr);
            promisedDeliveryDateText = (TextView) root.findViewById(R.id.promised_delivery_date_text);
            couponSalePriceInfo = (TextView) root.findViewById(R.id.coupang_sale_price_info);
            couponUnitPriceInfo = (TextView) root.findViewById(R.id.coupang_unit_price_info);
            deliveryBadge = (ImageView) root.findViewById(R.id.delivery_badge);
            subscribeInfoLayout = (LinearLayout) root.findViewById(R.id.layout_subscribe_info);
            subscribeSalePrice = (TextView) root.findViewById(R.id.subscribe_sale_price);
            subscriptionDiscountRate = (TextView) root.findViewById(R.id.subscription_discount_rate);
            priceExtraInfo = (TextView) root.findViewById(R.id.price_extra_info);
            soldCount = (TextView) root.findViewById(R.id.sold_count);
            ratingLayout = (LinearLayout) root.findViewById(R.id.layout_rating);
            ratingStarView = (RatingStarView) root.findViewById(R.id.rating_star_view);
            ratingCount = (TextView) root.findViewById(R.id.rating_count);
            badgeInfoLayout = (LinearLayout) root.findViewById(R.id.layout_badge_info);
            badgeText = (TextView) root.findViewById(R.id.badge_text);
            priceInfoLayout = (LinearLayout) root.findViewById(R.id.price_info_layout);
            saleStatusLayout = (RelativeLayout) root.findViewById(R.id.layout_sale_status);
            saleStatusPrefix = (TextView) root.findViewById(R.id.sale_status_prefix);
            saleStatusPostfix = (TextView) root.findViewById(R.id.sale_status_postfix);
            subscribeSubscriptionBadge = (ImageView) root.findViewById(R.id.subscribe_subscription_badge);
            subscribeSubscriptionLargeBadge = (ImageView) root.findViewById(R.id.subscribe_subscription_large_badge);
            bestSellerBadgeLayout = (LinearLayout) root.findViewById(R.id.best_seller_badge_layout);
            bestSellerIcon = (ImageView) root.findViewById(R.id.best_seller_icon);
            bestSellerText = (TextView) root.findViewById(R.id.best_seller_text);
            bestSellerCategory = (TextView) root.findViewById(R.id.best_seller_category);
            contextualMenuButton = (ImageView) root.findViewById(R.id.contextual_menu_button);
            cartStatusText = (TextView) root.findViewById(R.id.cart_status_text);

            // Starts hidden until setPddInformation finds delivery date text to show.
            promisedDeliveryDateText.setVisibility(GONE);
        }
    }

}
