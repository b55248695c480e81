/*
 * Maps a list view type plus an action name to a builder of a search analytics schema model. Each
 * constant holds a view type and an action string; a static block indexes all constants by their
 * concatenation, fromViewType looks one up, and the caller then runs build with the event's
 * LumberJackLogData. Entity-based constants cast the event's entity and return null for any other
 * entity type. Parameter-based constants copy named values out of the event's params map using the
 * CATEGORY_LINK keys.
 */
package com.telvilia.mobile.domain.search.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.schema.KeywordRemoveClick;
import com.telvilia.mobile.domain.search.schema.SrpAutocompleteClickForCategory;
import com.telvilia.mobile.domain.search.schema.SrpAutocompleteFilterClick;
import com.telvilia.mobile.domain.search.schema.SrpAutocompleteImpForCategory;
import com.telvilia.mobile.domain.search.schema.SrpBrandShopBannerClick;
import com.telvilia.mobile.domain.search.schema.SrpProductUnitItemImpression;
import com.telvilia.mobile.domain.search.schema.SrpSearchSmallHitMoreClick;
import com.telvilia.mobile.domain.search.searchresultexpansion.SmallHitBannerEntity;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public enum SearchLogKey implements SchemaModelBuilder {
    /**
     * Builds only for a SmallHitBannerEntity; any other entity, including null, yields null, so
     * callers must handle a missing schema model.
     */
    SMALL_HIT_BANNER_CLICK(CommonViewType.SMALL_HIT_BANNER, TrackingEventHandler.InnerViewType.ITEM.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            CommonListEntity commonListEntity = lumberJackLogData.getEntity();

            if (commonListEntity instanceof SmallHitBannerEntity) {
                SmallHitBannerEntity entity = (SmallHitBannerEntity) commonListEntity;
                return SrpSearchSmallHitMoreClick.builder()
                        .originalKeyword(entity.getOriginalKeyword())
                        .keyword(entity.getKeyword())
                        .searchId(entity.getSearchID())
                        .channel(entity.getChannel())
                        .build();
            }

            return null;
        }
    },
    /**
     * Most constants from here on use CommonViewType.NONE with the ITEM action, so they produce
     * the same lookup key as one another.
     */
    AUTO_COMPLETE_CATEGORY_LINK_CLICK(CommonViewType.NONE, TrackingEventHandler.InnerViewType.ITEM.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            Map<String, String> data = lumberJackLogData.getParams();
            // rank goes through Long.valueOf, so a missing (null) or non-numeric rank throws
            // NumberFormatException out of build, while other missing keys just pass null to the
            // builder; "3" becomes 3L.
            return SrpAutocompleteClickForCategory.newBuilder()
                    .requestId(data.get(CATEGORY_LINK.REQUEST_ID))
                    .categoryName(data.get(CATEGORY_LINK.CATEGORY_NAME))
                    .categoryId(data.get(CATEGORY_LINK.CATEGORY_ID))
                    .rank(Long.valueOf(data.get(CATEGORY_LINK.RANK)))
                    .prefix(data.get(CATEGORY_LINK.PREFIX))
                    .target(data.get(CATEGORY_LINK.TARGET))
                    .url(data.get(CATEGORY_LINK.URL))
                    .build();
        }
    },
    AUTO_COMPLETE_CATEGORY_LINK_IMPRESSION(CommonViewType.NONE, TrackingEventHandler.InnerViewType.ITEM.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            Map<String, String> data = lumberJackLogData.getParams();
            return SrpAutocompleteImpForCategory.newBuilder()
                    .keywords(data.get(CATEGORY_LINK.KEYWORDS))
                    .prefix(data.get(CATEGORY_LINK.PREFIX))
                    .requestId(data.get(CATEGORY_LINK.REQUEST_ID))
                    .target(data.get(CATEGORY_LINK.TARGET))
                    .build();
        }
    },
    AUTO_COMPLETE_FILTER_LINK_CLICK(CommonViewType.NONE, TrackingEventHandler.InnerViewType.ITEM.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            Map<String, String> data = lumberJackLogData.getParams();
            // Uses the same rank parsing as the category click: the rank value must be present and
            // numeric.
            return SrpAutocompleteFilterClick.newBuilder()
                    .prefix(data.get(CATEGORY_LINK.PREFIX))
                    .filterLinkKeyword(data.get(CATEGORY_LINK.FILTER_LINK_KEYWORD))
                    .rank(Long.valueOf(data.get(CATEGORY_LINK.RANK)))
                    .requestId(data.get(CATEGORY_LINK.REQUEST_ID))
                    .build();
        }
    },
    /**
     * The empty action string makes this key the NONE view type's value alone, so fromViewType
     * finds it only when actionType is "".
     */
    SEARCH_PRODUCT_UNIT_IMPRESSION(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            Map<String, String> data = lumberJackLogData.getParams();
            return SrpProductUnitItemImpression.newBuilder()
                    .searchIdWithRank(data.get(CATEGORY_LINK.SEARCH_ID_WITH_RANK))
                    .keywords(data.get(CATEGORY_LINK.KEYWORDS))
                    .unitImpressionValue(data.get(CATEGORY_LINK.UNIT_IMPRESSION_VALUE))
                    .build();
        }
    },
    KEYWORD_REMOVE_CLICK(CommonViewType.NONE, TrackingEventHandler.InnerViewType.ITEM.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            Map<String, String> data = lumberJackLogData.getParams();
            return KeywordRemoveClick.builder()
                    .keywordType(data.get(CATEGORY_LINK.KEYWORD_TYPE))
                    .searchId(data.get(CATEGORY_LINK.SEARCH_ID))
                    .keyword(data.get(CATEGORY_LINK.KEYWORD))
                    .build();
        }
    },
    /**
     * Builds only for a BrandShopBannerEntity; position comes from the event, not the entity, and
     * is widened to long for the schema.
     */
    RDS_SEARCH_BRAND_BANNER_CLICK(CommonViewType.RDS_BRAND_SHOP_BANNER, TrackingEventHandler.InnerViewType.ITEM.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            CommonListEntity commonListEntity = lumberJackLogData.getEntity();
            if (commonListEntity instanceof BrandShopBannerEntity) {
                BrandShopBannerEntity entity = (BrandShopBannerEntity) commonListEntity;

                return SrpBrandShopBannerClick.newBuilder()
                        .keyword(entity.getKeyword())
                        .position((long)lumberJackLogData.getPosition())
                        .brandName(entity.getBrandName())
                        .build();
            }

            return null;
        }
    };

    /**
     * Filled once when the enum class loads and read by fromViewType; keys are viewType.value()
     * followed by actionType.
     */
    private static @NonNull Map<String, SearchLogKey> lookupByKey = new HashMap<>();
    static {
        for (SearchLogKey value : SearchLogKey.values()) {
            // When two constants give the same key, put keeps the later constant in declaration
            // order, so among the NONE plus ITEM constants only KEYWORD_REMOVE_CLICK is stored
            // under that key.
            lookupByKey.put(value.viewType.value() + value.actionType, value);
        }
    }

    /**
     * Returns null when no key matches. A null actionType is concatenated as the text "null", so
     * it never acts as a wildcard.
     */
    @Nullable
    public static SchemaModelBuilder fromViewType(@NonNull CommonViewType viewType, @Nullable String actionType) {
        return lookupByKey.get(viewType.value() + actionType);
    }

    /**
     * Default for constants without their own body; each constant declared above overrides it.
     */
    @Override
    @Nullable
    public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
        return null;
    }

    /**
     * viewType and actionType are read only by the static block when forming lookup keys.
     */
    private @NonNull
    CommonViewType viewType;
    private @NonNull
    String actionType;

    SearchLogKey(@NonNull CommonViewType viewType, @NonNull String actionType) {
        this.viewType = viewType;
        this.actionType = actionType;
    }

    /**
     * Names of entries in LumberJackLogData.getParams(); the builders look values up only by these
     * strings, so whatever fills the params must use the same names.
     */
    public interface CATEGORY_LINK {
        String KEYWORDS = "keywords";
        String SEARCH_ID_WITH_RANK = "searchIDWithRank";
        String PREFIX = "prefix";
        String CATEGORY_ID = "categoryId";
        String CATEGORY_NAME = "categoryName";
        String REQUEST_ID = "requestId";
        String TARGET = "target";
        String TARGET_EGIFT = "egift";
        String RANK = "rank";
        String SEARCH_ID = "searchId";
        String FILTER_LINK_KEYWORD = "filterLinkKeyword";
        String URL = "url";
        String KEYWORD_TYPE = "keywordType";
        String KEYWORD = "keyword";
        String UNIT_IMPRESSION_VALUE = "unitImpressionValue";
    }
}
