/*
 * Renders one collection item as a full-width panorama row. The thumbnail spans the device width,
 * its height comes from the stored panorama aspect ratio, and the info overlay matches that
 * height. setViewData takes the product and resource out of the entity and stops early if either
 * is missing. It then binds the title, three text badges through CollectionItemGridView.bindBadge,
 * a ranking badge from the best-category repository, delivery and subscription icons, the
 * formatted lowest price, the product count and engineering-mode info. The ranking, delivery,
 * price, subscription and count views are hidden before their checks, so a reused row drops the
 * earlier row's state.
 */
package com.telvilia.mobile.domain.vfp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.domain.vfp.R;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

public class CollectionPanoramaView extends RelativeLayout {
    private ImageView itemImage, deliveryBadge, subscribeBadge;
    private TextView productCountText, titleText, saleStatusText, shippingText, benefitText, lowestPriceText, rankingScoreText, bestBadgeText, engModeInfoText;
    private LinearLayout infoLayout, subscribeLayout, rankingBadgeUnit;

    public CollectionPanoramaView(Context context) {
        super(context);
        initViews();
    }

    public CollectionPanoramaView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CollectionPanoramaView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View contentView = inflate(getContext(), R.layout.item_collection_panorama_list, this);

        itemImage = (ImageView) contentView.findViewById(R.id.item_image);
        productCountText = (TextView) contentView.findViewById(R.id.product_count);
        titleText = (TextView) contentView.findViewById(R.id.title);
        infoLayout = (LinearLayout) contentView.findViewById(R.id.info_layout);
        deliveryBadge = (ImageView) contentView.findViewById(R.id.delivery_badge);
        saleStatusText = (TextView) contentView.findViewById(R.id.sale_status_text);
        shippingText = (TextView) contentView.findViewById(R.id.shipping_text);
        benefitText = (TextView) contentView.findViewById(R.id.benefit_text);
        lowestPriceText = (TextView) contentView.findViewById(R.id.lowest_price);
        subscribeLayout = (LinearLayout) contentView.findViewById(R.id.subscribe_layout);
        subscribeBadge = (ImageView) contentView.findViewById(R.id.subscribe_badge);
        rankingScoreText = (TextView) contentView.findViewById(R.id.ranking_score);
        bestBadgeText = (TextView) contentView.findViewById(R.id.best_badge);
        rankingBadgeUnit = (LinearLayout) contentView.findViewById(R.id.ranking_badge_unit);
        engModeInfoText = (TextView) contentView.findViewById(R.id.eng_mode_info_view);
    }

    public void setViewData(final ListItemEntity listItemEntity) {
        ProductVO entity = ListItemEntityUtil.getProduct(listItemEntity);
        ResourceVO resourceVO = ListItemEntityUtil.getResource(listItemEntity);
        // Returning here leaves every view as the previous item bound it.
        if (entity == null || resourceVO == null) {
            return;
        }

        RelativeLayout.LayoutParams imageLayoutParams = (LayoutParams) itemImage.getLayoutParams();
        imageLayoutParams.width = DeviceInfoSharedPref.getDeviceWidth();
        // Multiplying before dividing keeps integer precision. For example, a width of 1080 with a
        // stored 720x360 ratio gives 1080 * 360 / 720 = 540.
        imageLayoutParams.height = imageLayoutParams.width * AppInfoSharedPref.getImgHeightThumbnailPanorama() / AppInfoSharedPref.getImgWidthThumbnailPanorama();
        RelativeLayout.LayoutParams infoLayoutParams = (LayoutParams) infoLayout.getLayoutParams();
        // The info layout takes the image height so it covers the image exactly.
        infoLayoutParams.height = imageLayoutParams.height;

        itemImage.setLayoutParams(imageLayoutParams);
        infoLayout.setLayoutParams(infoLayoutParams);
        // Shows the main-deal loading drawable until the panorama image arrives, and registers the
        // load with the latency tracker.
        ImageLoader.getInstance().loadWithTracker(resourceVO.getThumbnailPanorama(), itemImage, com.telvilia.mobile.commonui.R.drawable.maindeal_loading, false, LatencyManager.getInstance().trackImageLoad(resourceVO.getThumbnailPanorama(), itemImage));

        titleText.setText(entity.getTitle());

        Map<BadgeType, ImageVO> badgeList = resourceVO.getBadgeMap();
        // Unlike the grid cell, nothing here keeps space when all three badges end up hidden.
        CollectionItemGridView.bindBadge(saleStatusText, badgeList.get(BadgeType.SALESTATUS), null); // 판매자상태
        CollectionItemGridView.bindBadge(benefitText, badgeList.get(BadgeType.BENEFIT), null); // 혜택뱃지
        CollectionItemGridView.bindBadge(shippingText, badgeList.get(BadgeType.SHIPPINGTYPE), null); // 배송타입

        setRankingBadge(resourceVO.getFloatingTitle());
        loadDeliveryBadge(getContext(), resourceVO.getDeliveryBadge(), deliveryBadge);
        setLowestPrice(entity.getLowestPrice());
        loadSubscribeBadge(entity, resourceVO);
        // Hidden first so a reused row never shows a previous count. Only positive counts appear.
        productCountText.setVisibility(View.GONE);
        if (entity.getProductCount() > 0) {
            productCountText.setVisibility(View.VISIBLE);
            productCountText.setText(String.valueOf(entity.getProductCount()));
        }

        EngUtil.bindEngModeInfo(getContext(), engModeInfoText, listItemEntity);
    }

    private void setRankingBadge(FloatingTitleVO floatingTitle) {
        // The unit shows only when a floating title exists and the repository has a link for its
        // preference category. The rank text is set even when the unit then stays hidden.
        rankingBadgeUnit.setVisibility(GONE);
        if (floatingTitle == null) {
            return;
        }
        rankingScoreText.setText(String.valueOf(floatingTitle.getProductOrder()));

        LinkVO link = HomeBestCategoryRepository.getLink(floatingTitle.getPreferenceCategoryId());
        if (link != null) {
            applyBadgeBackground(bestBadgeText, link.getImage());
            rankingBadgeUnit.setVisibility(VISIBLE);
        }
    }

    private void applyBadgeBackground(TextView bestBadgeText, ImageVO image) {
        // parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException on any
        // other format.
        int bgColor = Color.parseColor(image.getBackground());
        // XOR with 0x33000000 flips bits in the alpha byte only. An opaque 0xFF color becomes
        // alpha 0xCC, giving a translucent variant of the same RGB that is passed alongside the
        // opaque color.
        CompatUtils.setBackground(bestBadgeText, WidgetUtil.createBackgroundDrawable(0x33000000 ^ bgColor, bgColor, 1));
    }

    /**
     * 배송 뱃지 아이콘을 로딩
     *
     * @param context       로딩을 위한 context
     * @param deliveryBadge 배송 badge URL 이 담겨 있는 객체
     * @param badgeView     아이콘 표시를 위한 ImageView
     */
    private void loadDeliveryBadge(Context context, ImageVO deliveryBadge, final ImageView badgeView) {
        // Hidden first, so a null badge or an empty icon URL both end with no icon.
        badgeView.setVisibility(GONE);

        if (deliveryBadge == null) {
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadge.getIconUrl())) {
            // Unlike the grid cell, this goes through AdapterHelper.loadBadgeImage rather than
            // ImageLoader directly.
            AdapterHelper.loadBadgeImage(context, deliveryBadge.getIconUrl(), badgeView, 0);
            badgeView.setVisibility(VISIBLE);
        } else {
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * 최저가를 천 단위 구분 기호로 포맷해 빨간색 굵은 글씨로 표시하고 뒤에 단위 문자열을 붙임
     */
    private void setLowestPrice(long lowestPrice) {
        // Zero or negative prices keep the view hidden.
        lowestPriceText.setVisibility(GONE);

        if (lowestPrice <= 0) {
            return;
        }

        // The #,### pattern groups thousands, so 12500 becomes 12,500. The unit string follows in
        // smaller plain text of the same red.
        TextAttributeVO price = SpannedUtil.createTextAttribute(NumberUtil.format(lowestPrice, "#,###"), "#ae0000", true, 16);
        TextAttributeVO won = SpannedUtil.createTextAttribute(getContext().getString(R.string.collection_panorama_won_tilde), "#ae0000", false, 14);

        lowestPriceText.setText(SpannedUtil.buildSpannable(price, won));
        lowestPriceText.setVisibility(VISIBLE);
    }

    private void loadSubscribeBadge(ProductVO productVO, ResourceVO resourceVO) {
        // Uses the same three checks as the grid cell: a subscribable product, a subscription
        // badge, and a non-empty icon text URL.
        subscribeLayout.setVisibility(GONE);
        if (!productVO.isSubscribable()) {
            return;
        }

        ImageVO subscriptionBadge = resourceVO.getSubscriptionBadge();
        if (subscriptionBadge == null) {
            return;
        }

        if (TextUtils.isEmpty(subscriptionBadge.getSubscriptionIconTextUrl())) {
            return;
        }

        AdapterHelper.loadBadgeImage(getContext(), subscriptionBadge.getSubscriptionIconTextUrl(), subscribeBadge, 0);
        subscribeLayout.setVisibility(VISIBLE);
    }
}
