/*
 * Fills one ItemGridViewV2 from a ListItemEntity. bind wraps the entity in DisplayItemData for
 * texts, prices and badges, and in ResourceAdapter for the square thumbnail. It then makes the
 * cell visible and runs the bind steps in a fixed order. The order matters because later steps
 * read or override earlier ones: bindOutOfStock reads the badge text visibility left by bindTexts,
 * and resets what bindAttributes and bindSubscribeInfo chose for the delivery date and the
 * subscription layout. Button handlers forward taps to the cell's click listener and event sender,
 * each only when it is not null.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.widget.ProductDisplayRuleUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ItemGridViewV2DataBinderByDisplayItem {

    private final ItemGridViewV2 gridView;

    public ItemGridViewV2DataBinderByDisplayItem(ItemGridViewV2 gridView) {
        this.gridView = gridView;
    }

    public void bind(final ListItemEntity entity, final ViewMode viewMode) {
        final DisplayItemData data = new DisplayItemData(entity);
        final ResourceAdapter adapter = new ResourceAdapter(entity);

        // Undoes the INVISIBLE that setViewData applies for a null item, since the same cell may
        // be reused for a real one.
        gridView.viewHolder.rootView.setVisibility(View.VISIBLE);

        bindTitle(data);
        bindDescription(data);
        bindSoldCount(data);        // 구매수
        bindSubscribeInfo(data);
        bindAttributes(data);
        bindRating(data);
        bindTexts(data);
        bindThumbnail(data, adapter);
        bindCompareButton(entity, viewMode);
        bindContextualMenu(entity, viewMode);
        // Must stay after bindTexts, bindAttributes and bindSubscribeInfo, because the visibility
        // it sets is the final one.
        bindOutOfStock(data);
        bindCartStatus(data);
        bindAddCart(entity, data);
    }

    /**
     * In compare mode the button is always shown, but it is enabled with its icon only for a
     * ProductVitaminEntity. Normal mode hides it, and any other mode leaves the visibility the
     * last bind set. The listener is replaced on every bind so that a recycled cell reports its
     * current entity, sending compareAdd with -1 to ViewEvent.
     */
    @Deprecated
    private void bindCompareButton(final ListItemEntity entity, final ViewMode viewMode) {
        if (ViewMode.PRODUCT_COMPARE == viewMode) {
            if (entity instanceof ProductVitaminEntity) {
                gridView.viewHolder.compareAddButton.setEnabled(true);
                gridView.viewHolder.compareAddIcon.setVisibility(View.VISIBLE);
            } else {
                gridView.viewHolder.compareAddButton.setEnabled(false);
                gridView.viewHolder.compareAddIcon.setVisibility(View.GONE);
            }
            gridView.viewHolder.compareAddButton.setVisibility(View.VISIBLE);
        } else if (ViewMode.NORMAL == viewMode) {
            gridView.viewHolder.compareAddButton.setVisibility(View.GONE);
        }

        gridView.viewHolder.compareAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridView.clickListener != null) {
                    gridView.clickListener.onInnerItemClick(entity, gridView.viewHolder.compareAddButton);
                }
                if (gridView.eventSender != null) {
                    gridView.eventSender.send(new ViewEvent("compareAdd", gridView.viewHolder.compareAddButton, entity, -1));
                }
            }
        });
    }

    /**
     * Acts only when the hosting context is a SearchRenewActivityMarker; elsewhere the button's
     * visibility and listener stay untouched. The menu is hidden in compare mode and shown
     * otherwise, and taps report contextualMenu.
     */
    @Deprecated
    private void bindContextualMenu(final ListItemEntity entity, final ViewMode viewMode) {
        if (gridView.getContext() instanceof SearchRenewActivityMarker) {
            if (ViewMode.PRODUCT_COMPARE == viewMode) {
                gridView.viewHolder.contextualMenuButton.setVisibility(View.GONE);
            } else {
                gridView.viewHolder.contextualMenuButton.setVisibility(View.VISIBLE);
            }
            gridView.viewHolder.contextualMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gridView.clickListener != null) {
                        gridView.clickListener.onInnerItemClick(entity, gridView.viewHolder.contextualMenuButton);
                    }
                    if (gridView.eventSender != null) {
                        gridView.eventSender.send(new ViewEvent("contextualMenu", gridView.viewHolder.contextualMenuButton, entity, -1));
                    }
                }
            });
        }
    }

    private void bindTexts(final DisplayItemData data) {
        bindDeliveryBadge(data, gridView.viewHolder);
        bindInfoText(gridView.getContext(), data);
        bindBestSeller(gridView.getContext(), data);
    }

    /**
     * Builds up to three lines, each from one badge's text or, when that is empty, its prefix
     * joined to its postfix. The first and third lines are gray and the second is red, and a line
     * break goes in only when something already precedes. Example: first empty, second A, third B
     * gives A, a break, then B. Whether badgeText ends up visible later decides badgeInfoLayout in
     * bindOutOfStock.
     */
    private void bindInfoText(Context context, DisplayItemData data) {
        if (context == null || data == null) {
            gridView.viewHolder.badgeText.setVisibility(View.GONE);
            return;
        }

        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();

        String infoVOText = data.getFirstBadgeText();
        if (StringUtil.isEmpty(infoVOText)) {
            infoVOText = data.getFirstBadgePrefix() + data.getFirstBadgePostfix();
        }
        if (StringUtil.isNotEmpty(infoVOText)) {
            spannableBuilder.append(infoVOText, "#888888", false);
        }

        infoVOText = data.getSecondBadgeText();
        if (StringUtil.isEmpty(infoVOText)) {
            infoVOText = data.getSecondBadgePrefix() + data.getSecondBadgePostfix();
        }
        if (StringUtil.isNotEmpty(infoVOText)) {
            if (spannableBuilder.length() > 0) {
                spannableBuilder.appendLineBreak(); //change line
            }
            spannableBuilder.append(infoVOText, "#ae0000", false);
        }

        infoVOText = data.getThirdBadgeText();
        if (StringUtil.isEmpty(infoVOText)) {
            infoVOText = data.getThirdBadgePrefix() + data.getThirdBadgePostfix();
        }
        if (StringUtil.isNotEmpty(infoVOText)) {
            if (spannableBuilder.length() > 0) {
                spannableBuilder.appendLineBreak(); //change line
            }
            spannableBuilder.append(infoVOText, "#888888", false);
        }
        if (spannableBuilder.length() > 0) {
            gridView.viewHolder.badgeText.setVisibility(View.VISIBLE);
            gridView.viewHolder.badgeText.setText(spannableBuilder.build());
        } else {
            gridView.viewHolder.badgeText.setVisibility(View.GONE);
        }
    }

    /**
     * Without a square thumbnail URL, the plain image URL is loaded with a latency tracker.
     * Otherwise the ImageVO is loaded, and once the download ends, whether it succeeded or not,
     * the view's current width and height are written back onto it and its high-quality flag is
     * cleared.
     */
    private void bindThumbnail(final DisplayItemData data, final ResourceAdapter adapter) {
        final ImageVO thumbnail = adapter.getThumbnailSquareImage();

        if (thumbnail == null || !StringUtil.isNotEmpty(thumbnail.getUrl())) {
            String url = data.getImageUrl();
            ImageLoader.getInstance().loadImageWithLatency(url, gridView.viewHolder.itemImage, R.drawable.list_loadingimage, false, LatencyManager.getInstance().createLatencyTracker(url, gridView.viewHolder.itemImage));
            return;
        }

        ImageLoader.getInstance().loadImageInfo(new ImageInfoAdapter(thumbnail), gridView.viewHolder.itemImage, R.drawable.list_loadingimage, false, true, new ImageDownLoadListener() {
            @Override
            public void onDownloadCompleted(final String url, final boolean successful) {
                thumbnail.setWidth(gridView.viewHolder.itemImage.getWidth());
                thumbnail.setHeight(gridView.viewHolder.itemImage.getHeight());
                thumbnail.setHighQuality(false);
            }
        });
    }

    private void bindTitle(final DisplayItemData data) {
        gridView.viewHolder.infoTitle.setText(data.getTitle());
        gridView.viewHolder.displayAttr.setText(data.getDisplayAttribute());
        ProductDisplayRuleUtil.setVisibilityByText(gridView.viewHolder.displayAttr);
    }

    private void bindDescription(final DisplayItemData data) {
        gridView.viewHolder.extraInfo.setText(data.getExtraInfo());
        ProductDisplayRuleUtil.setVisibilityByText(gridView.viewHolder.extraInfo);
    }

    /**
     * Prices are bound in both branches. Only with subscribe info are the subscription badges
     * added, and bindSubscriptionBadges makes the layout visible itself.
     */
    private void bindSubscribeInfo(final DisplayItemData data) {
        if (data.hasSubscribeInfo()) {
            bindPrices(data);
            bindSubscriptionBadges(data);
        } else {
            gridView.viewHolder.subscribeInfoLayout.setVisibility(View.GONE);
            bindPrices(data);
        }
    }

    /**
     * With out-of-stock text, the price, discount and subscription areas are removed, and the
     * badge area turns INVISIBLE so that it keeps its space. The delivery and subscription badges
     * then appear only when CommonABTest.isLegacyFlagD() is true and their URL is set. Without
     * such text every area is restored: the subscription layout follows hasSubscribeInfo, and the
     * badge area follows whether bindInfoText left badgeText visible.
     */
    private void bindOutOfStock(final DisplayItemData data) {
        final String outOfStockText = data.getOutOfStockText();
        if (StringUtil.isNotEmpty(outOfStockText)) {
            gridView.viewHolder.discountLayout.setVisibility(View.GONE);
            gridView.viewHolder.priceInfoLayout.setVisibility(View.GONE);
            gridView.viewHolder.subscribeInfoLayout.setVisibility(View.GONE);
            gridView.viewHolder.badgeInfoLayout.setVisibility(View.INVISIBLE);
            gridView.viewHolder.promisedDeliveryDate.setVisibility(View.GONE);
            gridView.viewHolder.outOfStockInfo.setVisibility(View.VISIBLE);
            gridView.viewHolder.outOfStockInfo.setText(outOfStockText);

            if (CommonABTest.isLegacyFlagD() && StringUtil.isNotEmpty(data.getDeliveryBadgeUrl())) {
                ImageLoader.getInstance().loadImage(data.getDeliveryBadgeUrl(), gridView.viewHolder.outOfStockRocketBadge, 0, false);
                gridView.viewHolder.outOfStockRocketBadge.setVisibility(View.VISIBLE);
            } else {
                gridView.viewHolder.outOfStockRocketBadge.setVisibility(View.GONE);
            }

            if (CommonABTest.isLegacyFlagD() && StringUtil.isNotEmpty(data.getSubscriptionBadgeUrl())) {
                ImageLoader.getInstance().loadImage(data.getSubscriptionBadgeUrl(), gridView.viewHolder.outOfStockSubscriptionBadge, 0, false);
                gridView.viewHolder.outOfStockSubscriptionBadge.setVisibility(View.VISIBLE);
                ProductDisplayRuleUtil.setSubscriptionDiscountRate(gridView.viewHolder.outOfStockSubscriptionDiscountRate, data);
            } else {
                gridView.viewHolder.outOfStockSubscriptionBadge.setVisibility(View.GONE);
                gridView.viewHolder.outOfStockSubscriptionDiscountRate.setVisibility(View.GONE);
            }
        } else {
            gridView.viewHolder.discountLayout.setVisibility(View.VISIBLE);
            gridView.viewHolder.priceInfoLayout.setVisibility(View.VISIBLE);
            if (data.hasSubscribeInfo()) {
                gridView.viewHolder.subscribeInfoLayout.setVisibility(View.VISIBLE);
            } else {
                gridView.viewHolder.subscribeInfoLayout.setVisibility(View.GONE);
            }
            if (gridView.viewHolder.badgeText.getVisibility() == View.VISIBLE) {
                gridView.viewHolder.badgeInfoLayout.setVisibility(View.VISIBLE);
            } else {
                gridView.viewHolder.badgeInfoLayout.setVisibility(View.GONE);
            }

            gridView.viewHolder.promisedDeliveryDate.setVisibility(View.VISIBLE);
            gridView.viewHolder.outOfStockInfo.setVisibility(View.GONE);
            gridView.viewHolder.outOfStockRocketBadge.setVisibility(View.GONE);
            gridView.viewHolder.outOfStockSubscriptionBadge.setVisibility(View.GONE);
            gridView.viewHolder.outOfStockSubscriptionDiscountRate.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the coupon divider first and shows it at the end only if the coupon prefix ended up
     * visible, so a reused cell never keeps a divider from its previous item.
     */
    private void bindPrices(final DisplayItemData data) {
        gridView.viewHolder.appliedCouponDivider.setVisibility(View.GONE);
        gridView.viewHolder.appliedCouponPrefix.setText(data.getAppliedCouponPrefix());       // 즉시할인배지
        ProductDisplayRuleUtil.setVisibilityByText(gridView.viewHolder.appliedCouponPrefix);

        gridView.viewHolder.discountRate.setText(data.getDiscountRate()); // 할인율
        ProductDisplayRuleUtil.setVisibilityByText(gridView.viewHolder.discountRate);

        gridView.viewHolder.originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 취소선이 구현되어 있는 원래 가격
        gridView.viewHolder.originalPrice.setText(data.getOriginalPrice() + data.getOriginalPriceUnit());
        ProductDisplayRuleUtil.setVisibilityByText(gridView.viewHolder.originalPrice);


        // 판매가
        gridView.viewHolder.couponSalePriceInfo.setText(ProductDisplayRuleUtil.getPriceText(data.getSalePrice(), data.getSalePriceUnit()));

        // 단위단가
        gridView.viewHolder.unitPriceInfo.setText(data.getUnitPrice());
        ProductDisplayRuleUtil.setVisibilityByText(gridView.viewHolder.unitPriceInfo);

        // 판매가 및 단위단가 길이값
        int couponSalePriceLength = 0;
        int unitPriceInfoLength = 0;

        // Widths are measured only when there is a unit price; otherwise both stay 0.
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, which gives an effectively
        // unbounded AT_MOST width, and the height spec 0 is UNSPECIFIED.
        if (StringUtil.isNotEmpty(data.getUnitPrice())) {
            gridView.viewHolder.couponSalePriceInfo.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
            couponSalePriceLength = gridView.viewHolder.couponSalePriceInfo.getMeasuredWidth();

            gridView.viewHolder.unitPriceInfo.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
            unitPriceInfoLength = gridView.viewHolder.unitPriceInfo.getMeasuredWidth();
        }

        // 뱃지 포함할 경우 세로배치
        // 뱃지 미 포함인데 아래의 조건 만족시? 가로 배치
        // 나머지 경우 세로배치
        if (StringUtil.isNotEmpty(data.getDeliveryBadgeUrl())) {
            // A delivery badge always forces vertical. Otherwise the prices sit side by side only
            // when the unit price fits in the width the sale price leaves. With cellWidth 478 and
            // a sale price 300 wide, a unit price 150 wide goes horizontal (178 > 150), and one
            // 200 wide goes vertical. With no unit price both widths are 0, so any positive
            // cellWidth gives horizontal.
            gridView.viewHolder.priceInfoLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (gridView.cellWidth - couponSalePriceLength > unitPriceInfoLength) {
            gridView.viewHolder.priceInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            gridView.viewHolder.priceInfoLayout.setOrientation(LinearLayout.VERTICAL);
        }

        // appliedCouponPrefix가 noText일 경우 구분선 미출력
        if (gridView.viewHolder.appliedCouponPrefix.getVisibility() == View.VISIBLE) {
            gridView.viewHolder.appliedCouponDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty attribute list becomes the delivery date text, styled by SpannedUtil for the
     * double grid; bindOutOfStock may still change its visibility afterwards.
     */
    private void bindAttributes(final DisplayItemData data) {

        final List<TextAttributeVO> attributeList = data.getAttributeList();
        // attribute -> PromisedDeliveryDate
        if (CollectionUtil.isNotEmpty(attributeList)) {
            SpannableString pddSpannableString = SpannedUtil.createAttributeText(attributeList, SubViewType.DOUBLE_GRID);
            gridView.viewHolder.promisedDeliveryDate.setText(pddSpannableString);
            gridView.viewHolder.promisedDeliveryDate.setVisibility(View.VISIBLE);
        } else {
            gridView.viewHolder.promisedDeliveryDate.setVisibility(View.GONE);
        }

    }

    /**
     * Non-empty subscribe price info makes the layout vertical and shows the subscription discount
     * rate; otherwise the layout is horizontal and the rate is hidden. When discount text exists,
     * the large badge goes to setBadgeImage and the small one is hidden; otherwise it is the
     * reverse.
     */
    private void bindSubscriptionBadges(final DisplayItemData data) {
        gridView.viewHolder.subscribeInfoLayout.setVisibility(View.VISIBLE);

        final boolean isVertical = !data.getSubscribePriceInfo().isEmpty();
        boolean hasDiscountRate = StringUtil.isNotEmpty(data.getSubscriptionDiscountText());

        // 구독가 표시
        ProductDisplayRuleUtil.setSubscribeSalePrice(gridView.viewHolder.subscribeSalePrice, data);

        // 구독 뱃지 표시
        if (hasDiscountRate) {
            // 할인율 문구 존재
            ProductDisplayRuleUtil.setBadgeImage(gridView.viewHolder.subscriptionLargeBadge, data.getSubscriptionLargeBadgeUrl());
            gridView.viewHolder.subscriptionBadge.setVisibility(View.GONE);
        } else {
            // 할인율 문구 미존재
            ProductDisplayRuleUtil.setBadgeImage(gridView.viewHolder.subscriptionBadge, data.getSubscriptionBadgeUrl());
            gridView.viewHolder.subscriptionLargeBadge.setVisibility(View.GONE);
        }

        // 구독할인율
        bindSubscriptionDiscount(gridView.viewHolder, data, isVertical);

        if (isVertical) {
            gridView.viewHolder.subscribeInfoLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            gridView.viewHolder.subscribeInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    // 구독 할인율 설정
    private void bindSubscriptionDiscount(ItemGridViewV2.ViewHolderItem viewHolder, final DisplayItemData data, boolean isVertical) {
        if (isVertical) {
            ProductDisplayRuleUtil.setSubscriptionDiscountRate(viewHolder.subscriptionDiscountRate, data);
        } else {
            viewHolder.subscriptionDiscountRate.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden first so that a recycled cell without a badge URL drops the previous item's badge.
     */
    private void bindDeliveryBadge(final DisplayItemData data, ItemGridViewV2.ViewHolderItem viewHolder) {
        viewHolder.deliveryBadge.setVisibility(View.GONE);

        if (StringUtil.isNotEmpty(data.getDeliveryBadgeUrl())) {
            ImageLoader.getInstance().loadImage(data.getDeliveryBadgeUrl(), viewHolder.deliveryBadge, 0, false);
            viewHolder.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The badge row shows only when best seller info is non-empty, with its icon loaded through
     * AdapterHelper.
     */
    private void bindBestSeller(final Context context, final DisplayItemData data) {
        if (!data.getBestSellerInfo().isEmpty()) {
            gridView.viewHolder.bestSellerBadgeLayout.setVisibility(View.VISIBLE);

            AdapterHelper.loadBadgeImage(context, data.getBestSellerIconUrl(), gridView.viewHolder.bestSellerIcon, 0);
            gridView.viewHolder.bestSellerText.setText(data.getBestSellerText());
            gridView.viewHolder.bestSellerCategory.setText(data.getBestSellerCategory());
        } else {
            gridView.viewHolder.bestSellerBadgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden first, and shown only when rating count text exists, with the stars filled from the
     * rating average.
     */
    private void bindRating(final DisplayItemData data) {

        gridView.viewHolder.ratingLayout.setVisibility(View.GONE);

        final String ratingCountStr = data.getRatingCount();
        if (StringUtil.isNotEmpty(ratingCountStr)) {
            final double fillCount = data.getRatingAverage();
            gridView.viewHolder.ratingStarView.setFill(fillCount).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            gridView.viewHolder.ratingCount.setText(ratingCountStr);
            gridView.viewHolder.ratingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindSoldCount(final DisplayItemData data) {

        if (StringUtil.isNotEmpty(data.getSoldCount())) {
            gridView.viewHolder.soldCount.setVisibility(View.VISIBLE);
            gridView.viewHolder.soldCount.setText(data.getSoldCount());
        } else {
            gridView.viewHolder.soldCount.setVisibility(View.GONE);
        }

    }

    private void bindCartStatus(final DisplayItemData data) {
        if (StringUtil.isNotEmpty(data.getCartStatusText())) {
            gridView.viewHolder.cartStatusText.setText(data.getCartStatusText());
            gridView.viewHolder.cartStatusText.setVisibility(View.VISIBLE);
        } else {
            gridView.viewHolder.cartStatusText.setVisibility(View.GONE);
        }

    }

    /**
     * The listener is set only when adding to the cart is enabled; otherwise the layout is just
     * hidden.
     */
    private void bindAddCart(final ListItemEntity entity, final DisplayItemData data) {
        if (data.isAddCartEnabled()) {
            gridView.viewHolder.cartAddLayout.setVisibility(View.VISIBLE);
            gridView.viewHolder.cartAddLayout.setOnClickListener(view -> onAddCartClick(entity, view));
        } else {
            gridView.viewHolder.cartAddLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Reports cartAddLayout as the source and addCart as the event name; each of the two calls is
     * skipped when its receiver is null.
     */
    private void onAddCartClick(final ListItemEntity entity, final View view) {
        if (gridView.clickListener != null) {
            gridView.clickListener.onInnerItemClick(entity, gridView.viewHolder.cartAddLayout);
        }
        if (gridView.eventSender != null) {
            gridView.eventSender.send(new ViewEvent("addCart", gridView.viewHolder.cartAddLayout, entity, -1));
        }
    }

}
