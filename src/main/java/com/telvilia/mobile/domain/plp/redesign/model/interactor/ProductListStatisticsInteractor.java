/*
 * Turns product-list events (page views, product clicks, quick add-to-cart, filter and snackbar
 * events, impressions) into log events, sent through the FluentLogger singleton, the component,
 * ad-tracking, funnel and error-collector facades, or the inherited logEvent and logTracking. The
 * referrer store's current URL is shared state: many events carry it as "currentView", and
 * trackCategoryFilter compares it with the section path to tell a first view of a path from a
 * repeat, then moves it to that path. Items passed to trackProductClick are only buffered in the
 * impression handler; flushLogs sends them as one unit-impression event and then clears the
 * buffer. trackParameters should run before flushLogs, because flushLogs takes its category id
 * from the domain data that trackParameters stores, and uses an empty id otherwise.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ProductWithVideoEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.facade.FunnelLogFacade;
import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.DomainLogData;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListFilterViewImpression;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonClick;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonImpression;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.ListProductClick;
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView;
import com.telvilia.mobile.domain.plp.log.ProductListLogKey;
import com.telvilia.mobile.domain.plp.schema.FlexibleContentPageView;
import com.telvilia.mobile.domain.plp.schema.ListDropdownClick;
import com.telvilia.mobile.domain.plp.schema.PlpDynamicListPageView;
import com.telvilia.mobile.domain.plp.schema.PlpPageView;
import com.telvilia.mobile.domain.plp.schema.PromotionPageView;
import com.telvilia.mobile.domain.plp.schema.QuickAddToCartSnackbarGotoCartClick;
import com.telvilia.mobile.domain.plp.schema.QuickAddToCartSnackbarImpression;
import com.telvilia.mobile.domain.plp.schema.VideoStatus;
import com.telvilia.mobile.domain.sdp.common.schema.SdpAddToCart;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseLogInteractor, from which it inherits domainLogData, logEvent and logTracking, and
 * overrides its protected hooks createSchemaBuilder, getCurrentView and notifyCallBack.
 */
public class ProductListStatisticsInteractor extends BaseLogInteractor implements IProductListTrackerLogger {

    /**
     * Supplies the current URL stamped on events as "currentView"; trackCategoryFilter moves it to
     * each new section path.
     */
    private final ReferrerStore referrerStore;
    /**
     * Used only by trackSectionFilter, which sends the exposed-filter click together with the tab
     * section id and pvId.
     */
    private final ViewInteractorGlue viewGlue;
    /**
     * Gathers the items from trackProductClick until flushLogs reads the combined value and clears
     * it; it is assigned only in the constructor.
     */
    @NonNull
    private UnitImpressionHandler impressionHandler;

    /**
     * Stays null until registerCallBack runs; while it is null, notifyCallBack does nothing.
     */
    @Nullable
    private IProductListTrackerLogger.CallBack callBack;

    /**
     * May be null; trackParameters pairs it with the page parameters to build domainLogData.
     */
    @Nullable
    private ContributionVO contribution;

    /**
     * Each instance gets its own impression handler, so buffered impressions are never shared
     * between interactors.
     */
    public ProductListStatisticsInteractor(final ReferrerStore referrerStore, final ViewInteractorGlue viewInteractorGlue,
                                           @Nullable final ContributionVO contributionVO) {
        this.referrerStore = referrerStore;
        this.viewGlue = viewInteractorGlue;
        this.contribution = contributionVO;
        this.impressionHandler = new UnitImpressionHandler();
    }

    /**
     * Resolves a section's log path: a tracking view code wins when one exists, otherwise the page
     * type decides, and a null section gives null.
     */
    private String getSectionPath(final SectionVO sectionVO, final PlpType plpType) {
        if (sectionVO == null) {
            return null;
        }

        TrackingVO trackingVO = sectionVO.getTracking();
        if (trackingVO != null && trackingVO.getView() != null) {
            return trackingVO.getView().getCode();
        }

        // Example: a PROMOTION section with id "123" and no tracking view gives
        // "/home_promotion_123"; CATEGORY and FLEXIBLE_CONTENTS without a view code give null.
        switch (plpType) {
            case DYNAMIC_PLP:
                return "/dynamic_plp";
            case PROMOTION:
                return "/home_promotion_" + sectionVO.getId();
            case CATEGORY:
            case FLEXIBLE_CONTENTS:
            default:
                return null;
        }
    }

    /**
     * Expects a ProductVitaminEntity, because the cast below fails for any other type;
     * trackProductDetailClick calls it only after checking that type. It sends the click event,
     * then the component log, then the ad-tracking click.
     */
    private void logProductClick(@NonNull final CommonListEntity item,
                                 @Nullable final String pid, @Nullable final String itemId, @Nullable final String searchId,
                                 @Nullable final String sectionName, @Nullable String sourceType) {
        final ProductVitaminEntity entity = (ProductVitaminEntity) item;
        final DisplayItemData data = new DisplayItemData(entity);

        // The shadowing key joins the three ids; product 10, item 20, vendor item 30 give
        // "p10_i20_v30". The display type comes from the entity's inner display item, not from the
        // entity itself.
        final ListProductClick.Builder shadowingKeyBuilder = ListProductClick.builder()
                .setProductId(data.getProductId())
                .setVendorItemId(data.getVendorItemId())
                .setItemId(data.getItemId())
                .setTitle(data.getTitle())
                .setPid(pid)
                .setDeliveryValueType(data.getLogging().getDeliveryValueType())
                .setDeliveryType(data.getDeliveryType())
                .setShippingType(data.getShippingType())
                .setRatingCount(data.getRatingCount())
                .setRatingAverage(data.getRatingAverage())
                .setBrandName(data.getBrandName())
                .setDisplayType(new DisplayItemData(entity.getDisplayItem()).getDisplayType())
                .setTargetItemId(itemId)
                .setSearchId(searchId)
                .setSourceType(sourceType)
                .setSectionName(sectionName)
                .setShadowingKey(String.format("p%s_i%s_v%s", data.getProductId(), data.getItemId(), data.getVendorItemId()))
                .addExtra("currentView", referrerStore.getCurrentUrl());

        // The optional fields below are set only when a value exists, so an absent value is left
        // off the event instead of being sent empty.
        if (!TextUtils.isEmpty(data.getPromotionType())) {
            shadowingKeyBuilder.setPromotionType(data.getPromotionType());
        }

        if (data.hasUnitPrice()) {
            shadowingKeyBuilder.setUnitPrice(data.getUnitPrice());
        }

        // The rank text is read as a whole number, so rank text "3" is sent as rank 3.
        if (StringUtil.isNotEmpty(data.getRankText())) {
            shadowingKeyBuilder.setRank(Long.parseLong(data.getRankText()));
        }

        // The best-seller flag is sent as the string "true" only when the badge map has a
        // BESTSELLER entry; otherwise the field is not set.
        if (entity.getResource() != null &&
                entity.getResource().getBadgeMap() != null &&
                entity.getResource().getBadgeMap().get(BadgeType.BESTSELLER) != null) {
            shadowingKeyBuilder.setBestSeller(Boolean.TRUE.toString());
        }

        shadowingKeyBuilder.setServiceType(data.getServiceType());

        FluentLogger.getInstance().withData(shadowingKeyBuilder.build()).send();

        // The entity's own LoggingVO takes precedence; the display data's logging is used only
        // when the entity has none.
        LoggingVO loggingVO = entity.getLoggingVO();
        ComponentLogFacade.logComponent(loggingVO == null ? data.getLogging() : loggingVO);
        AdzerkTrackingLogFacade.logClick(data.getLogging().getAdzerkLog());
    }

    /**
     * Callers pass the section id as promotionId and their category id as referPath. The promotion
     * id is logged only when the section path is non-null and differs from the current URL, so a
     * repeat view of the same path leaves it out.
     */
    private void logPromotionView(String sectionPath, String promotionId, String referPath,
                                  String campaignId, String trAid, String pvId) {
        final PromotionPageView.Builder builder = PromotionPageView.builder();
        if (sectionPath != null && !sectionPath.equals(referrerStore.getCurrentUrl())) {
            builder.setPromotionId(promotionId);
        }

        if (StringUtil.isNotEmpty(trAid)) {
            builder.setTrAid(trAid);
        }

        if (referPath != null) {
            builder.setReferPath(referPath);
        }

        builder.setCampaignId(campaignId);
        builder.addExtra("pvId", pvId);

        FluentLogger.getInstance().withData(builder.build()).send();
    }

    /**
     * Joins the non-empty parts with "|" and always ends with the OS version and device model. For
     * example, refer path "home", campaign "c1" and an empty trAid give "home|c1|<os>|<model>".
     * Any exception is appended to the text instead of being thrown, so the banner report is still
     * collected.
     */
    private String buildDeviceInfo(String campaignId, String trAid, String referPath) {
        StringBuilder deviceInfo;
        deviceInfo = new StringBuilder();

        try {
            if (referPath != null) {
                deviceInfo.append(referPath).append("|");
            }

            if (StringUtil.isNotEmpty(campaignId)) {
                deviceInfo.append(campaignId).append("|");
            }

            if (StringUtil.isNotEmpty(trAid)) {
                deviceInfo.append(trAid).append("|");
            }

            deviceInfo.append(DeviceInfoSharedPref.getOsVersion())
                    .append("|")
                    .append(DeviceInfoSharedPref.getDeviceModel());

        } catch (Exception e) {
            deviceInfo.append("exception : ").append(e);
        }

        return deviceInfo.toString();
    }

    @Override
    public void trackBannerClick(String bannerId, String campaignId, String trAid, String referPath) {
        // Banner clicks go to the error collector with the banner id and the device details, not
        // through FluentLogger.
        ErrorCollectorFacade.collect(bannerId, buildDeviceInfo(campaignId, trAid, referPath), campaignId, trAid);
    }

    @Override
    public void trackLogging(@NonNull String path, @Nullable LoggingVO loggingVO) {
        // Forwards to the inherited logTracking unchanged.
        logTracking(path, loggingVO);
    }

    /**
     * Sends one page-view event chosen by the page type, then records the section path as the
     * current URL. Every exception is caught, so a failure only writes a debug message.
     */
    @Override
    public void trackCategoryFilter(CategoryVO categoryVO, List<FilterGroup> filterGroups, PlpType plpType, @Nullable String categoryId,
                                    String sectionTitle, @Nullable String trAid, @NonNull String pvId) {
        try {
            SectionVO sectionVO = categoryVO.getSection();
            String sectionPath = getSectionPath(sectionVO, plpType);
            String rawSectionTitle = sectionVO != null ? sectionVO.getTitle() : null;
            String rawSectionPath = sectionVO != null ? sectionVO.getId() : null;
            String componentId = sectionVO != null ? sectionVO.getComponentId() : null;

            // This category id is always logged as a promotion page view, whatever page type the
            // caller passed.
            if ("PLP_ROCKET_FRESH_DISCOUNT_CATEGORY_SECTION".equals(categoryId)) {
                plpType = PlpType.PROMOTION;
            }

            String campaignId = sectionVO != null ? sectionVO.getCampaignId() : null;

            // A page type that matches no case logs nothing, but the current URL is still updated
            // below.
            switch (plpType) {
                case CATEGORY:
                    PlpPageView.Builder builder = PlpPageView.builder();
                    builder.setTitle(rawSectionTitle);

                    // For CATEGORY the path is non-null only when the section has a tracking view
                    // code. Its query supplies the category id and link code, so
                    // "/plp?cateID=5&linkCode=x" gives "5" and "x". A null path makes this throw,
                    // and the catch below then skips the URL update.
                    Uri uri = Uri.parse(sectionPath);
                    String filter = uri.getQueryParameter("cateID");
                    String linkCode = uri.getQueryParameter("linkCode");

                    builder.setCategoryId(filter);
                    builder.setLinkCode(linkCode);

                    // The section id, the filter state and the campaign are added only on the
                    // first view of a new path. The filter state is "filter" when any filter in
                    // the groups is selected.
                    if (sectionPath != null && !sectionPath.equals(referrerStore.getCurrentUrl())) {
                        builder.setSectionId(rawSectionPath);
                        if (filterGroups != null && CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters(filterGroups, null))) {
                            builder.setFilterState("filter");
                        }

                        if (StringUtil.isNotEmpty(categoryVO.getCampaignId())) {
                            builder.setCampaignId(categoryVO.getCampaignId());
                        }
                    }

                    builder.addExtra("pvId", pvId);
                    FluentLogger.getInstance().withData(builder.build()).send();

                    break;
                case DYNAMIC_PLP:
                    PlpDynamicListPageView.Builder dynamicBuiler = PlpDynamicListPageView.newBuilder();
                    dynamicBuiler.setTitle(rawSectionTitle);
                    dynamicBuiler.setComponentId(componentId);

                    // The caller's section title becomes the page name only when the path is null
                    // or unchanged; a tracking view code set on the section later replaces it in
                    // every case.
                    if (sectionPath == null || sectionPath.equals(referrerStore.getCurrentUrl())) {
                        dynamicBuiler.setPageName(sectionTitle);
                    }

                    dynamicBuiler.setCategoryId(categoryVO.getId());
                    dynamicBuiler.setCampaignId(categoryVO.getCampaignId());
                    dynamicBuiler.addExtra("pvId", pvId);
                    dynamicBuiler.setSourceType(categoryVO.getSourceType());

                    // Override title by tracking view code.
                    if (sectionVO != null && sectionVO.getTracking() != null && sectionVO.getTracking().getView() != null) {
                        String code = sectionVO.getTracking().getView().getCode();
                        if (code != null) {
                            dynamicBuiler.setPageName(code);
                        }
                    }

                    FluentLogger.getInstance().withData(dynamicBuiler.build()).send();

                    break;
                case PROMOTION:
                    // The section id becomes the promotion id, and the category id becomes the
                    // refer path.
                    logPromotionView(sectionPath, rawSectionPath, categoryId, campaignId, trAid, pvId);
                    break;
                case FLEXIBLE_CONTENTS:
                    // A flexible-content page whose category id is "GOLD_BOX" is logged as a
                    // promotion view; every other one logs its content path.
                    if ("GOLD_BOX".equals(categoryVO.getId())) {
                        logPromotionView(sectionPath, rawSectionPath, categoryId, campaignId, trAid, pvId);
                    } else {
                        FlexibleContentPageView.Builder flexibleBuilder = FlexibleContentPageView.newBuilder();
                        // The content path is the section path passed through StringUtil.replace
                        // with "/" and an empty string.
                        flexibleBuilder.setContentPath(StringUtil.replace(sectionPath, "/", ""));
                        flexibleBuilder.addExtra("pvId", pvId);
                        FluentLogger.getInstance().withData(flexibleBuilder.build()).send();
                    }
                    break;
            }

            // The path is saved after logging, so the next call with the same path takes the
            // repeat branches above; a null path is saved too.
            referrerStore.onUrlChanged(sectionPath);
        } catch (Exception e) {
            // Errors are swallowed and written only as a debug message; the current URL keeps its
            // old value.
            L.d(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void trackVitaminContribution(@NonNull ProductVitaminEntity item, ContributionVO contributionVO, String viewType) {
        DisplayItemData data = new DisplayItemData(item);
        CommonViewType commonViewType = item.getCommonViewType();
        String sourceType = StringUtil.isNotEmpty(data.getLogging().getSourceType()) ? data.getLogging().getSourceType() : commonViewType == CommonViewType.FBI_GRID_ITEM ?
                "PLP_ROCKET_FRESH_FBI_CATEGORY_SECTION" : "plp_quickatc";

        // The account type is sent by its enum name, or as null when the device user has none.
        final AccountType accountType = ModuleManager.get(CommonModule.DEVICE_USER).getAccountType();

        // Ids that fail to parse are sent as 0. Commas are removed from the sales price first, so
        // "12,900" becomes 12900. The tracking ids are null when there is no contribution.
        final SdpAddToCart addToCart = SdpAddToCart.newBuilder()
                .setPageName("plp")
                .setProductId(NumberUtil.parseLong(data.getProductId(), 0L))
                .setItemId(NumberUtil.parseLong(data.getItemId(), 0L))
                .setVendorItemId(NumberUtil.parseLong(data.getVendorItemId(), 0L))
                .setQuickAdd(Boolean.TRUE)
                .setOptionChanged(Boolean.FALSE)
                .setSalesPrice(NumberUtil.parseLong(data.getSalesPrice().replaceAll(",", ""), 0L))
                .setQuantity(1L)
                .setCommonViewType(item.getCommonViewType().value())
                .setOptionId(data.getOptionId())
                .setSearchId(item.getSearchId())
                .setSourceType(sourceType)
                .setKeyword("")
                .setPromotionType(data.getPromotionType())
                .setTrAid(contributionVO == null ? null : contributionVO.getTrAid())
                .setTrCid(contributionVO == null ? null : contributionVO.getTrCid())
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .setViewType(viewType)
                .setAccountType(accountType != null ? accountType.name() : null)
                .build();

        FluentLogger.getInstance().withData(addToCart).send();
    }

    @Override
    public void trackScreen(String categoryId) {
        // The category id is added only when it is non-empty; the current URL is always attached.
        ListDropdownClick.Builder clickBuilder = ListDropdownClick.newBuilder().addExtra("currentView", referrerStore.getCurrentUrl());
        if (StringUtil.isNotEmpty(categoryId)) {
            clickBuilder.setCategoryId(categoryId);
        }
        FluentLogger.getInstance().withData(clickBuilder.build()).send();
    }

    @Override
    public void trackSectionFilter(final SectionVO section, final Filter filter, final String currentTabSectionId, final String pvId) {
        // The filter status is "on" or "off" from the filter's selection and is left unset when
        // the filter is null; the section id is added only when the section has one.
        final ListExposedFilterClick.Builder builder = ListExposedFilterClick.builder();
        if (filter != null) {
            builder.setFilterStatus(filter.isSelected() ? "on" : "off");
        }
        if (section != null && StringUtil.isNotEmpty(section.getId())) {
            builder.setSectionId(section.getId());
        }
        viewGlue.sendLog(null, currentTabSectionId, pvId, builder);
    }

    @Override
    public void trackKeyword(String triggerId) {
        // Sends an impression with the fixed page type "categories" and no other fields.
        LoyaltyRefreshListButtonImpression refreshListButtonImpression = LoyaltyRefreshListButtonImpression.builder()
                .setPageType("categories")
                .build();

        FluentLogger.getInstance().withData(refreshListButtonImpression).send();
    }

    @Override
    public void trackProductClick(@Nullable CommonListEntity item) {
        // Nothing is sent here; the item waits in the buffer until flushLogs.
        impressionHandler.addImpression(item);
    }

    @Override
    public void trackCategorySelection(String pageId, CategoryVO categoryVO, DummyEntity dummyEntity,
                                       FilterGroup quickFiltersGroup) {
        // Looks up the three delivery quick filters by code, and each stays null when there is no
        // quick filter group or it has no filters.
        Filter rocketFilter = null;
        Filter rocketWowFilter = null;
        Filter overseaFilter = null;
        if (quickFiltersGroup != null && CollectionUtil.isNotEmpty(quickFiltersGroup.getFilters())) {
            rocketFilter = FilterUtils.findFilter(quickFiltersGroup.getFilters(), "ROCKET_DELIVERY");
            rocketWowFilter = FilterUtils.findFilter(quickFiltersGroup.getFilters(), "ROCKET_WOW_DELIVERY");
            overseaFilter = FilterUtils.findFilter(quickFiltersGroup.getFilters(), "OVERSEA_DELIVERY");
        }

        String categoryName = categoryVO != null && StringUtil.isNotEmpty(categoryVO.getName()) ? categoryVO.getName() : "";
        String deliveryFilter = null;
        String rocketWOW = null;
        String globalDelivery = null;

        boolean enable = false;
        // Address eligibility decides which delivery field is filled; a missing entity or address
        // counts as not eligible.
        if (dummyEntity != null && dummyEntity.getCustomerAddress() != null) {
            enable = dummyEntity.getCustomerAddress().isEligible();
        }

        // With the test on, an eligible address sets only the rocket-wow field and a non-eligible
        // one sets only the delivery-filter field; global delivery is "true" unless the oversea
        // filter is missing. Example: eligible, wow filter present, no oversea filter gives
        // rocketWow "true", deliveryFilter null, globalDelivery "false". With the test off, all
        // three are null.
        if (CommonABTest.isDeliveryFilterEnabled()) {
            globalDelivery = "true";
            if (enable) {
                rocketWOW = rocketWowFilter != null ? "true" : "false";
            } else {
                deliveryFilter = rocketFilter != null ? "true" : "false";
            }

            if (overseaFilter == null) {
                globalDelivery = "false";
            }
        }

        // The filter type is "rocket" whenever the rocket delivery filter exists, whatever the
        // test and eligibility.
        final ListFilterViewImpression filterViewImpression = ListFilterViewImpression.builder()
                .setPageId(pageId)
                .setFilterType(rocketFilter != null ? "rocket" : "none")
                .setCategoryName(categoryName)
                .setDeliveryFilter(deliveryFilter)
                .setRocketWow(rocketWOW)
                .setGlobalDelivery(globalDelivery)
                .build();

        FluentLogger.getInstance().withData(filterViewImpression).send();
    }

    @Override
    public void trackSearch(String triggerId, String type, String resourceId) {
        // The trigger id is sent both as the trigger id and as the source id.
        QuickAddToCartSnackbarImpression viewImpression = QuickAddToCartSnackbarImpression.builder()
                .setTriggerId(triggerId)
                .setSourceId(triggerId)
                .setType(type)
                .setResourceId(resourceId)
                .build();

        FluentLogger.getInstance().withData(viewImpression).send();
    }

    @Override
    public void trackProductImpressions(List<CommonListEntity> entities) {
        // Passes the whole list straight to the ad-tracking facade.
        AdzerkTrackingLogFacade.logImpressions(entities);
    }

    @Override
    public void registerCallBack(@Nullable IProductListTrackerLogger.CallBack callBack) {
        // A new registration replaces the previous callback, and passing null unregisters it.
        this.callBack = callBack;

    }

    @Override
    public void trackProductImpression(@NonNull CommonListEntity item, @NonNull String viewItemId) {
        // Only product-with-video items are logged; any other item is ignored. The ids come from
        // the entity's display item and fall back to 0 when they cannot be parsed.
        if (item instanceof ProductWithVideoEntity) {
            ProductWithVideoEntity entity = (ProductWithVideoEntity) item;
            DisplayItemData data = new DisplayItemData(entity.getDisplayItem());

            final VideoStatus struct = VideoStatus.builder()
                    .setProductId(NumberUtil.parseLong(data.getProductId(), 0L))
                    .setItemId(NumberUtil.parseLong(data.getItemId(), 0L))
                    .setVendorItemId(NumberUtil.parseLong(data.getVendorItemId(), 0L))
                    .setSearchId(entity.getSearchId())
                    .setPageName("plp")
                    .setEventName("status_plp_meat_related_video")
                    .setDomainType("plp")
                    .setViewItemId(viewItemId)
                    .build();

            FluentLogger.getInstance().withData(struct).send();
        }
    }

    @Override
    public void flushLogs() {
        // An empty buffer returns early, so no event is sent and nothing is cleared.
        String unitImpressionValue = impressionHandler.getImpressionValue();
        if (StringUtil.isEmpty(unitImpressionValue)) {
            return;
        }

        // The category id comes from the "categoryId" parameter stored by trackParameters and
        // becomes "" when there is no domain data, no parameters or no such key.
        String categoryId = null;
        if (domainLogData != null) {
            if (domainLogData.getParameters() != null) {
                categoryId = (String) domainLogData.getParameters().get("categoryId");
            }
        }
        if (categoryId == null) {
            categoryId = "";
        }

        Map<String, String> additionalPropertySet = new HashMap<>();
        additionalPropertySet.put("unitImpressionValue", unitImpressionValue);
        additionalPropertySet.put("categoryId", categoryId);

        // The buffer is cleared only after the event is handed to logEvent, so a flush sends each
        // buffered impression once.
        logEvent(null, -1, null, ProductListLogKey.PRODUCT_LIST_UNIT_IMPRESSION, additionalPropertySet);
        impressionHandler.clear();
    }

    @Override
    @Nullable
    protected SchemaModelBuilder createSchemaBuilder(@Nullable LumberJackLogData lumberJackLogData, @Nullable String s) {
        // Chooses the schema builder in this order: the builder already carried by the log data,
        // then a CommonUIWidgetLogKey lookup by view type and key, then a ProductListLogKey
        // lookup. It returns null when the log data is null, or when it has neither builder nor
        // entity.
        if (lumberJackLogData == null) {
            return null;
        }

        final CommonListEntity item = lumberJackLogData.getEntity();
        SchemaModelBuilder builder = lumberJackLogData.getSchemaModelBuilder();

        if (item != null && builder == null) {
            builder = CommonUIWidgetLogKey.find(item.getCommonViewType(), s);
            if (builder == null) {
                builder = ProductListLogKey.find(item.getCommonViewType(), s);
            }
        }
        return builder;
    }

    @Override
    @NonNull
    protected String getCurrentView() {
        // Reports the referrer store's current URL as the page the base class logs against.
        return referrerStore.getCurrentUrl();
    }

    @Override
    protected void notifyCallBack(@NonNull final CommonListEntity item) {
        // Forwards the selected item to the registered callback, if there is one.
        if (callBack != null) {
            callBack.onProductSelected(item);
        }
    }

    @Override
    public void trackParameters(@NonNull final Map<String, String> parameters) {
        // Replaces the domain data wholesale on each call; flushLogs reads its category id from
        // here.
        domainLogData = new DomainLogData(parameters, contribution);
    }

    @Override
    public void trackFilterApplied(String triggerId, String type, String resourceId) {
        // Uses the same field mapping as trackSearch, with the trigger id also sent as the source
        // id, but logs the snackbar go-to-cart click.
        QuickAddToCartSnackbarGotoCartClick clickEvent = QuickAddToCartSnackbarGotoCartClick.builder()
                .setTriggerId(triggerId)
                .setSourceId(triggerId)
                .setType(type)
                .setResourceId(resourceId)
                .build();

        FluentLogger.getInstance().withData(clickEvent).send();
    }

    @Override
    public void trackVitaminImpression(@NonNull ProductVitaminEntity entity) {
        // Logs the warning-dialog page view with the three ids, each falling back to 0 when
        // unparseable.
        DisplayItemData data = new DisplayItemData(entity);
        PlpAddToCartWarningDialogPageView pageView = PlpAddToCartWarningDialogPageView.builder()
                .setProductId(NumberUtil.parseLong(data.getProductId(), 0L))
                .setItemId(NumberUtil.parseLong(data.getItemId(), 0L))
                .setVendorItemId(NumberUtil.parseLong(data.getVendorItemId(), 0L))
                .build();
        FluentLogger.getInstance().withData(pageView).send();
    }

    @Override
    public void onPageExit() {
        // On exit, sends a click with page type "categories" and the current URL.
        LoyaltyRefreshListButtonClick refreshListButtonClick = LoyaltyRefreshListButtonClick.builder()
                .setPageType("categories")
                .addExtra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getInstance().withData(refreshListButtonClick).send();
    }

    @Override
    public void trackProductList(List<CommonListEntity> list) {
        // Passes the list straight to the funnel facade.
        FunnelLogFacade.logFunnel(list);
    }

    @Override
    public void trackProductDetailClick(@Nullable CommonListEntity item,
                                        @Nullable String pid,
                                        @Nullable String itemId,
                                        @Nullable String searchId,
                                        @Nullable String sectionName,
                                        @Nullable String sourceType) {
        // Dispatches on the item's type, and the first matching branch wins. A null item or an
        // unlisted type logs nothing.
        if (item instanceof ProductEntity) {
            ProductEntity entity = (ProductEntity) item;
            ComponentLogFacade.logComponent(entity.getResource().getLogging());
        } else if (item instanceof LinkEntity) {
            LinkEntity entity = (LinkEntity) item;
            // Keyword-ranking links are skipped entirely.
            if (CommonViewType.KEYWORD_RANKING.equals(entity.getCommonViewType())) {
                return;
            }

            // The logging source falls back in order: the resource's logging, then the link's
            // LoggingVO when the link has logging, then the entity's own LoggingVO.
            LoggingVO loggingVO = entity.getResource() != null && entity.getResource().getLogging() != null ? entity.getResource().getLogging() :
                    entity.getLink() != null && entity.getLink().getLogging() != null ? entity.getLink().getLoggingVO() : entity.getLoggingVO();
            ComponentLogFacade.logComponent(loggingVO);

            // The ad-tracking click is sent only when the chosen logging has an ad log.
            if (loggingVO != null && loggingVO.getAdzerkLog() != null) {
                AdzerkTrackingLogFacade.logClick(loggingVO.getAdzerkLog());
            }
        } else if (item instanceof ProductBannerEntity) {
            ProductBannerEntity entity = (ProductBannerEntity) item;
            // Product banners log only when they have a display item, using that item's logging.
            if (entity.getDisplayItem() != null) {
                DisplayItemData data = new DisplayItemData(entity.getDisplayItem());
                ComponentLogFacade.logComponent(data.getLogging());
            }
        } else if (item instanceof ProductVitaminEntity) {
            // Vitamin products get the full click event along with the caller's context.
            logProductClick(item, pid, itemId, searchId, sectionName, sourceType);
        } else if (item instanceof BannerEntity) {
            // Banners log their component and, when they have logging, the ad-tracking click.
            ComponentLogFacade.logComponent(item.getLoggingVO());
            if (item.getLoggingVO() != null) {
                AdzerkTrackingLogFacade.logClick(item.getLoggingVO().getAdzerkLog());
            }
        } else if (item instanceof PromotionEntity) {
            // Promotions log only the component event.
            ComponentLogFacade.logComponent(item.getLoggingVO());
        }

    }
}
