/*
 * Turns search-screen events into analytics events and sends them out. There are three routes:
 * schema models built here and sent through FluentLogger, key/value maps passed to the inherited
 * sendLog under a SearchLogKey, and LoggingVO objects forwarded to ComponentLogFacade. Result rows
 * arrive through addListItem and fan out to three item collaborators. setSearch, setFirstSearchId
 * and setDealList give those collaborators their context, and flushResultItemLog,
 * logProductImpression, logUnitImpression and flushImpression later drain what they hold.
 * Brand-shop keywords build up in a set until logBrandShopImpression sends them and empties it.
 * Most click events attach the referrer store's current view as the "currentView" extra.
 */
package com.telvilia.mobile.domain.search.redesign.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FeedbackQuestion;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.FeedbackEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.DomainLogData;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.filter.schema.ListFilterViewImpression;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonClick;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonImpression;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView;
import com.telvilia.mobile.domain.sdp.common.schema.SdpAddToCart;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.log.SearchLogKey;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.domain.search.log.SearchResultItemLogger;
import com.telvilia.mobile.domain.search.nohit.NoHitLoggingVO;
import com.telvilia.mobile.domain.search.redesign.model.SearchResultModel;
import com.telvilia.mobile.domain.search.renew.util.SearchImpressionLogger;
import com.telvilia.mobile.domain.search.schema.ClickSrpCloseMoreGuidedSearch;
import com.telvilia.mobile.domain.search.schema.ClickSrpMoreGuidedSearch;
import com.telvilia.mobile.domain.search.schema.SrpAutoCompleteKeywordCacheHit;
import com.telvilia.mobile.domain.search.schema.SrpAutoCompleteKeywordShortcutClick;
import com.telvilia.mobile.domain.search.schema.SrpAutoCompleteRecentKeywordShortcutClick;
import com.telvilia.mobile.domain.search.schema.SrpAutocompleteClick;
import com.telvilia.mobile.domain.search.schema.SrpAutocompleteImp;
import com.telvilia.mobile.domain.search.schema.SrpBackButtonClick;
import com.telvilia.mobile.domain.search.schema.SrpFeedbackDislikeButtonClick;
import com.telvilia.mobile.domain.search.schema.SrpFeedbackLikeButtonClick;
import com.telvilia.mobile.domain.search.schema.SrpGuidedSearchImpression;
import com.telvilia.mobile.domain.search.schema.SrpGuidedSearchItemClick;
import com.telvilia.mobile.domain.search.schema.SrpGuidedSearchViewPositionImpression;
import com.telvilia.mobile.domain.search.schema.SrpHistoryAutoSaveClick;
import com.telvilia.mobile.domain.search.schema.SrpHistoryAutocompleteClick;
import com.telvilia.mobile.domain.search.schema.SrpHistoryClick;
import com.telvilia.mobile.domain.search.schema.SrpHistoryDeleteAllClick;
import com.telvilia.mobile.domain.search.schema.SrpHotKeywordClick;
import com.telvilia.mobile.domain.search.schema.SrpItemEssentialInfoAttributeInfoClick;
import com.telvilia.mobile.domain.search.schema.SrpKpsExpandClick;
import com.telvilia.mobile.domain.search.schema.SrpKpsExpandScroll;
import com.telvilia.mobile.domain.search.schema.SrpMoreGuidedSearchExpose;
import com.telvilia.mobile.domain.search.schema.SrpPageView;
import com.telvilia.mobile.domain.search.schema.SrpProductImpression;
import com.telvilia.mobile.domain.search.schema.SrpPushNotificationClick;
import com.telvilia.mobile.domain.search.schema.SrpQuerySubstitutionClick;
import com.telvilia.mobile.domain.search.schema.SrpQuerySubstitutionImpression;
import com.telvilia.mobile.domain.search.schema.SrpQuerySuggestClick;
import com.telvilia.mobile.domain.search.schema.SrpQuerySuggestImpression;
import com.telvilia.mobile.domain.search.schema.SrpSearchButtonClick;
import com.telvilia.mobile.domain.search.schema.SrpSearchNoHitImpression;
import com.telvilia.mobile.domain.search.schema.SrpSearchRecommendKeywordClick;
import com.telvilia.mobile.domain.search.schema.SrpSearchRelatedKeywordClick;
import com.telvilia.mobile.domain.search.schema.SrpSearchSmallHitViewImpression;
import com.telvilia.mobile.domain.search.schema.SrpSearchbarBrandShopClick;
import com.telvilia.mobile.domain.search.schema.SrpSearchbarBrandShopImpression;
import com.telvilia.mobile.domain.search.schema.SrpSortMessageInfo;
import com.telvilia.mobile.domain.search.schema.SrpWebLinkKeywordClick;
import com.telvilia.mobile.domain.search.searchresultexpansion.SmallHitBannerEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Extends BaseLogInteractor, which supplies sendLog, sendClickLog, sendImpressionLog and the
 * domainLogData field. It overrides the base's protected hooks createSchemaModelBuilder,
 * getCurrentView and handleListEntity.
 */
public class SearchTrackingLogger extends BaseLogInteractor implements SearchTracking {
    /**
     * Used to resolve string resources for section and page names, and handed to both item loggers
     * when they are built.
     */
    private Context context;
    /**
     * Source of the current view name that most events carry as the "currentView" extra, and of
     * the value getCurrentView returns.
     */
    private ReferrerStore referrerStore;

    /**
     * Collects items from addListItem. logUnitImpression reads its combined value and clears it
     * after a send.
     */
    private UnitImpressionHandler unitImpressionHandler;
    /**
     * The only collaborator that gets each item's list position, plus the search, filter groups
     * and first search id. Its buffered data goes out on flushResultItemLog.
     */
    private SearchResultItemLogger resultItemLogger;
    /**
     * Gets items, the keyword and the deal list. logProductImpression sends its pending
     * LoggingVOs, and flushImpression flushes and sometimes clears it.
     */
    private SearchImpressionLogger impressionLogger;
    /**
     * A set, so a keyword added several times is reported once. Being a HashSet, it has no defined
     * iteration order, so the joined keyword string can come out in any order.
     */
    private Set<String> brandShopKeywords = new HashSet<>();

    /**
     * Optional listener. handleListEntity is its only user, and while it is null, entities given
     * to that hook are dropped.
     */
    private @Nullable
    Callback callback;

    /**
     * Both loggers are built with the same context here, so later calls only feed them data. The
     * constructor sends no log.
     */
    public SearchTrackingLogger(Context context, ReferrerStore referrerStore) {
        this.context = context;
        this.referrerStore = referrerStore;

        this.resultItemLogger = new SearchResultItemLogger(context);
        this.impressionLogger = new SearchImpressionLogger(this.context);
        this.unitImpressionHandler = new UnitImpressionHandler();
    }

    /**
     * Finds every click schema whose id equals schemaId and puts key/value into its mandatory map,
     * then sends the whole LoggingVO as a click. With no click schemas it returns before sending,
     * so nothing is logged. When schemas exist but none match, the VO is still sent unchanged.
     */
    private void addClickSchemaMandatory(@NonNull LoggingVO loggingVO, @NonNull String schemaId, @NonNull String key, @NonNull Object value) {
        List<EventModel> schemas = loggingVO.getClickSchemas();
        if (CollectionUtil.isEmpty(schemas)) return;
        for (final EventModel model : schemas) {
            if (schemaId.equals(model.getId())) {
                // put overwrites in place on the caller's LoggingVO. A second call with the same
                // key replaces the earlier value, for example "N" then "Y", rather than adding
                // another entry.
                model.getMandatory().put(key, value);
            }
        }
        ComponentLogFacade.sendClick(loggingVO);
    }

    /**
     * Returns the map entry under "adultImageOptIn" only when it is an AdultImageOptInVO. A null
     * map, a missing key or a value of any other type all give null, and logAdultImageOptIn then
     * sends nothing.
     */
    @Nullable
    private AdultImageOptInVO getAdultImageOptIn(SearchResultModel data) {
        Map<String, ?> extraData = data.getExtraData();
        if (extraData != null
            && extraData.containsKey("adultImageOptIn")
            && extraData.get("adultImageOptIn") instanceof AdultImageOptInVO) {
            return (AdultImageOptInVO) extraData.get("adultImageOptIn");
        }
        return null;
    }

    /**
     * Puts a comma between elements but not after the last one. ["a","b","c"] gives "a,b,c", a
     * single element gives it alone, and an empty list gives an empty string.
     */
    @NotNull
    private String joinWithComma(final List<String> values) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            ids.append(values.get(i));
            if (i != values.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    /**
     * "123" gives 123. Text such as "12a", an empty string or a number past the long range throws
     * NumberFormatException, which is reported through the CRASHLYTICS module and turned into 0,
     * so the event is still sent with a zero id.
     */
    private static long parseLongOrZero(@NonNull String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
        return 0;
    }

    /**
     * The flag chooses between two schemas with the same channel and keyword fields: true sends
     * the autocomplete-keyword shortcut event and false the recent-keyword one.
     */
    @Override
    public void logAutoCompleteShortcutClick(final String channel, final String keyword, boolean isAutoCompleteKeyword) {
        SchemaModel schemaModel = isAutoCompleteKeyword
            ? SrpAutoCompleteKeywordShortcutClick.builder().setChannel(channel).setKeyword(keyword).build()
            : SrpAutoCompleteRecentKeywordShortcutClick.newBuilder().setChannel(channel).setKeyword(keyword).build();

        FluentLogger.getInstance().with(schemaModel).send();
    }

    @Override
    public void logComponentImpression(LoggingVO loggingVO) {
        // Passes the LoggingVO straight through with no checks.
        ComponentLogFacade.sendImpression(loggingVO);
    }

    @Override
    public void logKeywordLinkClick(@NonNull KeywordLinkVO keywordLinkVO) {
        // The link's own LoggingVO is sent as a click unchanged.
        LoggingVO loggingVO = keywordLinkVO.getLogging();
        ComponentLogFacade.sendClick(loggingVO);
    }

    @Override
    public void logLinkClick(LinkVO linkVO) {
        // Each link in the chain from the link down to its bypass click schemas is checked in
        // turn. Any null or an empty schema list returns quietly, so a link without logging data
        // is simply not logged.
        if (linkVO == null
            || linkVO.getLoggingVO() == null
            || linkVO.getLoggingVO().getLoggingBypass() == null
            || linkVO.getLoggingVO().getLoggingBypass().getClickSchemas() == null
            || linkVO.getLoggingVO().getLoggingBypass().getClickSchemas().size() == 0) {
            return;
        }

        // Only the first bypass click schema is sent, cast to SchemaModel and sent through
        // FluentLogger rather than ComponentLogFacade. Any later schemas in the list are not sent.
        SchemaModel schemaModel = (SchemaModel) linkVO.getLoggingVO().getLoggingBypass().getClickSchemas().get(0);
        FluentLogger.getInstance()
            .with(schemaModel)
            .send();
    }

    @Override
    public void logAutoCompleteCategoryLinkClick(@NonNull AutoCompleteListLoggingDTO autoCompleteListLoggingDTO) {
        // Every value goes into a string map. The numeric rank is turned into text, so rank 3
        // becomes "3", and the typed prefix is stored under "prefix".
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("requestId", autoCompleteListLoggingDTO.getRequestId());
        valueMap.put("categoryName", autoCompleteListLoggingDTO.getCategoryName());
        valueMap.put("categoryId", autoCompleteListLoggingDTO.getCategoryId());
        valueMap.put("rank", String.valueOf(autoCompleteListLoggingDTO.getRank()));
        valueMap.put("prefix", autoCompleteListLoggingDTO.getUserTypingKeyword());

        // Only the log key and value map carry information here; the other three arguments are
        // null and -1. logEGiftCategoryLinkClick sends under this same key, so the two are told
        // apart by its "target" entry.
        sendLog(null, -1, null, SearchLogKey.AUTO_COMPLETE_CATEGORY_LINK_CLICK, valueMap);
    }

    @Override
    public void logAutoCompleteCategoryLinkImpression(String requestId, String prefix, String keyWord) {
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("requestId", requestId);
        valueMap.put("keywords", keyWord);
        valueMap.put("prefix", prefix);

        // Shares its key with logEGiftCategoryLinkImpression, which sends the same three values
        // plus "target".
        sendLog(null, -1, null, SearchLogKey.AUTO_COMPLETE_CATEGORY_LINK_IMPRESSION, valueMap);
    }

    @Override
    public void logGuidedSearchItemClick(SearchResultModel data) {
        // Any exception thrown while building or sending, for example from a null location type,
        // is caught and the click is dropped without a trace.
        try {
            // A click is logged only when there is a guided search with at least one guide and a
            // selected guide.
            if (data.getGuidedSearch() != null && CollectionUtil.isNotEmpty(data.getGuidedSearch().getGuides()) && data.getGuidedSearch().getSelectedGuide() != null) {
                // List.indexOf compares with equals, so a selected guide not found in the list is
                // logged as position "-1". The first guide gives "0".
                int selectedPosition = data.getGuidedSearch().getGuides().indexOf(data.getGuidedSearch().getSelectedGuide());
                String category = "";
                if (CollectionUtil.isNotEmpty(data.getGuidedSearch().getGuides())){
                    final List<GuideVO> guides = data.getGuidedSearch().getGuides();
                    // The category comes from the first guide only and stays an empty string when
                    // that guide has no category.
                    if (guides.get(0).getCategory() != null) {
                        category = guides.get(0).getCategory().getType();
                    }
                }

                SrpGuidedSearchItemClick.Builder build = SrpGuidedSearchItemClick.builder()
                    .setKeyword(data.getKeyword())
                    .setSelectedQuery(data.getGuidedSearch().getSelectedGuide().getQuery())
                    .setSelectedPosition(String.valueOf(selectedPosition))
                    .setScrollState(data.getGuidedSearch().isScrolled() ? "post" : "pre")
                    .setSearchId(data.getSearchId())
                    .setCategory(category)
                    .setRequestId(data.getGuidedSearch().getRequestId())
                    .setClickLocation(data.getGuidedSearch().getGuidedClickLocationType().getName())
                    .putExtra("currentView", referrerStore.getCurrentView());

                FluentLogger.getInstance().with(build.build()).send();
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void logMoreGuidedSearchClick(SearchResultModel data) {
        // If the see-more click location type is null, its getName call throws inside the try and
        // the event is dropped.
        try {
            // Only a missing guided search is checked up front. The first search id read here is
            // the one logGuidedSearchImpression stored earlier.
            if (data.getGuidedSearch() != null) {
                ClickSrpMoreGuidedSearch.Builder build = ClickSrpMoreGuidedSearch.builder()
                    .setKeyword(data.getKeyword())
                    .setFirstSearchId(data.getGuidedSearch().getFirstSearchId())
                    .setRequestId(data.getGuidedSearch().getRequestId())
                    .setClickLocation(data.getGuidedSearch().getSeeMoreClickLocationType().getName())
                    .putExtra("currentView", referrerStore.getCurrentView());
                FluentLogger.getInstance().with(build.build()).send();
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void logCloseMoreGuidedSearchClick(SearchResultModel data) {
        try {
            // Unlike the see-more click, the close location is null-checked before use, so a
            // missing close location skips the event rather than relying on the catch.
            if (data.getGuidedSearch() != null && data.getGuidedSearch().getSeeMoreCloseLocationType() != null) {
                ClickSrpCloseMoreGuidedSearch.Builder build = ClickSrpCloseMoreGuidedSearch.builder()
                    .setKeyword(data.getKeyword())
                    .setFirstSearchId(data.getGuidedSearch().getFirstSearchId())
                    .setRequestId(data.getGuidedSearch().getRequestId())
                    .setCloseLocation(data.getGuidedSearch().getSeeMoreCloseLocationType().getName())
                    .putExtra("currentView", referrerStore.getCurrentView());

                FluentLogger.getInstance().with(build.build()).send();
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void logExpandedViewClick(@NonNull LoggingVO loggingVO, boolean isOpen) {
        // The value is the inverse of isOpen: true logs "N" and false logs "Y". Compare
        // logExpandComparisonClick, where the value follows isOpen directly.
        addClickSchemaMandatory(loggingVO, "3114", "clickExpandedView", isOpen ? "N" : "Y");
    }

    @Override
    public void logEGiftCategoryLinkClick(@NonNull AutoCompleteListLoggingDTO autoCompleteListLoggingDTO) {
        // Builds the same map as logAutoCompleteCategoryLinkClick and adds target "egift", so both
        // clicks share one log key and differ only by these entries.
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("requestId", autoCompleteListLoggingDTO.getRequestId());
        valueMap.put("categoryName", autoCompleteListLoggingDTO.getCategoryName());
        valueMap.put("categoryId", autoCompleteListLoggingDTO.getCategoryId());
        valueMap.put("rank", String.valueOf(autoCompleteListLoggingDTO.getRank()));
        valueMap.put("prefix", autoCompleteListLoggingDTO.getUserTypingKeyword());
        valueMap.put("target", "egift");

        // The url key is added only when the url is non-empty, so a blank url leaves the key out
        // of the map instead of sending an empty value.
        if (StringUtil.isNotEmpty(autoCompleteListLoggingDTO.getUrl())) {
            valueMap.put("url", autoCompleteListLoggingDTO.getUrl());
        }

        sendLog(null, -1, null, SearchLogKey.AUTO_COMPLETE_CATEGORY_LINK_CLICK, valueMap);
    }

    @Override
    public void logEGiftCategoryLinkImpression(String requestId, String prefix, String keyWord) {
        // Same values as logAutoCompleteCategoryLinkImpression plus target "egift", sent under the
        // same impression key.
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("requestId", requestId);
        valueMap.put("keywords", keyWord);
        valueMap.put("prefix", prefix);
        valueMap.put("target", "egift");

        sendLog(null, -1, null, SearchLogKey.AUTO_COMPLETE_CATEGORY_LINK_IMPRESSION, valueMap);
    }

    @Override
    public void logEssentialInfoAttributeClick(@NonNull ProductVitaminEntity productVitaminEntity, @NonNull String message) {
        // Without a display item there is nothing to read ids from, so no event is sent.
        if (productVitaminEntity.getDisplayItem() == null) {
            return;
        }

        DisplayItemModel productItemModel = new DisplayItemModel(productVitaminEntity.getDisplayItem());
        // Product, vendor item and item ids go through parseLongOrZero, so an id that is not a
        // number is logged as 0 instead of stopping the event.
        SrpItemEssentialInfoAttributeInfoClick attributeInfoClick = new SrpItemEssentialInfoAttributeInfoClick.Builder()
            .setProductId(parseLongOrZero(productItemModel.getProductId()))
            .setSearchId(productItemModel.getSearchId())
            .setVendorItemId(parseLongOrZero(productItemModel.getVendorItemId()))
            .setItemId(parseLongOrZero(productItemModel.getItemId()))
            .setMessage(message)
            .build();

        FluentLogger.getInstance().with(attributeInfoClick).send();
    }

    @Override
    public void logSmallHitViewImpression(@NonNull CommonListEntity commonListEntity) {
        // Only small-hit banner entities produce this impression; any other list entity is ignored
        // without a log.
        if (commonListEntity instanceof SmallHitBannerEntity) {
            SmallHitBannerEntity smallHitBannerEntity = (SmallHitBannerEntity) commonListEntity;

            SrpSearchSmallHitViewImpression schema = SrpSearchSmallHitViewImpression
                .builder()
                .setSearchId(smallHitBannerEntity.getSearchID())
                .setOriginalKeyword(smallHitBannerEntity.getOriginalKeyword())
                .setKeyword(smallHitBannerEntity.getKeyword())
                .setChannel(smallHitBannerEntity.getChannel())
                .build();

            FluentLogger.getInstance()
                .with(schema).send();
        }



    }

    @Override
    public void logFilterExpose(SearchResultModel data) {
        final FilterData filterData = data.getFilterData();
        // When filter data is missing, null is passed as the group list. The stored log extra and
        // type go with this expose.
        SearchLogger.logFilterGroupsImpression(
            context.getString(R.string.filter_expose),
            data.getSearchId(),
            data.getKeyword(),
            (filterData != null) ? filterData.getFilterGroupList() : null,
            data.getFilterLogExtra(),
            data.getFilterLogType());

        // The extra and type are cleared after use, so they go out with the next expose only. A
        // later expose sends null for both unless the model is given new values in between.
        data.setFilterLogExtra(null);
        data.setFilterLogType(null);
    }

    @Override
    public void logListFilterViewImpression(SearchResultModel data, FilterGroup filterGroup) {
        // Three filters are looked up by key in the group, and each stays null when the group is
        // null, empty or lacks that key.
        Filter quickRocket = null;
        Filter wowRocket = null;
        Filter grobal = null;
        if (filterGroup != null && CollectionUtil.isNotEmpty(filterGroup.getFilters())) {
            quickRocket = FilterUtils.findFilter(filterGroup.getFilters(), "ROCKET_DELIVERY");
            wowRocket = FilterUtils.findFilter(filterGroup.getFilters(), "ROCKET_WOW_DELIVERY");
            grobal = FilterUtils.findFilter(filterGroup.getFilters(), "OVERSEA_DELIVERY");
        }
        Map<String, ?> extraData = data.getExtraData();

        final String pageType = context.getString(R.string.impression_type_srp);
        String rdsWowZoneSupported = null;
        String rdsZoneApplicable = null;
        String rdsCategorySupported = CommonABTest.isRdsFilterEnabled() ? "true" : null;

        boolean isWowMember = false;
        // The member flag comes from the customer-address extra. A missing map, a missing entry or
        // an entry of another type leaves it false.
        if (CollectionUtil.isNotEmptyMap(extraData)) {
            final Object isWowMemberObj = extraData.get(ExtraDataType.CUSTOMER_ADDRESS.getValue());
            if (isWowMemberObj instanceof CustomerAddressVO) {
                isWowMember = ((CustomerAddressVO) isWowMemberObj).isEligible();
            }
        }

        // Only one zone field is set per event. For example, with the test on, an eligible member,
        // the wow filter present and no overseas filter, the event carries rdsWowZoneSupported
        // "true", rdsZoneApplicable null and rdsCategorySupported "false".
        if (rdsCategorySupported != null) {
            if (isWowMember) {
                rdsWowZoneSupported = (wowRocket != null) ? "true" : "false";
            } else {
                rdsZoneApplicable = (quickRocket != null) ? "true" : "false";
            }
            rdsCategorySupported = (grobal != null) ? "true" : "false";
        }

        // The target is "none" only when none of the three delivery filters was found; any one
        // found makes it "rocket".
        final String target = (quickRocket == null && wowRocket == null && grobal == null) ? "none" : "rocket";

        final ListFilterViewImpression.Builder builder = ListFilterViewImpression.newBuilder()
            .setPageType(pageType)
            .setTarget(target)
            .setKeyword(data.getKeyword())
            .setRdsZoneApplicable(rdsZoneApplicable)
            .setRdsWowZoneSupported(rdsWowZoneSupported)
            .setRdsCategorySupported(rdsCategorySupported);

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void logGuidedSearchImpression(SearchResultModel data) {
        if (data.getGuidedSearch() == null) {
            return;
        }
        // Stores this search's id as the guided search's first search id. The later more, close,
        // expose and view-position events read that value back from the same object.
        data.getGuidedSearch().setFirstSearchId(data.getSearchId());

        long guideCount = data.getGuidedSearch().getGuideCount();
        // The popup and see-more footer flags are sent as 1 or 0 because the schema takes longs.
        long enableDialog = data.getGuidedSearch().isEnableGuidedSearchPopup() ? 1 : 0;
        long seeMoreViewPos = data.getGuidedSearch().isVisibleSeeMoreFooter() ? 1 : 0;

        StringBuilder stringBuilder = new StringBuilder();

        String category = "";
        if (CollectionUtil.isNotEmpty(data.getGuidedSearch().getGuides())){
            final List<GuideVO> guides = data.getGuidedSearch().getGuides();
            if (guides.get(0).getCategory() != null) {
                category = guides.get(0).getCategory().getType();
            }
            // All guides but the last are appended with a trailing comma, then the last is
            // appended bare, so guides q1, q2, q3 give "q1,q2,q3". With no guides the block is
            // skipped and the queries string is empty.
            for (int i = 0; i < guides.size() - 1; i++) {
                stringBuilder.append(guides.get(i).getQuery()).append(',');
            }
            stringBuilder.append(guides.get(guides.size() - 1).getQuery());
        }


        SrpGuidedSearchImpression.Builder build = SrpGuidedSearchImpression.builder()
            .setRequestId(data.getGuidedSearch().getRequestId())
            .setKeyword(data.getKeyword())
            .setSearchId(data.getSearchId())
            .setGuideCount(guideCount)
            .setSeeMoreViewPosition(seeMoreViewPos)
            .setEnableDialog(enableDialog)
            .setCategory(category)
            .setGuideQueries(stringBuilder.toString())
            .putExtra("currentView", referrerStore.getCurrentView());

        FluentLogger.getInstance().with(build.build()).send();
    }

    @Override
    public void logMoreGuidedSearchExpose(SearchResultModel data) {
        // A null see-more click location makes getName throw inside the try, and the catch then
        // drops the expose event.
        try {
            if (data.getGuidedSearch() != null) {
                SrpMoreGuidedSearchExpose.Builder srpMoreGuidedSearchExposeBuilder = SrpMoreGuidedSearchExpose.builder()
                    .setKeyword(data.getKeyword())
                    .setFirstSearchId(data.getGuidedSearch().getFirstSearchId())
                    .setRequestId(data.getGuidedSearch().getRequestId())
                    .setGuideCount(data.getGuidedSearch().getGuideCount())
                    .setPopupDisplayedCount(data.getGuidedSearch().getGuidePopupDisplayedCount())
                    .setClickLocation(data.getGuidedSearch().getSeeMoreClickLocationType().getName());

                FluentLogger.getInstance().with(srpMoreGuidedSearchExposeBuilder.build()).send();
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void logFeedbackDislikeClick(@Nullable FeedbackEntity feedbackEntity, @Nullable SearchResultModel data, @Nullable FeedbackQuestion feedbackQuestion) {
        // A missing feedback entity, result model, search or filter data returns without logging.
        // The question may still be null.
        if (feedbackEntity == null || data == null || data.getSearch() == null || data.getFilterData() == null) {
            return;
        }

        Search search = data.getSearch();
        SrpFeedbackDislikeButtonClick.Builder builder = SrpFeedbackDislikeButtonClick.builder()
            .setKeyword(search.getKeyword())
            .setChannel(search.getChannel())
            .setSearchId(data.getSearchId())
            .setViewType(feedbackEntity.getViewType())
            .putExtra("currentView", referrerStore.getCurrentView());

        // The selected filters are flattened into one string and sent only when non-empty, so an
        // unfiltered search leaves activeFilters unset.
        String activeFilters = FilterUtils.getSelectedFilterString(data.getFilterData().getFilterGroupList());
        if (StringUtil.isNotEmpty(activeFilters)) {
            builder.setActiveFilters(activeFilters);
        }

        // The question id is taken by parsing the question's key as a long, and is set only when a
        // question is given.
        if (feedbackQuestion != null) {
            long questionId = Long.parseLong(feedbackQuestion.getKey());
            builder.setQuestionId(questionId);
        }

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void logFeedbackLikeClick(@Nullable FeedbackEntity feedbackEntity, @Nullable SearchResultModel data) {
        // Same guards as the dislike click. There is no question parameter, so no question id is
        // sent.
        if (feedbackEntity == null || data == null || data.getSearch() == null || data.getFilterData() == null) {
            return;
        }

        Search search = data.getSearch();
        SrpFeedbackLikeButtonClick.Builder builder = SrpFeedbackLikeButtonClick.builder()
            .setKeyword(search.getKeyword())
            .setChannel(search.getChannel())
            .setSearchId(data.getSearchId())
            .setViewType(feedbackEntity.getViewType())
            .putExtra("currentView", referrerStore.getCurrentView());

        // As in the dislike click, activeFilters is set only when at least one filter is selected.
        String activeFilters = FilterUtils.getSelectedFilterString(data.getFilterData().getFilterGroupList());
        if (StringUtil.isNotEmpty(activeFilters)) {
            builder.setActiveFilters(activeFilters);
        }

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void logSortMessageInfo(boolean preApplied, @NonNull String keyword, @NonNull String msgContent) {
        // preApplied true sends "Y" with a null money field. false sends "N" with money fixed at
        // 400.
        Long money = (preApplied) ? null : 400l;

        SrpSortMessageInfo.Builder builder = SrpSortMessageInfo.builder()
            .setPreApplied((preApplied) ? "Y" : "N")
            .setMessageContent(msgContent)
            .setKeyword(keyword)
            .setMoney(money);

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void logBackButtonClick(PreSearch preSearch) {
        // A null preSearch or any failure while building is caught, so the back click is then not
        // logged.
        try {
            SrpBackButtonClick.Builder builder =
                SrpBackButtonClick.newBuilder()
                    .setKeyword(preSearch.getKeyword())
                    .setSearchId(preSearch.getSearchId())
                    .putExtra("currentView", referrerStore.getCurrentView());

            FluentLogger.getInstance().with(builder.build()).send();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void logHotKeywordClick(String label, int position, String factoryName, String createdBy) {
        // The int position is widened to long for the schema, and version is always "v2".
        SrpHotKeywordClick.Builder builder = SrpHotKeywordClick.builder()
            .setLabel(label)
            .setVersion("v2")
            .setPosition((long) position)
            .setFactoryName(factoryName)
            .setCreatedBy(createdBy)
            .putExtra("currentView", referrerStore.getCurrentView());


        FluentLogger.getInstance().with(builder.build()).send();
    }


    @Override
    public void logGuidedSearchViewPositionImpression(SearchResultModel searchResultModel, String showGuidedId) {
        // Without a guided search there is no request id or position to report, so it returns.
        if (searchResultModel.getGuidedSearch() == null) {
            return;
        }

        SrpGuidedSearchViewPositionImpression.Builder builder = SrpGuidedSearchViewPositionImpression.builder()
            .setRequestId(searchResultModel.getGuidedSearch().getRequestId())
            .setGuideViewPosition(searchResultModel.getGuidedSearch().getGuideViewPosition())
            .setShowGuidedId(showGuidedId)
            .setFirstSearchId(searchResultModel.getGuidedSearch().getFirstSearchId());

        FluentLogger.getInstance().with(builder.build()).send();
    }

    /**
     * 광고 로그
     */
    @Override
    public void logAdTracking(List<CommonListEntity> commonListEntities) {
        // The whole entity list is handed to the facade as given, with no filtering here.
        AdzerkTrackingLogFacade.sendTrackingLog(commonListEntities);
    }

    @Override
    public void logKpsExpandClick(boolean isOpen, @NonNull String requestId, @NonNull String keyword, @NonNull String itemId,
                    @NonNull String vendorItemId, @NonNull String productId, int amount) {
        // The open state is encoded as 1 for open and 0 for closed.
        long expandAction = (isOpen) ? 1 : 0;

        // The three string ids go through parseLongOrZero, so non-numeric ids become 0. The int
        // amount is widened to long.
        SrpKpsExpandClick.Builder builder = SrpKpsExpandClick.builder()
            .setRequestId(requestId)
            .setExpandAction(expandAction)
            .setKeyword(keyword)
            .setVendorItemId(parseLongOrZero(vendorItemId))
            .setProductId(parseLongOrZero(productId))
            .setAmount((long) amount)
            .setItemId(parseLongOrZero(itemId));

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void logKpsExpandScroll(int lastSwipePosition, @NonNull String requestId, @NonNull String keyword, @NonNull String itemId,
                    @NonNull String vendorItemId, @NonNull String productId) {
        // Same id handling as logKpsExpandClick. The last swipe position is widened to long.
        SrpKpsExpandScroll.Builder builder = SrpKpsExpandScroll.builder()
            .setLastSwipePosition((long) lastSwipePosition)
            .setRequestId(requestId)
            .setKeyword(keyword)
            .setVendorItemId(parseLongOrZero(vendorItemId))
            .setProductId(parseLongOrZero(productId))
            .setItemId(parseLongOrZero(itemId));

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void logKeywordBoxClick(String keyword) {
        // Delegates entirely to SearchLogger's static method.
        SearchLogger.logKeywordBoxClick(keyword);
    }

    @Override
    public void logExpandComparisonClick(@NonNull LoggingVO loggingVO, boolean isOpen) {
        // Same helper as logExpandedViewClick, but here the value follows isOpen directly: true
        // logs "Y".
        addClickSchemaMandatory(loggingVO, "6583", "expandComparisonClick", isOpen ? "Y" : "N");
    }

    @Override
    public void logAddToCart(ProductVitaminEntity productVitaminEntity, ContributionVO contributionVO) {
        // Ids, price and name are read through DisplayItemData, so a missing or non-numeric value
        // is logged as 0 by NumberUtil.parseLong's default.
        DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity);
        // A null account type is sent as null rather than a name.
        AccountType deviceUserType = ModuleManager.get(CommonModule.DEVICE_USER).getAccountType();
        // Success is fixed true, fromSdp false and quantity 1, so each call records one successful
        // single-unit add from the result list.
        SdpAddToCart addToCart = SdpAddToCart.newBuilder()
            .setSourcePage("srp")
            .setProductId(NumberUtil.parseLong(displayItemData.getProductId(), 0L))
            .setItemId(NumberUtil.parseLong(displayItemData.getItemId(), 0L))
            .setVendorItemId(NumberUtil.parseLong(displayItemData.getVendorItemId(), 0L))
            .setSuccess(Boolean.TRUE)
            .setFromSdp(Boolean.FALSE)
            .setSalesPrice(NumberUtil.parseLong(displayItemData.getSalesPrice().replaceAll(",", ""), 0L))
            .setQuantity(1L)
            .setViewType(productVitaminEntity.getCommonViewType().value())
            .setItemName(displayItemData.getItemName())
            .setSearchId(productVitaminEntity.getSearchId())
            .setSourceType("search")
            .setSubSourceType("")
            .setTrAid(contributionVO == null ? null : contributionVO.getTrAid())
            .setTrCid(contributionVO == null ? null : contributionVO.getTrCid())
            .setAccountType(deviceUserType != null ? deviceUserType.name() : null)
            .putExtra("currentView", referrerStore.getCurrentView())
            .build();

        FluentLogger.getInstance().with(addToCart).send();
    }

    @Override
    public void logNoHitClick(NoHitLoggingVO noHitLoggingVO) {
        if (noHitLoggingVO == null) {
            return;
        }

        // The no-hit type picks the schema. "sub-phrase" gives a recommend-keyword click,
        // "suggest-strong" a substitution click that also carries channel, and "suggest-weak" a
        // suggest click without type. Any other type leaves click null and nothing is sent.
        SchemaModel click = null;
        if ("sub-phrase".equals(noHitLoggingVO.getNoHitType())) {
            SrpSearchRecommendKeywordClick.Builder builder = SrpSearchRecommendKeywordClick.builder()
                .setQuery(noHitLoggingVO.getQ())
                .setQc(noHitLoggingVO.getQc())
                .setType(noHitLoggingVO.getType())
                .putExtra("currentView", referrerStore.getCurrentView());
            click = builder.build();
        } else if ("suggest-strong".equals(noHitLoggingVO.getNoHitType())) {
            SrpQuerySubstitutionClick.Builder builder = SrpQuerySubstitutionClick.newBuilder()
                .setQuery(noHitLoggingVO.getQ())
                .setQc(noHitLoggingVO.getQc())
                .setType(noHitLoggingVO.getType())
                .setChannel(noHitLoggingVO.getChannel())
                .putExtra("currentView", referrerStore.getCurrentView());
            click = builder.build();
        } else if ("suggest-weak".equals(noHitLoggingVO.getNoHitType())) {
            SrpQuerySuggestClick.Builder builder = SrpQuerySuggestClick.newBuilder()
                .setQuery(noHitLoggingVO.getQ())
                .setQc(noHitLoggingVO.getQc())
                .putExtra("currentView", referrerStore.getCurrentView());
            click = builder.build();
        }

        if (click != null) {
            FluentLogger.getInstance().with(click).send();
        }
    }

    @Override
    public void logNoHitImpression(NoHitLoggingVO noHitLoggingVO) {
        // "suggest-strong" and "suggest-weak" get their own impressions. Every other type,
        // including "sub-phrase" and a null type, falls to the generic no-hit impression, so each
        // call with a VO sends exactly one impression.
        SchemaModel impression = null;
        if ("suggest-strong".equals(noHitLoggingVO.getNoHitType())) {
            SrpQuerySubstitutionImpression.Builder builder = SrpQuerySubstitutionImpression.newBuilder()
                .setQuery(noHitLoggingVO.getQ())
                .setQc(noHitLoggingVO.getQc())
                .setType(noHitLoggingVO.getType());
            impression = builder.build();
        } else if ("suggest-weak".equals(noHitLoggingVO.getNoHitType())) {
            SrpQuerySuggestImpression.Builder builder = SrpQuerySuggestImpression.newBuilder()
                .setQuery(noHitLoggingVO.getQ())
                .setQc(noHitLoggingVO.getQc());
            impression = builder.build();
        } else {
            SrpSearchNoHitImpression.Builder builder = SrpSearchNoHitImpression.newBuilder()
                .setQuery(noHitLoggingVO.getQ())
                .setQc(noHitLoggingVO.getQc())
                .setType(noHitLoggingVO.getType());
            impression = builder.build();
        }

        FluentLogger.getInstance().with(impression).send();
    }

    @Override
    public void logItemClick(CommonListEntity listEntity, String keyword, String pClass, String requestId, boolean adsLog, @Nullable String campaignId) {
        // Non-product entities get a DisplayItemData built from an empty map, so the click is
        // still logged, just with whatever logging value that empty data gives.
        DisplayItemData displayItemData =
            listEntity instanceof ProductBaseEntity
                ? new DisplayItemData((ProductBaseEntity) listEntity)
                : new DisplayItemData(new HashMap<String, Object>());

        // The click type is fixed. Only the section string differs: the product label for vitamin
        // entities and the deal label for everything else.
        SearchLogger.ClickItemType clickItemType = SearchLogger.ClickItemType.DEAL_AND_VITAMIN;
        String section = listEntity instanceof ProductVitaminEntity
            ? context.getResources().getString(R.string.click_search_product)
            : context.getResources().getString(R.string.click_search_deal);

        SearchLogger.logItemClickDetailed(clickItemType, section, listEntity, keyword, adsLog, displayItemData.getLoggingValue(), pClass, requestId, campaignId);
    }

    /**
     * Builder choice runs in order: a builder already on the log data wins, then the common-UI
     * widget lookup by view type and channel, then the search log-key lookup. Null log data
     * returns null, and so does an entity-less log data with no builder.
     */
    @Override
    protected @Nullable SchemaModelBuilder createSchemaModelBuilder(@Nullable LumberJackLogData lumberJackLogData, @Nullable String channel) {
        if (lumberJackLogData == null) {
            return null;
        }

        CommonListEntity entity = lumberJackLogData.getListEntity();
        SchemaModelBuilder schema = lumberJackLogData.getSchemaModelBuilder();

        if (entity != null && schema == null) {
            schema = CommonUIWidgetLogKey.findSchemaBuilder(entity.getCommonViewType(), channel);

            if (schema == null) {
                schema = SearchLogKey.fromViewType(entity.getCommonViewType(), channel);
            }
        }

        return schema;
    }

    @Override
    public void logExternalKeywordClick(Search search) {
        // A missing channel or keyword returns before any event is built.
        String channel = search.getChannel();
        if (channel == null || search.getKeyword() == null) {
            return;
        }

        // Only the "push" and "weblink" channels produce events. Push sends a notification click
        // and weblink a web-link keyword click, each with the keyword and current view.
        if ("push".equals(channel) || "weblink".equals(channel)) {
            if ("push".equals(channel)) {
                SrpPushNotificationClick srpPushNotificationClick = SrpPushNotificationClick.newBuilder()
                    .setKeyword(search.getKeyword())
                    .putExtra("currentView", referrerStore.getCurrentView())
                    .build();

                FluentLogger.getInstance()
                    .with(srpPushNotificationClick)
                    .send();
            } else { // weblink
                SrpWebLinkKeywordClick srpWebLinkKeywordClick = SrpWebLinkKeywordClick.builder()
                    .setKeyword(search.getKeyword())
                    .putExtra("currentView", referrerStore.getCurrentView())
                    .build();

                FluentLogger.getInstance()
                    .with(srpWebLinkKeywordClick)
                    .send();
            }
        }
    }

    @Override
    protected @NonNull String getCurrentView() {
        // Feeds the base class the same current view used as the "currentView" extra on the events
        // built here.
        return referrerStore.getCurrentView();
    }

    @Override
    public void logHistoryClick(SrpHistoryClick.Builder builder) {
        // The caller fills the builder, and build is called only here, just before sending.
        FluentLogger.getInstance()
            .with(builder.build())
            .send();
    }

    @Override
    protected void handleListEntity(@NonNull CommonListEntity entity) {
        // Entities reach the callback only while one is set; otherwise the call does nothing.
        if (callback != null) {
            callback.onListEntity(entity);
        }
    }

    @Override
    public void logHistoryDeleteAllClick() {
        // A fixed "v2" version with the current view, and no other data.
        final SrpHistoryDeleteAllClick schemaModel = SrpHistoryDeleteAllClick.builder()
            .setVersion("v2")
            .putExtra("currentView", referrerStore.getCurrentView())
            .build();

        FluentLogger.getInstance().with(schemaModel).send();
    }

    @Override
    public void logHistoryAutoSaveClick(String type) {
        // The caller's type string is sent as given, with version "v2".
        final SrpHistoryAutoSaveClick.Builder builder = SrpHistoryAutoSaveClick.builder()
            .setVersion("v2")
            .setType(type)
            .putExtra("currentView", referrerStore.getCurrentView());

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void flushImpression(ImpressionLogger.FlushType flushType) {
        // Flushing always happens first. Only the UNCONDITIONALLY type also clears the logger
        // afterwards, so other flush types keep what it holds.
        impressionLogger.flush(flushType);
        if (ImpressionLogger.FlushType.UNCONDITIONALLY == flushType) {
            impressionLogger.clear();
        }
    }

    @Override
    public void logLoyaltyRefreshButtonImpression() {
        // Carries only the fixed "srp" page type, with no current view, unlike the matching click
        // event.
        final LoyaltyRefreshListButtonImpression schemaModel = LoyaltyRefreshListButtonImpression.builder()
            .setPageType("srp")
            .build();

        FluentLogger.getInstance().with(schemaModel).send();
    }

    @Override
    public void logProductImpression(SearchResultModel data) {
        // The summary event with search id, product count, page and keyword is skipped when the
        // A/B test disables it, but the per-component impressions below are sent either way.
        if (!SearchABTest.isProductImpressionLogDisabled()) {
            SrpProductImpression.Builder builder = SrpProductImpression.builder()
                .setSearchId(data.getSearchId())
                .setProductCount((long) data.getProductCount())
                .setPage((long) data.getPage())
                .setKeyword(data.getKeyword());

            FluentLogger.getInstance().with(builder.build()).send();
        }

        List<LoggingVO> impressionVOs = impressionLogger.getImpressionLogs();
        if (CollectionUtil.isNotEmpty(impressionVOs)) {
            // Each pending impression LoggingVO is sent and then marked as sent on the VO itself.
            for (LoggingVO impressionVO : impressionVOs) {
                ComponentLogFacade.sendImpression(impressionVO);
                impressionVO.setLogSent(true);
            }
        }
    }

    @Override
    public void logRelatedKeywordClick(String srcKeyword, String tgtKeyword, String url) {
        // Only the target keyword is URL-decoded; the source keyword is sent as received.
        SrpSearchRelatedKeywordClick relatedKeywordClick = SrpSearchRelatedKeywordClick.builder()
            .setSrcKeyword(srcKeyword)
            .setTgtKeyword(UrlUtil.decode(tgtKeyword))
            .putExtra("currentView", referrerStore.getCurrentView())
            .build();

        FluentLogger.getInstance().with(relatedKeywordClick).send();
    }

    @Override
    public void logAddToCartWarningDialogView(@NonNull ProductVitaminEntity productVitaminEntity) {
        DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity);
        // Each id falls back to 0 through NumberUtil.parseLong when missing or not a number.
        PlpAddToCartWarningDialogPageView addToCartWarningDialogPageView = PlpAddToCartWarningDialogPageView.builder()
            .setProductId(NumberUtil.parseLong(displayItemData.getProductId(), 0L))
            .setItemId(NumberUtil.parseLong(displayItemData.getItemId(), 0L))
            .setVendorItemId(NumberUtil.parseLong(displayItemData.getVendorItemId(), 0L))
            .build();

        FluentLogger.getInstance().with(addToCartWarningDialogPageView).send();
    }

    @Override
    public void logUnitImpression(@NonNull String keywords) {
        // An empty handler value returns early without clearing, so items already collected stay
        // for the next call.
        String unitImpressionValue = unitImpressionHandler.getUnitImpressionValue();
        if (StringUtil.isEmpty(unitImpressionValue)) {
            return;
        }

        final String searchIDWithRank = impressionLogger.getSearchIdWithRank();

        Map<String, String> logData = new HashMap<>();
        logData.put("unitImpressionValue", unitImpressionValue);
        logData.put("keywords", keywords);
        logData.put("searchIDWithRank", searchIDWithRank);

        // The handler is cleared only after sending, so the next unit impression covers only items
        // added after this one.
        sendLog(null, -1, null, SearchLogKey.SEARCH_PRODUCT_UNIT_IMPRESSION, logData);

        unitImpressionHandler.clear();
    }

    @Override
    public void logBrandShopClick(String keyword) {
        SrpSearchbarBrandShopClick srpSearchbarBrandShopClick = SrpSearchbarBrandShopClick.builder()
            .setKeyword(keyword)
            .build();

        FluentLogger.getInstance().with(srpSearchbarBrandShopClick).send();
    }

    @Override
    public void logBrandShopImpression() {

        // An empty set sends nothing.
        if (CollectionUtil.isNotEmpty(brandShopKeywords)) {
            // The set is copied into a list through an enumeration, then comma-joined. With
            // keywords {"a","b"} the string may be "a,b" or "b,a", since set order is not fixed.
            String ids = joinWithComma(Collections.list(Collections.enumeration(brandShopKeywords)));

            SrpSearchbarBrandShopImpression impression = SrpSearchbarBrandShopImpression.builder()
                .setKeywords(ids)
                .build();

            FluentLogger.getInstance().with(impression).send();
            // Clearing after the send means each keyword is reported once, until
            // addBrandShopKeywords adds it again.
            brandShopKeywords.clear();
        }
    }

    @Override
    public void logLoyaltyRefreshButtonClick() {
        // Same fixed "srp" page type as the impression, but this click also carries the current
        // view.
        final LoyaltyRefreshListButtonClick schemaModel = LoyaltyRefreshListButtonClick.builder()
            .setPageType("srp")
            .putExtra("currentView", referrerStore.getCurrentView())
            .build();

        FluentLogger.getInstance().with(schemaModel).send();
    }

    @Override
    public void logClick(@NonNull String title, @Nullable LoggingVO loggingVO) {
        // Hands the title and optional LoggingVO to the base class's click sender.
        sendClickLog(title, loggingVO);
    }

    @Override
    public void logPageView(
        final Search search,
        final CommonViewType commonViewType,
        final String filterClickList,
        final String pvId,
        final int rank,
        final boolean agentScheme,
        final String pageKey,
        final String trackingCode,
        final @Nullable Boolean genderTabTest) {

        // When the A/B test requires a page-view id and none is given, the whole call is skipped,
        // including the referrer URL update below.
        if (pvId == null && CommonABTest.isPvIdRequired()) {
            return;
        }

        // Records the search list URL on the referrer store before the page view is sent.
        ModuleManager.get(CommonModule.REFERRER_STORE).onUrlChanged("/search_list");

        // A null search is logged with empty channel and keyword rather than skipping the event.
        String channel = (search != null) ? search.getChannel(): "";
        String keyword = (search != null) ? search.getKeyword() : "";

        SrpPageView.Builder builder = SrpPageView.builder();
        if(commonViewType != null) {
            builder.setViewType(commonViewType.name());
        }

        // The campaign id extra comes from the first pre-selected filter's campaign and is added
        // only when every step of that chain, and the id itself, is non-null.
        if( search != null
            && search.getFirstPreSelectedFilter() != null
            && search.getFirstPreSelectedFilter().getCampaign() != null) {

            String campaignId = search.getFirstPreSelectedFilter().getCampaign().getCampaignId();
            if ( campaignId != null) {
                builder.putExtra("campaignId", campaignId);
            }
        }

        // pvId goes to the schema's own field, while trackingCode is sent as the extra named
        // "pvId". The two are separate values.
        builder.setFilterClickList(filterClickList)
            .setChannel(channel)
            .setKeyword(keyword)
            .setPvId(pvId)
            .setAgentScheme(agentScheme)
            .setRank((long)rank)
            .setPageKey(pageKey)
            .setGenderTabTest(genderTabTest)
            .putExtra("pvId", trackingCode);

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public boolean logImpression(@NonNull String title, @Nullable LoggingVO loggingVO) {
        // Returns whatever the base impression sender reports.
        return sendImpressionLog(title, loggingVO);
    }

    @Override
    public void logNoResultImpression(final String keyword, final int count, final String filterString, final String createdBy) {
        // Passes the caller's keyword, count, filter string and creator along with fixed arguments
        // 3 and "filter_string_with_init", under the no-result section string.
        SearchLogger.logSearchNoResultImpression(context.getString(R.string.search_no_result), keyword, 3, "filter_string_with_init", count, filterString, createdBy);
    }

    @Override
    public void addBrandShopKeywords(List<String> brandshopKeywords) {
        // Adds to the pending set. Duplicates of keywords already waiting are absorbed until the
        // next brand-shop impression empties it.
        this.brandShopKeywords.addAll(brandshopKeywords);
    }

    @Override
    public void logSearchButtonClick(@NonNull String keyword, @Nullable String campaignId) {
        // The campaign id extra is put even when null.
        final SrpSearchButtonClick schemaModel = SrpSearchButtonClick.newBuilder()
            .setKeyword(keyword)
            .putExtra("currentView", referrerStore.getCurrentView())
            .putExtra("campaignId", campaignId)
            .build();
        FluentLogger.getInstance().with(schemaModel).send();
    }

    @Override
    public void setDealList(DealListVO dealListVO) {
        // Only the impression logger receives the deal list.
        impressionLogger.setDealList(dealListVO);

    }

    @Override
    public void flushResultItemLog() {
        // Sends whatever the result item logger has buffered from addListItem.
        resultItemLogger.flush();
    }

    @Override
    public void addListItem(ListItemEntity listItemEntity, int position) {
        // One item fans out to all three collaborators. Only the result item logger gets its
        // position.
        resultItemLogger.addItem(listItemEntity, position);
        impressionLogger.addItem(listItemEntity);
        unitImpressionHandler.addItem(listItemEntity);
    }

    @Override
    public void setLogData(@NonNull Map<String, String> data) {
        // Replaces the base's domainLogData with a new one that wraps the given map, with null as
        // the second argument. Earlier data is discarded, not merged.
        domainLogData = new DomainLogData(data, null);
    }

    @Override
    public void logAdultImageOptIn(SearchResultModel data) {
        // The opt-in's own LoggingVO is sent as a click only when the extra holds an
        // AdultImageOptInVO.
        AdultImageOptInVO adultImageOptIn = getAdultImageOptIn(data);
        if (adultImageOptIn != null) {
            ComponentLogFacade.sendClick(adultImageOptIn.getLogging());
        }
    }

    @Override
    public void setCallback(@Nullable Callback callback) {
        // Passing null detaches the listener, after which handleListEntity does nothing.
        this.callback = callback;
    }

    @Override
    public void logAutoCompleteCacheHit(int totalRequestCount, int cacheHitCount) {
        // Both counts are widened from int to long for the schema.
        SrpAutoCompleteKeywordCacheHit.Builder builder = SrpAutoCompleteKeywordCacheHit.builder()
            .setAutoCompleteRequestCount((long) totalRequestCount)
            .setAutoCompleteCacheHitCount((long) cacheHitCount);

        FluentLogger.getInstance().with(builder.build()).send();
    }

    @Override
    public void setFirstSearchId(String firstSearchId) {
        // Only the result item logger receives this id. The guided search's first search id is set
        // separately in logGuidedSearchImpression.
        resultItemLogger.setFirstSearchId(firstSearchId);
    }

    @Override
    public void logAutoCompleteFilterLinkClick(String keyword, String prefix, long rank, String requestId) {
        // The long rank is stored as text, so rank 2 becomes "2", and the value map is sent under
        // the filter-link click key.
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("prefix", prefix);
        valueMap.put("filterLinkKeyword", keyword);
        valueMap.put("rank", String.valueOf(rank));
        valueMap.put("requestId", requestId);
        sendLog(null, -1, null, SearchLogKey.AUTO_COMPLETE_FILTER_LINK_CLICK, valueMap);
    }

    @Override
    public void setSearch(Search search, List<FilterGroupVO> filterGroupVOS) {
        // The search and its filter groups go to the result item logger, and only the keyword to
        // the impression logger. search.getKeyword is called directly, so the search must not be
        // null.
        resultItemLogger.setSearch(search, filterGroupVOS);
        impressionLogger.setKeyword(search.getKeyword());
    }

    @Override
    public void logHistoryAutoCompleteClick(@NonNull RecentKeywordWithCategoryVO vo, @NonNull String title) {
        SrpHistoryAutocompleteClick.Builder builder = SrpHistoryAutocompleteClick.builder()
            .setKeyword(vo.getKeyword())
            .putExtra("currentView", referrerStore.getCurrentView());

        // The filter value and value type are set only when both the filter value and the category
        // title are present. The title is always set.
        if (vo.getFilterValue() != null && vo.getCategoryTitle() != null) {
            builder.setFilterValue(vo.getFilterValue());
            builder.setValueType(vo.getValueType());
        }
        builder.setTitle(title);
        FluentLogger.getInstance().with(builder.build()).send();

    }

    @Override
    public void logAutoCompleteClick(@NonNull String channel, @NonNull String keyword, long rank, @NonNull String requestId,
                    @NonNull String filterKeys) {
        // All fields are passed through unchanged along with the current view.
        SrpAutocompleteClick srpAutocompleteClick = SrpAutocompleteClick.newBuilder()
            .setChannel(channel)
            .setKeyword(keyword)
            .setRank(rank)
            .setRequestId(requestId)
            .setFilterKeys(filterKeys)
            .putExtra("currentView", referrerStore.getCurrentView())
            .build();

        FluentLogger.getInstance()
            .with(srpAutocompleteClick)
            .send();
    }

    @Override
    public void logAutoCompleteImpression(@NonNull String channel, @NonNull String keyword, @NonNull String requestId,
                    @Nullable String pageId, @NonNull String requestClass) {
        // pageId may be null and is passed as given. This impression carries no current view.
        SrpAutocompleteImp srpAutocompleteImp = SrpAutocompleteImp.newBuilder()
            .setChannel(channel)
            .setKeyword(keyword)
            .setRequestId(requestId)
            .setPageId(pageId)
            .setRequestClass(requestClass)
            .build();

        FluentLogger.getInstance()
            .with(srpAutocompleteImp)
            .send();
    }
}
