/*
 * Renders one collection product cell for a two-column grid. The layout is inflated once and the
 * thumbnail is sized to half the usable screen width. Each setViewData call builds product and
 * resource adapters around the list entity, then binds the title, image, badges, product count,
 * delivery and subscription icons, lowest price and compare button. setProductCount,
 * setDeliveryBadge, bindSubscribeBadge and setLowestPrice hide their view before checking, so a
 * recycled cell drops the old item's state. The static bindBadge is also used by the panorama
 * view.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.vfp.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

/**
 * Implements the grid wrapper and inner-click contracts, so a grid list can hand it entities, a
 * view mode and click listeners.
 */
public class CollectionItemGridView extends LinearLayout implements GridItemView.GridItemViewWrapper, GridItemView.GridItemInnerViewClickable {
    private TextView shippingBadgeText, benefitBadgeText, saleStatusText, productCountText, titleText, lowestPriceText;
    private ImageView itemImage, deliveryBadge, compareAddButton, subscribeBadge;
    private LinearLayout subscribeLayout;
    /**
     * Receives compare-button clicks. It stays null until setListeners runs, and clicks then skip
     * it.
     */
    private ViewInnerItemListener.ClickListener clickListener;
    /**
     * When set, it also gets a compareAdd event for each compare click.
     */
    private ViewEventSender eventSender;

    public CollectionItemGridView(Context context) {
        super(context);
        initViews();
    }

    public CollectionItemGridView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollectionItemGridView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the lookups below find them.
        View contentView = inflate(getContext(), R.layout.item_double_grid_collection_layout, this);

        itemImage = (ImageView) contentView.findViewById(R.id.item_image);
        titleText = (TextView) contentView.findViewById(R.id.info_title);
        shippingBadgeText = (TextView) contentView.findViewById(R.id.shipping_badge_text);
        benefitBadgeText = (TextView) contentView.findViewById(R.id.benefit_badge_text);
        saleStatusText = (TextView) contentView.findViewById(R.id.sale_status_text);
        productCountText = (TextView) contentView.findViewById(R.id.product_count);
        subscribeLayout = (LinearLayout) contentView.findViewById(R.id.subscribe_layout);
        subscribeBadge = (ImageView) contentView.findViewById(R.id.subscribe_badge);
        lowestPriceText = (TextView) contentView.findViewById(R.id.lowest_price);
        deliveryBadge = (ImageView) contentView.findViewById(R.id.delivery_badge);
        compareAddButton = (ImageView) contentView.findViewById(R.id.compare_add_button);

        // Sizing runs once at construction rather than on each bind, because it depends only on
        // the device width.
        adjustImageSize();
    }

    private void adjustImageSize() {
        // The two columns share the width left after 41dp of margins, and each image is square.
        // For example, a 1080px width at density 3 gives (1080 - 123) / 2 = 478px per side, and
        // integer division drops the remainder.
        int width = DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(41);
        // A non-positive result leaves the image size from the layout in place.
        if (width > 0) {
            width = width / 2;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
            itemImage.setLayoutParams(layoutParams);
        }
    }

    private void loadImage(String imageUrl) {
        // Shows the list loading drawable until the image arrives, and registers the load with the
        // latency tracker under the same URL.
        ImageLoader.getInstance().loadWithTracker(imageUrl, itemImage, com.telvilia.mobile.commonui.R.drawable.list_loadingimage, false, LatencyManager.getInstance().trackImageLoad(imageUrl, itemImage));
    }

    private void setBadge(Map<BadgeType, ImageVO> badgeList) {
        bindBadge(benefitBadgeText, badgeList.get(BadgeType.BENEFIT), null); // 혜택뱃지
        bindBadge(saleStatusText, badgeList.get(BadgeType.SALESTATUS), null); // 판매자상태
        bindBadge(shippingBadgeText, badgeList.get(BadgeType.SHIPPINGTYPE), null); // 배송타입
        // This check runs after all three binds because it needs their final visibility.
        // INVISIBLE, unlike GONE, keeps the view's measured space.
        if (shippingBadgeText.getVisibility() == View.GONE
                && benefitBadgeText.getVisibility() == View.GONE
                && saleStatusText.getVisibility() == View.GONE) // 뱃지가 보이지 않을경우, 배송, 혜택, 배송타입 포지션 안밀려 나도록 처리
            benefitBadgeText.setVisibility(View.INVISIBLE);
    }

    /**
     * 뱃지 바인딩
     *
     * @param badgeText : 뱃지 할당할 타입
     * @param badge     : 뱃지 정보
     * @param badgeIcon :뱃지
     */
    public static void bindBadge(TextView badgeText, ImageVO badge, ViewGroup badgeIcon) {
        // A missing badge hides the text and returns before badgeIcon is touched.
        if (badge == null) {
            badgeText.setVisibility(View.GONE);
            return;
        }

        String badgeMsg = "";
        // A one-row badge uses its text, and a two-row badge joins prefix and postfix with no
        // separator. A badge of neither kind yields an empty message.
        if (badge.isOneRow()) {
            badgeMsg = badge.getText();
        } else if (badge.isTwoRows()) {
            badgeMsg = badge.getPrefix() + badge.getPostfix();
        }
        // An empty message leaves the text view and badgeIcon with whatever visibility they
        // already had.
        if (StringUtil.isNotEmpty(badgeMsg)) {
            badgeText.setText(badgeMsg);
            badgeText.setVisibility(View.VISIBLE);
            if (badgeIcon != null) {
                badgeIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setProductCount(long productCount) {
        // Hidden first so a recycled cell never shows a previous count. Zero and negative counts
        // stay hidden.
        productCountText.setVisibility(View.GONE);
        if (productCount > 0) {
            productCountText.setVisibility(View.VISIBLE);
            productCountText.setText(String.valueOf(productCount));
        }
    }

    /**
     * 배송 뱃지.
     */
    private void setDeliveryBadge(ImageVO deliveryBadge) {
        // Reset on every bind. The icon shows only when the badge has a non-empty icon URL.
        this.deliveryBadge.setVisibility(View.GONE);
        if (deliveryBadge == null) {
            return;
        }
        if (StringUtil.isNotEmpty(deliveryBadge.getIconUrl())) {
            ImageLoader.getInstance().load(deliveryBadge.getIconUrl(), this.deliveryBadge, 0, false);
            this.deliveryBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 정기배송 뱃지.
     */
    private void bindSubscribeBadge(ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        // The layout shows only when the product is subscribable, a subscription badge exists and
        // its icon text URL is non-empty. Each earlier return leaves the layout GONE.
        subscribeLayout.setVisibility(View.GONE);
        if (!productAdapter.isSubscribable()) {
            return;
        }

        ImageVO subscriptionBadge = resourceAdapter.getSubscriptionBadge();
        if (subscriptionBadge == null) {
            return;
        }

        if (TextUtils.isEmpty(subscriptionBadge.getSubscriptionIconTextUrl())) {
            return;
        }

        AdapterHelper.loadBadgeImage(getContext(), subscriptionBadge.getSubscriptionIconTextUrl(), subscribeBadge, 0);
        subscribeLayout.setVisibility(VISIBLE);
    }

    /**
     * 최저가를 빨간색 굵은 글씨로 표시하고 뒤에 단위 문자열을 붙임
     *
     * @param possibleLowestPrice 표시할 최저가, 비어 있으면 숨김
     */
    private void setLowestPrice(String possibleLowestPrice) {
        // Hidden first, so an empty price leaves no stale value from a recycled item.
        lowestPriceText.setVisibility(GONE);

        if (StringUtil.isEmpty(possibleLowestPrice)) {
            return;
        }

        // The price is bold at size 16 and the unit string is plain at size 14, both in the same
        // red. buildSpannable joins them price first.
        TextAttributeVO price = SpannedUtil.createTextAttribute(possibleLowestPrice, "#ae0000", true, 16);
        TextAttributeVO won = SpannedUtil.createTextAttribute(getContext().getString(R.string.collection_item_grid_won_tilde), "#ae0000", false, 14);

        lowestPriceText.setText(SpannedUtil.buildSpannable(price, won));
        lowestPriceText.setVisibility(VISIBLE);
    }

    @Override
    public void setListeners(ViewInnerItemListener.ClickListener listener, ViewEventSender eventSender) {
        // The compare click handler reads these fields at click time, so they may be set before or
        // after setViewData.
        this.clickListener = listener;
        this.eventSender = eventSender;
    }

    @Override
    public void setViewData(final ListItemEntity entity, int i, final ViewMode viewMode) {
        // Both adapters wrap the same entity and are rebuilt on every bind.
        ProductAdapter productAdapter = new ProductAdapter(entity);
        ResourceAdapter resourceAdapter = new ResourceAdapter(entity);

        titleText.setText(productAdapter.getName());
        loadImage(resourceAdapter.getThumbnailSquareImageUrl());
        setBadge(resourceAdapter.getBadgeMap());
        setProductCount(productAdapter.getProductCount());
        setDeliveryBadge(resourceAdapter.getDeliveryBadge());
        bindSubscribeBadge(productAdapter, resourceAdapter);
        setLowestPrice(productAdapter.getLowestPrice());
        // Runs last. It either shows the compare button with a fresh click handler or hides it.
        bindCompareButton(entity, viewMode);
    }

    private void bindCompareButton(final ListItemEntity entity, final ViewMode viewMode) {
        // 비교모드 버튼
        if (ViewMode.PRODUCT_COMPARE == viewMode) {
            compareAddButton.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this call's entity, so a recycled cell forwards
            // clicks for the item it now shows.
            compareAddButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (clickListener != null) {
                        clickListener.onInnerItemClick(entity, view);
                    }
                    if (eventSender != null) {
                        // The event carries the id compareAdd, the clicked view, the entity and
                        // -1.
                        eventSender.send(new ViewEvent("compareAdd", view, entity, -1));
                    }
                }
            });

        } else {
            compareAddButton.setVisibility(View.GONE);
        }
    }
}
