/*
 * Turns list-view log events into analytics schema models. Each constant pairs a CommonViewType
 * with an inner view type string and overrides buildModel, which turns a LumberJackLogData into
 * one schema object, or into null when the data doesn't fit. Callers find the builder through
 * findLogKeyByValue, which looks it up in a static map keyed by the view type's value joined with
 * the inner type. Builders read the data's entity and position, its DomainLogData, or its string
 * extras, using the key names declared here and in CATEGORY_LINK.
 */
package com.telvilia.mobile.domain.plp.monitoring.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.architecture.log.DomainLogData;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart;
import com.telvilia.mobile.domain.plp.monitoring.schema.HomeInnerItemListPageImpression;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpCategoryLinkClick;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpProductUnitItemImpression;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.SchemaModel;
import com.telvilia.mobile.platform.member.dto.AccountType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ProductListLogKey implements SchemaModelBuilder {
    // 카테고리 링크
    LINK_CATEGORY_GROUP_VIEW_CLICK(CommonViewType.LINK_CATEGORY_GROUP, "CHILD") {
        // Logs a click on one child of a category link group: the event position indexes into the
        // group's category list, and the chosen category supplies the id, link code and campaign
        // id.
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData data) {
            CommonListEntity entity = data.getEntity();
            int position = data.getPosition();

          // instanceof is also false for a null entity, so a missing entity, another entity type,
          // or a position that CollectionUtil.hasIndex rejects all end at the null return.
          if (entity instanceof LinkCategoryGroupEntity) {
                LinkCategoryGroupEntity linkCategoryGroupEntity = (LinkCategoryGroupEntity) entity;
                List<CategoryVO> categoryVOList = linkCategoryGroupEntity.getCategoryList();
                if (CollectionUtil.hasIndex(categoryVOList, position)) {
                    CategoryVO categoryVO = categoryVOList.get(position);

                    return PlpCategoryLinkClick.builder()
                            .withCategoryId(categoryVO.getId())
                            .withLinkCode(categoryVO.getLinkCode())
                            .withCampaignId(categoryVO.getCampaignId())
                            .build();
                }
            }
            return null;
        }
    },

    // 최근 주문 바로 구매
    EASY_REPURCHASE_ADD_TO_CART_CLICK(CommonViewType.ITEM_EASY_REPURCHASE, TrackingActionHolder.InnerViewType.ADD_TO_CART.name()) {
        // Builds an add-to-cart event for the quick repurchase button; only a ProductVitaminEntity
        // produces one, and any other entity returns null.
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData data) {
            CommonListEntity entity = data.getEntity();
            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;
                DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity);

                // Campaign id and contribution stay null unless DomainLogData exists and its info
                // map is non-empty; the contribution is read only in that case, even though it
                // does not come from that map.
                String campaignId = null;
                ContributionVO contributionVO = null;
                DomainLogData domainLogData = data.getDomainLogData();
                if (domainLogData != null) {
                    if (CollectionUtil.isMapNotEmpty(domainLogData.getDomainInfoMap())) {
                        // If the value under "campaignId" is not a String, this cast throws
                        // ClassCastException.
                        campaignId = (String) domainLogData.getDomainInfoMap().get("campaignId");
                        contributionVO = domainLogData.getContribution();
                    }
                }
                LoggingVO loggingVO = displayItemData.getLogging();
                // The page name defaults to "plp_quickatc" and changes only when the source type
                // is "plp_fresh_fbi"; because equals is called on the literal, a null source type
                // keeps the default.
                String pageName = "plp_quickatc";
                if ("plp_fresh_fbi".equals(loggingVO.getSourceType())) {
                    pageName = loggingVO.getSourceType();
                }
              DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
              // A null account type leaves the event's account type null instead of failing.
              AccountType accountType = deviceUser.getAccountType();

                // Numeric ids are parsed with 0L as the fallback. Commas are removed from the
                // display name first, so "12,345" is logged as item product id 12345. Bundle
                // quantity 1, ccid eligible true and home fitting false are fixed, and trAid and
                // trCid are null when no contribution was read.
                return SdpAddToCart.newBuilder()
                        .withDomain("plp")
                        .withCategoryId(NumberUtil.parseLongOrDefault(displayItemData.getCategoryLabel(), 0L))
                        .withStatusId(NumberUtil.parseLongOrDefault(displayItemData.getStatusName(), 0L))
                        .withModelId(NumberUtil.parseLongOrDefault(displayItemData.getModelName(), 0L))
                        .withCcidEligible(Boolean.TRUE)
                        .withHomeFitting(Boolean.FALSE)
                        .withItemProductId(NumberUtil.parseLongOrDefault(displayItemData.getDisplayName().replace(",", ""), 0L))
                        .withBundleQty(1L)
                        .withCdpEntryType(productVitaminEntity.getCommonViewType().value())
                        .withBrandName(displayItemData.getLabel2())
                        .withSearchId(productVitaminEntity.getSearchId())
                        .withPageName(pageName)
                        .withExtra("")
                        .withBundleMappingIds(displayItemData.getDisplayGroup())
                        .withTrAid(contributionVO == null ? null : contributionVO.getTrAid())
                        .withTrCid(contributionVO == null ? null : contributionVO.getTrCid())
                        .withCampaignId(campaignId)
                        .withAccountType(accountType != null ? accountType.name() : null)
                        .build();
            }

            return null;
        }
    },

    /**
     * Registered with an empty inner type, so findLogKeyByValue(NONE, "") resolves here; the PLP
     * unit impression is built almost entirely from the string extras map.
     */
    PRODUCT_LIST_UNIT_IMPRESSION(CommonViewType.NONE, "") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData data) {
          Map<String, String> extras = data.getExtras();

          String campaignId = null;
          DomainLogData domainLogData = data.getDomainLogData();
          if (domainLogData != null) {
              if (CollectionUtil.isMapNotEmpty(domainLogData.getDomainInfoMap())) {
                  campaignId = (String) domainLogData.getDomainInfoMap().get("campaignId");
              }
          }

          // Category id and unit impression value are required builder arguments. The loyalty flag
          // is null when its extra is empty and otherwise comes from Boolean.valueOf, so "TRUE"
          // gives true. The rlux and farfetch flags need the exact text "true", so "TRUE" gives
          // false for them.
          return new PlpProductUnitItemImpression.Builder(PlpProductUnitItemImpression.Domain.PLP, PlpProductUnitItemImpression.PageName.PLP, extras.get(CATEGORY_LINK.CATEGORY_ID), extras.get(CATEGORY_LINK.UNIT_IMPRESSION_VALUE))
              .setCampaignId(campaignId)
              .setIsLoyaltyMember(!StringUtil.isEmpty(extras.get(CATEGORY_LINK.IS_LOYALTY_MEMBER)) ? Boolean.valueOf(extras.get(CATEGORY_LINK.IS_LOYALTY_MEMBER)) : null)
              .setSearchId(extras.get(CATEGORY_LINK.SEARCH_ID))
              .setIsRlux("true".equals(extras.get(IS_RLUX)))
              .setIsFarfetch("true".equals(extras.get(IS_FARFETCH)))
              .setRocketDeliveryType(extras.get(ROCKET_DELIVERY_TYPE))
              .build();
        }
      },

      /**
       * Same extraction as PRODUCT_LIST_UNIT_IMPRESSION, but with HOME instead of PLP as domain
       * and page name; it is selected by NONE plus "RLUX_HOME_ITEM".
       */
      RLUX_HOME_PRODUCT_LIST_UNIT_IMPRESSION(CommonViewType.NONE, "RLUX_HOME_ITEM") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData data) {
          Map<String, String> extras = data.getExtras();

          String campaignId = null;
          DomainLogData domainLogData = data.getDomainLogData();
          if (domainLogData != null) {
              if (CollectionUtil.isMapNotEmpty(domainLogData.getDomainInfoMap())) {
                  campaignId = (String) domainLogData.getDomainInfoMap().get("campaignId");
              }
          }

          return new PlpProductUnitItemImpression.Builder(PlpProductUnitItemImpression.Domain.HOME, PlpProductUnitItemImpression.PageName.HOME, extras.get(CATEGORY_LINK.CATEGORY_ID), extras.get(CATEGORY_LINK.UNIT_IMPRESSION_VALUE))
              .setCampaignId(campaignId)
              .setIsLoyaltyMember(!StringUtil.isEmpty(extras.get(CATEGORY_LINK.IS_LOYALTY_MEMBER)) ? Boolean.valueOf(extras.get(CATEGORY_LINK.IS_LOYALTY_MEMBER)) : null)
              .setSearchId(extras.get(CATEGORY_LINK.SEARCH_ID))
              .setIsRlux("true".equals(extras.get(IS_RLUX)))
              .setIsFarfetch("true".equals(extras.get(IS_FARFETCH)))
              .setRocketDeliveryType(extras.get(ROCKET_DELIVERY_TYPE))
              .build();
        }
      },

      // 로켓 럭스 홈 상품 목록 로그 데이터
      RLUX_HOME_PAGE_LIST_UNIT_IMPRESSION(CommonViewType.NONE, "RLUX_HOME_PAGE") {
        @Nullable
        @Override
        public SchemaModel buildModel(@NonNull LumberJackLogData data) {
          Map<String, String> extras = data.getExtras();

          // Page-level impression with a fixed event name. The product and vendor item id lists
          // pass through as raw extras strings, and unlike the unit impressions, no campaign id is
          // read.
          return new HomeInnerItemListPageImpression.Builder(HomeInnerItemListPageImpression.Domain.HOME, HomeInnerItemListPageImpression.EventName.IMPRESSION_C3_PRODUCT_LISTING)
              .withProductIdList(extras.get(PRODUCT_ID_LIST))
              .withVendorItemIdList(extras.get(VENDOR_ITEM_ID_LIST))
              .withCategoryId(extras.get(CATEGORY_LINK.CATEGORY_ID))
              .withRlux("true".equals(extras.get(IS_RLUX)))
              .withFarfetch("true".equals(extras.get(IS_FARFETCH)))
              .build();
        }
      },
    ;

    /**
     * Extras keys shared by the builders; ROCKET_DELIVERY_TYPE has the same text as
     * CATEGORY_LINK.ROCKET_DELIVERY_TYPE, so either constant finds the same entry.
     */
    public static final String IS_RLUX = "isRlux";
    public static final String IS_FARFETCH = "isFarfetch";
    public static final String ROCKET_DELIVERY_TYPE = "rocketDeliveryType";
    public static final String PRODUCT_ID_LIST = "productIdList";
    public static final String VENDOR_ITEM_ID_LIST = "vendorItemIdList";

    // 객체에 key, value 목록을 저장
    @NonNull
    private static Map<String, ProductListLogKey> lookupWithValue = new HashMap<>();
    static {
        // Enum constructors cannot touch non-constant static fields, so the map is filled here,
        // after every constant exists. Keys join the view type's value and the inner type with no
        // separator, and put lets a later constant replace an earlier one that has the same joined
        // key.
        for (ProductListLogKey key : ProductListLogKey.values()) {
            lookupWithValue.put(key.viewType.value() + key.innerViewType, key);
        }
    }

    // value 값을 통해 SchemaModelBuilder 조회
    @Nullable
    public static SchemaModelBuilder findLogKeyByValue(@NonNull CommonViewType commonViewType, @Nullable String innerViewType) {
        // Builds the key the same way as the static block, so (LINK_CATEGORY_GROUP, "CHILD") finds
        // LINK_CATEGORY_GROUP_VIEW_CLICK. A null inner type is appended as the text "null", and no
        // constant here has that inner type.
        return lookupWithValue.get(commonViewType.value() + innerViewType);
    }

    /**
     * Both key parts are used only to build the lookup key in the static block.
     */
    @NonNull
    private CommonViewType viewType;
    @NonNull
    private String innerViewType;

    ProductListLogKey(@NonNull CommonViewType viewType, @NonNull String innerViewType) {
        this.viewType = viewType;
        this.innerViewType = innerViewType;
    }

  // 일반 플로우 카테고리 링크
  public static final class CATEGORY_LINK {
      /**
       * SEARCH_ID, IS_LOYALTY_MEMBER and UNIT_IMPRESSION_VALUE are read by both unit impression
       * builders, and CATEGORY_ID by all three extras-based builders.
       */
      public static final String SEARCH_ID = "searchId";
      public static final String IS_LOYALTY_MEMBER = "isLoyaltyMember";
      public static final String UNIT_IMPRESSION_VALUE = "unitImpressionValue";
      public static final String CATEGORY_ID = "categoryId";
      public static final String ROCKET_DELIVERY_TYPE = "rocketDeliveryType";
  }

    /**
     * Default for constants without their own body; all five constants override it, so it is
     * reached only by a constant added without an override.
     */
    @Nullable
    @Override
    public SchemaModel buildModel(@NonNull LumberJackLogData data) {
        return null;
    }
}
