/*
 * Fills a full-width panorama product card from a list entity: setViewData pulls the product and
 * resource objects out of the item, sizes the image and the info panel, starts the image load,
 * then hands each section to its own helper. Each helper hides its view first and shows it again
 * only when its data is usable, so a second setViewData call with other data does not leave an
 * earlier item's badge, price or count on screen. Both constructors inflate the layout and look up
 * every child view before any setViewData call can run.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Map;

/**
 * Compound view whose child references are all set in bindViews. Later methods rely on those
 * lookups having found their ids in the inflated layout.
 */
public class CollectionPanoramaView extends RelativeLayout {
    private TextView title;
    private ImageView itemImage;

    private LinearLayout infoLayout;
    private TextView productCount;

    private LinearLayout rankingBadgeUnit;
    private TextView rankingScore;
    private TextView bestBadge;

    private ImageView deliveryBadge;
    private TextView saleStatusText;
    private TextView shippingText;
    private TextView benefitText;
    private TextView lowestPrice;

    private LinearLayout subscribeLayout;
    private ImageView subscribeBadge;
    private TextView engModeInfo;

    public CollectionPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bindViews();
    }

    public CollectionPanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bindViews();
    }

    /**
     * Inflates with this view as parent, so the layout's children attach directly under this
     * RelativeLayout. Every field is then resolved from that root.
     */
    private void bindViews() {
        View rootView = inflate(getContext(), R.layout.item_collection_panorama_list, this);
        itemImage = rootView.findViewById(R.id.item_image);
        productCount = rootView.findViewById(R.id.product_count);
        title = rootView.findViewById(R.id.title);
        infoLayout = rootView.findViewById(R.id.info_layout);
        deliveryBadge = rootView.findViewById(R.id.delivery_badge);
        saleStatusText = rootView.findViewById(R.id.sale_status_text);
        shippingText = rootView.findViewById(R.id.shipping_text);
        benefitText = rootView.findViewById(R.id.benefit_text);
        lowestPrice = rootView.findViewById(R.id.lowest_price);
        subscribeLayout = rootView.findViewById(R.id.subscribe_layout);
        subscribeBadge = rootView.findViewById(R.id.subscribe_badge);
        rankingScore = rootView.findViewById(R.id.ranking_score);
        bestBadge = rootView.findViewById(R.id.best_badge);
        rankingBadgeUnit = rootView.findViewById(R.id.ranking_badge_unit);
        engModeInfo = rootView.findViewById(R.id.eng_mode_info_view);
    }

    /**
     * Shows the icon only when the image has a non-empty icon URL. A null image or an empty URL
     * leaves the badge GONE because of the reset at the top.
     */
    private void loadIconBadge(final Context context, final ImageVO image, final ImageView badge) {
        badge.setVisibility(View.GONE);
        if (null == image) {
            return;
        }

        if (StringUtil.isNotEmpty(image.getIconUrl())) {
            ImageLoader.getInstance().load(image.getIconUrl()).into(badge);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a one-unit border drawable from the badge's background color. The first color
     * argument is that color with its alpha byte XORed by 0x33. For example, opaque 0xFFAE0000
     * becomes 0xCCAE0000, which has the same RGB and a lower alpha.
     */
    private void applyBadgeBackground(final TextView badgeText, final ImageVO badge) {
        int color = WidgetUtil.parseColor(badge.getBackground());
        CompatUtils.setBackground(badgeText, WidgetUtil.createBorderDrawable(0x33000000 ^ color, color, 1));
    }

    /**
     * The subscription row appears only if the product is subscribable, the resource has a
     * subscription badge, and that badge has a non-empty icon-text URL. Any missing step leaves
     * the row GONE.
     */
    private void updateSubscriptionBadge(final ProductVO productVO, final ResourceVO resourceVO) {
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

        ImageLoader.getInstance().load(subscriptionBadge.getSubscriptionIconTextUrl()).into(subscribeBadge);
        subscribeLayout.setVisibility(VISIBLE);
    }

    /**
     * A zero or negative price hides the field. Otherwise, for example, 12900 is formatted as
     * "12,900" in bold 16 followed by the won-tilde string in 14, both in the same dark red.
     */
    private void setLowestPrice(final long value) {
        lowestPrice.setVisibility(View.GONE);
        if (value <= 0) {
            return;
        }

        TextAttributeVO salePriceText = SpannedUtil.createTextAttribute(
                NumberUtil.formatNumber(value, "#,###"), "#ae0000", true, 16);
        TextAttributeVO won = SpannedUtil.createTextAttribute(
                getContext().getString(R.string.collection_panorama_won_tilde), "#ae0000", false, 14);
        lowestPrice.setText(SpannedUtil.buildSpannable(salePriceText, won));
        lowestPrice.setVisibility(View.VISIBLE);
    }

    /**
     * The order number is written before the category lookup. The whole ranking unit becomes
     * visible only when HomeBestCategoryRepository returns a link for the preference category, and
     * that link's image then supplies the badge background color.
     */
    private void setRankingBadge(final FloatingTitleVO floatingTitle) {
        rankingBadgeUnit.setVisibility(GONE);
        if (floatingTitle == null) {
            return;
        }

        rankingScore.setText(String.valueOf(floatingTitle.getProductOrder()));

        LinkVO link = HomeBestCategoryRepository.getLink(floatingTitle.getPreferenceCategoryId());
        if (link != null) {
            applyBadgeBackground(bestBadge, link.getImage());
            rankingBadgeUnit.setVisibility(VISIBLE);
        }
    }

    /**
     * Entry point for binding. It returns without touching any view if the item lacks either a
     * product or a resource object, so the views keep whatever they showed before.
     */
    public void setViewData(final CommonListEntity item) {
        ProductVO productVO = ListItemEntityUtil.getProductVO(item);
        ResourceVO resourceVO = ListItemEntityUtil.getResourceVO(item);
        if (productVO == null || resourceVO == null) {
            return;
        }

        // image width를 먼저 조절하고, height의 크기를 조절한다.
        RelativeLayout.LayoutParams imageLayoutParams = (LayoutParams) itemImage.getLayoutParams();
        // Width comes from the stored device width, and height keeps the stored panorama thumbnail
        // ratio. For example, 1080 * 300 / 750 = 432. Multiplying before dividing keeps integer
        // precision. The stored width must be nonzero, or the division throws.
        imageLayoutParams.width = DeviceInfoSharedPref.getDeviceWidth();
        imageLayoutParams.height = imageLayoutParams.width * AppInfoSharedPref.getImgHeightThumbnailPanorama()
                / AppInfoSharedPref.getImgWidthThumbnailPanorama();

        RelativeLayout.LayoutParams subUnitLayoutParam = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
        // The info panel gets the same height as the image so the two line up.
        subUnitLayoutParam.height = imageLayoutParams.height;

        itemImage.setLayoutParams(imageLayoutParams);
        infoLayout.setLayoutParams(subUnitLayoutParam);

        // Shows a loading placeholder until the panorama image arrives. LatencyManager's listener
        // is keyed by the same URL.
        ImageLoader.getInstance()
                .load(resourceVO.getThumbnailPanorama())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.maindeal_loading)
                .intoWithListener(itemImage,
                        LatencyManager.getInstance().createListener(resourceVO.getThumbnailPanorama(), itemImage));

        title.setText(productVO.getTitle());

        final Map<BadgeType, ImageVO> badgeMap = resourceVO.getBadgeMap();
        // Sale status, benefit and shipping badges reuse the static helper from
        // CollectionItemGridView, with no extra argument.
        CollectionItemGridView.applyBadge(saleStatusText, badgeMap.get(BadgeType.SALESTATUS), null);
        CollectionItemGridView.applyBadge(benefitText, badgeMap.get(BadgeType.BENEFIT), null);
        CollectionItemGridView.applyBadge(shippingText, badgeMap.get(BadgeType.SHIPPINGTYPE), null);

        setRankingBadge(resourceVO.getFloatingTitle());

        loadIconBadge(getContext(), resourceVO.getDeliveryBadge(), deliveryBadge);
        setLowestPrice(productVO.getLowestPrice());

        updateSubscriptionBadge(productVO, resourceVO);

        // The count is shown only when it is positive, so zero hides it.
        productCount.setVisibility(GONE);
        if (productVO.getProductCount() > 0) {
            productCount.setVisibility(VISIBLE);
            productCount.setText(String.valueOf(productVO.getProductCount()));
        }

        // Lets EngUtil fill the engineering-mode label from the raw item.
        EngUtil.bindLabel(getContext(), engModeInfo, item);
    }
}
