/*
 * A vertical list cell for a collection entry. bindEntity builds a ProductAdapter and a
 * ResourceAdapter from the entity, then sets the thumbnail, title, lowest price, three text
 * badges, delivery badge, product count, subscription badge and compare button. The badge text
 * goes through the static CollectionItemGridView.bindBadge helper. A compare-button click goes to
 * whichever ViewInnerItemListener.ClickListener is stored when the click happens, so the listener
 * can be set before or after binding.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.domain.vfp.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

public class CollectionDefaultView extends LinearLayout {

    private ImageView thumbnailImage;
    private TextView titleText;
    private LinearLayout benefitLayout;
    private TextView benefitText;
    private TextView benefitShippingText;
    private TextView saleStatusText; //판매상태 뱃지 : 일시품절 등..
    private ImageView deliveryBadge;
    private TextView productCountText;
    private LinearLayout subscribeLayout;
    private ImageView subscribeBadge;
    private TextView engModeInfoText;
    private ImageView compareAddButton;
    private ViewInnerItemListener.ClickListener innerItemClickListener;
    private TextView lowestPriceText;   // 최저가

    public CollectionDefaultView(Context context) {
        super(context);
        initViews();
    }

    public CollectionDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollectionDefaultView(Context context, AttributeSet attrs, int defStyleAtrr) {
        super(context, attrs, defStyleAtrr);
        initViews();
    }

    /**
     * Orientation and the selector background are set in code after the layout is attached to this
     * view.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.item_collection_default_list, this);

        thumbnailImage = view.findViewById(R.id.item_image);
        titleText = view.findViewById(R.id.info_title);

        benefitLayout = view.findViewById(R.id.layout_benefit_info);
        benefitText = view.findViewById(R.id.benefit_text);
        benefitShippingText = view.findViewById(R.id.benefit_shipping_text);
        saleStatusText = view.findViewById(R.id.sale_status_text);
        deliveryBadge = view.findViewById(R.id.delivery_badge);
        productCountText = view.findViewById(R.id.product_count);

        subscribeLayout = view.findViewById(R.id.subscribe_layout);
        subscribeBadge = view.findViewById(R.id.subscribe_badge);
        engModeInfoText = view.findViewById(R.id.eng_mode_info_view);
        lowestPriceText = view.findViewById(R.id.lowest_price);
        compareAddButton = view.findViewById(R.id.compare_add_button);

        setOrientation(VERTICAL);
        setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.selector_list_item_bg);
    }

    /**
     * viewMode only decides whether the compare button is shown and wired.
     */
    public void bindEntity(final ListItemEntity entity, ViewMode viewMode) {
        ProductAdapter productAdapter = new ProductAdapter(entity);
        ResourceAdapter resourceAdapter = new ResourceAdapter(entity);

        loadThumbnail(resourceAdapter.getThumbnailSquareImageUrl());
        setTitle(productAdapter);
        setLowestPrice(productAdapter.getLowestPrice());
        // The benefit layout starts hidden. It is passed to bindBadge with the benefit and
        // sale-status badges and null with the shipping badge, so only those first two calls get
        // the layout.
        benefitLayout.setVisibility(GONE);
        Map<BadgeType, ImageVO> badgeMap = resourceAdapter.getBadgeMap();
        // A null map skips all three badge calls; only benefitLayout was reset above.
        if (badgeMap != null) {
            CollectionItemGridView.bindBadge(benefitText, badgeMap.get(BadgeType.BENEFIT), benefitLayout);
            CollectionItemGridView.bindBadge(saleStatusText, badgeMap.get(BadgeType.SALESTATUS), benefitLayout);
            CollectionItemGridView.bindBadge(benefitShippingText, badgeMap.get(BadgeType.SHIPPINGTYPE), null);
        }
        bindDeliveryBadge(getContext(), resourceAdapter.getDeliveryBadge());
        setProductCount(productAdapter);
        bindSubscribeBadge(productAdapter, resourceAdapter);
        bindCompareButton(entity, viewMode);
        EngUtil.showEngModeInfo(getContext(), engModeInfoText, entity);
    }

    private void bindCompareButton(final ListItemEntity entity, ViewMode viewMode) {
        // A new click listener is attached on every bind, so a click always reports the entity
        // from the latest bind. In any other mode the button is hidden.
        if (ViewMode.PRODUCT_COMPARE == viewMode) {
            compareAddButton.setVisibility(VISIBLE);
            compareAddButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, a click does nothing.
                    if (innerItemClickListener != null) {
                        innerItemClickListener.onInnerItemClick(entity, v);
                    }
                }
            });
        } else {
            compareAddButton.setVisibility(GONE);
        }
    }

    /**
     * Starts hidden. Three early exits keep it hidden: the product is not subscribable, there is
     * no subscription badge, or its icon URL is empty.
     */
    private void bindSubscribeBadge(ProductAdapter productAdapter, ResourceAdapter resourceAdapter) {
        subscribeLayout.setVisibility(View.GONE);

        if (!productAdapter.isSubscribable()) {
            return;
        }

        ImageVO subscribeBadgeVO = resourceAdapter.getSubscriptionBadge();
        if (subscribeBadgeVO == null) {
            return;
        }

        if (TextUtils.isEmpty(subscribeBadgeVO.getSubscriptionIconTextUrl())) {
            return;
        }

        AdapterHelper.loadBadgeImage(getContext(), subscribeBadgeVO.getSubscriptionIconTextUrl(), subscribeBadge, 0);
        subscribeLayout.setVisibility(View.VISIBLE);
    }

    private void loadThumbnail(String imageUrl) {
        // The URL goes to ImageLoader without an emptiness check, together with a LatencyManager
        // listener for the same URL and view.
        ImageLoader.getInstance().load(imageUrl, thumbnailImage, com.telvilia.mobile.commonui.R.drawable.maindeal_loading, false,
                LatencyManager.getInstance().createImageListener(imageUrl, thumbnailImage));
    }

    private void setTitle(ProductAdapter productAdapter) {
        titleText.setText(productAdapter.getName());
    }

    private void setLowestPrice(String price) {
        // Hidden first, and it stays hidden for a null or empty price. Otherwise the price span
        // and the collection_default_won_tilde suffix span, both in the same colour, are joined.
        lowestPriceText.setVisibility(GONE);
        if (StringUtil.isEmpty(price)) {
            return;
        }

        TextAttributeVO priceSpan = SpannedUtil.createTextAttribute(price, "#ae0000", true, 15);
        TextAttributeVO wonSpan = SpannedUtil.createTextAttribute(getContext().getString(com.telvilia.mobile.commonui.R.string.collection_default_won_tilde), "#ae0000", false, 15);
        lowestPriceText.setText(SpannedUtil.buildSpannable(priceSpan, wonSpan));
        lowestPriceText.setVisibility(VISIBLE);
    }

    private void bindDeliveryBadge(Context context, ImageVO deliveryBadgeImg) {
        deliveryBadge.setVisibility(GONE);

        if (deliveryBadgeImg == null) {
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadgeImg.getIconUrl())) {
            // 배송뱃지 로딩
            AdapterHelper.loadBadgeImage(context, deliveryBadgeImg.getIconUrl(), deliveryBadge, 0);
            deliveryBadge.setVisibility(VISIBLE);
        } else {
            deliveryBadge.setVisibility(GONE);
        }
    }

    private void setProductCount(ProductAdapter productAdapter) {
        // Hidden first. Only a count above zero is shown as its decimal string; for example, 3
        // shows as 3.
        productCountText.setVisibility(GONE);

        if (productAdapter.getProductCount() > 0) {
            productCountText.setVisibility(VISIBLE);
            productCountText.setText(String.valueOf(productAdapter.getProductCount()));
        }
    }

    /**
     * Stored in a field that is read when the compare button is clicked, not when the button is
     * bound.
     */
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        this.innerItemClickListener = listener;
    }
}
