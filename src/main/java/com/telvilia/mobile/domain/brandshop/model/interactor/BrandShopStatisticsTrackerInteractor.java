/*
 * Turns brand-shop screen and click events into tracking messages. Most methods fill a generated
 * event builder and send it through FluentLogger's event builder. The filter methods instead hand
 * a ListExposedFilterClick builder or the raw filter data to ViewInteractorGlue, which does the
 * sending. logView writes the current view into the shared ReferrerStore. The collection-tab,
 * item, move-to-top and search click events read that value back as their currentView extra, so
 * logView must run for a screen before its clicks for the extra to name that screen.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.commonui.widget.schema.ListProductClick;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionSortTabClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopDiscountProductView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopPageView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSearchResultPageSearchClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSearchResultView;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryView;

public class BrandShopStatisticsTrackerInteractor implements IBrandShopStatisticsTrackerInteractor {
    /**
     * Shared referrer state: written by logView and read back as the currentView extra by the
     * click events.
     */
    private final ReferrerStore referrerStore;
    /**
     * Receives the filter event data; used by the rocket-filter, drawer-filter and exposed-filter
     * methods, which never send through FluentLogger themselves.
     */
    private final ViewInteractorGlue viewInteractorGlue;
    /**
     * Source of the system and applied font scales recorded on the main brand shop page view.
     */
    private final FontScaleInfoProvider fontScaleInfoProvider;

    public BrandShopStatisticsTrackerInteractor(final ReferrerStore referrerStore,
                                                final ViewInteractorGlue viewInteractorGlue,
                                                final FontScaleInfoProvider fontScaleInfoProvider) {
        this.referrerStore = referrerStore;
        this.viewInteractorGlue = viewInteractorGlue;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    @Override
    public void logBrandShopCollectionPage(String codeId, String brandType, BrandSortType sortType) {
        final BrandShopCollectionView.Builder brandShopCollectionViewBuilder = BrandShopCollectionView.newBuilder()
                .setCodeId(codeId)
                .setBrandType(brandType);

        // A null sortType leaves the sort field unset instead of throwing; otherwise the enum's
        // type string is copied into the event.
        if (sortType != null) {
            brandShopCollectionViewBuilder.setSortType(sortType.getType());
        }

        FluentLogger.createEventBuilder()
                .log(brandShopCollectionViewBuilder.build())
                .send();
    }

    @Override
    public void logBrandShopDiscountProductPage(String brandName) {
        final BrandShopDiscountProductView eventMessage = BrandShopDiscountProductView.newBuilder()
                .setBrandName(brandName)
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    @Override
    public void logBrandShopNewProductPage(String brandName) {
        final BrandShopNewProductView eventMessage = BrandShopNewProductView.newBuilder()
                .setBrandName(brandName)
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    /**
     * Both font scales are converted with String.valueOf, so a float scale of 1.3f would appear as
     * "1.3" in the event.
     */
    @Override
    public void logBrandShopPage(String vendorId) {
        final BrandShopPageView eventMessage = BrandShopPageView.newBuilder()
                .setVendorId(vendorId)
                .setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()))
                .setAppliedFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()))
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    @Override
    public void logBrandShopSearchResultPage(String brandName) {
        final BrandShopSearchResultView eventMessage = BrandShopSearchResultView.builder()
                .setBrandName(brandName)
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    @Override
    public void logBrandShopSubCategoryPage(String brandName, String categoryId, String brandSubCategoryName) {
        final BrandShopSubCategoryView eventMessage = BrandShopSubCategoryView.builder()
                .setBrandName(brandName)
                .setCategoryId(categoryId)
                .setBrandSubCategoryName(brandSubCategoryName)
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    /**
     * position is used as an index into BrandSortType.values(), so it must lie between 0 and
     * values().length - 1. 0 picks the first declared sort type, and any other value out of range
     * throws ArrayIndexOutOfBoundsException. The currentView extra comes from the referrer store.
     */
    @Override
    public void logCollectionTabClick(final String currentView, final int position, final String codeId) {
        final BrandShopCollectionSortTabClick eventMessage = BrandShopCollectionSortTabClick.newBuilder()
                .setCodeId(codeId)
                .setSortType(BrandSortType.values()[position].getType())
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    @Override
    public void logItemClick(@Nullable final Object item, @Nullable final String pageType, @Nullable final String brandName) {
        // A null item, or any item that is not a ProductVitaminEntity, is ignored and no event is
        // sent.
        if (!(item instanceof ProductVitaminEntity)) {
            return;
        }

        final ProductVitaminEntity entity = (ProductVitaminEntity) item;
        DisplayItemVO displayItemVO = entity.getDisplayItemVO();
        // A missing product turns into an empty product id below rather than null.
        final String productId = entity.getProduct() != null ? entity.getProduct().getId() : null;

        // Every field tolerates a missing display item. String fields fall back to "", flags to
        // false, and the two discount rates to -1, so a null displayItemVO still yields a complete
        // event with those defaults. Rocket install is always false, and pageType fills both the
        // event group and the page type.
        final ListProductClick.Builder logBuilder = new ListProductClick.Builder(ListProductClick.EventName.CLICK_PLP_PRODUCT)
                .setVendorItemId(displayItemVO != null ? displayItemVO.getVendorItemId() : "")
                .setItemId(displayItemVO != null ? displayItemVO.getItemId() : "")
                .setSearchId(displayItemVO != null ? displayItemVO.getSearchId() : "")
                .setProductId(productId == null ? "" : productId)
                .setRank(entity.getRank())
                .setRocketInstall(Boolean.FALSE)
                .setCategoryId(displayItemVO != null ? displayItemVO.getCategoryId() : "")
                .setDeliveryValueType(displayItemVO != null && displayItemVO.getLogging() != null
                        ? displayItemVO.getLogging().getDeliveryValueType()
                        : "")
                .setCcidEligible(displayItemVO != null && displayItemVO.getCcidEligible())
                .setDisplayCcidBadge(displayItemVO != null && displayItemVO.getCcidInfo() != null)
                .setStockQtyImpressed(displayItemVO != null && displayItemVO.getStockRemainingInfo() != null)
                .setSnsDiscountRate(displayItemVO != null ? displayItemVO.getSnsDiscountRate() : -1)
                .setWowOnlyInstantDiscountRate(displayItemVO != null ? displayItemVO.getWowOnlyInstantDiscountRate() : -1)
                .setPremium(displayItemVO != null && displayItemVO.isPremium())
                .setEventGroup(pageType)
                .setBrandName(brandName)
                .setPageType(pageType)
                .setNewSeason(displayItemVO != null && displayItemVO.getNewSeasonInfo() != null)
                .setNewBadge(DisplayItemVOExtensionsKt.hasNewArrivalBadge(displayItemVO))
                .setNewArrival(displayItemVO != null && displayItemVO.getNewArrival())
                .setHasFirstPurchaseBadge(displayItemVO != null && displayItemVO.getFirstPurchaseDiscount() != null)
                .setExternalCategoryId(displayItemVO != null ? displayItemVO.getExternalCategoryId() : "")
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        // The bestseller flag is set only when the resource, its badge map and a BESTSELLER entry
        // all exist. Otherwise the field stays unset rather than being written as false.
        if (entity.getResource() != null && entity.getResource().getBadgeMap() != null && entity.getResource().getBadgeMap().get(BadgeType.BESTSELLER) != null) {
            logBuilder.setBestSellerBadge(Boolean.TRUE.toString());
        }

        FluentLogger.createEventBuilder()
                .log(logBuilder.build())
                .send();
    }

    /**
     * The event carries selectedGroup as its content group and the stored referrer as currentView.
     */
    @Override
    public void logMoveToTopClick(final String currentView, final String componentId, final String selectedGroup,
                                  final String screenName) {
        final ListFloatingTopClick eventMessage = ListFloatingTopClick.newBuilder()
                .setContentGroup(selectedGroup)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }

    @Override
    public void logRocketFilterClick(final String currentView, final String action, final String brandName) {
        // The filter type is fixed to SERVICE, both in the builder and in the value type given to
        // the glue. The glue receives null as its first argument and performs the send.
        final ListExposedFilterClick.Builder builder = new ListExposedFilterClick.Builder(currentView, ListExposedFilterClick.FilterType.SERVICE)
                .setAction(action)
                .setBrandName(brandName);
        viewInteractorGlue.logFilterExposed(null, FilterValueType.SERVICE.getValueType(), currentView, builder);
    }

    /**
     * Stores currentView as the tracking referrer that later click events read back.
     */
    @Override
    public void logView(@NonNull final String currentView) {
        referrerStore.recordTracking(currentView);
    }

    /**
     * Forwards the drawer filter click unchanged to the glue, with null as its first argument.
     */
    @Override
    public void loggingClickDrawerFilterItem(String selectFilterGroup, FilterGroupVO filterGroupVO, FilterVO filterVO, String productMode) {
        viewInteractorGlue.logDrawerFilterItemClicked(null, selectFilterGroup, filterGroupVO, filterVO, productMode);
    }

    @Override
    public void loggingExposedFilter(String eventKey, FilterVO filterVO, String filterType, final String brandName) {
        // An unknown or null filterType makes valueOf throw. The exception is swallowed and the
        // builder gets a null type: for example, "SERVICE" maps to FilterType.SERVICE, while "foo"
        // leaves the type null.
        ListExposedFilterClick.FilterType type = null;
        try {
            type = ListExposedFilterClick.FilterType.valueOf(filterType);
        } catch (Exception ignore) {

        }
        final ListExposedFilterClick.Builder builder = new ListExposedFilterClick.Builder(eventKey, type);

        // The action is set only when a filterVO is given: "on" if it is selected, "off" if not.
        // Without a filterVO, the action stays unset.
        if (filterVO != null) {
            builder.setAction(filterVO.isSelected() ? "on" : "off");
        }

        builder.setBrandName(brandName);

        // The raw filterType string, not the parsed enum, is passed on as the value type.
        viewInteractorGlue.logFilterExposed(null, filterType, eventKey, builder);
    }

    /**
     * Sends the typed keyword as the query, together with the brand name and the stored referrer.
     */
    @Override
    public void loggingSearchClickEvent(final String currentView, final String keyword, final String brandName) {
        final BrandShopSearchResultPageSearchClick eventMessage = BrandShopSearchResultPageSearchClick.newBuilder()
                .setQuery(keyword)
                .setBrandName(brandName)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder().log(eventMessage).send();
    }
}
