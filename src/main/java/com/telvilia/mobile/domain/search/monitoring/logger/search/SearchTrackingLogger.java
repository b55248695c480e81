/*
 * Collects the search screens' analytics logging into one class: it builds event schemas from
 * search, autocomplete, filter, no-hit, recent-keyword and cart inputs and sends them through
 * FluentLogger, ComponentLogFacade or the SearchLogger helpers. Most methods send at once, but
 * some events are held in instance state: brand-shop keywords, queued EventModels with their
 * callbacks, and page-exit models kept as a list and as a map by key. flushBrandShopImpressions
 * and flushPendingLogs send those held events, so callers must queue or record events before
 * flushing, or they wait for the next flush. Item ranks and impressions go to the injected
 * SearchImpressionLogger, SearchResultItemLogger and UnitImpressionHandler. The referrer store
 * supplies the currentView extra that many click events carry.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.UnitImpressionHandler;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.DomainLogData;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.filter.schema.ListFilterViewImpression;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonClick;
import com.telvilia.mobile.commonui.filter.schema.LoyaltyRefreshListButtonImpression;
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarImpression;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.dto.SmallHitBannerEntity;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchImpressionLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLoggingVO;
import com.telvilia.mobile.domain.search.monitoring.schema.GoToTopClick;
import com.telvilia.mobile.domain.search.monitoring.schema.GoToTopImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutoCompleteKeywordShortcutClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutoCompleteRecentKeywordShortcutClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutocompleteClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpAutocompleteImp;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpGnbBottomImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpGuidedSearchViewPositionImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpHistoryAutoSaveClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpHistoryAutocompleteClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpHistoryClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpHistoryDeleteAllClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpHotKeywordClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpPageView;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpPushNotificationClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpQuerySubstitutionClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpQuerySubstitutionImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpQuerySuggestClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpQuerySuggestImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchButtonClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchNoHitImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchRecommendKeywordClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchRelatedKeywordClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchSmallHitViewImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchbarBrandShopClick;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSearchbarBrandShopImpression;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpSortMessageInfo;
import com.telvilia.mobile.domain.search.monitoring.schema.SrpWebLinkKeywordClick;
import com.telvilia.mobile.domain.search.schema.DeleteRecentKw;
import com.telvilia.mobile.domain.search.schema.LightspeedAgeVerificationClick;
import com.telvilia.mobile.domain.search.schema.LightspeedAgeVerificationImpression;
import com.telvilia.mobile.domain.search.schema.SrpAddressNotEligiblePopupImpression;
import com.telvilia.mobile.domain.search.schema.SrpAddressUpdateCompletePopupImpression;
import com.telvilia.mobile.domain.search.schema.SrpAtcUnablePopupClick;
import com.telvilia.mobile.domain.search.schema.SrpAtcUnablePopupImpression;
import com.telvilia.mobile.domain.search.schema.SrpCategoryBoxImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * The class is stateful: the pending lists, the brand-shop keyword set and the exit-flush
 * collections live as long as the instance, so one logger should serve one search screen's
 * lifetime. Nothing here synchronizes these collections, so callers must use them from a single
 * thread.
 */
public class SearchTrackingLogger extends BaseLogInteractor implements SearchTracking {
    /**
     * Click schema id that logExpandedViewClick looks for. putClickSchemaValue writes
     * clickExpandedView only into click schemas whose id equals this value.
     */
    @VisibleForTesting
    public static final String COMPARE_PRODUCTS_PRODUCT_CLICK_ID = "3114";
    /**
     * Click schema id that logComparisonExpandClick looks for. putClickSchemaValue writes
     * expandComparisonClick only into schemas with this id.
     */
    @VisibleForTesting
    public static final String COMPARE_PRODUCTS_EXPAND_CLICK_ID = "6583";

    // Rocket delivery filter ids whose titles are reported in the exposed filter impression
    private List rocketFilterKeys;
    /**
     * Used only to read string resources: the srp impression type, the filter-expose label and the
     * no-result description.
     */
    private Context context;
    private ReferrerStore referrerStore;
    private CrashlyticsWrapper crashlyticsWrapper;
    private SearchResultItemLogger itemLogger;
    private SearchImpressionLogger impressionLogger;
    /**
     * Set through setCallback, not through the constructor. While it is null, markForImpression
     * does nothing.
     */
    private Callback callback;
    private UnitImpressionHandler unitImpressionHandler;
    /**
     * A set, so a keyword added twice between flushes is reported once. flushBrandShopImpressions
     * sends all of them as one event and then empties the set.
     */
    private Set brandShopKeywords = new HashSet<>();
    /**
     * Package-private so tests in the same package can inspect it. queuePendingEvents appends, and
     * flushPendingLogs sends each model and clears the list.
     */
    final List pendingEventModels = new ArrayList<>();
    /**
     * Function0 callbacks queued next to pendingEventModels. flushPendingLogs invokes them only
     * after every pending event has been sent.
     */
    final List pendingCallbacks = new ArrayList<>();
    /**
     * Unkeyed page-exit events. Every recorded model is kept, duplicates included, until
     * flushExitModels sends them and clears the list.
     */
    private final List exitFlushModels = new ArrayList<>();
    /**
     * Keyed page-exit events. Only the first model recorded for a key is kept until the next
     * flush.
     */
    private final HashMap exitFlushModelsByKey = new HashMap<>();
    /**
     * Keys whose exit models have been sent. flushExitModels appends to it; within this class
     * nothing removes entries from it.
     */
    final List flushedExitKeys = new ArrayList<>();
    /**
     * Supplies the font scale and the device dpi (as an int and as a string) for the search page
     * view.
     */
    private final DeviceInfoProvider deviceInfoProvider;
    /**
     * Supplies the app font scale and the system font scale that logSearchListView adds to the
     * page view.
     */
    private final FontScaleInfoProvider fontScaleInfoProvider;

    /**
     * Stores the collaborators only. callback stays null until setCallback, and rocketFilterKeys
     * stays null until the first exposed-filter impression fills it.
     */
    public SearchTrackingLogger(final Context context, final ReferrerStore referrerStore, final CrashlyticsWrapper crashlyticsWrapper, final SearchImpressionLogger impressionLogger,
                                final SearchResultItemLogger itemLogger, final UnitImpressionHandler unitImpressionHandler,
                                final DeviceInfoProvider deviceInfoProvider, final FontScaleInfoProvider fontScaleInfoProvider) {
        super();
        this.context = context;
        this.referrerStore = referrerStore;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.itemLogger = itemLogger;
        this.impressionLogger = impressionLogger;
        this.unitImpressionHandler = unitImpressionHandler;
        this.deviceInfoProvider = deviceInfoProvider;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    @Override
    protected SchemaModelBuilder createSchemaBuilder(final LumberJackLogData logData, final String logKey) {
        if (logData == null) {
            return null;
        }

        CommonListEntity entity = logData.getEntity();
        SchemaModelBuilder builder = logData.getSchemaBuilder();

        // Lookup happens only when there is an entity to read a view type from and no builder was
        // supplied. If the entity is null, the supplied builder (possibly null) is returned as is.
        if (entity != null && builder == null) {
            builder = CommonUIWidgetLogKey.findLogKeyByValue(entity.getCommonViewType(), logKey);
            if (builder == null) {
                // Search-specific keys are tried only after the shared widget keys miss. A key
                // defined in both tables therefore resolves to the common widget builder.
                builder = SearchLogKey.findLogKeyByValue(entity.getCommonViewType(), logKey);
            }
        }
        return builder;
    }

    @Override
    protected String getCurrentView() {
        return referrerStore.getTrackingReferrer();
    }

    @Override
    public void handleAdzerkLogAsType(final String logKey, final LoggingVO loggingVO) {
        onHandleAdzerkLogAsType(logKey, loggingVO);
    }

    @Override
    public boolean handleByPassLogAsType(final String logKey, final LoggingVO loggingVO) {
        return onHandleByPassLogAsType(logKey, loggingVO);
    }

    /**
     * Shared builder behind both logRecentKeywordClicked overloads. Version "v2" and page
     * "searchhome" are fixed, and currentView is read from the referrer store at send time.
     * areaType must be non-null because its enum name is logged.
     */
    private void sendHistoryClick(final String keyword, final String categoryType, final String filterId,
                                  final String filterTitle, final long selectedRank, final KeywordAreaType areaType,
                                  final String requestId, final boolean isAACFilter, final String recentKeywordImageType) {
        final SrpHistoryClick.Builder builder = new SrpHistoryClick.Builder()
                .setVersion("v2")
                .setKeyword(keyword)
                .setCategoryType(categoryType)
                .setAreaType(areaType.name())
                .setRank(selectedRank)
                .setFilterId(filterId)
                .setFilterTitle(filterTitle)
                .setPage("searchhome")
                .setRequestId(requestId)
                .setRecentKeywordImageType(recentKeywordImageType)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .setAacFilter(isAACFilter);

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    // Rewrites the view type of the A/B test exposure schema to the toggled list/grid type
    private void adjustViewTypeForAbTest(final EventModel eventModel, final String type) {
        if (!"11942".equals(eventModel.getId())) {
            return;
        }
        if (eventModel.getMandatory() != null
                && "99501".equals(String.valueOf(eventModel.getMandatory().get("abTestId")))
                && eventModel.getExtra() != null && eventModel.getExtra().containsKey("viewType")) {
            final String viewType;
            if ("srp_list".equals(type)) {
                viewType = "LIST";
            } else if ("srp_grid".equals(type)) {
                viewType = "GRID_2";
            } else {
                viewType = null;
            }
            if (viewType == null) {
                return;
            }
            eventModel.getExtra().put("viewType", viewType);
        }
    }

    /**
     * A null list stays null, so the empty-results events get no joined filter string rather than
     * an empty one. Other lists are joined with a comma by FilterUtils.
     */
    private String joinFilterValues(final List subFilterValues) {
        if (subFilterValues == null) {
            return null;
        }
        return FilterUtils.joinValues(subFilterValues, ",");
    }

    /**
     * Maps the toggle type to the logged view type with no event-id check: "srp_list" gives "LIST"
     * and "srp_grid" gives "GRID_2". It only overwrites a viewType extra that is already present
     * and never adds one. The event must have a non-null extras map.
     */
    private void applyListViewType(final EventModel eventModel, final String type) {
        final String viewType;
        if ("srp_list".equals(type)) {
            viewType = "LIST";
        } else if ("srp_grid".equals(type)) {
            viewType = "GRID_2";
        } else {
            viewType = null;
        }
        if (viewType != null && eventModel.getExtra().containsKey("viewType")) {
            eventModel.getExtra().put("viewType", viewType);
        }
    }

    /**
     * Reads the adult-image opt-in from the result's extra data. A missing map, a missing key or a
     * value of another type all give null.
     */
    private AdultImageOptInVO getAdultImageOptIn(final SearchResultModel searchResultModel) {
        final Map extraDataMap = searchResultModel.getExtraDataMap();
        if (extraDataMap != null && extraDataMap.containsKey("adultImageOptIn")
                && extraDataMap.get("adultImageOptIn") instanceof AdultImageOptInVO) {
            return (AdultImageOptInVO) extraDataMap.get("adultImageOptIn");
        }
        return null;
    }

    /**
     * Joins the values with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an
     * empty list gives "". Each element is cast to String.
     */
    private String joinWithComma(final List values) {
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            builder.append((String) values.get(i));
            if (i != values.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Fills the list lazily and only once. The insertion order here sets the order of the titles
     * in rocketService: for example, the group filter's title, then the same-day title, then the
     * dawn title.
     */
    private void initRocketFilterKeys() {
        if (rocketFilterKeys == null) {
            rocketFilterKeys = new ArrayList<>();
            rocketFilterKeys.add("SERVICE-ROCKET_GROUP");
            rocketFilterKeys.add("SERVICE-ROCKET_SAME_DAY_DELIVERY_GROUP");
            rocketFilterKeys.add("SERVICE-ROCKET_DAWN_DELIVERY");
        }
    }

    /**
     * Sends every unkeyed exit model in insertion order, then every keyed one. The keyed ones
     * follow HashMap iteration order, so their order is not defined. Both collections are then
     * emptied and the sent keys are appended to flushedExitKeys. After that,
     * recordEventModelToFlushOnPageExit accepts a new model for a key that was already flushed.
     */
    private void flushExitModels() {
        for (EventModel eventModel : (List<EventModel>) exitFlushModels) {
            FluentLogger.createEventBuilder().withEvent(eventModel).send();
        }

        exitFlushModels.clear();

        for (EventModel eventModel : (Collection<EventModel>) exitFlushModelsByKey.values()) {
            FluentLogger.createEventBuilder().withEvent(eventModel).send();
        }

        flushedExitKeys.addAll(exitFlushModelsByKey.keySet());
        exitFlushModelsByKey.clear();
    }

    /**
     * Writes key=value into the mandatory map of each click schema whose id equals clickId, then
     * sends all of the LoggingVO's click logs, including schemas that did not match. When there
     * are no click schemas at all, nothing is written and nothing is sent.
     */
    private void putClickSchemaValue(final LoggingVO loggingVO, final String clickId, final String key, final Object value) {
        final List<EventModel> clickSchemas = loggingVO.getClickSchemas();

        if (CollectionUtil.isEmpty(clickSchemas)) {
            return;
        }

        for (EventModel clickSchema : clickSchemas) {
            if (clickId.equals(clickSchema.getId())) {
                clickSchema.getMandatory().put(key, value);
            }
        }

        // Sends once, after all matching schemas are updated, so a single click produces a single
        // send even when several schemas share the id.
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    /**
     * Sends a brand-shop search-bar click for the keyword right away. Unlike impressions, clicks
     * are not batched.
     */
    public void logSearchbarBrandShopClick(final String keyword) {
        final SrpSearchbarBrandShopClick model = SrpSearchbarBrandShopClick.newBuilder()
                .setKeyword(keyword)
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    /**
     * Sends one impression whose keywords field is the comma-joined set, then empties the set. The
     * order follows HashSet iteration, so {"b","a"} may log as "a,b" or "b,a". With an empty set,
     * no event is sent.
     */
    public void flushBrandShopImpressions() {
        if (CollectionUtil.isNotEmpty(brandShopKeywords)) {
            // Collections.enumeration plus Collections.list copy the set into a list that
            // joinWithComma can index.
            final String assignKeyword = joinWithComma(Collections.list(Collections.enumeration(brandShopKeywords)));
            final SrpSearchbarBrandShopImpression model = SrpSearchbarBrandShopImpression.newBuilder()
                    .setKeywords(assignKeyword)
                    .build();

            FluentLogger.createEventBuilder().withEvent(model).send();
            brandShopKeywords.clear();
        }
    }

    /**
     * Sends the LoggingVO's exposure schema as is through FluentLogger.
     */
    public void logExposureSchema(final LoggingVO loggingVO) {
        FluentLogger.createEventBuilder().withEvent(loggingVO.getExposureSchema()).send();
    }

    /**
     * Bottom-GNB impression, with section code fixed to "bottom_gnb" and tied to the keyword and
     * searchId.
     */
    public void logGnbBottomImpression(final String keyword, final String searchId) {
        final SrpGnbBottomImpression gnbBottomImpression = new SrpGnbBottomImpression.Builder()
                .setKeyword(keyword)
                .setSearchId(searchId)
                .setSectionCode("bottom_gnb")
                .build();
        FluentLogger.createEventBuilder().withEvent(gnbBottomImpression).send();
    }

    /**
     * Only stores the events, and nothing is sent here. flushPendingLogs later sends the events in
     * the order they were queued, then runs the callbacks. A null callback is skipped, so events
     * can be queued alone.
     */
    public void queuePendingEvents(final List events, final Function0 callback) {
        for (EventModel eventModel : (List<EventModel>) events) {
            pendingEventModels.add(eventModel);
        }

        if (callback != null) {
            pendingCallbacks.add(callback);
        }
    }

    /**
     * Clears what the item logger has already counted as impressed, so items can be reported
     * again.
     */
    public void resetImpressions() {
        itemLogger.resetImpressedData();
    }

    /**
     * One exposure event per A/B id, each tagged "srp" and carrying the option the A/B manager
     * returns for that id at send time. An empty set sends nothing.
     */
    public void logAbTestExposures(final Set abIdList, final String searchId, final String domainName) {
        for (Integer abId : (Set<Integer>) abIdList) {
            final AbTestExposureLog model = new AbTestExposureLog.Builder("srp", "srp")
                    .setAbTestId(String.valueOf(abId))
                    .setOption(ABTestManagerHolder.fetchManager().getOption(abId))
                    .setSearchId(searchId)
                    .putExtra("domainName", domainName)
                    .build();
            FluentLogger.createEventBuilder().withEvent(model).send();
        }
    }

    /**
     * Updates the impression logger from the search first, then sets its ranking offset to order.
     */
    public void logSearchPage(final Search search, final int order) {
        updateImpressionSearch(search);
        impressionLogger.setRankingOffset(order);
    }

    /**
     * Refreshes the search context that the impression logger attaches to later impressions.
     */
    public void updateImpressionSearch(final Search search) {
        impressionLogger.updateFromSearch(search);
    }

    /**
     * Rewrites view-type values in a LoggingVO's bypass schemas after the list/grid toggle
     * changes. The single exposure schema gets toggleViewType, the listing viewType and the A/B
     * adjustment. Entries in the exposure-schema list get only the A/B adjustment. Click schemas
     * get toggleViewType and the listing viewType. A missing loggingBypass leaves everything
     * unchanged.
     */
    public void applyToggleViewType(final LoggingVO vo, final String type) {
        if (vo.getLoggingBypass() != null && vo.getLoggingBypass().getExposureSchema() != null) {
            final EventModel exposureSchema = vo.getLoggingBypass().getExposureSchema();
            // toggleViewType is replaced only where the key already exists. Schemas without it are
            // not given one.
            if (exposureSchema.getMandatory().containsKey("toggleViewType")) {
                exposureSchema.getMandatory().put("toggleViewType", type);
            }
            applyListViewType(exposureSchema, type);
            adjustViewTypeForAbTest(exposureSchema, type);
        }

        if (vo.getLoggingBypass() != null && vo.getLoggingBypass().getExposureSchemas() != null) {
            for (EventModel exposureSchema : vo.getLoggingBypass().getExposureSchemas()) {
                if (exposureSchema == null) {
                    continue;
                }
                final Map<String, Object> mandatory = exposureSchema.getMandatory();
                // Filters to the same id 11942 / abTestId 99501 pair that adjustViewTypeForAbTest
                // checks. It also skips schemas with no mandatory map before that method reads it.
                if (mandatory != null
                        && "11942".equals(exposureSchema.getId())
                        && "99501".equals(String.valueOf(mandatory.get("abTestId")))) {
                    adjustViewTypeForAbTest(exposureSchema, type);
                }
            }
        }

        if (vo.getLoggingBypass() != null && vo.getLoggingBypass().getClickSchemas() != null) {
            for (EventModel clickSchema : vo.getLoggingBypass().getClickSchemas()) {
                // Click schemas are assumed to have a mandatory map. Only an existing
                // toggleViewType key is overwritten.
                if (clickSchema.getMandatory().containsKey("toggleViewType")) {
                    clickSchema.getMandatory().put("toggleViewType", type);
                }
                applyListViewType(clickSchema, type);
            }
        }
    }

    /**
     * Every flush type asks the impression logger to flush. Only UNCONDITIONALLY also resets it,
     * so other types keep its tracked state for later flushes.
     */
    public void flushImpressions(final ImpressionLogger.FlushType flushType) {
        impressionLogger.flush(flushType);
        if (ImpressionLogger.FlushType.UNCONDITIONALLY == flushType) {
            impressionLogger.reset();
        }
    }

    /**
     * Sends everything held back, in a fixed order: the impression logger's bypass LoggingVOs
     * (each marked as sent), then the queued EventModels, then the page-exit models behind a
     * feature gate, and finally the queued callbacks. Because callbacks run last, a callback sees
     * all events already sent.
     */
    public void flushPendingLogs() {
        final List<LoggingVO> pendingVOLogs = impressionLogger.getLoggingBypassLogs();
        if (CollectionUtil.isNotEmpty(pendingVOLogs)) {
            for (LoggingVO pendingLog : pendingVOLogs) {
                ComponentLogFacade.sendExposureLogs(pendingLog);
                // Marks each LoggingVO as sent right after its exposure logs go out.
                pendingLog.setLogSent(true);
            }
        }
        for (EventModel eventModel : (List<EventModel>) pendingEventModels) {
            FluentLogger.createEventBuilder().withEvent(eventModel).send();
        }
        // Cleared after the loop, so events queued before this call are sent exactly once.
        pendingEventModels.clear();

        // The exit models are flushed through the FeatureControl gate keyed on
        // SUPPORT_FLUSH_ON_PAGE_EXIT_LOGS. If the lambda does not run, the exit collections keep
        // their models for a later flush.
        FeatureControl.createFeature(CommonFeatureControl.SUPPORT_FLUSH_ON_PAGE_EXIT_LOGS.getFeatureId(), () -> {
            flushExitModels();
        });

        // Each queued callback runs once and the list is then cleared. A callback that calls
        // queuePendingEvents while this loop iterates would modify the list being iterated.
        for (Function0 callback : (List<Function0>) pendingCallbacks) {
            callback.invoke();
        }
        pendingCallbacks.clear();
    }

    /**
     * Adds to the set, so keywords already present are ignored. Nothing is sent until
     * flushBrandShopImpressions.
     */
    public void addBrandShopKeywords(final List keywords) {
        brandShopKeywords.addAll(keywords);
    }

    /**
     * Has the impression logger assign ranks to the deal list's items. No event is sent here.
     */
    public void logDealListView(final DealListVO dealListVO) {
        impressionLogger.assignDealRanks(dealListVO);
    }

    /**
     * Has the impression logger assign ranks to the given product entities for later impression
     * logging.
     */
    public void logImpressionsForList(final List productEntities) {
        impressionLogger.assignRanks(productEntities);
    }

    @Override
    public void logAddToCartErrorPageView(final String productId, final String itemId, final String vendorItemId) {
        final PlpAddToCartWarningDialogPageView model = PlpAddToCartWarningDialogPageView.newBuilder()
                .setProductId(NumberUtil.parseLongOrDefault(productId, 0L))
                .setItemId(NumberUtil.parseLongOrDefault(itemId, 0L))
                .setVendorItemId(NumberUtil.parseLongOrDefault(vendorItemId, 0L))
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    /**
     * eventDomain falls back to "srp" when it is null. Page and operation are fixed to "srp" and
     * "add".
     */
    public void logAddToCartMessageGoToCartClick(final String categoryId, final String eventDomain) {
        final QuickAddToCartSnackbarGotoCartClick model = QuickAddToCartSnackbarGotoCartClick.newBuilder()
                .setEventDomain(eventDomain != null ? eventDomain : "srp")
                .setPage("srp")
                .setOperation("add")
                .setCategoryId(categoryId)
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    /**
     * Same defaults as the go-to-cart click: a null eventDomain becomes "srp", with page "srp" and
     * operation "add".
     */
    public void logAddToCartMessageImpression(final String categoryId, final String eventDomain) {
        final QuickAddToCartSnackbarImpression model = QuickAddToCartSnackbarImpression.newBuilder()
                .setEventDomain(eventDomain != null ? eventDomain : "srp")
                .setPage("srp")
                .setOperation("add")
                .setCategoryId(categoryId)
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logAddressNotEligibleImpression() {
        final SrpAddressNotEligiblePopupImpression.Builder builder = new SrpAddressNotEligiblePopupImpression.Builder();

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logAddressUpdatedImpression() {
        final SrpAddressUpdateCompletePopupImpression.Builder builder = new SrpAddressUpdateCompletePopupImpression.Builder();

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logAdultImagePromptClick(final SearchResultModel searchResultModel) {
        AdultImageOptInVO adultImageOptInVO = getAdultImageOptIn(searchResultModel);
        if (adultImageOptInVO != null) {
            ComponentLogFacade.sendClickLogs(adultImageOptInVO.getLogging());
        }
    }

    @Override
    public void logAdultImagePromptImpression() {
        final LightspeedAgeVerificationImpression.Builder builder = new LightspeedAgeVerificationImpression.Builder();

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logAdultVerificationClicked(final boolean isAdultVerification) {
        final LightspeedAgeVerificationClick.Builder builder = new LightspeedAgeVerificationClick.Builder();

        builder.setVerified(isAdultVerification ? "Y" : "N");

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logAdzerkImpression(final List logs) {
        AdzerkTrackingLogFacade.reportAdzerkLogs(logs);
    }

    @Override
    public void logAutoCompleteHistoryItemClick(final RecentKeywordWithCategoryVO recentKeywordWithCategoryVO, final String campaignId) {
        if (recentKeywordWithCategoryVO.getKeyword() == null) {
            return;
        }

        final SrpHistoryAutocompleteClick.Builder clickBuilder = SrpHistoryAutocompleteClick.newBuilder()
                .setKeyword(recentKeywordWithCategoryVO.getKeyword())
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        if (recentKeywordWithCategoryVO.getFilterValue() != null && recentKeywordWithCategoryVO.getCategoryTitle() != null) {
            clickBuilder.setFilterValue(recentKeywordWithCategoryVO.getFilterValue())
                    .setValueType(recentKeywordWithCategoryVO.getValueType());
        }
        clickBuilder.setCampaignId(campaignId);

        final SrpHistoryAutocompleteClick model = clickBuilder.build();
        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logAutoCompleteItemClick(final String prefix, final String suggestion, final long rank, final String requestId,
                                         final String sourceType, final String subChannelType, final String areaType,
                                         final String brandType, final Boolean soldOut, final Boolean outOfStockDetailKeyword,
                                         final Boolean outOfStockShop, final Boolean outOfStockBrand, final String nudgingCase,
                                         final Boolean freeReturnBrand, final Integer imageCount, final String targetScreen,
                                         final String returnRateTier, final Map orgAttrMap) {

        final SrpAutocompleteClick model = SrpAutocompleteClick.builder()
                .setPrefix(prefix)
                .setSuggestion(suggestion)
                .setRank(rank)
                .setRequestId(requestId)
                .setSourceType(sourceType)
                .setSubChannelType(subChannelType)
                .setAreaType(areaType)
                .setTargetScreen(targetScreen)
                .setRlux("RLUX".equals(brandType))
                .setSoldOut(soldOut)
                .setOutOfStockDetailKeyword(outOfStockDetailKeyword)
                .setOutOfStockShop(outOfStockShop)
                .setOutOfStockBrand(outOfStockBrand)
                .setNudgingCase(nudgingCase)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .setFreeReturnBrand(freeReturnBrand)
                .setImageCount(imageCount != null ? imageCount.toString() : null)
                .setReturnRateTier(returnRateTier)
                .setBrandId(StringExtentionsKt.toLongOrDefault(String.valueOf(orgAttrMap.get("brandId")), 0L))
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logAutoCompleteItemImpression(final String keyword, final String rank, final String requestId,
                                              final String sourceType, final String subChannelType, final String areaType,
                                              final boolean soldOut, final String outOfStockDetailKeyword,
                                              final boolean outOfStockShop, final Boolean outOfStockBrand,
                                              final Boolean freeReturnBrand, final Boolean brandCoupickShopKeyword,
                                              final Boolean gcsDirectedNudging, final String selectedTheme,
                                              final String targetScreen, final Boolean hasImageKeyword,
                                              final Integer imageCount, final boolean autoCompleteCallEnabled,
                                              final String containerName, final String componentName,
                                              final String nudgingCase, final Map orgAttrMap) {

        if (requestId.isEmpty() || keyword.isEmpty()) {
            return;
        }

        final SrpAutocompleteImp.Builder model = new SrpAutocompleteImp.Builder(
                requestId, rank, keyword, sourceType,
                Long.valueOf(StringExtentionsKt.toLongOrDefault(String.valueOf(orgAttrMap.get("brandId")), 0L)))
                .setSubChannelType(subChannelType)
                .setAreaType(areaType)
                .setSoldOut(soldOut)
                .setOutOfStockDetailKeyword(outOfStockDetailKeyword)
                .setOutOfStockShop(outOfStockShop)
                .setOutOfStockBrand(outOfStockBrand)
                .setFreeReturnBrand(freeReturnBrand)
                .setBrandCoupickShopKeyword(brandCoupickShopKeyword)
                .setGcsDirectedNudging(gcsDirectedNudging)
                .setSelectedTheme(selectedTheme)
                .setTargetScreen(targetScreen)
                .setAutoCompleteCallEnabled(autoCompleteCallEnabled)
                .setContainerName(containerName)
                .setComponentName(componentName)
                .setNudgingCase(nudgingCase);

        if (hasImageKeyword != null) {
            model.putExtra("hasImageKeyword", hasImageKeyword);
        }
        if (imageCount != null) {
            model.putExtra("numberImageKeyword", imageCount);
        }

        // The A/B check comes first, so with the flag off the suggestion extras are never read
        // from orgAttrMap.
        if (CommonABTestMap.isAutoCompleteImageLoggingEnabled()) {
            final Object index = orgAttrMap.get("suggestions.index");
            if (index != null) {
                model.putExtra("suggestions.index", index);
            }
            final Object imageUrl = orgAttrMap.get("suggestions.imageUrl");
            if (imageUrl != null) {
                model.putExtra("suggestions.imageUrl", imageUrl);
            }
        }

        FluentLogger.createEventBuilder().withEvent(model.build()).send();
    }

    @Override
    public void logAutoCompleteKeywordShortcutClicked(final String keyword, final String letters, final boolean isRecentKeyword) {
        SchemaModel resultModel;

        if (isRecentKeyword) {
            resultModel = SrpAutoCompleteRecentKeywordShortcutClick.builder()
                    .setKeyword(keyword)
                    .setLetters(letters)
                    .build();
        } else {
            resultModel = SrpAutoCompleteKeywordShortcutClick.builder()
                    .setKeyword(keyword)
                    .setLetters(letters)
                    .build();
        }

        FluentLogger.createEventBuilder().withEvent(resultModel).send();
    }

    @Override
    public void logBottomNudgingImpression(final LoggingVO loggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public void logCategoryClick(final LinkVO linkVO) {
        if (linkVO != null && linkVO.getLoggingVO() != null
                && linkVO.getLoggingVO().getLoggingBypass() != null
                && linkVO.getLoggingVO().getLoggingBypass().getClickSchemas() != null
                && linkVO.getLoggingVO().getLoggingBypass().getClickSchemas().size() != 0) {
            final SchemaModel schemaModel = (SchemaModel) linkVO.getLoggingVO().getLoggingBypass().getClickSchemas().get(0);
            FluentLogger.createEventBuilder().withEvent(schemaModel).send();
        }
    }

    @Override
    public void logEGiftLinkItemClick(final AutoCompleteListLoggingDTO autoCompleteListLoggingDTO) {
        final Map attributes = new HashMap<>();
        attributes.put("requestId", autoCompleteListLoggingDTO.getRequestId());
        attributes.put("categoryName", autoCompleteListLoggingDTO.getCategoryName());
        attributes.put("categoryId", autoCompleteListLoggingDTO.getCategoryId());
        attributes.put("rank", String.valueOf(autoCompleteListLoggingDTO.getRank()));
        attributes.put("prefix", autoCompleteListLoggingDTO.getUserTypingKeyword());
        attributes.put("target", "egift");
        if (StringUtil.isNotEmpty(autoCompleteListLoggingDTO.getUrl())) {
            attributes.put("url", autoCompleteListLoggingDTO.getUrl());
        }

        onHandleLogWithSchema(null, -1, null, SearchLogKey.AUTO_COMPLETE_CATEGORY_LINK_CLICK, attributes);
    }

    @Override
    public void logEGiftLinkItemImpression(final String requestId, final String userTypedText, final String keyword) {
        final Map attributes = new HashMap<>();
        attributes.put("requestId", requestId);
        attributes.put("KEYWORDS", keyword);
        attributes.put("prefix", userTypedText);
        attributes.put("target", "egift");

        onHandleLogWithSchema(null, -1, null, SearchLogKey.AUTO_COMPLETE_CATEGORY_LINK_IMPRESSION, attributes);
    }

    @Override
    public void logEmptyResultsImpression(final String title, final List subFilterValues) {
        final String ignoredFilter = joinFilterValues(subFilterValues);
        SearchLogger.logEmptyFilteredResultsImpression(title, ignoredFilter);
    }

    @Override
    public void logEmptyResultsResetFilterClick(final String title, final List subFilterValues) {
        SearchLogger.logEmptyFilteredResultsResetFilterClick(title, joinFilterValues(subFilterValues));
    }

    @Override
    public void logExpansionResult(final CommonListEntity commonListEntity) {
        if (commonListEntity instanceof SmallHitBannerEntity) {
            final SmallHitBannerEntity smallHitBannerEntity = (SmallHitBannerEntity) commonListEntity;
            final SrpSearchSmallHitViewImpression model = SrpSearchSmallHitViewImpression.newBuilder()
                    .setSearchId(smallHitBannerEntity.getSearchID())
                    .setOriginalKeyword(smallHitBannerEntity.getOriginalKeyword())
                    .setKeyword(smallHitBannerEntity.getKeyword())
                    .setChannel(smallHitBannerEntity.getChannel())
                    .build();

            FluentLogger.createEventBuilder().withEvent(model).send();
        }
    }

    @Override
    public void logExposedFilterViewImpression(final SearchResultModel searchResultModel, final FilterGroup filterGroup,
                                               final String searchId, final String currentView) {
        Filter rocketFilter = null;
        Filter rocketWowFilter = null;
        Filter globalDirectPurchaseFilter = null;
        Filter rluxFilter = null;
        Filter rocketSameDayDeliveryFilter = null;
        Filter rocketDawnDeliveryFilter = null;
        Filter topBrandFilter = null;

        StringBuilder rocketService = new StringBuilder();

        // Filters are found by value here and by id in the loop below. Absent filters stay null
        // and count as "not shown".
        if (filterGroup != null && CollectionUtil.isNotEmpty(filterGroup.getFilters())) {
            rocketFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), "ROCKET_DELIVERY");
            rocketWowFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), "ROCKET_WOW_DELIVERY");
            globalDirectPurchaseFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), FilterUtil.getCoupangGlobalCode());
            rluxFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), "RLUX");
            rocketSameDayDeliveryFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), "ROCKET_SAME_DAY_DELIVERY");
            rocketDawnDeliveryFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), "ROCKET_DAWN_DELIVERY");
            topBrandFilter = FilterUtils.findFilterByValue(filterGroup.getFilters(), "TOP_BRAND");

            // Builds rocketService from the ids in rocketFilterKeys. It includes only filters that
            // exist and are not disabled, in list order, comma-separated. With two enabled matches
            // the result is "TitleA,TitleB", and with none it is "".
            initRocketFilterKeys();
            if (CollectionUtil.isNotEmpty(rocketFilterKeys)) {
                for (String key : (List<String>) rocketFilterKeys) {
                    Filter filter = FilterUtils.findFilterById(filterGroup.getFilters(), key);
                    if (filter != null && !filter.isDisabled()) {
                        if (rocketService.length() > 0) {
                            rocketService.append(",");
                        }
                        rocketService.append(filter.getTitle());
                    }
                }
            }
        }

        boolean isRocketWowEligible = false;
        String rocketValue = null;
        String rocketWowValue = null;
        String globalDirectPurchaseValue = null;
        boolean rluxValue = false;
        boolean rocketDawnValue = false;
        boolean rocketSameDayDeliveryValue = false;
        boolean useFilterRocketService = false;
        boolean topBrandValue = false;
        final Map extraDataMap = searchResultModel.getExtraDataMap();

        // Eligibility is true only when the extra data holds a CustomerAddressVO under the
        // customer-address key and it reports eligible. A missing map or a value of another type
        // means not eligible.
        if (CollectionUtil.isMapNotEmpty(extraDataMap) &&
                (extraDataMap.get(ExtraDataType.CUSTOMER_ADDRESS.getValue()) instanceof CustomerAddressVO)) {
            final CustomerAddressVO customerAddressVO = (CustomerAddressVO) extraDataMap.get(ExtraDataType.CUSTOMER_ADDRESS.getValue());
            isRocketWowEligible = customerAddressVO.isEligible();
        }

        // Exactly one of rocket and rocketWow is set and the other stays null. Eligible with a
        // ROCKET_WOW_DELIVERY filter gives rocketWow "true" and rocket null. Not eligible and no
        // ROCKET_DELIVERY filter gives rocket "false" and rocketWow null.
        if (isRocketWowEligible) {
            if (rocketWowFilter != null) {
                rocketWowValue = Boolean.TRUE.toString();
            } else {
                rocketWowValue = Boolean.FALSE.toString();
            }
        } else {
            if (rocketFilter != null) {
                rocketValue = Boolean.TRUE.toString();
            } else {
                rocketValue = Boolean.FALSE.toString();
            }
        }

        // Always set, to the string "true" or "false", unlike the rocket pair.
        if (globalDirectPurchaseFilter != null) {
            globalDirectPurchaseValue = Boolean.TRUE.toString();
        } else {
            globalDirectPurchaseValue = Boolean.FALSE.toString();
        }

        if (rluxFilter != null) {
            rluxValue = true;
        }

        if (rocketDawnDeliveryFilter != null) {
            rocketDawnValue = true;
        }

        if (rocketSameDayDeliveryFilter != null) {
            rocketSameDayDeliveryValue = true;
        }

        if (topBrandFilter != null) {
            topBrandValue = true;
        }

        // filterServiceType becomes "rocket" when any of the rocket, rocketWow or global direct
        // purchase filters is present. RLUX, top-brand, same-day and dawn filters alone leave it
        // "none".
        if (rocketFilter != null || rocketWowFilter != null || globalDirectPurchaseFilter != null) {
            useFilterRocketService = true;
        }

        final String queryHint = searchResultModel.getQueryHint();
        final ListFilterViewImpression.Builder exposedFilterViewImpression = ListFilterViewImpression.newBuilder()
                .setImpressionType(context.getString(R.string.impression_type_srp))
                .setFilterServiceType(useFilterRocketService ? "rocket" : "none")
                .setSearchId(searchId)
                .setRocket(rocketValue)
                .setRocketWow(rocketWowValue)
                .setGlobalDirectPurchase(globalDirectPurchaseValue)
                .setCurrentView(currentView).setQueryHint(queryHint)
                .setRlux(rluxValue)
                .setTopBrand(topBrandValue)
                .setRocketSameDayDelivery(rocketSameDayDeliveryValue)
                .setRocketDawnDelivery(rocketDawnValue)
                .setRocketService(rocketService.toString());

        FluentLogger.createEventBuilder().withEvent(exposedFilterViewImpression.build()).send();
    }

    @Override
    public void logFilterAbLogging(final List loggingVOs) {
        if (CollectionUtil.isNotEmpty(loggingVOs)) {
            for (LoggingVO loggingVO : (List<LoggingVO>) loggingVOs) {
                ComponentLogFacade.sendExposureLogs(loggingVO);
            }
        }
    }

    @Override
    public void logHotKeywordClicked(final String hotKeyword, final int hotkeyRank, final String searchId, final String requestId) {
        final SrpHotKeywordClick clickModel = SrpHotKeywordClick.newBuilder()
                .setKeyword(hotKeyword)
                .setVersion("v2")
                .setRank((long) hotkeyRank)
                .setSearchId(searchId)
                .setRequestId(requestId)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withEvent(clickModel).send();
    }

    @Override
    public void logKeywordBoxClicked(final String keyword) {
        // Passes the keyword and referrer store to SearchLogger for the keyword-box click.
        SearchLogger.logKeywordBoxClick(keyword, referrerStore);
    }

    @Override
    public void logNoHitViewClicked(final NoHitLoggingVO noHitLoggingVO) {
        SchemaModel model = null;
        if ("sub-phrase".equals(noHitLoggingVO.getNoHitType())) {
            model = SrpSearchRecommendKeywordClick.builder()
                    .setQ(noHitLoggingVO.getQ())
                    .setQc(noHitLoggingVO.getQc())
                    .setType(noHitLoggingVO.getType())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
        } else if ("suggest-strong".equals(noHitLoggingVO.getNoHitType())) {
            model = SrpQuerySubstitutionClick.builder()
                    .setQ(noHitLoggingVO.getQ())
                    .setQc(noHitLoggingVO.getQc())
                    .setType(noHitLoggingVO.getType())
                    .setChannel(noHitLoggingVO.getChannel())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
        } else if ("suggest-weak".equals(noHitLoggingVO.getNoHitType())) {
            model = SrpQuerySuggestClick.builder()
                    .setQ(noHitLoggingVO.getQ())
                    .setQc(noHitLoggingVO.getQc())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
        }

        if (model != null) {
            FluentLogger.createEventBuilder().withEvent(model).send();
        }
    }

    @Override
    public void logNoHitViewImpression(final NoHitLoggingVO noHitLoggingVO) {
        SchemaModel model;
        if ("suggest-strong".equals(noHitLoggingVO.getNoHitType())) {
            model = SrpQuerySubstitutionImpression.builder()
                    .setQ(noHitLoggingVO.getQ())
                    .setQc(noHitLoggingVO.getQc())
                    .setType(noHitLoggingVO.getType())
                    .build();
        } else if ("suggest-weak".equals(noHitLoggingVO.getNoHitType())) {
            model = SrpQuerySuggestImpression.builder()
                    .setQ(noHitLoggingVO.getQ())
                    .setQc(noHitLoggingVO.getQc())
                    .build();
        } else {
            model = SrpSearchNoHitImpression.builder()
                    .setQ(noHitLoggingVO.getQ())
                    .setQc(noHitLoggingVO.getQc())
                    .setType(noHitLoggingVO.getType())
                    .build();
        }

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logPickUpWhereYouLeftWidgetImpression(final LoggingVO loggingVO) {
        if (loggingVO != null) {
            ComponentLogFacade.sendExposureLogs(loggingVO);
        }
    }

    @Override
    public void logPickUpWhereYouLeftWidgetItemClick(final LoggingVO loggingVO) {
        if (loggingVO != null) {
            ComponentLogFacade.sendClickLogs(loggingVO);
        }
    }

    @Override
    public void logProductClicked(final CommonListEntity entity, final String requestId, final String searchId,
                                  final String areaType, final boolean ignored,
                                  final String containerName, final boolean ignoredSecond, final String sourceType,
                                  final String subChannelType, final Map orgAttrMap) {

        final DisplayItemData displayItemData;
        if (entity instanceof ProductBaseEntity) {
            displayItemData = new DisplayItemData((ProductBaseEntity) entity);
        } else {
            displayItemData = new DisplayItemData(new HashMap());
        }

        SearchLogger.logProductClick(SearchLogger.ClickItemType.DEAL_AND_VITAMIN, entity, requestId, ignored, displayItemData.getStatusCode(),
                searchId, areaType, containerName, referrerStore, crashlyticsWrapper, ignoredSecond, sourceType, subChannelType,
                orgAttrMap);
    }

    @Override
    public void logPushOrWebLinkChannelTracking(final Search pendingSearch) {
        final String channel = pendingSearch.getChannel();
        if (channel != null && pendingSearch.getKeyword() != null) {
            if ("push".equals(channel)) {
                final SrpPushNotificationClick pushNotificationClick = SrpPushNotificationClick
                        .builder()
                        .setKeyword(pendingSearch.getKeyword())
                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                        .build();
                FluentLogger.createEventBuilder().withEvent(pushNotificationClick).send();
            } else if ("weblink".equals(channel)) {
                final SrpWebLinkKeywordClick weblinkKeywordClick = SrpWebLinkKeywordClick.newBuilder()
                        .setKeyword(pendingSearch.getKeyword())
                        .putExtra("currentView", referrerStore.getTrackingReferrer())
                        .build();
                FluentLogger.createEventBuilder().withEvent(weblinkKeywordClick).send();
            }
        }
    }

    /**
     * page fills both eventDomain and page, with no "srp" default, unlike
     * logAddToCartMessageGoToCartClick.
     */
    public void logQuickAddToCartSnackBarGotoCartClick(final String page, final String viewType, final String operation, final String categoryId, final String landingPage) {
        final QuickAddToCartSnackbarGotoCartClick model = QuickAddToCartSnackbarGotoCartClick.newBuilder()
                .setEventDomain(page)
                .setPage(page)
                .setOperation(operation)
                .setViewType(viewType)
                .setCategoryId(categoryId)
                .setLandingPage(landingPage)
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    /**
     * page fills both eventDomain and page. isCaching is passed through as a string.
     */
    public void logQuickAddToCartSnackBarImpression(final String page, final String viewType, final String operation, final String categoryId, final String isCaching) {
        final QuickAddToCartSnackbarImpression model = QuickAddToCartSnackbarImpression.newBuilder()
                .setEventDomain(page)
                .setPage(page)
                .setOperation(operation)
                .setViewType(viewType)
                .setCategoryId(categoryId)
                .setCaching(isCaching)
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logRecentKeywordClicked(final RecentKeywordWithCategoryVO recentKeywordWithCategoryVO, final long selectedRank,
                                        final KeywordAreaType areaType, final String requestId) {

        String filterId = null;
        String filterTitle = null;

        if (StringUtil.isNotEmpty(recentKeywordWithCategoryVO.getFilterValue()) &&
                StringUtil.isNotEmpty(recentKeywordWithCategoryVO.getCategoryTitle())) {
            filterId = recentKeywordWithCategoryVO.getValueType();
            filterTitle = recentKeywordWithCategoryVO.getFilterValue();
        }

        sendHistoryClick(
                recentKeywordWithCategoryVO.getKeyword(),
                recentKeywordWithCategoryVO.getCategoryType(),
                filterId,
                filterTitle,
                selectedRank,
                areaType,
                requestId,
                recentKeywordWithCategoryVO.isAACFilter(),
                recentKeywordWithCategoryVO.getRecentKeywordImageType());
    }

    @Override
    public void logRecentKeywordClicked(final LinkVO recentKeywordWithCategoryVO, final long selectedRank, final KeywordAreaType areaType) {
        String filterId = null;
        String filterTitle = null;

        if (recentKeywordWithCategoryVO.getId() != null) {
            filterId = recentKeywordWithCategoryVO.getGroup();
            filterTitle = recentKeywordWithCategoryVO.getType();
        }

        sendHistoryClick(
                recentKeywordWithCategoryVO.getName(),
                recentKeywordWithCategoryVO.getType(),
                filterId,
                filterTitle,
                selectedRank,
                areaType,
                null,
                recentKeywordWithCategoryVO.getIsAACFilter(),
                recentKeywordWithCategoryVO.getRecentKeywordImageType());
    }

    @Override
    public void logRecentKeywordDeleteAllClick() {
        final SrpHistoryDeleteAllClick historyDeleteAllClick = SrpHistoryDeleteAllClick.newBuilder()
                .setVersion("v2")
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withEvent(historyDeleteAllClick).send();
    }

    @Override
    public void logRecentKeywordDeleteClick(final String keyword, final String categoryId, final String categoryType,
                                            final int currentCount, final boolean fromKeywordList) {
        final DeleteRecentKw.Builder builder = new DeleteRecentKw.Builder();

        builder.setKeyword(keyword);
        builder.setCategoryId(categoryId);
        builder.setLandingPage(fromKeywordList ? "recent_keyword_list" : "recent_keyword_search_home");
        builder.setCount((long) currentCount);
        builder.setCategoryType(categoryType);

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logRecentKeywordImpression(final String keyword, final KeywordAreaType areaType, final boolean isAACFilter,
                                           final boolean isVerticalLayout, final String recentKeywordImageType) {
        SearchLogger.logRecentKeywordImpression(keyword, areaType, isAACFilter, isVerticalLayout, recentKeywordImageType, null);
    }

    @Override
    public void logRecentKeywordOptionClick(final String action) {
        final SrpHistoryAutoSaveClick.Builder builder = SrpHistoryAutoSaveClick.newBuilder()
                .setVersion("v2")
                .setAction(action)
                .putExtra("currentView", referrerStore.getTrackingReferrer());

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logRefreshButtonClick() {
        final LoyaltyRefreshListButtonClick loyaltyRefreshListButtonClick = LoyaltyRefreshListButtonClick.newBuilder()
                .setPageName("srp")
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withEvent(loyaltyRefreshListButtonClick).send();
    }

    @Override
    public void logRefreshButtonImpression() {
        final LoyaltyRefreshListButtonImpression loyaltyRefreshListButtonImpression = LoyaltyRefreshListButtonImpression.builder()
                .setPageName("srp")
                .build();

        FluentLogger.createEventBuilder().withEvent(loyaltyRefreshListButtonImpression).send();
    }

    @Override
    public void logRegulationRankingPopupImpression(final String keyword) {
        SearchLogger.logRankingDescPopupImpression(keyword);
    }

    @Override
    public void logRelatedKeywordClick(final String keyword, final String relatedKeyword) {
        final SrpSearchRelatedKeywordClick relatedKeywordClick = SrpSearchRelatedKeywordClick
                .builder()
                .setKeyword(keyword)
                .setRelatedKeyword(UrlUtil.encodeUrl(relatedKeyword))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withEvent(relatedKeywordClick).send();
    }

    @Override
    public void logSearchHomeBannerAdZerkImpression(final ProductBannerEntity line) {
        final LoggingVO loggingVO = new DisplayItemData(line).getLogging();
        if (loggingVO.getAdzerkLog() != null) {
            handleAdzerkLogAsType("impression_instant", loggingVO);
        }
    }

    @Override
    public void logSearchHomeBannerLumberJackImpression(final ProductBannerEntity line) {
        handleByPassLogAsType("impression_instant", new DisplayItemData(line).getLogging());
    }

    @Override
    public void logSearchListView(final Search pendingSearch, final CommonViewType viewType, final String filterString,
                                  final String searchId, final int coupickStatus, final boolean sponsoredStatus,
                                  final String modelName, final String pvId, final Boolean isGenderTabTest,
                                  final boolean isLoyaltyMember, final String ixid, final boolean hasProdWColorChip,
                                  final boolean hasProdWColorTxt, final boolean hasProdOTLink,
                                  final boolean isRlux, final long totalResultsCount,
                                  final String keywordUnitName, final String channel,
                                  final String pageChannel,
                                  final boolean isConsolidatedFilterEnabled, final boolean isConsolidatedFilterV2Enabled,
                                  final String fashionSearchVisualFilterDeltaQuery, final Long optionalBrandId, final String activeConsolidatedFilterKeys) {
        if (searchId == null) {
            return;
        }

        // Runs before the event is built. getCurrentView and the currentView extras of later
        // events then report "/search_list".
        referrerStore.recordTracking("/search_list");

        String channelType = "";
        String subChannelType = "";
        String queryType = "";

        if (pendingSearch != null) {
            channelType = pendingSearch.getChannel();
            subChannelType = pendingSearch.getSubChannel();
            queryType = pendingSearch.getKeyword();
        }

        boolean isHintKeyword = false;
        if (pendingSearch != null) {
            isHintKeyword = pendingSearch.isSearchedByHintKeyword();
        }

        final SrpPageView.Builder model = new SrpPageView.Builder(false);
        if (viewType != null) {
            model.setViewType(viewType.name());
        }

        final String selectedTheme = isRlux ? "RLUX" : null;

        if (pendingSearch != null && pendingSearch.getFirstPreSelectedFilter() != null) {
            final PreSelectedFilter preSelectedFilter = pendingSearch.getFirstPreSelectedFilter();
            if (preSelectedFilter.getCategoryVO() != null) {
                final String campaignId = preSelectedFilter.getCategoryVO().getCampaignId();
                if (campaignId != null) {
                    model.putExtra("campaignId", campaignId);
                }
            }
        }
        // With consolidated filters on, isActive is false only when the V3 test flag is set and no
        // keys are active. Flag on with keys "" gives false, flag on with "a,b" gives true, and
        // flag off gives true. A null key string is logged as "".
        if (isConsolidatedFilterEnabled || isConsolidatedFilterV2Enabled) {
            final boolean isActive = !(CommonABTestMap.isConsolidatedFilterV3TC() && (activeConsolidatedFilterKeys == null || activeConsolidatedFilterKeys.isEmpty()));
            model.putExtra("isConsolidatedFilterSelected", isActive);
            model.putExtra("consolidatedFilterKeys", activeConsolidatedFilterKeys != null ? activeConsolidatedFilterKeys : "");
        }

        if (pendingSearch != null && pendingSearch.getParentScreenName() != null) {
            model.putExtra("parentView", pendingSearch.getParentScreenName());
        }

        if (keywordUnitName != null) {
            model.putExtra("keywordUnitname", keywordUnitName);
        }

        String sourceType = "";
        String subSourceType = "";
        if (pendingSearch != null) {
            sourceType = pendingSearch.getSourceType();
            // A missing sub-source type on the search falls back to pageChannel. When
            // pendingSearch is null, both source fields stay "".
            subSourceType = pendingSearch.getSubSourceType() != null ? pendingSearch.getSubSourceType() : pageChannel;
        }

        if (pendingSearch != null && pendingSearch.getContextualFilterKeySelected() != null) {
            model.putExtra("contextualFilterKeySelected", pendingSearch.getContextualFilterKeySelected());
        }

        if (!StringExtentionsKt.isNullOrBlank(fashionSearchVisualFilterDeltaQuery)) {
            model.putExtra("fashionVisualFilterQuery", fashionSearchVisualFilterDeltaQuery);
        }

        String filterTypeLog = "";
        if (pendingSearch != null && pendingSearch.getFilterType() != null) {
            filterTypeLog = pendingSearch.getFilterType();
        }

        // Font scale and dpi are read from the providers at send time. Dpi is logged twice: once
        // as the int setter and once as the "dpi" string extra.
        model.setFilterString(filterString)
                .setChannelType(channelType)
                .setSubChannelType(subChannelType)
                .setKeyword(queryType)
                .setSearchId(searchId)
                .setSponsored(sponsoredStatus)
                .setCoupickStatus((long) coupickStatus)
                .setModelName(modelName)
                .setGenderTabTest(isGenderTabTest)
                .setHintKeyword(isHintKeyword)
                .setLoyaltyMember(isLoyaltyMember)
                .setIxid(ixid)
                .putExtra("pvId", pvId)
                .setFilterType(filterTypeLog)
                .setDeviceFontScale(Double.toString(deviceInfoProvider.getFontScale()))
                .setDeviceDpi(Integer.toString(deviceInfoProvider.getDeviceDpiInt()))
                .putExtra("dpi", deviceInfoProvider.getDeviceDpiString())
                .setHasProdOTLink(hasProdOTLink)
                .setSourceType(sourceType)
                .setHasProdWColorChip(hasProdWColorChip)
                .setHasProdWColorTxt(hasProdWColorTxt)
                .setSelectedTheme(selectedTheme)
                .setTotalResultsCount(totalResultsCount)
                .setSubSourceType(subSourceType)
                .setChannel(channel);

        // App and system font scales from the font-scale provider are logged as strings next to
        // the device provider's values.
        model.setFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()));
        model.setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()));
        model.setBrandId(optionalBrandId);

        FluentLogger.createEventBuilder().withEvent(model.build()).send();
    }

    @Override
    public void logSearchNoResult(final String searchWord, final int filterCount, final String sourceType, final String searchId) {
        final String emptyKeywordDesc = context.getString(R.string.search_no_result);
        String category = emptyKeywordDesc;

        SearchLogger.logSearchNoResultImpression(
                category,
                searchWord, 3, "filter_string_with_init",
                filterCount, sourceType, searchId, referrerStore);
    }

    @Override
    public void logUnableToAddClick(final boolean moveToCart) {
        final SrpAtcUnablePopupClick.Builder builder = new SrpAtcUnablePopupClick.Builder();

        builder.setAction(moveToCart ? "go_to_cart" : "continue_shopping");

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logUnableToAddImpression() {
        final SrpAtcUnablePopupImpression.Builder builder = new SrpAtcUnablePopupImpression.Builder();

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logUserSearchActionClicked(final String keyword, final String campaignId) {
        final SrpSearchButtonClick.Builder builder = new SrpSearchButtonClick.Builder().setKeyword(keyword);

        if (referrerStore != null) {
            builder.putExtra("currentView", referrerStore.getTrackingReferrer());
        }

        if (campaignId != null) {
            builder.putExtra("campaignId", campaignId);
        }

        FluentLogger.createEventBuilder().withEvent(builder.build()).send();
    }

    @Override
    public void logUserSearchActionClickedWithHintKeyword(final String keyword, final String hintKeyword) {
        final SrpSearchButtonClick model = new SrpSearchButtonClick.Builder().setKeyword(keyword)
                .setHintKeywordUsed(Boolean.TRUE)
                .setHintKeyword(hintKeyword)
                .setSearchType("hint")
                .build();
        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logWowInfoPopupImpression(final String currentView, final String searchId) {
        SearchLogger.logWowInfoPopupImpression(currentView, searchId);
    }

    @Override
    protected void markForImpression(final CommonListEntity entity) {
        if (callback != null) {
            callback.markGroupWidgetForImpression(entity);
        }
    }

    /**
     * Feeds one list item to three trackers: the item logger with rank, area and order type, the
     * impression logger, and the unit impression handler. ProductVitaminEntity items are also
     * added as vitamin items.
     */
    public void logListItemImpression(final ListItemEntity item, final int rank, final String areaType, final String orderType) {
        itemLogger.logSearchListItem(item, rank, areaType, orderType);
        impressionLogger.trackEntityImpression(item);
        unitImpressionHandler.addEntity(item);
        if (item instanceof ProductVitaminEntity) {
            unitImpressionHandler.addVitaminItem((ProductVitaminEntity) item);
        }
    }

    @Override
    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setDomainLogData(final Map domainLogData) {
        this.domainLogData = new DomainLogData(domainLogData, null);
    }

    public void logFilterExposed(final FilterData filterData, final String requestId, final String channel,
                                 final FilterGroup filterGroup, final Filter filter) {
        SearchLogger.logFilterGroupsImpression(context.getString(R.string.filter_expose),
                requestId,
                channel,
                filterData != null ? filterData.getFilterGroupList() : null,
                filterGroup,
                filter,
                context.getString(R.string.impression_type_srp));
    }

    public void logLoggingVoImpression(final LoggingVO loggingVO) {
        // Sends the LoggingVO's exposure logs at once.
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    /**
     * maxPosition is null when the sort message is checked ("Y") and 400 when it is unchecked
     * ("N").
     */
    public void logSortMessage(final boolean isChecked, final String filterString, final String sort) {
        final Long maxSortPosition = isChecked ? null : Long.valueOf(400L);
        SrpSortMessageInfo model = SrpSortMessageInfo.newBuilder()
                .setChecked(isChecked ? "Y" : "N")
                .setSort(sort)
                .setFilterString(filterString)
                .setMaxPosition(maxSortPosition)
                .build();
        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    /**
     * The go-to-top click is always sent, even when the A/B flag removes the impression.
     */
    public void logGoToTopClick(final String srpDomain, final String searchId) {
        final GoToTopClick goToTopClick = new GoToTopClick.Builder()
                .setSearchId(searchId)
                .setDomain(srpDomain)
                .build();

        FluentLogger.createEventBuilder().withEvent(goToTopClick).send();
    }

    public void logGoToTopImpression(final String srpDomain, final String searchId) {
        // When the A/B flag removes go-to-top from the results page, no impression is logged.
        if (CommonABTestMap.removeGoToTopInSrp()) {
            return;
        }
        final GoToTopImpression goToTopImpression = new GoToTopImpression.Builder()
                .setSearchId(searchId)
                .setDomain(srpDomain)
                .build();

        FluentLogger.createEventBuilder().withEvent(goToTopImpression).send();
    }

    public void logGuidedSearchViewPosition(final GuidedSearchVO guideViewPosition, final String keyword) {
        // Both the guided-search data and the keyword are required. If either is null, nothing is
        // logged.
        if (guideViewPosition == null || keyword == null) {
            return;
        }

        final SrpGuidedSearchViewPositionImpression model = SrpGuidedSearchViewPositionImpression.newBuilder()
                .setRequestId(guideViewPosition.getRequestId())
                .setGuideViewPosition(guideViewPosition.getGuideViewPosition())
                .setScrolled(guideViewPosition.isScrolled())
                .setKeyword(keyword)
                .setFirstSearchId(guideViewPosition.getFirstSearchId())
                .build();

        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    public void logExpandedViewClick(final ProductVitaminEntity vitaminEntity, final boolean isExpanded) {
        // Reads the click schemas from the vitamin entity's display item. isExpanded true writes
        // "N" and false writes "Y", the opposite mapping to logComparisonExpandClick. The click is
        // then sent through putClickSchemaValue.
        final LoggingVO loggingVO = new DisplayItemData(vitaminEntity.getDisplayItem()).getLogging();
        if (loggingVO != null) {
            putClickSchemaValue(loggingVO, COMPARE_PRODUCTS_PRODUCT_CLICK_ID, "clickExpandedView", isExpanded ? "N" : "Y");
        }
    }

    public void logComparisonExpandClick(final LoggingVO loggingVO, final boolean isExpand) {
        // Writes "Y" when expanding and "N" otherwise into schemas with the expand id, then sends
        // the click logs.
        putClickSchemaValue(loggingVO, COMPARE_PRODUCTS_EXPAND_CLICK_ID, "expandComparisonClick", isExpand ? "Y" : "N");
    }

    public void logKeywordLinkClick(final KeywordLinkVO keywordLinkVO) {
        // Sends the keyword link's own click logs through ComponentLogFacade.
        ComponentLogFacade.sendClickLogs(keywordLinkVO.getLogging());
    }

    public void logCategoryBoxImpression() {
        // Category-box impression tagged with the current tracking referrer.
        SrpCategoryBoxImpression model = new SrpCategoryBoxImpression.Builder()
                .setCurrentView(referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withEvent(model).send();
    }

    @Override
    public void logKeywordBoxClicked(final String keyword, final String recentKeywordAreaType) {
        SearchLogger.logKeywordBoxClickWithValue(keyword, referrerStore, recentKeywordAreaType);
    }

    @Override
    public void recordEventModelToFlushOnPageExit(final EventModel eventModel) {
        exitFlushModels.add(eventModel);
    }

    @Override
    public void recordEventModelToFlushOnPageExit(final String key, final EventModel eventModel) {
        if (!exitFlushModelsByKey.containsKey(key)) {
            exitFlushModelsByKey.put(key, eventModel);
        }
    }

    @Override
    public void logSearchHomeBannerAdZerkImpression(final DynamicTemplateEntity entity) {
        final LoggingVO loggingVO = entity.getLoggingVO();
        if (loggingVO == null || loggingVO.getAdLog() == null) {
            return;
        }
        handleAdzerkLogAsType("impression_instant", loggingVO);
    }
}
