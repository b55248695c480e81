/*
 * Turns product-list screen activity into analytics events: item clicks, page views, unit
 * impressions, filter, cart and popup events, and category errors. Most methods fill one schema
 * builder and pass the built event to FluentLogger's event builder. Component and ad click logs go
 * through their facades instead, and exposed filter clicks go through the view glue. A
 * ReferrerStore supplies the current view for comparisons and "currentView" extras, and
 * logForPageView records the new page-view code into it only after its event is built. Impressions
 * gather in a UnitImpressionHandler through markImpressedItem until flushImpressionLogForUnit
 * reports them as one event, reading category and loyalty values from domain data set earlier by
 * setDomainLogData.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import android.text.TextUtils;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.common.logger.facade.FunnelLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.schema.FilterPayloadTrackingLog;
import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.DomainLogData;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListFilterViewImpression;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonClick;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonImpression;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.ListProductClick;
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarImpression;
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart;
import com.telvilia.mobile.domain.plp.abtest.PlpABTest;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.IProductListTrackerLogger;
import com.telvilia.mobile.domain.plp.monitoring.log.ProductListLogKey;
import com.telvilia.mobile.domain.plp.monitoring.schema.AgeVerificationClick;
import com.telvilia.mobile.domain.plp.monitoring.schema.AgeVerificationImpression;
import com.telvilia.mobile.domain.plp.monitoring.schema.FlexibleContentPageView;
import com.telvilia.mobile.domain.plp.monitoring.schema.ListDropdownClick;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpAtcUnablePopupClick;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpAtcUnablePopupImpression;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpDynamicListPageView;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpPageView;
import com.telvilia.mobile.domain.plp.monitoring.schema.PromotionPageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.dto.AccountType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the product-list tracker contract on top of BaseLogInteractor, which owns the
 * inherited domainLogData field and the schema-based logging helpers this class feeds.
 */
public class ProductListStatisticsInteractor extends BaseLogInteractor implements IProductListTrackerLogger {
    /**
     * Read for the current tracking referrer, which page-view comparisons and "currentView" extras
     * use, and written by logForPageView after each page view.
     */
    private final ReferrerStore referrerStore;
    /**
     * Contribution given at construction; setDomainLogData pairs it with every new domain map,
     * while logDirectAddCartClick uses its own contribution argument instead.
     */
    private       ContributionVO         contribution;
    /**
     * Source of the account type that logDirectAddCartClick reports; a null account type is sent
     * as null.
     */
    private final DeviceUser           deviceUser;
    /**
     * Receives the exposed-filter click builder, so the event is sent through the glue rather than
     * directly by this class.
     */
    private final ViewInteractorGlue   viewInteractorGlue;
    /**
     * Supplies OS version and device model for category error text; buildDeviceLogInfo skips both
     * when it is null.
     */
    private       DeviceInfoProvider   deviceInfoProvider;
    /**
     * Collects impressed entities between flushes; created here, so every interactor starts with
     * its own empty handler.
     */
    private       UnitImpressionHandler unitImpressionHandler;
    /**
     * Optional listener for group widget impressions; stays null until setTrackerLoggerCallBack is
     * called, and markForImpression does nothing until then.
     */
    private       CallBack             trackerCallBack;
    /**
     * Gives the applied and the system font scale, sent as text on every page-view schema built by
     * logForPageView.
     */
    private final FontScaleInfoProvider fontScaleInfoProvider;

    public ProductListStatisticsInteractor(final ReferrerStore referrerStore,
                                           final ViewInteractorGlue viewInteractorGlue,
                                           final ContributionVO contribution,
                                           final DeviceUser deviceUser,
                                           final DeviceInfoProvider deviceInfoProvider,
                                           final FontScaleInfoProvider fontScaleInfoProvider) {
        // Only the fields marked final must be set here; the others are set here too, but only
        // unitImpressionHandler is created rather than injected.
        this.referrerStore = referrerStore;
        this.viewInteractorGlue = viewInteractorGlue;
        this.contribution = contribution;
        this.deviceUser = deviceUser;
        this.deviceInfoProvider = deviceInfoProvider;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
        unitImpressionHandler = new UnitImpressionHandler();
    }

    @Override
    protected SchemaModelBuilder createSchemaBuilder(final LumberJackLogData lumberJackLogData, final String adId) {
        // No log data means no builder, and the caller gets null rather than an exception.
        if (lumberJackLogData == null) {
            return null;

        }
        final CommonListEntity model = lumberJackLogData.getEntity();

        // A builder already attached to the log data wins; the key lookups below run only when it
        // is absent and an entity exists.
        SchemaModelBuilder schemaModelBuilder = lumberJackLogData.getSchemaBuilder();
        if (model != null && schemaModelBuilder == null) {
            // Widget-level keys are searched first by the entity's view type and ad id, so a view
            // type known to both key sets resolves to the widget key.
            schemaModelBuilder = CommonUIWidgetLogKey.findLogKeyByValue(model.getCommonViewType(), adId);

            // 발견 안됬을때 별도로 ProductListLogKey 에서 찾기
            if (schemaModelBuilder == null) {
                // Falls back to list-specific keys; if both lookups miss, null is returned for a
                // known entity.
                schemaModelBuilder = ProductListLogKey.findLogKeyByValue(model.getCommonViewType(), adId);
            }
        }
        return schemaModelBuilder;
    }

    @Override
    protected String getCurrentView() {
        // The current view is whatever referrer the store last holds, which logForPageView updates
        // after each page view.
        return referrerStore.getTrackingReferrer();
    }

    @Override
    public void handleByPassLogAsType(final String groupType, final LoggingVO loggingVO) {
        // Forwards straight to the base class handler with the same group type and logging data.
        onHandleByPassLogAsType(groupType, loggingVO);
    }

    @Override
    public void logForItemClick(final CommonListEntity model, final String groupViewType,
                                final String sourceId, final String sourceName, final String sourceType,
                                final String subSourceType, final String premiumCategory, final String promotionCode,
                                final String searchId, final CategoryVO categoryVO) {
        // Dispatches on the entity's runtime type; the first matching branch wins, and an entity
        // matching none of them sends nothing.
        if (model instanceof ProductEntity) {
            ComponentLogFacade.sendClickLogs(((ProductEntity) model).getResource().getLogging());
        } else if (model instanceof LinkEntity) {
            // Keyword-ranking links return before any click or ad log is sent from this method.
            if (CommonViewType.KEYWORD_RANKING.equals(((LinkEntity) model).getCommonViewType())) {
                // 키워드 랭킹은 여기서 클릭로그를 보내지 않음
                return;
            }

            LoggingVO loggingVO = null;
            // Logging is taken from the resource first, then from the link, and last from the
            // entity itself, so a resource log hides the other two.
            if (((LinkEntity) model).getResource() != null && ((LinkEntity) model).getResource().getLogging() != null) {
                loggingVO = ((LinkEntity) model).getResource().getLogging();
            } else if (((LinkEntity) model).getLink() != null && ((LinkEntity) model).getLink().getLogging() != null) {
                loggingVO = ((LinkEntity) model).getLink().getLoggingVO();
            } else {
                loggingVO = ((LinkEntity) model).getLoggingVO();
            }

            ComponentLogFacade.sendClickLogs(loggingVO);

            // An ad click is reported only when the chosen logging carries an ad log.
            if (loggingVO != null && loggingVO.getAdzerkLog() != null) {
                AdzerkTrackingLogFacade.sendClickLog(loggingVO.getAdzerkLog());
            }
        } else if (model instanceof ProductBannerEntity) {
            // A product banner without a display item sends no click log at all.
            if (((ProductBannerEntity) model).getDisplayItem() != null) {
                final DisplayItemData itemData = new DisplayItemData(((ProductBannerEntity) model).getDisplayItem());
                ComponentLogFacade.sendClickLogs(itemData.getLoggingVO());
            }
        } else if (model instanceof ProductVitaminEntity) {
            // Product cards take the detailed path, which builds a full click schema before
            // sending the component and ad click logs.
            logProductItemClick(model, groupViewType, sourceId, sourceName, sourceType, subSourceType, premiumCategory, promotionCode, searchId, categoryVO);
        } else if (model instanceof BannerEntity) {
            ComponentLogFacade.sendClickLogs(model.getLoggingVO());

            // For banners the ad click is sent whenever logging exists, passing its ad log as it
            // stands.
            if (model.getLoggingVO() != null) {
                AdzerkTrackingLogFacade.sendClickLog(model.getLoggingVO().getAdzerkLog());
            }
        } else if (model instanceof PromotionEntity) {
            ComponentLogFacade.sendClickLogs(model.getLoggingVO());
        }
    }

    // 로깅 변수의 click schema(13860) 에 노출된 section 의 SectionName 정보를 적용
    private LoggingVO applySectionNameToClickSchemas(final LoggingVO logging, final CategoryVO categoryVO) {
        if (logging == null) {
            return null;
        }
        if (categoryVO == null) {
            return logging;
        }
        final SectionVO sectionVO = categoryVO.getSection();
        if (sectionVO == null) {
            return logging;
        }
        final String sectionName = sectionVO.getSectionName();
        if (sectionName == null) {
            return logging;
        }
        final List<EventModel> clickSchemas = logging.getClickSchemas();
        if (clickSchemas == null) {
            return logging;
        }
        // Only events whose id is exactly "13860" and that have a mandatory map are changed; null
        // entries and other ids are skipped.
        for (final EventModel eventModel : clickSchemas) {
            if (eventModel == null) {
                continue;
            }

            if (!"13860".equals(eventModel.getId())) {
                continue;
            }

            final Map<String, String> mandatoryMap = eventModel.getMandatory();
            if (mandatoryMap == null) {
                continue;
            }

            // Copies the mandatory map before adding "sectionName", so the map object the event
            // held before is not written to; an existing "sectionName" key is overwritten in the
            // copy.
            final Map<String, String> sectionNameMap = new HashMap<>(mandatoryMap);
            sectionNameMap.put("sectionName", sectionName);
            eventModel.setMandatory(sectionNameMap);
        }

        return logging;
    }

    /**
     * Builds and sends one list product click schema, then sends component click logs and the ad
     * click log for the same item.
     */
    private void logProductItemClick(final CommonListEntity model, final String groupViewType,
                                     final String sourceId, final String sourceName, final String sourceType,
                                     final String subSourceType, final String premiumCategory, final String promotionCode,
                                     final String searchId, final CategoryVO categoryVO) {
        // Wraps the product card so that every field below is read through one DisplayItemData
        // view.
        final DisplayItemData itemData = new DisplayItemData(((ProductVitaminEntity) model));

        final Boolean isRocketDelivery = itemData.isRocketDelivery();

        // An empty caller sub-source type falls back to the item's own value.
        final String assignedSubSourceType = TextUtils.isEmpty(subSourceType) ? itemData.getSubSourceType() : subSourceType;
        // The item's source type replaces an empty caller value only when the web log field 59 A/B
        // flag is on; otherwise the caller value, empty or not, is kept.
        final String assignedSourceType = PlpABTest.isWebLogField59Enabled() && TextUtils.isEmpty(sourceType) ? itemData.getSourceType() : sourceType;

        // The event name switches to the ads variant when the item's logging carries an ad log,
        // and stays the plain product click otherwise.
        final ListProductClick.Builder schemaBuilder = new ListProductClick.Builder(
                itemData.getLoggingVO().getAdLog() == null ? ListProductClick.EventName.CLICK_PLP_PRODUCT : ListProductClick.EventName.CLICK_PLP_PRODUCT_ADS);
        // May be null when the category or its section is absent; the schema then gets a null
        // section name.
        final String sectionName = getSectionName(categoryVO);

        // Most setters copy item values directly; the derived ones are traced in the comments that
        // follow.
        schemaBuilder.setVendorItemId(itemData.getVendorItemId())
                .setRank(itemData.getRank())
                .setOriginalPrice(itemData.getOriginalPrice())
                .setItemId(itemData.getItemId())
                .setSearchId(itemData.getSearchId())
                .setProductId(itemData.getProductId())
                .setCategoryId(!StringUtil.isNotEmpty(itemData.getCategoryId()) ? null : Long.parseLong(itemData.getCategoryId()))
                .setRocketDelivery(isRocketDelivery == null ? false : isRocketDelivery)
                .setGroupViewType(groupViewType)
                .setDeliveryValueType(itemData.getLoggingVO().getDeliveryValueType())
                .setDiscountRate(itemData.getDiscountRate())
                .setDeliveryType(itemData.getDeliveryType())
                .setRatingAverage(itemData.getRatingAverage())
                .setSoldOut(itemData.isSoldOut())
                .setRatingCount(itemData.getRatingCount())
                .setUnitPrice(itemData.getUnitPrice())
                .setAdultProduct(new DisplayItemData(((ProductVitaminEntity) model).getDisplayItem()).isAdultProduct())
                .setFreeShipping(itemData.isFreeShipping())
                .setSourceId(sourceId)
                .setSourceName(sourceName)
                .setSectionName(sectionName)
                .setRecommended(itemData.isRecommended())
                .setSourceType(assignedSourceType)
                .setSubSourceType(assignedSubSourceType)
                .setProductKey(String.format("p%s_i%s_v%s", itemData.getProductId(), itemData.getItemId(), itemData.getVendorItemId()))
                .setHasLabel(itemData.getLabel() != null && StringUtil.isNotEmpty(itemData.getLabel().getText()))
                .setArrivalInfo(itemData.getArrivalInfo())
                .setCouponPrice(itemData.getCouponPrice())
                .setLowestPriceIn7Days(itemData.isLowestPriceIn7Days() != null ? String.valueOf(itemData.isLowestPriceIn7Days()) : null)
                .setPriceBadge(Boolean.TRUE.equals(itemData.isLowestPriceIn7Days()) ? "LowestPrice7days" : "")
                .setCouponApplied(itemData.isCouponApplied())
                .setWowOnly(itemData.isWowOnly())
                .setGlobal(String.valueOf(itemData.isGlobal()))
                .setRlux("true".equals(getUnitImpressionValue(((ProductVitaminEntity) model), "isRlux")))
                .setFarfetch("true".equals(getUnitImpressionValue(((ProductVitaminEntity) model), "isFarfetch")))
                .setMemberPrice(itemData.getMemberPrice())
                .setBrandName(itemData.getBrandName())
                .setPromotionId(itemData.getPromotionId())
                .setPromotionType(itemData.getPromotionType())
                .setPromotionLabel(itemData.getPromotionLabel())
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        // The tracking code is set only when it is not null or empty, so the builder keeps its
        // default otherwise.
        if (!StringExtentionsKt.isNullOrEmpty(itemData.getTrackingCode())) {
            schemaBuilder.setTrackingCode(itemData.getTrackingCode());
        }

        // The shown state is reported only for items where a delivery badge can appear at all.
        if (itemData.isDeliveryBadgeAvailable()) {
            schemaBuilder.setDeliveryBadgeShown(itemData.isDeliveryBadgeShown());
        }

        // Marks best-seller only when the resource's badge map has a non-null entry for
        // BESTSELLER; otherwise the field stays unset.
        if (((ProductVitaminEntity) model).getResource() != null && ((ProductVitaminEntity) model).getResource().getBadgeMap() != null
                && ((ProductVitaminEntity) model).getResource().getBadgeMap().get(BadgeType.BESTSELLER) != null) {
            schemaBuilder.setBestSeller(Boolean.TRUE.toString());
        }

        schemaBuilder.setPromotionCode(promotionCode);
        schemaBuilder.setSellerType(itemData.getSellerType());

        // A non-empty caller search id overrides the item's search id set earlier in the chain.
        if (!StringExtentionsKt.isNullOrEmpty(searchId)) {
            schemaBuilder.setSearchId(searchId);
        }
        // Timer benefit and urgency types are set only when the whole product unit path down to
        // the display item and its timer info exists.
        if (((ProductVitaminEntity) model).getProductUnitData() != null
                && ((ProductVitaminEntity) model).getProductUnitData().getData() != null
                && ((ProductVitaminEntity) model).getProductUnitData().getData().getDisplayItemVO() != null) {

            PromotionTimerInfoVO promotionTimerInfoVO = ((ProductVitaminEntity)model)
                    .getProductUnitData()
                    .getData()
                    .getDisplayItemVO()
                    .getPromotionTimerInfoVO();
            if (promotionTimerInfoVO != null) {
                schemaBuilder.setBenefitType(promotionTimerInfoVO.getBenefitType());
                schemaBuilder.setLimitedTimeUrgencyType(promotionTimerInfoVO.getLimitedTimeUrgencyType());
            }
        }
        // The premium category comes from the category, not from the premiumCategory argument.
        if(categoryVO != null) {
            schemaBuilder.setPremiumCategory(categoryVO.getPremiumCategory());
        }

        // The click schema is sent before the component and ad click logs below.
        FluentLogger.createEventBuilder().addEvent(schemaBuilder.build()).send();

        final LoggingVO productLog = ((ProductVitaminEntity) model).getLoggingVO();

        // 클릭로그
        if (productLog != null
                && productLog.getLoggingBypass() != null
                && productLog.getLoggingBypass().getClickSchemas() != null
                && !productLog.getLoggingBypass().getClickSchemas().isEmpty()) { // 1. bypass click schema 가 있으면 상품 로그를 보낸다.
            applySectionNameToClickSchemas(productLog, categoryVO);
            ComponentLogFacade.sendClickLogs(productLog);
        } else { // 2. 없으면 item 의 로그를 보낸다.
            final LoggingVO resourceLog = itemData.getLoggingVO();
            // Without bypass click schemas the item's resource logging is used, with the same
            // section-name step applied.
            ComponentLogFacade.sendClickLogs(applySectionNameToClickSchemas(resourceLog, categoryVO));
        }
        // Sent in either case, passing the item's ad log as it stands, null or not.
        AdzerkTrackingLogFacade.sendClickLog(itemData.getLoggingVO().getAdzerkLog());    // 광고 클릭로그

    }

    /**
     * Null-safe lookup of the section name; a missing category or section gives null.
     */
    String getSectionName(CategoryVO categoryVO) {
        if (categoryVO == null) {
            return null;
        }

        final SectionVO sectionVO = categoryVO.getSection();
        if (sectionVO == null) {
            return null;
        }

        return sectionVO.getSectionName();
    }

    /**
     * Reads one value from the resource's unit-impression map; any missing link in resource,
     * logging or map gives null.
     */
    String getUnitImpressionValue(ProductVitaminEntity productVitaminEntity, String key) {
        ItemResourceVO itemResourceVO = productVitaminEntity.getResource();
        if(itemResourceVO != null && itemResourceVO.getLogging() != null && itemResourceVO.getLogging().getUnitImpression() != null) {
            return itemResourceVO.getLogging().getUnitImpression().get(key);
        }

        return null;
    }

    @Override
    public void markImpressedItem(final CommonListEntity entity) {
        // Only records the entity; nothing is sent until flushImpressionLogForUnit is called.
        unitImpressionHandler.addEntity(entity);
    }

    @Override
    public void flushImpressionLogForUnit() {
        // An empty result means nothing worth reporting, so the method returns before reset() and
        // before any event is built.
        final String jsonString = unitImpressionHandler.buildLogJson();
        if (StringUtil.isEmpty(jsonString)) {
            return;
        }

        String categoryId = null;
        // The category id comes from the domain data set by setDomainLogData; when that was never
        // called or has no such key, it becomes the empty string.
        if (domainLogData != null && domainLogData.getDomainInfoMap() != null) {
            categoryId = domainLogData.getDomainInfoMap().get("categoryId");
        }

        if (categoryId == null) {
            categoryId = "";
        }

        final HashMap<String, String> extraInfoMap = new HashMap<>();
        if (domainLogData != null && domainLogData.getDomainInfoMap() != null) {
            // "isLoyaltyMember" is put only when domain data exists, and may still map to null if
            // that key is absent.
            extraInfoMap.put("isLoyaltyMember", domainLogData.getDomainInfoMap().get("isLoyaltyMember"));
        }
        extraInfoMap.put("unitImpressionValue", jsonString);
        extraInfoMap.put("categoryId", categoryId);
        // The search id and rocket delivery type come from the handler's accumulated state, so
        // they must be read before reset().
        extraInfoMap.put("searchId", unitImpressionHandler.getLastSearchId());
        extraInfoMap.put("rocketDeliveryType", unitImpressionHandler.getRocketDeliveryType());

        // Sends the collected impressions under the unit-impression key with no entity and a
        // position of -1.
        onHandleLogWithSchema(null,
                -1,
                null,
                ProductListLogKey.PRODUCT_LIST_UNIT_IMPRESSION,
                extraInfoMap);

        // Clears the handler after sending, so the next flush reports only entities marked after
        // this one.
        unitImpressionHandler.reset();
    }

    @Override
    public void logForPageView(final CategoryVO categoryVO, final List<Filter> filters, final PlpType plpType,
                               final String trafficSource, final String webPathCode, final String firstViewPath, final String pvId, final String isSearch) {
        // Any exception, including one from a null categoryVO, is caught below and only written to
        // the debug log, so no event is sent and the referrer is not recorded.
        try {
            final SectionVO sectionVO = categoryVO.getSection();
            // Resolved with the original plpType, so a listing type switched to PROMOTION below
            // does not get the "/home_promotion_" fallback path.
            final String pageViewCode = resolvePageViewPath(sectionVO, plpType);

            PlpType listingType = plpType;
            // This traffic source forces the promotion page view whatever plpType was passed.
            if ("PLP_ROCKET_FRESH_DISCOUNT_CATEGORY_SECTION".equals(trafficSource)) {
                listingType = PlpType.PROMOTION;
            }
            final String sdsTitle = sectionVO != null ? sectionVO.getTitle() : null;
            String componentId = sectionVO != null ? sectionVO.getComponentId() : null;
            String sectionId = sectionVO != null ? sectionVO.getId() : null;

            String sectionCampaignId = sectionVO != null ? sectionVO.getCampaignId() : null;
            String sectionSubSourceType = sectionVO != null ? sectionVO.getSubSourceType() : null;

            // An empty section sub-source type falls back to the category's value.
            if (TextUtils.isEmpty(sectionSubSourceType)) {
                sectionSubSourceType = categoryVO.getSubSourceType();
            }

            String appliedFontScale = String.valueOf(fontScaleInfoProvider.getFontScale());
            String systemFontScale =  String.valueOf(fontScaleInfoProvider.getSystemFontScale());

            switch (listingType) {
                case DYNAMIC_PLP: {
                    final PlpDynamicListPageView.Builder builder = new PlpDynamicListPageView.Builder();
                    // The section name is preferred as the title when it is not blank; otherwise
                    // the section title is used, which may be null.
                    if (sectionVO != null && !StringExtentionsKt.isNullOrBlank(sectionVO.getName())) {
                        builder.setTitle(sectionVO.getName());
                    } else {
                        builder.setTitle(sdsTitle);
                    }
                    builder.setComponentId(componentId);

                    // The caller's web path code is set only when no page-view code was resolved
                    // or it equals the referrer last recorded.
                    if (pageViewCode == null || pageViewCode.equals(referrerStore.getTrackingReferrer())) {
                        builder.setWebPathCode(webPathCode);
                    }

                    builder.setCategoryId(categoryVO.getId());
                    builder.setCategoryName(categoryVO.getName());
                    builder.setCampaignId(categoryVO.getCampaignId());
                    builder.putExtra("pvId", pvId);
                    builder.setSourceType(categoryVO.getSourceType());

                    if (sectionVO != null && sectionVO.getTracking() != null && sectionVO.getTracking().getView() != null) {
                        final String viewCode = sectionVO.getTracking().getView().getCode();
                        if (viewCode != null) {
                            // A non-null section tracking view code replaces any web path code set
                            // above.
                            builder.setWebPathCode(viewCode); // section 의 tracking code 가 있으면 우선 적용
                        }
                    }

                    builder.setSubSourceType(sectionSubSourceType);
                    builder.setAbTestId(categoryVO.getAbTestId());
                    builder.setAbGroup(categoryVO.getAbGroup());
                    builder.setFontScale(appliedFontScale);
                    builder.setSystemFontScale(systemFontScale);

                    FluentLogger.createEventBuilder().addEvent(builder.build()).send();
                    break;
                }
                case PROMOTION: {
                    // Sends the promotion page view with the section id as promo code and the
                    // section campaign id as list id.
                    logPromotionPageView(pageViewCode, sectionId, trafficSource, sectionCampaignId, firstViewPath, pvId);
                    break;
                }

                case CATEGORY:
                case CATEGORY_PLP: {
                    final PlpPageView.Builder builder = new PlpPageView.Builder();

                    builder.setTitle(sdsTitle);

                    // For category listings the page-view code is read as a URI, and its "cateID"
                    // and "linkCode" query values become the category id and link code.
                    final UriProxy uriProxy = UriProxy.parse(pageViewCode);

                    final String param1 = uriProxy.getQueryParameter("cateID");
                    final String linkcode = uriProxy.getQueryParameter("linkCode");
                    builder.setCategoryId(param1);
                    builder.setLinkCode(linkcode);
                    builder.setSectionId(sectionId);
                    builder.setCampaignId(categoryVO.getCampaignId());
                    builder.setPremiumCategory(categoryVO.getPremiumCategory());

                    // Change type "filter" is set only when the page-view code differs from the
                    // last recorded referrer and at least one filter is selected.
                    if (pageViewCode != null && !pageViewCode.equals(referrerStore.getTrackingReferrer())) {
                        if (filters != null && CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters(filters, null))) {
                            builder.setChangeType("filter");
                        }
                    }

                    builder.putExtra("pvId", pvId);
                    builder.setIsSearch(isSearch);

                    // A non-blank traffic source argument wins; otherwise the category's non-blank
                    // source type is used, and with neither the field stays unset.
                    if (trafficSource != null && StringExtentionsKt.isNotBlank(trafficSource)) {
                        builder.setTrafficSource(trafficSource);
                    } else if (categoryVO.getSourceType() != null && StringExtentionsKt.isNotBlank(categoryVO.getSourceType())) {
                        builder.setTrafficSource(categoryVO.getSourceType());
                    }

                    // Checks the original plpType, so CATEGORY listings leave the plp type field
                    // unset.
                    if (plpType == PlpType.CATEGORY_PLP) {
                        builder.setPlpType(PlpType.CATEGORY_PLP.name());
                    }

                    builder.setSubSourceType(sectionSubSourceType);
                    builder.setFontScale(appliedFontScale);
                    builder.setSystemFontScale(systemFontScale);

                    FluentLogger.createEventBuilder().addEvent(builder.build()).send();

                    break;
                }

                case FLEXIBLE_CONTENTS: {
                    // The category id "GOLD_BOX" is logged as a promotion page view instead of a
                    // flexible-content one.
                    if ("GOLD_BOX".equals(categoryVO.getId())) {
                        logPromotionPageView(pageViewCode, sectionId, trafficSource, sectionCampaignId, firstViewPath, pvId);
                    } else {
                        // The page-view code has "/" replaced by empty text to form the view path,
                        // so "/flex" becomes "flex".
                        final String viewPath = StringUtil.replace(pageViewCode, "/", "");
                        final FlexibleContentPageView.Builder builder = new FlexibleContentPageView.Builder(viewPath);

                        builder.putExtra("pvId", pvId);
                        builder.setFontScale(appliedFontScale);
                        builder.setSystemFontScale(systemFontScale);

                        FluentLogger.createEventBuilder().addEvent(builder.build()).send();
                    }
                    break;
                }
                // Other listing types send no page view, but the page-view code is still recorded
                // below.
                default:
                    break;
            }

            // Recorded after the switch, so every comparison with the tracking referrer above sees
            // the previous page's value.
            referrerStore.recordTracking(pageViewCode);
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e.getMessage());
        }



    }

    /**
     * A section tracking view code always takes priority; without it, DYNAMIC_PLP gives
     * "/dynamic_plp" and PROMOTION gives "/home_promotion_" plus the section id, so id 77 gives
     * "/home_promotion_77".
     */
    private String resolvePageViewPath(final SectionVO sectionVO, final PlpType listingType) {
        // No section means no page-view code for any listing type.
        if (sectionVO == null) {
            return null;
        }

        final TrackingVO trackingVO = sectionVO.getTracking();
        if (trackingVO != null && trackingVO.getView() != null) {
            return trackingVO.getView().getCode();
        }

        switch (listingType) {
            case DYNAMIC_PLP:
                return "/dynamic_plp";
            case PROMOTION:
                return "/home_promotion_" + sectionVO.getId();
            default:
                break;
        }

        return null;
    }

    /**
     * Builds the promotion page view, where the promo code argument carries a section id and the
     * plp id carries a section campaign id.
     */
    private void logPromotionPageView(final String pageViewCode, final String promoCode, final String trafficSource,
                                      final String plpId, final String firstViewPath, final String pvId) {
        final PromotionPageView.Builder builder = PromotionPageView.newBuilder();

        // The promo code is set only when the page-view code is non-null and differs from the
        // referrer last recorded.
        if (pageViewCode != null && !pageViewCode.equals(referrerStore.getTrackingReferrer())) {
            builder.setPromoCode(promoCode);
        }
        // The first view path and traffic source are set only when present; the plp id and pvId
        // are set even when null.
        if (StringUtil.isNotEmpty(firstViewPath)) {
            builder.setFirstViewPath(firstViewPath);
        }
        if (trafficSource != null) {
            builder.setTrafficSource(trafficSource);
        }

        builder.setPlpId(plpId);
        builder.putExtra("pvId", pvId);

        FluentLogger.createEventBuilder().addEvent(builder.build()).send();
    }

    @Override
    public void setTrackerLoggerCallBack(final CallBack callBack) {
        // Replaces any earlier callback; passing null turns group widget impression marking off.
        this.trackerCallBack = callBack;
    }

    @Override
    protected void markForImpression(final CommonListEntity model) {
        // Without a callback the impression mark is dropped silently.
        if (trackerCallBack != null) {
            trackerCallBack.markGroupWidgetForImpression(model);
        }
    }

    @Override
    public void logExposedFilterClick(final SectionVO sectionVO, final Filter filter,
                                      final String filterName, final String filterType) {
        // The filter name is matched to an enum constant; an unknown or null name makes valueOf
        // throw, leaving the type null for the builder.
        ListExposedFilterClick.FilterType exposedFilterType = null;
        try {
            exposedFilterType = ListExposedFilterClick.FilterType.valueOf(filterName);
        } catch (Exception exception) { // valueOf 실패
        }

        final ListExposedFilterClick.Builder builder = new ListExposedFilterClick.Builder(filterType, exposedFilterType);

        if (filter != null) {
            // Filter state reports "on" for a selected filter and "off" otherwise, and stays unset
            // when no filter is given.
            builder.setFilterState(filter.isSelected() ? "on" : "off");
        }

        // Section id and campaign id are each set only when the section exists and that value is
        // not empty.
        if (sectionVO != null && StringUtil.isNotEmpty(sectionVO.getId())) {
            builder.setSectionId(sectionVO.getId());
        }

        if (sectionVO != null && StringUtil.isNotEmpty(sectionVO.getCampaignId())) {
            builder.setCampaignId(sectionVO.getCampaignId());
        }
        // The glue receives the prepared builder together with the filter name and type and is
        // left to send it.
        viewInteractorGlue.logFilterExposed(null, filterName, filterType, builder);
    }

    @Override
    public void setDomainLogData(final Map<String, String> domainLogMap) {
        // Replaces the domain data each time, pairing the new map with the contribution given at
        // construction; flushImpressionLogForUnit reads from it.
        domainLogData = new DomainLogData(domainLogMap, contribution);
    }

    @Override
    public void logAddToCartErrorPageView(final ProductVitaminEntity productVitaminData) {
        // Ids are parsed with 0 as the default, so the warning page view is still sent when an id
        // is not a number.
        final DisplayItemData itemData = new DisplayItemData(productVitaminData);
        final PlpAddToCartWarningDialogPageView schema = PlpAddToCartWarningDialogPageView
                .newBuilder()
                .setProductId(NumberUtil.parseLongOrDefault(itemData.getProductId(), 0L))
                .setItemId(NumberUtil.parseLongOrDefault(itemData.getItemId(), 0L))
                .setVendorItemId(NumberUtil.parseLongOrDefault(itemData.getVendorItemId(), 0L))
                .build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logAdultVerificationPopupImpression() {
        // Page and domain are both fixed to "plp".
        final AgeVerificationImpression schema = new AgeVerificationImpression.Builder()
                .setPageName("plp")
                .setDomainName("plp")
                .build();

        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logAdultVerificationPopupClick(final boolean isOlder) {
        final AgeVerificationClick schema = new AgeVerificationClick.Builder()
                .setPageName("plp")
                .setDomainName("plp")
                .setVerificationResult(isOlder ? "Y" : "N")
                .build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logExposedFilterViewImpression(final String trafficSource, final CategoryVO categoryVO,
                                               final DummyEntity dummyEntity,
                                               final FilterGroup filterGroup, final String sdsLinkCode) {
        Filter rocketDeliveryFilter = null;
        Filter rocketWowDeliveryFilter = null;
        Filter coupangGlobalFilter = null;

        // Each of the three filters stays null when the group or its filter list is missing or
        // empty.
        if (filterGroup != null && CollectionUtil.isNotEmpty(filterGroup.getFilters())) {
            rocketDeliveryFilter = FilterUtils.findFilter(filterGroup.getFilters(), "ROCKET_DELIVERY");
            rocketWowDeliveryFilter = FilterUtils.findFilter(filterGroup.getFilters(), "ROCKET_WOW_DELIVERY");
            coupangGlobalFilter = FilterUtils.findFilter(filterGroup.getFilters(), "COUPANG_GLOBAL");

        }

        // The page name defaults to an empty string when the category or its name is missing.
        String pvName = "";
        if(categoryVO != null && StringUtil.isNotEmpty(categoryVO.getName())) {
            pvName = categoryVO.getName();
        }

        // Eligibility is false unless a customer address exists and reports itself eligible.
        boolean isEligible = false;
        if(dummyEntity != null && dummyEntity.getCustomerAddress() != null) {
            isEligible = dummyEntity.getCustomerAddress().isEligible();
        }

        // Adding "" turns the Boolean into "true" or "false".
        final String eligibleOverseasShopping = (coupangGlobalFilter != null ? Boolean.TRUE : Boolean.FALSE) + "";
        String eligibleWowDelivery = null;
        String eligibleRocketDelivery = null;
        // Exactly one of the two delivery fields is filled and the other stays null; eligible with
        // no ROCKET_DELIVERY filter gives wow "false" or "true" by the wow filter, while rocket
        // delivery stays null.
        if(isEligible) {
            eligibleWowDelivery = (rocketWowDeliveryFilter != null ? Boolean.TRUE : Boolean.FALSE) + "";
        }else {
            eligibleRocketDelivery = (rocketDeliveryFilter != null ? Boolean.TRUE : Boolean.FALSE) + "";
        }

        // Gives "rocket" when the ROCKET_DELIVERY filter exists and "none" otherwise, whatever the
        // eligibility.
        final String eligibleRocketEnter = rocketDeliveryFilter != null ? "rocket" : "none";
        final ListFilterViewImpression schema = ListFilterViewImpression.newBuilder()
                .setTrafficSource(trafficSource).setEligibleRocketEnter(eligibleRocketEnter).setPvName(pvName)
                .setEligibleRocketDelivery(eligibleRocketDelivery).setEligibleWowDelivery(eligibleWowDelivery)
                .setEligibleOverseasShopping(eligibleOverseasShopping).setSdsLinkCode(sdsLinkCode).build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logFilterPayloadTypes(final String pvName, final List<Filter> filterList) {
        // Splits the filter list into the primary, secondary and tertiary shortcut bar types sent
        // below.
        final FilterUtil.FilterShortcutBarTypes filterShortcutBarTypes = FilterUtil.getShortcutBarTypes(filterList);

        // The event is labelled "filter_payload_tracking_log" and has its second and fourth
        // builder arguments left null.
        FluentLogger.createEventBuilder().addEvent(new FilterPayloadTrackingLog.Builder(pvName,
                        null, "filter_payload_tracking_log", null)
                .setPrimaryTypes(filterShortcutBarTypes.getPrimaryTypes())
                .setSecondaryTypes(filterShortcutBarTypes.getSecondaryTypes())
                .setTertiaryTypes(filterShortcutBarTypes.getTertiaryTypes())
                .build()).send();
    }

    @Override
    public void logFilterPayloadError(final String pvName) {
        // Same event schema as the payload tracking log but labelled as an error and sent without
        // any type lists.
        FluentLogger.createEventBuilder().addEvent(new FilterPayloadTrackingLog.Builder(pvName,
                null, "filter_payload_error_log", null)
                .build()).send();
    }

    @Override
    public void logRefreshButtonImpression(final String sdsLinkCode) {
        // The page name is fixed to "categories".
        final LoyaltyRefreshListButtonImpression schema = LoyaltyRefreshListButtonImpression.builder()
                .setPageName("categories").build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logRefreshButtonClick() {
        // Adds the current referrer as "currentView" next to the fixed "categories" page name.
        final LoyaltyRefreshListButtonClick schema = LoyaltyRefreshListButtonClick.newBuilder()
                .setPageName("categories")
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logQuickAddToCartSnackBarImpression(final String sdsLinkCode, final String customerId, final String itemId, final String vendorItemId, final String categoryCode) {
        // The same sds link code fills both the sds link code and the link code fields.
        final QuickAddToCartSnackbarImpression schema = QuickAddToCartSnackbarImpression.newBuilder().setSdsLinkCode(sdsLinkCode)
                .setLinkCode(sdsLinkCode).setItemId(itemId).setCustomerId(customerId).setVendorItemId(vendorItemId)
                .setCategoryCode(categoryCode).build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logQuickAddToCartSnackBarGotoCartClick(final String sdsLinkCode, final String customerId, final String itemId, final String vendorItemId, final String categoryCode) {
        // Mirrors the snackbar impression fields, again sending the sds link code in both link
        // fields.
        final QuickAddToCartSnackbarGotoCartClick schema = QuickAddToCartSnackbarGotoCartClick.newBuilder()
                .setSdsLinkCode(sdsLinkCode).setLinkCode(sdsLinkCode).setItemId(itemId).setCustomerId(customerId).setVendorItemId(vendorItemId)
                .setCategoryCode(categoryCode).build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logAdzerkImpression(final List adzerkLogList) {
        // Hands the raw list to the ad facade, which does the reporting.
        AdzerkTrackingLogFacade.reportAdzerkLogs(adzerkLogList);
    }

    @Override
    public void logQATCUnablePopupImpression() {
        // An empty schema: the event name alone marks that the popup was shown.
        final PlpAtcUnablePopupImpression schema = new PlpAtcUnablePopupImpression.Builder().build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logQATCUnablePopupClick(final String clickType) {
        // The click type argument is passed through as given.
        final PlpAtcUnablePopupClick schema = new PlpAtcUnablePopupClick.Builder().setClickType(clickType).build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logCategoryChanged(final String categoryId) {
        // Adds the current referrer as "currentView", and sets the category id only when it is not
        // empty.
        final ListDropdownClick.Builder builder = ListDropdownClick.builder()
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        if (StringUtil.isNotEmpty(categoryId)) {
            builder.setCategoryId(categoryId);
        }
        FluentLogger.createEventBuilder().addEvent(builder.build()).send();
    }

    @Override
    public void logCategoryInfoError(final String message, final String sourceType, final String sourceId, final String sourceName) {
        // Sends the error with a pipe-joined text built from the source values and device details.
        ErrorCollectorFacadeObject.INSTANCE.startActionCategoryInfoError(message, buildDeviceLogInfo(sourceType, sourceId, sourceName), sourceType, sourceId);
    }

    /**
     * Joins values with "|": name "Food", type "CAT", id "12", OS "13" and model "M1" give
     * "Food|CAT|12|13|M1"; any failure is appended as text rather than thrown.
     */
    private String buildDeviceLogInfo(final String sourceType, final String sourceId, final String sourceName) {
        final StringBuilder infoBuilder = new StringBuilder();
        try {
            // The source name only has to be non-null, so an empty name still adds a lone "|",
            // while type and id must be non-empty.
            if (sourceName != null) {
                infoBuilder.append(sourceName).append("|");
            }

            if (StringUtil.isNotEmpty(sourceType)) {
                infoBuilder.append(sourceType).append("|");
            }

            if (StringUtil.isNotEmpty(sourceId)) {
                infoBuilder.append(sourceId).append("|");
            }

            // Without a device provider the text ends with the last source value's trailing "|".
            if (deviceInfoProvider != null) {
                infoBuilder.append(deviceInfoProvider.getOsVersion()).append("|");
                infoBuilder.append(deviceInfoProvider.getDeviceModel());
            }

        } catch (Exception exception) {
            infoBuilder.append("exception : ").append(exception);
        }

        return infoBuilder.toString();
    }

    @Override
    public void logCategoryFunnelTrack(String trafficSource, List<Filter> filters, CategoryVO categoryVO) {
        // The funnel event name is fixed to "plp_funnel_items_impression".
        FunnelLogFacade.logListingView(trafficSource, filters, categoryVO, "plp_funnel_items_impression");
    }

    @Override
    public void logAddToCartErrorPageView(final CartOperationErrorData errorData) {
        // Same warning schema as the product overload, with ids read from cart error data and
        // defaulting to 0.
        final PlpAddToCartWarningDialogPageView schema = PlpAddToCartWarningDialogPageView
                .newBuilder()
                .setProductId(NumberUtil.parseLongOrDefault(errorData.getProductId(), 0L))
                .setItemId(NumberUtil.parseLongOrDefault(errorData.getItemId(), 0L))
                .setVendorItemId(NumberUtil.parseLongOrDefault(errorData.getVendorItemId(), 0L))
                .build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }

    @Override
    public void logAddToCartErrorPageView(final AddToCartResult.Error errorData) {
        // This overload sets no item id; the vendor item id comes from the result's item vendor
        // id.
        final PlpAddToCartWarningDialogPageView schema = PlpAddToCartWarningDialogPageView
                .newBuilder()
                .setProductId(NumberUtil.parseLongOrDefault(errorData.getProductId(), 0L))
                .setVendorItemId(NumberUtil.parseLongOrDefault(errorData.getItemVendorId(), 0L))
                .build();
        FluentLogger.createEventBuilder().addEvent(schema).send();

    }

    @Override
    public void logDirectAddCartClick(final ProductVitaminEntity itemViewData, final ContributionVO contribution, final String sdsLinkCode) {
        final DisplayItemData itemData = new DisplayItemData(itemViewData);
        final CommonViewType viewType = itemViewData.getCommonViewType();
        String trafficSource;
        // The traffic source is the item's source type when present, then a fixed value for FBI
        // grid items, then "plp_quickatc".
        if (StringUtil.isNotEmpty(itemData.getLoggingVO().getSourceType())) {
            trafficSource = itemData.getLoggingVO().getSourceType();
        } else if (viewType == CommonViewType.FBI_GRID_ITEM) {
            trafficSource = "PLP_ROCKET_FRESH_FBI_CATEGORY_SECTION";
        } else {
            trafficSource = "plp_quickatc";
        }

        // A null account type is sent as null rather than as a name.
        final AccountType accountType = deviceUser.getAccountType();
        // Reports a one-unit direct add from the list page, marked as not coming from a detail
        // page.
        final SdpAddToCart schema = SdpAddToCart.newBuilder()
                .setPageName("plp")
                .setProductId(NumberUtil.parseLongOrDefault(itemData.getProductId(), 0L))
                .setItemId(NumberUtil.parseLongOrDefault(itemData.getItemId(), 0L))
                .setVendorItemId(NumberUtil.parseLongOrDefault(itemData.getVendorItemId(), 0L))
                .setDirectAdd(Boolean.TRUE)
                .setFromDetailPage(Boolean.FALSE)
                .setSalesPrice(NumberUtil.parseLongOrDefault(itemData.getSalesPrice().replace(",", ""), 0L))
                .setQuantity(1L)
                .setCommonViewType(itemViewData.getCommonViewType().value())
                .setItemName(itemData.getItemName())
                .setSearchId(itemViewData.getSearchId())
                .setTrafficSource(trafficSource)
                .setSearchKeyword("")
                .setTrackingCode(itemData.getTrackingCode())
                .setTrAid(contribution == null ? null : contribution.getTrAid())
                .setTrCid(contribution == null ? null : contribution.getTrCid())
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .setSdsLinkCode(sdsLinkCode)
                .setAccountType(accountType == null ? null : accountType.name())
                .setMultiVi(CommonFeatureFlag.isIndependentHandleBarForMultiViProductEnabled() && Boolean.TRUE.equals(itemViewData.isMultiVI()))
                .build();
        FluentLogger.createEventBuilder().addEvent(schema).send();
    }
}
