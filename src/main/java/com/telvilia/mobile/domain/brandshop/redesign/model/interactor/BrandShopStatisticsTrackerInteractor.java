/*
 * Turns brand shop screen events into analytics logs. Most page-view and click methods fill a
 * generated schema builder and emit it with FluentLogger; the discount-product page instead passes
 * a string map to the inherited onHandleLogWithSchema, and exposed-filter clicks go to
 * viewInteractorGlue. referrerStore is the shared state: logView records the current view there,
 * and getCurrentView and every currentView extra read it back through getTrackingReferrer.
 * Horizontal widget impressions are handed to horizontalWidgetImpressionHandler, and the service
 * filter impression is derived from the filter data inside an RxJava Single.
 */
package com.telvilia.mobile.domain.brandshop.redesign.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListFilterViewImpression;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.commonui.widget.schema.ListProductClick;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.log.BrandShopLogKey;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionSortTabClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopPageView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSearchResultPageSearchClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSearchResultView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryView;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides three protected hooks of BaseLogInteractor (impression marking, schema builder lookup,
 * current view) and implements each call of IBrandShopStatisticsTrackerInteractor by building and
 * logging an event.
 */
public class BrandShopStatisticsTrackerInteractor extends BaseLogInteractor implements IBrandShopStatisticsTrackerInteractor {
    /**
     * Source of the tracking referrer: logView writes to it, and getCurrentView plus the
     * currentView extra on the tab, product, top-button and search click schemas read from it.
     */
    private final ReferrerStore referrerStore;
    private ViewInteractorGlue viewInteractorGlue;
    /**
     * Only forwarded to, from markForImpression, clearHorizontalItemList and
     * doHorizontalImpressionTracking; no other method touches it.
     */
    private final HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler;
    /**
     * Read only by logBrandShopPage.
     */
    private final FontScaleInfoProvider fontScaleInfoProvider;

    /**
     * Stores the collaborators without null checks, so a null one only fails with
     * NullPointerException when a method first dereferences it.
     */
    public BrandShopStatisticsTrackerInteractor(
            final ReferrerStore referrerStore,
            final ViewInteractorGlue viewInteractorGlue,
            final HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler,
            final FontScaleInfoProvider fontScaleInfoProvider
    ) {
        this.referrerStore = referrerStore;
        this.viewInteractorGlue = viewInteractorGlue;
        this.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    @Override
    protected void markForImpression(CommonListEntity entity) {
        // Every entity is passed on with no filtering in this class.
        horizontalWidgetImpressionHandler.markGroupWidgetForImpression(entity);
    }

    @Override
    protected SchemaModelBuilder createSchemaBuilder(final LumberJackLogData logData, final String action) {
        // A null logData yields a null builder rather than an exception.
        if (logData == null) {
            return null;
        }

        CommonListEntity commonListEntity = logData.getEntity();
        SchemaModelBuilder builder = logData.getSchemaBuilder();

        // A builder already attached to logData is kept as is; the view-type lookup runs only when
        // that builder is missing and an entity exists. With neither, the result is null.
        if (commonListEntity != null && null == builder) {
            // The lookup key is the entity's common view type plus the action, searched first
            // among the shared widget log keys.
            builder = CommonUIWidgetLogKey.findLogKeyByValue(commonListEntity.getCommonViewType(), action);
            // 공통 로그키에 없다면 브랜드샵 로그키 가져오기
            if (null == builder) {
                builder = BrandShopLogKey.findLogKeyByValue(commonListEntity.getCommonViewType(), action);
            }
        }

        return builder;
    }

    @Override
    protected String getCurrentView() {
        // Reads the tracking referrer from the same store that logView writes to.
        return referrerStore.getTrackingReferrer();
    }

    @Override
    public void clearHorizontalItemList() {
        horizontalWidgetImpressionHandler.clearHorizontalItemList();
    }

    @Override
    public void doHorizontalImpressionTracking() {
        horizontalWidgetImpressionHandler.doImpressionTracking();
    }

    @Override
    public void logBrandShopCollectionPage(String brandName, String categoryId, BrandSortType sortType, @NonNull String pricFilterStates) {
        // Field mapping: brandName fills codeId, categoryId fills the brand type, and
        // pricFilterStates is sent as the pvId extra.
        BrandShopCollectionView.Builder builder = BrandShopCollectionView.newBuilder()
                .setCodeId(brandName)
                .setBrandType(categoryId)
                .putExtra("pvId", pricFilterStates);
        // A null sortType leaves the sort type field unset instead of throwing; otherwise the
        // enum's getType value is sent.
        if (sortType != null) {
            builder.setSortType(sortType.getType());
        }
        final BrandShopCollectionView viewSchema = builder.build();
        FluentLogger.createEventBuilder().withSchema(viewSchema).log();
    }

    @Override
    public void logBrandShopDiscountProductPage(String brandName, @NonNull String pvId) {
        // Unlike the other page views, this builds no schema: a raw map with BRAND_NAME and PV_ID
        // goes to the inherited onHandleLogWithSchema together with the
        // BRAND_SHOP_DISCOUNT_PRODUCT_PAGE key, a null first argument, 0 and a null third
        // argument.
        Map logMap = new HashMap<>();
        logMap.put("BRAND_NAME", brandName);
        logMap.put("PV_ID", pvId);

        onHandleLogWithSchema(null, 0, null, BrandShopLogKey.BRAND_SHOP_DISCOUNT_PRODUCT_PAGE, logMap);
    }

    @Override
    public void logBrandShopNewProductPage(String brandName, @NonNull String pvId) {
        final BrandShopNewProductView viewSchema = BrandShopNewProductView.newBuilder()
                .setBrandName(brandName)
                .putExtra("pvId", pvId)
                .build();
        FluentLogger.createEventBuilder().withSchema(viewSchema).log();
    }

    @Override
    public void logBrandShopPage(String brandName, String style, String brandCategoryId, @NonNull String pvId, @Nullable String layoutType) {
        // layoutType may be null and is passed through; both font scales are converted with
        // String.valueOf, so a scale of 1.3 is logged as the text "1.3".
        final BrandShopPageView viewSchema = BrandShopPageView.newBuilder()
                .setBrandName(brandName)
                .setStyle(style)
                .setBrandCategoryId(brandCategoryId)
                .setLayoutType(layoutType)
                .setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()))
                .setFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()))
                .putExtra("pvId", pvId)
                .build();
        FluentLogger.createEventBuilder().withSchema(viewSchema).log();
    }

    @Override
    public void logBrandShopSearchResultPage(String brandName, @NonNull String pvId) {
        final BrandShopSearchResultView viewSchema = BrandShopSearchResultView.builder()
                .setBrandName(brandName)
                .putExtra("pvId", pvId)
                .build();
        FluentLogger.createEventBuilder().withSchema(viewSchema).log();
    }

    @Override
    public void logBrandShopSubCategoryPage(String brandName, String categoryId, String subCategoryTitle, @NonNull String pvId) {
        final BrandShopSubCategoryView viewSchema = BrandShopSubCategoryView.builder()
                .setBrandName(brandName)
                .setCategoryId(categoryId)
                .setSubCategoryTitle(subCategoryTitle)
                .putExtra("pvId", pvId)
                .build();
        FluentLogger.createEventBuilder().withSchema(viewSchema).log();
    }

    @Override
    public void logCollectionTabClick(String brandName, int pricFilterStates, String categoryId) {
        // pricFilterStates is used as an index into BrandSortType.values(), so it must be a valid
        // ordinal: 0 selects the first declared constant, and a negative or too-large index throws
        // ArrayIndexOutOfBoundsException before anything is logged.
        final BrandShopCollectionSortTabClick tabClickSchema = BrandShopCollectionSortTabClick.newBuilder()
                .setCategoryId(categoryId)
                .setSortType(BrandSortType.values()[pricFilterStates].getType())
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(tabClickSchema).log();
    }

    /**
     * Wraps logServiceFilterImpression in an RxJava Single and subscribes at once with no success
     * or error consumer; the caller gets nothing back, and the event is logged as a side effect of
     * the subscription.
     */
    @Override
    public void logExposedFilterViewImpression(@NonNull DummyEntity dummyEntity, @NonNull String categoryId, @NonNull FilterData data, @Nullable String searchTrackingId) {
        // filter view impression
        Single.create(emitter -> logServiceFilterImpression(data, dummyEntity, categoryId, searchTrackingId, emitter))
                .S(Schedulers.d())
                .subscribe();
    }

    @Override
    public void logItemClick(@Nullable Object clickedItem, @Nullable String brandName, @Nullable String pricFilterStates) {
        // Only ProductVitaminEntity clicks are logged; any other type, or null, returns without
        // logging.
        if (clickedItem instanceof ProductVitaminEntity) {
            ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) clickedItem;
            // The display item may be null: most fields then fall back to an empty string or
            // false, and the two discount rates to -1. Independently, the product id is null when
            // the product itself is missing, so the event is still sent.
            DisplayItemVO vo = vitaminEntity.getDisplayItemVO();
            ListProductClick.Builder schemaBuilder = new ListProductClick.Builder(ListProductClick.EventName.CLICK_PLP_PRODUCT);
            // brandName fills both the event group and the page type, while pricFilterStates fills
            // the brand name field; the rank and both discount rates are cast to long, so any
            // fractional part is dropped.
            schemaBuilder
                    .setVendorItemId(vo != null ? vo.getVendorItemId() : "")
                    .setItemId(vo != null ? vo.getItemId() : "")
                    .setSearchId(vo != null ? vo.getSearchId() : "")
                    .setProductId(vitaminEntity.getProduct() != null ? vitaminEntity.getProduct().getId() : null)
                    .setRank((long) vitaminEntity.getRank())
                    .setRocketInstall(Boolean.FALSE)
                    .setCategoryId(vo != null ? vo.getCategoryId() : "")
                    .setDeliveryValueType(vo != null && vo.getLogging() != null ? vo.getLogging().getDeliveryValueType() : "")
                    .setCcidEligible(vo == null ? false : vo.getCcidEligible())
                    .setDisplayCcidBadge(vo == null ? false : vo.getCcidInfo() != null)
                    .setStockQtyImpressed(vo == null ? false : vo.getStockRemainingInfo() != null)
                    .setSnsDiscountRate(vo == null ? -1L : (long) vo.getSnsDiscountRate())
                    .setWowOnlyInstantDiscountRate(vo == null ? -1L : (long) vo.getWowOnlyInstantDiscountRate())
                    .setPremium(vo == null ? false : vo.isPremium())
                    .setEventGroup(brandName)
                    .setBrandName(pricFilterStates)
                    .setPageType(brandName)
                    .setNewSeason(vo == null ? false : vo.getNewSeasonInfo() != null)
                    .setNewBadge(DisplayItemVOExtensionsKt.hasNewArrivalBadge(vo))
                    .setNewArrival(vo == null ? false : vo.getNewArrival())
                    .setHasFirstPurchaseBadge(vo == null ? false : vo.getFirstPurchaseDiscount() != null)
                    .setExternalCategoryId(vo != null ? vo.getExternalCategoryId() : "")
                    .putExtra("currentView", referrerStore.getTrackingReferrer());
            // 베스트 셀러 배지 정보
            if (null != vitaminEntity.getResource() && null != vitaminEntity.getResource().getBadgeMap()) {
                // The best-seller field is set to the text "true" only when the badge map holds a
                // non-null BESTSELLER entry; otherwise it is left unset rather than sent as false.
                if (null != vitaminEntity.getResource().getBadgeMap().get(BadgeType.BESTSELLER)) {
                    schemaBuilder.setBestSellerBadge(Boolean.TRUE.toString());
                }
            }
            final ListProductClick clickSchema = schemaBuilder.build();
            FluentLogger.createEventBuilder().withSchema(clickSchema).log();
        }
    }

    @Override
    public void logMoveToTopClick(String title, String name, String brandName, String pricFilterStates) {
        // Only brandName and the current referrer reach this schema; title, name and
        // pricFilterStates are not sent.
        final ListFloatingTopClick clickSchema = ListFloatingTopClick.newBuilder()
                .setBrandName(brandName)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(clickSchema).log();
    }

    @Override
    public void logRocketFilterClick(String itemId, String status, String categoryId) {
        // The filter type is fixed to SERVICE, both in the builder and in the value type handed to
        // logFilterExposed, whose first argument is null.
        ListExposedFilterClick.Builder latencyLog = new ListExposedFilterClick.Builder(itemId, ListExposedFilterClick.FilterType.SERVICE)
                .setStatus(status)
                .setCategoryId(categoryId);
        viewInteractorGlue.logFilterExposed(null, FilterValueType.SERVICE.getValueType(), itemId, latencyLog);
    }

    @Override
    public void logView(@NonNull String currentView) {
        // Writes the view that getCurrentView and the currentView extras read through
        // getTrackingReferrer.
        referrerStore.recordTracking(currentView);
    }

    @Override
    public void loggingExposedFilter(String itemId, Filter filters, String filterType, String categoryId) {
        ListExposedFilterClick.FilterType exposedFilterType = null;

        // valueOf is case-sensitive and throws for an unknown or null name; the catch swallows
        // that and leaves a null filter type, so "SERVICE" gives FilterType.SERVICE while
        // "service" gives null.
        try {
            exposedFilterType = ListExposedFilterClick.FilterType.valueOf(filterType);
        } catch (Exception e) {
            // Do nothing
        }
        ListExposedFilterClick.Builder latencyLog = new ListExposedFilterClick.Builder(itemId, exposedFilterType);
        // Without a Filter the status stays unset; with one it is "on" or "off", taken from
        // isSelected.
        if (filters != null) {
            latencyLog.setStatus(filters.isSelected() ? "on" : "off");
        }
        latencyLog.setCategoryId(categoryId);
        // The raw filterType string, not the parsed enum, is passed on, so it reaches
        // logFilterExposed even when parsing failed.
        viewInteractorGlue.logFilterExposed(null, filterType, itemId, latencyLog);
    }

    @Override
    public void loggingSearchClickEvent(String button, String itemId, String categoryId) {
        // The button argument is not used; only the item, the category and the current referrer
        // are sent.
        final BrandShopSearchResultPageSearchClick clickSchema = BrandShopSearchResultPageSearchClick.newBuilder()
                .setItemId(itemId)
                .setCategoryId(categoryId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(clickSchema).log();
    }

    /**
     * Derives the delivery impression fields from the SERVICE filter group: each flag starts as
     * the text "false" and becomes "true" only when its filter is found by value in that group.
     */
    private void logServiceFilterImpression(FilterData filterData, @NonNull DummyEntity dummyEntity, @NonNull String categoryId, @Nullable String searchTrackingId, SingleEmitter emitter) {
        String rocketDeliveryValue = "false";
        String rocketWowDeliveryValue = "false";
        String globalDeliveryValue = "false";
        FilterGroup serviceFilterGroup = FilterUtils.findGroupByType(filterData.getFilterGroupList(), FilterValueType.SERVICE);
        List<Filter> filterList = null;
        Filter rocketFilter = null;
        Filter rocketWowFilter = null;
        Filter globalFilter = null;

        // With no SERVICE group or an empty filter list, all three filters stay null and every
        // flag keeps "false" until the eligibility step below replaces one of them with null.
        if (serviceFilterGroup != null && CollectionUtil.isNotEmpty(serviceFilterGroup.getFilters())) {
            filterList = serviceFilterGroup.getFilters();
            rocketFilter = FilterUtils.findFilterByValue(filterList, "ROCKET_DELIVERY");
            rocketWowFilter = FilterUtils.findFilterByValue(filterList, "ROCKET_WOW_DELIVERY");
            globalFilter = FilterUtils.findFilterByValue(filterList, "COUPANG_GLOBAL");
        }

        // Eligibility comes from the customer address; a null dummyEntity or a null address counts
        // as not eligible.
        boolean isUserRocketWowEligible = dummyEntity != null && dummyEntity.getCustomerAddress() != null ? dummyEntity.getCustomerAddress().isEligible() : false;

        if (globalFilter != null) {
            globalDeliveryValue = "true";
        }
        // An eligible user is judged on rocketWowFilter and anyone else on rocketFilter; the flag
        // that is not chosen keeps "false".
        if (isUserRocketWowEligible) {
            if (rocketWowFilter != null) {
                rocketWowDeliveryValue = "true";
            }
        } else {
            if (rocketFilter != null) {
                rocketDeliveryValue = "true";
            }
        }

        String rocketDeliveryImpression = rocketDeliveryValue;
        String rocketWowDeliveryImpression = rocketWowDeliveryValue;

        // Only the flag matching eligibility is sent; the other becomes null. Example: an eligible
        // user whose group holds rocketWowFilter and globalFilter yields rocket null, rocket-wow
        // "true" and global "true".
        if (isUserRocketWowEligible) {
            rocketDeliveryImpression = null;
        } else {
            rocketWowDeliveryImpression = null;
        }

        // deliveryValueType looks only at rocketFilter, whatever the eligibility: it is "rocket"
        // if that filter was found, else "none". An eligible user whose group holds only
        // rocketFilter gets "rocket" while the rocket flag is null and rocket-wow is "false".
        String deliveryValueType = "none";
        if (rocketFilter != null) {
            deliveryValueType = "rocket";
        }
        logFilterViewImpression(categoryId, rocketDeliveryImpression, rocketWowDeliveryImpression, globalDeliveryValue, deliveryValueType, searchTrackingId);
    }

    private void logFilterViewImpression(final String categoryId, final String rocketDeliveryImpression, final String rocketWowDeliveryImpression
            , final String globalDeliveryValue, final String deliveryValueType, final String searchTrackingId) {
        // Null flags are handed to the builder unchanged, as is a null searchTrackingId.
        final ListFilterViewImpression listFilterViewImpression = ListFilterViewImpression.newBuilder()
                .setCategoryId(categoryId)
                .setDeliveryValueType(deliveryValueType)
                .setSearchTrackingId(searchTrackingId)
                .setRocketDeliveryImpression(rocketDeliveryImpression)
                .setRocketWowDeliveryImpression(rocketWowDeliveryImpression)
                .setGlobalDeliveryImpression(globalDeliveryValue)
                .build();
        FluentLogger.createEventBuilder()
                .withSchema(listFilterViewImpression)
                .log();
    }
}
