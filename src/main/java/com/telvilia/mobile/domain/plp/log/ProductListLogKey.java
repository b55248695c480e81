/*
 * Maps a list view type and sub type pair to a builder that turns LumberJackLogData into a log
 * schema model. Each constant carries its view type and sub type and overrides build; a static map
 * keyed by the view type's value joined to the sub type is filled once when the class loads. find
 * rebuilds the key the same way and returns the matching constant or null. The builders return
 * null when the data does not fit their entity type or index.
 */
package com.telvilia.mobile.domain.plp.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.architecture.log.DomainLogData;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart;
import com.telvilia.mobile.domain.plp.schema.PlpCategoryLinkClick;
import com.telvilia.mobile.domain.plp.schema.PlpProductUnitItemImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ProductListLogKey implements SchemaModelBuilder {
    /**
     * Uses the event position as an index into the group's category list; with three categories
     * and position 1 it logs the second category's ID and link code, and it returns null for other
     * entity types or an index isValidIndex rejects.
     */
    LINK_CATEGORY_GROUP_VIEW_CLICK(CommonViewType.LINK_CATEGORY_GROUP, "CHILD") {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData lumberJackLogData) {
            CommonListEntity commonListEntity = lumberJackLogData.getListEntity();
            int index = lumberJackLogData.getPosition();
            if (commonListEntity instanceof LinkCategoryGroupEntity) {
                List<CategoryVO> categoryVOS = ((LinkCategoryGroupEntity) commonListEntity).getCategoryList();
                if (CollectionUtil.isValidIndex(categoryVOS, index)) {
                    CategoryVO categoryVO = categoryVOS.get(index);
                    return PlpCategoryLinkClick.newBuilder().setCategoryId(categoryVO.getId()).setLinkCode(categoryVO.getLinkCode()).build();
                }
            }
            return null;
        }
    },
    /**
     * The sub type is the enum name of InnerViewType.ADD_TO_CART, so find must be called with that
     * exact string.
     */
    EASY_REPURCHASE_ADD_TO_CART_CLICK(CommonViewType.ITEM_EASY_REPURCHASE, TrackingEventHandler.InnerViewType.ADD_TO_CART.name()) {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData data) {
            CommonListEntity entity = data.getListEntity();
            if (!(entity instanceof ProductVitaminEntity)) {
                return null;
            }

            ProductVitaminEntity productEntity = (ProductVitaminEntity) entity;
            DomainLogData domainLogData = data.getDomainLogData();

            ContributionVO referrerVO = null;
            String campaignId = null;

            // The campaign ID and referrer are read only when domain data exists with a non-empty
            // custom dimension map; otherwise trAid, trCid and campaignId are logged as null.
            if (domainLogData != null && CollectionUtil.isNotEmpty(domainLogData.getCustomDimension())) {
                Map<String, String> customDimensionMap = domainLogData.getCustomDimension();

                campaignId = customDimensionMap.get("campaignId");
                referrerVO = domainLogData.getContributionVO();
            }

            DisplayItemData displayItemData = new DisplayItemData(productEntity);
            LoggingVO loggingVO = displayItemData.getLoggingVO();
            AccountType accountType = ModuleManager.get(CommonModule.DEVICE_USER).getAccountType();

            // IDs that fail to parse become 0. The price has its commas stripped first, so
            // "12,900" logs as 12900. Quantity is fixed at 1 with quick add on and bundle off. The
            // source type stays "plp_fresh_fbi" when it is set; any other value is replaced by
            // "plp_quickatc".
            return SdpAddToCart.newBuilder().setDomain(PLP).
                    setProductId(NumberUtil.parseLong(displayItemData.getProductId(), 0L)).
                    setItemId(NumberUtil.parseLong(displayItemData.getItemId(), 0L)).
                    setVendorItemId(NumberUtil.parseLong(displayItemData.getVendorItemId(), 0L)).
                    setQuickAddToCart(Boolean.TRUE).setBundle(Boolean.FALSE).
                    setPrice(NumberUtil.parseLong(displayItemData.getSalePrice().replaceAll(",", ""), 0L)).
                    setQuantity(1L).setViewType(productEntity.getCommonViewType().value()).
                    setDeliveryType(displayItemData.getDeliveryType()).
                    setSearchId(productEntity.getSearchId()).
                    setSourceType(String.valueOf(VITAMIN_FRESH_FBI_SOURCE_TYPE.equals(loggingVO.getSourceType()) ? loggingVO.getSourceType() : "plp_quickatc")).
                    setKeyword("").setCategoryId(displayItemData.getCategoryId()).
                    setTrAid(referrerVO == null ? null : referrerVO.getTrAid()).
                    setTrCid(referrerVO == null ? null : referrerVO.getTrCid()).
                    setCampaignId(campaignId).setAccountType(accountType != null ? accountType.name() : null).
                    build();
        }
    },
    /**
     * Keyed by NONE's value with an empty sub type. Both fields come from the event's custom
     * dimension, and a missing key leaves that field null.
     */
    PRODUCT_LIST_UNIT_IMPRESSION(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel build(@NonNull LumberJackLogData data) {
            Map<String, String> customDimension = data.getCustomDimension();
            return PlpProductUnitItemImpression
                    .builder()
                    .setCategoryId(customDimension.get(CATEGORY_LINK.CATEGORY_ID))
                    .setUnitImpressionValue(customDimension.get(CATEGORY_LINK.UNIT_IMPRESSION_VALUE))
                    .build();
        }
    };

    /**
     * The map is filled in the static block below, which runs after all constants exist; two
     * constants with the same joined key would leave only the later one mapped.
     */
    private static final Map<String, ProductListLogKey> lookup = new HashMap<>();

    static {
        for (ProductListLogKey key : ProductListLogKey.values()) {
            // Value and sub type are joined with no separator, and find builds its key the same
            // way.
            lookup.put(key.viewType.value() + key.subType, key);
        }
    }

    private static final String PLP = "plp";
    private static final String VITAMIN_FRESH_FBI_SOURCE_TYPE = "plp_fresh_fbi";

    /**
     * Custom dimension keys that PRODUCT_LIST_UNIT_IMPRESSION reads.
     */
    public interface CATEGORY_LINK {
        String CATEGORY_ID = "categoryId";
        String UNIT_IMPRESSION_VALUE = "unitImpressionValue";
    }

    @Nullable
    public static SchemaModelBuilder find(@NonNull CommonViewType commonViewType, @Nullable String subType) {
        // A null subType joins as the text "null", which no shown key ends with, so it yields
        // null, as does any unknown pair.
        return lookup.get(commonViewType.value() + subType);
    }

    @NonNull
    private CommonViewType viewType;

    @NonNull
    private String subType;

    /**
     * Runs once for each constant, before the static block reads viewType and subType.
     */
    ProductListLogKey(@NonNull CommonViewType viewType, @NonNull String subType) {
        this.viewType = viewType;
        this.subType = subType;
    }

    @Override
    @Nullable
    public SchemaModel build(@NonNull LumberJackLogData data) {
        // Fallback for a constant without its own body; each constant shown here overrides it.
        return null;
    }
}
