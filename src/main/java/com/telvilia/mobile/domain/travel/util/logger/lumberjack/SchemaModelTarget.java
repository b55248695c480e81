/*
 * Maps each analytics schema class to one enum constant that turns a TrackingKey-to-String map
 * into a SchemaModel and names the keys that map must hold. Each constant's buildModel passes the
 * map straight to its schema's static builder. getMandatoryTrackingKeys drives
 * validateTrackingKeys, buildUserMissingText, buildUserNoticeText and buildLogText, so one
 * override decides both what passes validation and which lines come first in the text. The only
 * per-constant state is the fixed schemaClass, so these methods may be called in any order.
 * buildLogText also calls buildModel with an empty map, so any constant whose log text is used
 * needs a builder that accepts one.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.schema.DdpAddToCart;
import com.telvilia.mobile.domain.travel.schema.DdpClickElement;
import com.telvilia.mobile.domain.travel.schema.DdpPageView;
import com.telvilia.mobile.domain.travel.schema.IdpClickElement;
import com.telvilia.mobile.domain.travel.schema.IdpPageView;
import com.telvilia.mobile.domain.travel.schema.IdpSwipeElement;
import com.telvilia.mobile.domain.travel.schema.TdpClickElement;
import com.telvilia.mobile.domain.travel.schema.TdpImpressionElement;
import com.telvilia.mobile.domain.travel.schema.TdpMapClickElement;
import com.telvilia.mobile.domain.travel.schema.TdpMapPageView;
import com.telvilia.mobile.domain.travel.schema.TdpOptionHandlerPageView;
import com.telvilia.mobile.domain.travel.schema.TdpOtherSellerPageView;
import com.telvilia.mobile.domain.travel.schema.TdpPageView;
import com.telvilia.mobile.domain.travel.schema.TdpSwipeElement;
import com.telvilia.mobile.domain.travel.schema.TgpCategoryClickElement;
import com.telvilia.mobile.domain.travel.schema.TgpGoldenTripClickElement;
import com.telvilia.mobile.domain.travel.schema.TgpKeywordInputClickElement;
import com.telvilia.mobile.domain.travel.schema.TgpKeywordInputPageView;
import com.telvilia.mobile.domain.travel.schema.TgpMerchandisingWidgetClickElement;
import com.telvilia.mobile.domain.travel.schema.TgpPageView;
import com.telvilia.mobile.domain.travel.schema.TgpRecommendationWidgetClickElement;
import com.telvilia.mobile.domain.travel.schema.TgpRecommendationWidgetPageView;
import com.telvilia.mobile.domain.travel.schema.TgpSearchWizardClickElement;
import com.telvilia.mobile.domain.travel.schema.TlpCategoryLinkClick;
import com.telvilia.mobile.domain.travel.schema.TlpClickElement;
import com.telvilia.mobile.domain.travel.schema.TlpClickPlpDeal;
import com.telvilia.mobile.domain.travel.schema.TlpImpressionPlp;
import com.telvilia.mobile.domain.travel.schema.TlpPageView;
import com.telvilia.mobile.domain.travel.schema.TravelAirTicketWebPageView;
import com.telvilia.mobile.domain.travel.schema.TravelBottomBackClickElement;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryBridgeClickItem;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryBridgePageView;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryGatewayPageView;
import com.telvilia.mobile.domain.travel.schema.TravelCategoryHomePageView;
import com.telvilia.mobile.domain.travel.schema.TravelClickDirectPurchase;
import com.telvilia.mobile.domain.travel.schema.TravelImageDetailPageView;
import com.telvilia.mobile.domain.travel.schema.TravelImageDetailSwipe;
import com.telvilia.mobile.domain.travel.schema.TravelImageListPageView;
import com.telvilia.mobile.domain.travel.schema.TravelKeywordInputPageView;
import com.telvilia.mobile.domain.travel.schema.TravelPlpClickDeal;
import com.telvilia.mobile.domain.travel.schema.TravelPlpClickElement;
import com.telvilia.mobile.domain.travel.schema.TravelPlpImpressionPlp;
import com.telvilia.mobile.domain.travel.schema.TravelPlpPageView;
import com.telvilia.mobile.domain.travel.schema.TravelPromotionListClickItem;
import com.telvilia.mobile.domain.travel.schema.TravelPromotionListPageView;
import com.telvilia.mobile.domain.travel.schema.TravelRentalcarClickDeal;
import com.telvilia.mobile.domain.travel.schema.TravelRentalcarPageView;
import com.telvilia.mobile.domain.travel.schema.TravelReservation;
import com.telvilia.mobile.domain.travel.schema.TravelTopBackClickElement;
import com.telvilia.mobile.domain.travel.schema.TsrpClickSearchDeal;
import com.telvilia.mobile.domain.travel.schema.TsrpImpressionRanking;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.DdpAddToCartSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.DdpClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.DdpPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.IdpClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.IdpPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.IdpSwipeElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.OspPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpImpressionElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpMapClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpMapPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpOtherSellerPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TdpSwipeElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpCategoryClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpGoldenTripClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpKeywordInputClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpKeywordInputPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpMerchandisingWidgetClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpRecommendationWidgetClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpRecommendationWidgetPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TgpSearchWizardClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TlpCategoryLinkClickSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TlpClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TlpClickPlpDealSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TlpImpressionPlpSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TlpPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelAirTicketWebPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelBottomBackClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelCategoryBridgeClickItemSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelCategoryBridgePageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelCategoryGatewayPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelCategoryHomePageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelClickDirectPurchaseSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelImageDetailPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelImageDetailSwipeSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelImageListPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelKeywordInputPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelPlpClickDealSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelPlpClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelPlpImpressionPlpSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelPlpPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelPromotionListClickItemSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelPromotionListPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelRentalcarClickDealSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelRentalcarPageViewSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelReservationSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TravelTopBackClickElementSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TsrpClickSearchDealSchemaBuilder;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.builder.TsrpImpressionRankingSchemaBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every constant overrides buildModel. Constants that do not also override
 * getMandatoryTrackingKeys inherit the enum default, which changes how validation and the text
 * builders treat them.
 */
public enum SchemaModelTarget implements SchemaModelBuilderLink {
    // TDP
    TDP_PAGE_VIEW(TdpPageView.class) {
        // No key check happens before delegating. What the builder does with absent keys decides
        // the model's fields, so call validateTrackingKeys first when missing keys matter.
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TdpPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        // validateTrackingKeys rejects a map lacking any of these three keys. The log and notice
        // texts list them first, in this order. Arrays.asList gives a new fixed-size list on each
        // call, so callers cannot add keys to it.
        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Same three identifiers as the page view, with FEATURE and AREA in front. A map missing only
     * AREA fails validation, and buildUserMissingText returns AREA's tracking name alone.
     */
    TDP_CLICK_ELEMENT(TdpClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TdpClickElementSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    TDP_IMPRESSION_ELEMENT(TdpImpressionElement.class) {
        // Unlike its neighbours, this override marks the map @Nullable and hands it to
        // TdpImpressionElementSchemaBuilder.fromMap unchanged, including when it is null.
        @NonNull
        @Override
        public SchemaModel buildModel(@Nullable final Map<TrackingKey, String> trackingKeyMap) {
            return TdpImpressionElementSchemaBuilder.fromMap(trackingKeyMap);
        }

        @NonNull
        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Uses the same five-key list as TDP_CLICK_ELEMENT, so a swipe map passes validation exactly
     * when a click map with the same keys would.
     */
    TDP_SWIPE_ELEMENT(TdpSwipeElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TdpSwipeElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Requires the package id, the vendor item id and one further key. Unlike the TDP page view,
     * PRODUCT_TYPE is not required here.
     */
    TRAVEL_CLICK_DIRECT_PURCHASE(TravelClickDirectPurchase.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelClickDirectPurchaseSchemaBuilder.create(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.TRAVEL_VENDOR_ITEM_ID, TrackingKey.COUPANGSRL);
        }
    },
    // IDP
    IDP_PAGE_VIEW(IdpPageView.class) {
        // The IDP key lists require TRAVEL_VENDOR_ITEM_ID where the TDP lists require
        // PRODUCT_TYPE. A map built for a TDP event can therefore fail IDP validation.
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return IdpPageViewSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        }
    },
    /**
     * FEATURE and AREA are added to the three IDP identifiers. Because validation only checks
     * presence, a map holding those five keys with empty values still passes.
     */
    IDP_CLICK_ELEMENT(IdpClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return IdpClickElementSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        }
    },
    /**
     * Same five keys as IDP_CLICK_ELEMENT, in the same order, so the log text for both events
     * lists them identically.
     */
    IDP_SWIPE_ELEMENT(IdpSwipeElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return IdpSwipeElementSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        }
    },
    // TDP Map
    TDP_MAP_PAGE_VIEW(TdpMapPageView.class) {
        // Requires the same identifier triple as TDP_PAGE_VIEW, so one map can validate for both
        // page views.
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TdpMapPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Mirrors TDP_CLICK_ELEMENT's five keys. It differs from that constant only in the schema
     * class and builder used.
     */
    TDP_MAP_CLICK_ELEMENT(TdpMapClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TdpMapClickElementSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Same triple as the other TDP page views. Nothing beyond these identifiers is required for
     * the image list.
     */
    TRAVEL_IMAGE_LIST_PAGE_VIEW(TravelImageListPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelImageListPageViewSchemaBuilder.create(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Repeats the image list's key triple. Only the builder and schema class distinguish the two
     * constants.
     */
    TRAVEL_IMAGE_DETAIL_PAGE_VIEW(TravelImageDetailPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelImageDetailPageViewSchemaBuilder.create(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * ITEM_INDEX is inserted before PRODUCT_TYPE. A swipe map lacking it fails
     * validateTrackingKeys, and buildUserMissingText names only ITEM_INDEX when the other three
     * keys are present.
     */
    TRAVEL_IMAGE_DETAIL_SWIPE(TravelImageDetailSwipe.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelImageDetailSwipeSchemaBuilder.create(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.ITEM_INDEX, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Requires no product identifiers, only VIEW_TYPE and PRODUCT_TYPE. The listing page views are
     * validated by view type rather than by product.
     */
    TLP_PAGE_VIEW(TlpPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TlpPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.VIEW_TYPE, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Collections.singletonList returns an immutable one-element list. The only requirement is
     * that the map contains LINK_CODE.
     */
    TLP_CATEGORY_LINK_CLICK(TlpCategoryLinkClick.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TlpCategoryLinkClickSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.LINK_CODE);
        }
    },
    /**
     * Example: a map holding FEATURE, AREA and VIEW_TYPE reaches PRODUCT_TYPE in the validation
     * loop and returns false. buildUserMissingText then returns PRODUCT_TYPE's tracking name only.
     */
    TLP_CLICK_ELEMENT(TlpClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TlpClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA,
                    TrackingKey.VIEW_TYPE, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Uses the same two-key requirement as TLP_PAGE_VIEW.
     */
    TRAVEL_KEYWORD_INPUT_PAGE_VIEW(TravelKeywordInputPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelKeywordInputPageViewSchemaBuilder.create(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.VIEW_TYPE, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * This constant and every constant after it up to TRAVEL_AIR_TICKET_WEB_PAGE_VIEW override
     * only buildModel and fall back to the enum's default key list. For them, validation succeeds
     * for any non-empty map when that default is empty.
     */
    TLP_CLICK_PLP_DEAL(TlpClickPlpDeal.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TlpClickPlpDealSchemaBuilder.buildFromMap(trackingKeyMap);
        }
    },
    /**
     * With the inherited key list, buildUserMissingText returns empty text here whatever the map
     * holds.
     */
    TSRP_CLICK_SEARCH_DEAL(TsrpClickSearchDeal.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TsrpClickSearchDealSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    /**
     * Since no keys are required, buildUserNoticeText shows at most the VIEW and EVENT lines from
     * the map.
     */
    TLP_IMPRESSION_PLP(TlpImpressionPlp.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TlpImpressionPlpSchemaBuilder.buildFromMap(trackingKeyMap);
        }
    },
    /**
     * The builder receives the map even if it lacks every key a ranking impression would carry; no
     * check precedes it.
     */
    TSRP_IMPRESSION_RANKING(TsrpImpressionRanking.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TsrpImpressionRankingSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    // DDP
    DDP_PAGE_VIEW(DdpPageView.class) {
        // With no required keys, buildLogText prints only the model's page and event names, then a
        // blank separator and every map entry in the map's iteration order.
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return DdpPageViewSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    DDP_CLICK_ELEMENT(DdpClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return DdpClickElementSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    /**
     * Like the other DDP constants, it relies on the default key list. A non-empty map is the only
     * condition validateTrackingKeys puts on it.
     */
    DDP_ADD_TO_CART(DdpAddToCart.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return DdpAddToCartSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    /**
     * The PLP constants pass the map to builders whose factory method is named create. All
     * builders here are called the same way, whichever of create, fromMap or buildFromMap they
     * expose.
     */
    TRAVEL_PLP_PAGE_VIEW(TravelPlpPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelPlpPageViewSchemaBuilder.create(trackingKeyMap);
        }
    },
    TRAVEL_PLP_CLICK_ELEMENT(TravelPlpClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelPlpClickElementSchemaBuilder.create(trackingKeyMap);
        }
    },
    TRAVEL_PLP_CLICK_DEAL(TravelPlpClickDeal.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelPlpClickDealSchemaBuilder.create(trackingKeyMap);
        }
    },
    TRAVEL_PLP_IMPRESSION_PLP(TravelPlpImpressionPlp.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelPlpImpressionPlpSchemaBuilder.create(trackingKeyMap);
        }
    },
    /**
     * Rental car events have no required keys, so validation and the missing-key text give no hint
     * of absent fields.
     */
    TRAVEL_RENTALCAR_PAGE_VIEW(TravelRentalcarPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelRentalcarPageViewSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    TRAVEL_RENTALCAR_CLICK_DEAL(TravelRentalcarClickDeal.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelRentalcarClickDealSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    /**
     * The constant's name lacks the PageView suffix its schema class has. findTargetBySchemeClass
     * matches on the class, so the name does not need to line up.
     */
    TRAVEL_CATEGORY_GATEWAY(TravelCategoryGatewayPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelCategoryGatewayPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }
    },
    TRAVEL_CATEGORY_HOME_PAGE_VIEW(TravelCategoryHomePageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelCategoryHomePageViewSchemaBuilder.create(trackingKeyMap);
        }
    },
    TRAVEL_CATEGORY_BRIDGE_PAGE_VIEW(TravelCategoryBridgePageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelCategoryBridgePageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }
    },
    TRAVEL_CATEGORY_BRIDGE_CLICK_ITEM(TravelCategoryBridgeClickItem.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelCategoryBridgeClickItemSchemaBuilder.buildFromMap(trackingKeyMap);
        }
    },
    TRAVEL_PROMOTION_LIST_PAGE_VIEW(TravelPromotionListPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelPromotionListPageViewSchemaBuilder.fromMap(trackingKeyMap);
        }
    },
    TRAVEL_PROMOTION_LIST_CLICK_ITEM(TravelPromotionListClickItem.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelPromotionListClickItemSchemaBuilder.create(trackingKeyMap);
        }
    },
    /**
     * Last constant in the run that inherits the default key list; the constants after it declare
     * their own keys again.
     */
    TRAVEL_AIR_TICKET_WEB_PAGE_VIEW(TravelAirTicketWebPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelAirTicketWebPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }
    },
    /**
     * Builds through OspPageViewSchemaBuilder but registers TdpOptionHandlerPageView as its schema
     * class. A class lookup for TdpOptionHandlerPageView therefore returns OSP_PAGE_VIEW.
     */
    OSP_PAGE_VIEW(TdpOptionHandlerPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(Map<TrackingKey, String> trackingKeyMap) {
            return OspPageViewSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    // TGP
    TGP_PAGE_VIEW(TgpPageView.class) {
        // The TGP constants require PAGE_NAME in the caller's map. That is separate from the page
        // name buildLogText reads from the empty model.
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.PAGE_NAME);
        }
    },
    /**
     * Requires the page name, AREA and PRODUCT_TYPE, but not FEATURE, unlike the TDP and IDP click
     * events.
     */
    TGP_SEARCH_WIZARD_CLICK_ELEMENT(TgpSearchWizardClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpSearchWizardClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.PAGE_NAME, TrackingKey.AREA, TrackingKey.PRODUCT_TYPE);
        }
    },
    TGP_RECOMMENDATION_WIDGET_PAGE_VIEW(TgpRecommendationWidgetPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpRecommendationWidgetPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        // PRODUCT_ID_LIST and TRAVEL_PRODUCT_COUNT must be present as keys. Their string values
        // are not parsed or compared here, so an empty list value still passes.
        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.PAGE_NAME, TrackingKey.PRODUCT_ID_LIST, TrackingKey.TRAVEL_PRODUCT_COUNT);
        }
    },
    TGP_RECOMMENDATION_WIDGET_CLICK_ELEMENT(TgpRecommendationWidgetClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpRecommendationWidgetClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        // RANK is required alongside the product id and type. A click map without a rank fails
        // validation even when the product is known.
        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.PAGE_NAME, TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.PRODUCT_TYPE, TrackingKey.RANK);
        }
    },
    TGP_KEYWORD_INPUT_PAGE_VIEW(TgpKeywordInputPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpKeywordInputPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.PAGE_NAME);
        }
    },
    TGP_KEYWORD_INPUT_CLICK_ELEMENT(TgpKeywordInputClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpKeywordInputClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.PAGE_NAME, TrackingKey.AREA, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * The banner type, banner link and SECTION_INDEX must all be present together with the page
     * name.
     */
    TGP_MERCHANDISING_WIDGET_CLICK_ELEMENT(TgpMerchandisingWidgetClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpMerchandisingWidgetClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.PAGE_NAME, TrackingKey.TRAVEL_BANNER_TYPE, TrackingKey.TRAVEL_BANNER_LINK, TrackingKey.SECTION_INDEX);
        }
    },
    /**
     * Requires only PAGE_NAME, like TGP_PAGE_VIEW and TGP_KEYWORD_INPUT_PAGE_VIEW.
     */
    TGP_CATEGORY_CLICK_ELEMENT(TgpCategoryClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpCategoryClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.PAGE_NAME);
        }
    },
    /**
     * Also requires only PAGE_NAME. Any non-empty map carrying that key validates.
     */
    TGP_GOLDEN_TRIP_CLICK_ELEMENT(TgpGoldenTripClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TgpGoldenTripClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.PAGE_NAME);
        }
    },
    /**
     * The back-button events require TRAVEL_CURRENT_PAGE_NAME rather than PAGE_NAME. A map
     * carrying only PAGE_NAME fails here.
     */
    TRAVEL_TOP_BACK_CLICK_ELEMENT(TravelTopBackClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelTopBackClickElementSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.TRAVEL_CURRENT_PAGE_NAME);
        }
    },
    /**
     * Shares the top back button's single requirement, with its own builder and schema class.
     */
    TRAVEL_BOTTOM_BACK_CLICK_ELEMENT(TravelBottomBackClickElement.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelBottomBackClickElementSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Collections.singletonList(TrackingKey.TRAVEL_CURRENT_PAGE_NAME);
        }
    },
    /**
     * Uses vendor item package id, vendor item id and PRODUCT_TYPE, but not TRAVEL_PRODUCT_ID,
     * which the TDP page view requires.
     */
    TDP_OTHER_SELLER_PAGE_VIEW(TdpOtherSellerPageView.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TdpOtherSellerPageViewSchemaBuilder.buildFromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, TrackingKey.TRAVEL_VENDOR_ITEM_ID, TrackingKey.PRODUCT_TYPE);
        }
    },
    /**
     * Example: a map holding all seven keys except CHECKOUT_ID fails validation, and
     * buildUserMissingText returns just that key's tracking name, because only one key is absent.
     */
    TRAVEL_RESERVATION_CLICK_ELEMENT(TravelReservation.class) {
        @NonNull
        @Override
        public SchemaModel buildModel(final Map<TrackingKey, String> trackingKeyMap) {
            return TravelReservationSchemaBuilder.fromMap(trackingKeyMap);
        }

        @Override
        public List<TrackingKey> getMandatoryTrackingKeys() {
            return Arrays.asList(TrackingKey.FEATURE, TrackingKey.AREA,
                    TrackingKey.CHECKOUT_ID, TrackingKey.TRAVEL_RESERVATION_ID, TrackingKey.TRAVEL_VENDOR_ITEM_ID,
                    TrackingKey.TRAVEL_PRODUCT_ID, TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID);
        }
    };

    /**
     * Set once by the constructor and not reassigned anywhere in this enum. Each constant here
     * registers a different class, so findTargetBySchemeClass finds at most one match.
     */
    private Class<? extends SchemaModel> schemaClass;

    /**
     * Enum constructors are implicitly private. This runs once per constant when the enum class
     * initialises.
     */
    SchemaModelTarget(final Class<? extends SchemaModel> schemaClass) {
        this.schemaClass = schemaClass;
    }

    /**
     * Fallback for constants without their own override. CollectionUtil.isEmpty on this list makes
     * validateTrackingKeys accept any non-empty map and makes findMissingTrackingKeys return empty
     * text when the list is empty.
     */
    @Override
    public List<TrackingKey> getMandatoryTrackingKeys() {
        return ListUtil.newArrayList();
    }

    /**
     * Returns true only when the map is non-empty and contains every key from
     * getMandatoryTrackingKeys. The required-key loop stops at the first absent key.
     */
    public boolean validateTrackingKeys(final Map<TrackingKey, String> trackingKeyMap) {
        // An empty map fails even for constants that require no keys. Nothing can be logged from
        // an empty map.
        if (CollectionUtil.isMapEmpty(trackingKeyMap)) {
            return false;
        }

        final List<TrackingKey> keys = getMandatoryTrackingKeys();
        // Reached only with a non-empty map. When no keys are required, any such map is accepted.
        if(CollectionUtil.isEmpty(keys)) {
            return true;
        }

        for (TrackingKey key : keys) {
            // Only presence is checked. A key mapped to an empty string, or to null, still
            // satisfies the requirement.
            if (!trackingKeyMap.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used by findTargetBySchemeClass to map a schema class back to its constant.
     */
    public Class<? extends SchemaModel> getSchemaClass() {
        return schemaClass;
    }

    /**
     * Returns the tracking names of required keys absent from the map, comma-joined in the order
     * getMandatoryTrackingKeys lists them. Empty text does not by itself mean the map is valid.
     */
    public String buildUserMissingText(final Map<TrackingKey, String> trackingKeyMap) {
        return findMissingTrackingKeys(trackingKeyMap);
    }

    /**
     * Lists VIEW and EVENT, then the required keys, one "[name] : value" line each, skipping keys
     * absent from the map. Keys outside the required list are left out.
     */
    public String buildUserNoticeText(final Map<TrackingKey, String> trackingKeyMap) {
        return buildNoticeText(getMandatoryTrackingKeys(), trackingKeyMap);
    }

    /**
     * Unlike the notice text, the log text also shows the schema's fixed page and event names and
     * every extra key in the map.
     */
    public String buildLogText(final Map<TrackingKey, String> trackingKeyMap) {
        return buildLogText(getMandatoryTrackingKeys(), trackingKeyMap);
    }

    /**
     * Output order is: page name, event name, required keys in list order, a blank line, then all
     * other map keys. Example: required FEATURE and AREA, map {FEATURE:"x", FOO:"y"} gives the
     * name lines, then FEATURE's line, a blank line and FOO's line. AREA is skipped.
     */
    private String buildLogText(final List<TrackingKey> requiredKeys, final Map<TrackingKey, String> trackingKeyMap) {
        final StringBuilder builder = new StringBuilder();

        // An empty model carries the schema's fixed page and event names
        final Map<String, Object> mandatory = buildModel(new HashMap<>()).getMandatory();
        // The page-name line is appended only when the empty model's mandatory map has a non-null
        // entry under PAGE_NAME's tracking name, so schemas without one add nothing.
        if (mandatory.get(TrackingKey.PAGE_NAME.trackingName()) != null) {
            builder.append("[").append(TrackingKey.PAGE_NAME.trackingName()).append("] : ")
                    .append(mandatory.get(TrackingKey.PAGE_NAME.trackingName()).toString())
                    .append("\n");
        }
        // Same check for the event name. The two lines are independent, so a model may contribute
        // one, both or neither.
        if (mandatory.get(TrackingKey.EVENT_NAME.trackingName()) != null) {
            builder.append("[").append(TrackingKey.EVENT_NAME.trackingName()).append("] : ")
                    .append(mandatory.get(TrackingKey.EVENT_NAME.trackingName()).toString())
                    .append("\n");
        }

        // Required keys come first, in list order. Absent keys add nothing because
        // addTrackingKeyText returns an empty string for them.
        if (CollectionUtil.isNotEmpty(requiredKeys)) {
            for (TrackingKey requiredKey : requiredKeys) {
                builder.append(addTrackingKeyText(trackingKeyMap, requiredKey));
            }
        }
        // Separates required lines from the rest. When nothing follows, the final trim removes it.
        builder.append("\n");
        // The extra keys follow the iteration order of the map the caller passed in, which for a
        // HashMap is not insertion order.
        for (TrackingKey key : trackingKeyMap.keySet()) {
            // Skipping required keys keeps a key that is both required and present from printing
            // twice.
            if (!requiredKeys.contains(key)) {
                builder.append(addTrackingKeyText(trackingKeyMap, key));
            }
        }
        // Trimming drops the trailing newline and any blank separator at the ends. If the text is
        // empty after trimming, nothing was found to print.
        return builder.toString().trim();
    }

    /**
     * Keys outside requiredKeys are ignored. A required key that is also VIEW or EVENT would be
     * printed twice, once here and once in the loop.
     */
    private String buildNoticeText(final List<TrackingKey> requiredKeys, final Map<TrackingKey, String> trackingKeyMap) {
        final StringBuilder builder = new StringBuilder();

        builder.append(addTrackingKeyText(trackingKeyMap, TrackingKey.VIEW));
        builder.append(addTrackingKeyText(trackingKeyMap, TrackingKey.EVENT));

        if (CollectionUtil.isNotEmpty(requiredKeys)) {
            for (TrackingKey requiredKey : requiredKeys) {
                builder.append(addTrackingKeyText(trackingKeyMap, requiredKey));
            }
        }

        return builder.toString().trim();
    }

    /**
     * Shared by both text builders to skip absent keys. A present key mapped to null prints the
     * text null, because string concatenation renders a null reference that way.
     */
    private String addTrackingKeyText(final Map<TrackingKey, String> trackingKeyMap, final TrackingKey targetKey) {
        if (!trackingKeyMap.containsKey(targetKey)) {
            return "";
        }
        return "[" + targetKey.trackingName() + "] : "
                + trackingKeyMap.get(targetKey) + "\n";
    }

    /**
     * Result does not depend on which constant it is called on: it scans all values() (a fresh
     * array each call) and returns the first constant whose class equals the argument. It returns
     * null when none does. Class.equals is identity, so a subclass of a registered schema class
     * does not match.
     */
    @Nullable
    public SchemaModelTarget findTargetBySchemeClass(@NonNull Class<? extends SchemaModel> schemaModelClass) {
        for(final SchemaModelTarget item: values()) {
            if(schemaModelClass.equals(item.getSchemaClass())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds the text returned by buildUserMissingText. It only lists names and does not decide
     * validity.
     */
    private String findMissingTrackingKeys(final Map<TrackingKey, String> trackingKeyMap) {
        final List<TrackingKey> trackingKeys = getMandatoryTrackingKeys();
        // No required keys means nothing can be missing, so empty text is returned without looking
        // at the map.
        if(CollectionUtil.isEmpty(trackingKeys)) {
            return "";
        } else if (CollectionUtil.isMapEmpty(trackingKeyMap)) {
            return "";
        }

        // Names are collected in required-list order, and each required key appears at most once,
        // so the result has no duplicates.
        List<String> missingKeyNames = ListUtil.newArrayList();
        for(TrackingKey key : trackingKeys) {
            if (!trackingKeyMap.containsKey(key)) {
                missingKeyNames.add(key.trackingName());
            }
        }

        // Example: TDP_CLICK_ELEMENT with a map holding only FEATURE and PRODUCT_TYPE joins the
        // tracking names of AREA, TRAVEL_PRODUCT_ID and TRAVEL_VENDOR_ITEM_PACKAGE_ID with commas,
        // in that order.
        return DelimiterUtil.joinCollectionWith(missingKeyNames, ",");
    }
}
