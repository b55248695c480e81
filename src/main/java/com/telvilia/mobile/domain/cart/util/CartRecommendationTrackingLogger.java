/*
 * Implements recommendation tracking by building one log schema per event and sending it through
 * the shared FluentLogger instance. The referrer given at construction supplies the tracking ids
 * for impressions and add-to-cart events. Item clicks take the id from the clicked entity's own
 * contribution instead. Product, vendor item and item ids are read as strings from the entity's
 * display data and parsed into longs, with 0L passed as the fallback.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.domain.cart.model.CartRecommendationModel;
import com.telvilia.mobile.domain.cart.schema.RocketFreshRecommendationAddToCart;
import com.telvilia.mobile.domain.cart.schema.RocketFreshRecommendationImpression;
import com.telvilia.mobile.domain.cart.schema.RocketFreshRecommendationItemClick;
import com.telvilia.mobile.domain.cart.schema.RocketRecommendationSeeMoreButtonClick;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CartRecommendationTrackingLogger implements CartRecommendationTracking {

    private static final String SCREEN_ID = "rocket_fresh_recommendation_list";
    private static final String REFERRER_ROCKET_FRESH_RECOMMENDATION = "rocket_fresh_recommendation";

    /**
     * This can be null, so every read of it is guarded by a null check.
     */
    private ContributionVO referrer;

    public CartRecommendationTrackingLogger(ContributionVO referrer) {
        this.referrer = referrer;
    }

    @Override
    public void trackImpression(CartRecommendationModel model) {
        RocketFreshRecommendationImpression rocketFreshRecommendationImpression = RocketFreshRecommendationImpression.builder()
                .setEventName(SCREEN_ID)
                .setTrAid(referrer == null ? "" : StringUtil.emptyIfNull(referrer.getTrAid()))
                .build();

        FluentLogger.getInstance().withData(rocketFreshRecommendationImpression).send();
    }

    @Override
    public void trackItemClick(CartRecommendationModel model, ProductVitaminEntity entity, int position) {
        // The entity is wrapped so that its ids, price and tracking type can be read as strings.
        DisplayItemData data = new DisplayItemData(entity);

        RocketFreshRecommendationItemClick rocketFreshRecommendationItemClick = RocketFreshRecommendationItemClick.builder()
                .setEventName("rocket_fresh_recommendation_item")
                .setSourceType(REFERRER_ROCKET_FRESH_RECOMMENDATION)
                .setProductId(NumberUtil.parseLong(data.getProductId(), 0L))
                .setVendorItemId(NumberUtil.parseLong(data.getVendorItemId(), 0L))
                .setItemId(NumberUtil.parseLong(data.getItemId(), 0L))
                .setPosition((long) position)
                .setTrAid(data.getEntity().getContribution() != null ? data.getEntity().getContribution().getTrAid() : null)
                .build();

        FluentLogger.getInstance().withData(rocketFreshRecommendationItemClick).send();
    }

    @Override
    public void trackAddToCart(CartRecommendationModel model, ProductVitaminEntity entity, int position) {
        DisplayItemData data = new DisplayItemData(entity);

        RocketFreshRecommendationAddToCart rocketFreshRecommendationAddToCart = RocketFreshRecommendationAddToCart.builder()
                .setProductId(NumberUtil.parseLong(data.getProductId(), 0L))
                .setVendorItemId(NumberUtil.parseLong(data.getVendorItemId(), 0L))
                .setItemId(NumberUtil.parseLong(data.getItemId(), 0L))
                .setIsSubscription(false)
                .setPrice(NumberUtil.parseLong(data.getSalesPrice().replaceAll(",", ""), 0L))
                .setQuantity(1L)
                .setSourceType(REFERRER_ROCKET_FRESH_RECOMMENDATION)
                .setPosition((long) position)
                .setTrackingType(data.getTrackingType())
                .setTrAid(referrer == null ? null : referrer.getTrAid())
                .setTrCid(referrer == null ? null : referrer.getTrCid())
                .build();

        FluentLogger.getInstance().withData(rocketFreshRecommendationAddToCart).send();
    }

    @Override
    public void trackSeeMoreClick(CartRecommendationModel model) {
        // Only the event name is sent, with no referrer or item fields.
        RocketRecommendationSeeMoreButtonClick rocketRecommendationSeeMoreButtonClick = RocketRecommendationSeeMoreButtonClick.builder()
                .setEventName("rocket_recommendation_see_more")
                .build();

        FluentLogger.getInstance().withData(rocketRecommendationSeeMoreButtonClick).send();
    }
}
