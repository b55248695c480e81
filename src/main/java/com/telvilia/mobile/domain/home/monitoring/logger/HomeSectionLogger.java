/*
 * Turns home screen events into analytics events. Each event is built with a schema builder and
 * sent through FluentLogger's event builder, or handed to the component and ad tracking facades.
 * Impression counting relies on shared state: updateMaxVisibleIndex raises a high-water mark,
 * logPageImpression sends one HomeImpression only when that mark has passed the last logged value,
 * and resetImpressionCounters starts a new count. The setters for view type, the two Boolean
 * flags, page source and section index must run before the events that read them, or those events
 * carry null, empty or zero values. Horizontal widget impressions and scroll offsets go straight
 * to the injected handler and scroll logger.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.internal.schema.ReviewSubmission;
import com.telvilia.mobile.common.logger.schema.FilterPayloadTrackingLog;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarImpression;
import com.telvilia.mobile.commonui.widget.schema.TalkBackUserCheck;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.IHomeLogger;
import com.telvilia.mobile.domain.home.monitoring.log.HomeLogKey;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeImpression;
import com.telvilia.mobile.domain.home.monitoring.schema.HomeInnerItemListPageClick;
import com.telvilia.mobile.domain.home.monitoring.schema.HomePageView;
import com.telvilia.mobile.domain.home.util.DeviceInfoProvider;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.i18n.timezone.TimezoneBehavior;
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider;
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginFailureNoticeClick;
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginFailureNoticeImpression;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class HomeSectionLogger extends BaseLogInteractor implements IHomeLogger {
    /**
     * Read only by sendClickItemLoggingInRlux, where a null value resolves to "LIST".
     */
    private CommonViewType currentViewType;
    /**
     * These boxed flags stay null until their setters run, and they are passed to the click event
     * as they are.
     */
    private Boolean isFarfetch;
    private Boolean isRlux;
    /**
     * Sent as the total count of each HomeImpression; it stays zero until setSectionIndex runs.
     */
    private int sectionIndex;
    private HomeSectionVO sectionVo;

    /**
     * Set by updateTimestamp from the server timestamp, while networkTimestamp holds the
     * calibrated device time of that parse; both fall back to 0 when parsing fails.
     */
    private long timestampMillis = 0;
    private long networkTimestamp = 0;
    /**
     * Holds the deepest visible position, while lastLoggedIndex holds the position already
     * reported; an impression is pending only while the first exceeds the second.
     */
    private int maxVisibleIndex = 0;
    private int lastLoggedIndex = 0;
    /**
     * Sent as the search id of page impressions; it stays empty unless setPageSource runs.
     */
    private String pageSource = "";

    @NonNull
    private final ReferrerStore referrerStore;
    @Nullable
    private HomeDataStore homeDataStore;
    private final HorizontalWidgetImpressionHandler horizontalImpressionHandler;
    private final DeviceInfoProvider deviceInfoProvider;
    private final TimezoneBehaviorProvider timezoneProvider;
    private final HomeScrollInfoLogger scrollInfoLogger;
    private final FontScaleInfoProvider fontScaleProvider;

    /**
     * Holds the component names already reported by logUniqueComponentsWithSource, across every
     * page name and source, for the lifetime of this logger.
     */
    private Set loggedKeys = new HashSet();

    /**
     * Only stores its dependencies. homeDataStore may be null, in which case page views go out
     * without a landing source or query.
     */
    public HomeSectionLogger(final HomeSectionVO sectionVo,
                             @NonNull final ReferrerStore referrerStore,
                             @Nullable final HomeDataStore homeDataStore,
                             final HorizontalWidgetImpressionHandler horizontalImpressionHandler,
                             final DeviceInfoProvider deviceInfoProvider,
                             final TimezoneBehaviorProvider timezoneProvider,
                             final HomeScrollInfoLogger scrollInfoLogger,
                             final FontScaleInfoProvider fontScaleProvider) {
        this.sectionVo = sectionVo;
        this.referrerStore = referrerStore;
        this.homeDataStore = homeDataStore;
        this.horizontalImpressionHandler = horizontalImpressionHandler;
        this.deviceInfoProvider = deviceInfoProvider;
        this.timezoneProvider = timezoneProvider;
        this.scrollInfoLogger = scrollInfoLogger;
        this.fontScaleProvider = fontScaleProvider;
    }

    private String resolveViewTypeName(final CommonViewType viewType) {
        // Any view type that is not a grid type, including null, reports as LIST.
        return (viewType != null && CommonViewType.isGridType(viewType)) ? "GRID" : "LIST";
    }

    private boolean isImpressionPending() {
        // Example: after scrolling to position 7 with 4 already logged, this returns true. Once
        // logImpression sets lastLoggedIndex to 7, it stays false until a deeper position is seen.
        return maxVisibleIndex > lastLoggedIndex;
    }

    private static void sendAdzerkImpressions(final List urls) {
        AdzerkTrackingLogFacade.sendImpressionLogs(urls);
    }

    private void logImpression(final String pageNumberValue, final String searchIdValue, final String requestCategoryId) {
        // Skipped entirely when nothing new became visible, so repeated calls at the same scroll
        // depth send only one event.
        if (isImpressionPending()) {
            final HomeImpression.Builder builder = HomeImpression.newBuilder()
                    .setPageNumber(pageNumberValue)
                    .setSearchId(searchIdValue)
                    .setRequestCategoryId(requestCategoryId)
                    .setRank(maxVisibleIndex)
                    .setTotalCount(sectionIndex);
            FluentLogger.createEventBuilder()
                    .log(builder.build())
                    .send();
            // Recorded after the send, so the next call compares against the deepest position just
            // reported.
            lastLoggedIndex = maxVisibleIndex;
        }
    }

    @Override
    protected SchemaModelBuilder createSchemaBuilder(LumberJackLogData logData, String logKey) {
        // Null log data yields no builder.
        if (logData == null) {
            return null;
        } else {
            CommonListEntity entity = logData.getEntity();
            SchemaModelBuilder schemaBuilder = logData.getSchemaBuilder();
            // A builder already on the log data wins. Lookup by view type and key runs only when
            // that builder is absent and an entity exists, and it tries the common widget keys
            // before the home keys. With no entity, the result is the log data's own builder,
            // which may be null.
            if (entity != null && schemaBuilder == null) {
                schemaBuilder = CommonUIWidgetLogKey.findLogKeyByValue(entity.getCommonViewType(), logKey);
                if (schemaBuilder == null) {
                    schemaBuilder = HomeLogKey.findLogKeyByValue(entity.getCommonViewType(), logKey);
                }
            }
            return schemaBuilder;
        }
    }

    @Override
    protected String getCurrentView() {
        // Reports the stored tracking referrer, which sendViewTracking updates with the raw view
        // code.
        return this.referrerStore.getTrackingReferrer();
    }

    @Override
    public void clearHorizontalItemList() {
        this.horizontalImpressionHandler.clearHorizontalItemList();
    }

    @Override
    public void doImpressionTracking(@Nullable Integer screenHeight) {
        horizontalImpressionHandler.doImpressionTrackingWithScreenHeight(screenHeight);
    }

    public String getViewCode() {
        // Returns an empty string rather than null when the section, its tracking, its view or the
        // code is missing. The result serves as the request category id of impressions.
        return this.sectionVo != null && this.sectionVo.getTracking() != null
                && this.sectionVo.getTracking().getView() != null
                ? StringUtil.nullToEmpty(this.sectionVo.getTracking().getView().getCode()) : "";
    }

    /**
     * Call this when a new impression count starts; otherwise positions below the old mark are
     * never reported again.
     */
    public void resetImpressionCounters() {
        maxVisibleIndex = 0;
        lastLoggedIndex = 0;
    }

    public void logAddToCartImpression() {
        // Passing both values as null makes the page name default to "home" and leaves the
        // category id null.
        this.logAddToCartMessageImpression(null, null);
    }

    public void logReviewSubmission(final Long reviewId, final String entryPoint) {
        final ReviewSubmission reviewSubmission =
                new ReviewSubmission.Builder("home")
                        .setReviewId(reviewId)
                        .setEntryPoint(entryPoint)
                        .build();
        FluentLogger.createEventBuilder()
                .log(reviewSubmission).send();
    }

    public void logPageImpression(final String pageNumber) {
        // Note the argument order: pageSource goes in as the search id and the view code as the
        // request category id.
        logImpression(pageNumber, pageSource, this.getViewCode());
    }

    @Override
    public void logABTracking(final LoggingVO loggingVO) {
        ComponentLogFacade.sendAbTrackings(loggingVO);
    }

    /**
     * A null page name falls back to "home", and the product id is sent in the category id field.
     */
    public void logAddToCartMessageGoToCartClick(final String productId, final String pageName) {
        final QuickAddToCartSnackbarGotoCartClick action = QuickAddToCartSnackbarGotoCartClick.newBuilder()
                .setPageName(pageName == null ? "home" : pageName)
                .setDomain("home")
                .setMessageType("add")
                .setCategoryId(productId)
                .build();
        FluentLogger.createEventBuilder()
                .log(action)
                .send();
    }

    /**
     * Mirrors the go-to-cart click but uses the impression schema, with the same page name
     * fallback and product id placement.
     */
    public void logAddToCartMessageImpression(final String productId, final String pageName) {
        final QuickAddToCartSnackbarImpression action = QuickAddToCartSnackbarImpression.newBuilder()
                .setPageName(pageName == null ? "home" : pageName)
                .setDomain("home")
                .setMessageType("add")
                .setCategoryId(productId)
                .build();
        FluentLogger.createEventBuilder()
                .log(action)
                .send();
    }

    public void logAdzerkImpression(final List urls) {
        // Posts to the main looper, so the send runs later on the main thread and this method
        // returns at once from any thread.
        new Handler(Looper.getMainLooper()).post(() -> sendAdzerkImpressions(urls));
    }

    @Override
    public void logFilterPayload(final List items) {
        // The shortcut bar types derived from the items supply the three joined strings of the
        // payload event.
        final FilterUtil.FilterShortcutBarTypes filterShortcutBarTypes = FilterUtil.buildShortcutBarTypes(items);
        FluentLogger.createEventBuilder()
                .log(new FilterPayloadTrackingLog.Builder("rlux_home",
                        null, "filter_payload_tracking_log", null)
                        .setFilterTypes(filterShortcutBarTypes.joinTypes())
                        .setFilterTypesWithData(filterShortcutBarTypes.joinShortcutTypes())
                        .setFilterViewTypes(filterShortcutBarTypes.joinViewTypes())
                        .build())
                .send();
    }

    @Override
    public void logFilterPayloadError() {
        // Sends the same event type as logFilterPayload under the error event name, with no filter
        // fields set.
        FluentLogger.createEventBuilder()
                .log(new FilterPayloadTrackingLog.Builder(
                        "rlux_home",
                        null,
                        "filter_payload_error_log",
                        null).build())
                .send();
    }

    @Override
    public void loggingLoadedData(final DealListVO vo) {
        // Delegates to ImpressionHandler and tags the impression with this section's view code.
        ImpressionHandler.logDealListImpression(vo, this.getViewCode());
    }

    @Override
    public void markForImpression(final CommonListEntity commonListEntity) {
        this.horizontalImpressionHandler.markGroupWidgetForImpression(commonListEntity);
    }

    public void logAutoLoginFailureClick(String targetEmail, String errorCode, String errorCodeString,
                                         String actionType) {
        AutoAttemptLoginFailureNoticeClick schema = new AutoAttemptLoginFailureNoticeClick.Builder(
                "home",
                "home",
                "auto_attempt_login_failure_notice_popup_click")
                .setTargetAccount(targetEmail)
                .setErrorCase(errorCode)
                .setErrorCodeString(errorCodeString)
                .setClickArea(actionType)
                .build();
        FluentLogger.createEventBuilder()
                .log(schema)
                .send();
    }

    public void logAutoLoginFailureImpression(String targetEmail, String errorCode, String errorCodeString) {
        AutoAttemptLoginFailureNoticeImpression schema = new AutoAttemptLoginFailureNoticeImpression.Builder(
                "home",
                "home",
                "auto_attempt_login_failure_notice_popup_impression")
                .setTargetAccount(targetEmail)
                .setErrorCase(errorCode)
                .setErrorCodeString(errorCodeString)
                .build();
        FluentLogger.createEventBuilder()
                .log(schema)
                .send();
    }

    public void logUniqueComponentsWithSource(String pageName, String source, Set componentNames) {
        // Returns only when every name was sent before, and a single new name resends the whole
        // set. Example: with A logged, {A, B} is sent in full, after which {A} or {B} is skipped.
        // An empty set is always skipped, because containsAll returns true for it.
        if (loggedKeys.containsAll(componentNames)) {
            return;
        }
        loggedKeys.addAll(componentNames);
        ComponentLogFacade.logAbTestExposures(pageName, source, componentNames);
    }

    public void logUniqueComponents(Set componentNames) {
        // Uses "home" as both page name and source, and shares loggedKeys with calls that pass
        // other values.
        this.logUniqueComponentsWithSource("home", "home", componentNames);
    }

    public void logScrollInfo() {
        scrollInfoLogger.sendHomeScrollInfoLogging();
    }

    public void logTalkBackUserCheck() {
        // Any exception, including one from the device provider, drops the event without a trace.
        try {
            // TalkBack is reported as on when any accessibility service is enabled. The service
            // list goes out as a JSON array string under the packages extra.
            final List enabledServices = deviceInfoProvider.getEnabledAccessibilityServices();
            final String encodedPackages = new JSONArray(enabledServices).toString();
            final TalkBackUserCheck log = new TalkBackUserCheck.Builder()
                    .setPageName("home")
                    .setTalkBackOn(!enabledServices.isEmpty())
                    .setScreenReaderEnabled(deviceInfoProvider.isAccessibilityEnabled())
                    .putExtra("packages", encodedPackages)
                    .build();
            FluentLogger.createEventBuilder()
                    .log(log)
                    .send();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void sendClickItemLoggingInRlux(final String id, final String productId, final String searchId) {
        // The flags and view type come from the setters: unset flags are sent as null and an unset
        // view type as LIST. The id argument is sent as the vendor item id.
        final HomeInnerItemListPageClick innerClickAction =
                new HomeInnerItemListPageClick.Builder(
                        HomeInnerItemListPageClick.Domain.HOME,
                        HomeInnerItemListPageClick.EventName.CLICK_INNER_ITEM_LIST_PAGE)
                        .setRlux(this.isRlux)
                        .setFarfetch(this.isFarfetch)
                        .setSearchViewType(this.resolveViewTypeName(this.currentViewType))
                        .setProductId(productId)
                        .setVendorItemId(id)
                        .setSearchId(searchId)
                        .build();
        FluentLogger.createEventBuilder()
                .log(innerClickAction)
                .send();
    }

    @Override
    public void sendItemLogging(final ListItemEntity entity, final String value) {
        // When the component facade reports the click as not sent, the entity type decides the
        // fallback. Here only banners send an event, a HomeInnerItemListPageClick that carries the
        // current referrer.
        if (!ComponentLogFacade.sendClickLogs(entity.getLoggingVO())) {
            String productId = "";
            ResourceAdapter productAdapter = null;
            if (entity instanceof ProductEntity && ((ProductEntity) entity).getProduct() != null) {
                final ProductEntity productEntity = (ProductEntity) entity;
                productId = productEntity.getProduct().getId();
                productAdapter = new ResourceAdapter(productEntity);
            } else if (entity instanceof ProductVitaminEntity && ((ProductVitaminEntity) entity).getProduct() != null) {
                final ProductVitaminEntity viteminEntity = (ProductVitaminEntity) entity;
                productId = viteminEntity.getProduct().getId();
                productAdapter = new ResourceAdapter(viteminEntity);
            } else if (entity instanceof BannerEntity) {
                final HomeInnerItemListPageClick action =
                        new HomeInnerItemListPageClick.Builder(
                                HomeInnerItemListPageClick.Domain.HOME,
                                HomeInnerItemListPageClick.EventName.CLICK_INNER_ITEM_LIST_PAGE)
                                .putExtra("currentView", this.referrerStore.getTrackingReferrer())
                                .build();
                FluentLogger.createEventBuilder()
                        .log(action)
                        .send();
            }
            final Map map = new HashMap();
            if (StringUtil.isNotEmpty(productId)) {
                map.put(TrackingKey.COUPANGSRL, productId);
            }
            map.put(TrackingKey.EVENT, value);
            if (productAdapter != null) {
                if (productAdapter.getFloatingTitle() != null) {
                    map.put(TrackingKey.CATEGORY_ID, productAdapter.getFloatingTitle().getPreferenceCategoryId());
                    map.put(TrackingKey.RANK, Integer.toString((productAdapter.getFloatingTitle().getProductOrder() <= 0) ? 0 :
                            (productAdapter.getFloatingTitle().getProductOrder()) - 1));
                } else {
                    map.put(TrackingKey.RANK, Integer.toString(productAdapter.getProductOrder()));
                }
            }
        }
        // Runs whether or not the component click log was sent, so banner, product base and link
        // entities with logging data always report their ad click.
        if (entity instanceof BannerEntity || entity instanceof ProductBaseEntity || entity instanceof LinkEntity) {
            if (entity.getLoggingVO() != null) {
                AdzerkTrackingLogFacade.sendClickLog(entity.getLoggingVO().getAdzerkLog());
            }
        }
    }

    @Override
    public void sendViewTracking(final String pageViewId, final String systemLanguage) {
        // Nothing is recorded or sent unless the section has a tracking view.
        if (this.sectionVo != null && this.sectionVo.getTracking() != null && this.sectionVo.getTracking().getView() != null) {
            String viewFullPath = this.sectionVo.getTracking().getView().getCode();
            // The referrer keeps the raw code with its slashes before the code is stripped for the
            // event; for example, "/home/main" is recorded as is and sent as "homemain".
            this.referrerStore.recordTracking(viewFullPath);
            if (StringUtil.isNotEmpty(viewFullPath)) {
                viewFullPath = viewFullPath.replace("/", "");
            }
            String appLandingSrc = null;
            String appLandingQuery = null;
            if (this.homeDataStore != null) {
                appLandingSrc = this.homeDataStore.getAppLandingSrc();
                appLandingQuery = this.homeDataStore.getAppLandingQuery();
                // The landing source and query are consumed: they are cleared after reading, so
                // only the first page view after a landing carries them.
                this.homeDataStore.setAppLandingSrc(null);
                this.homeDataStore.setAppLandingQuery(null);
            }
            // Both the applied scale and the system scale come from the font scale provider and
            // are sent as strings.
            final String uiScale = String.valueOf(this.fontScaleProvider.getFontScale());
            final String systemFontScale = String.valueOf(this.fontScaleProvider.getSystemFontScale());
            // pvId and yearClass travel as extras rather than as schema fields.
            final HomePageView.Builder builder = new HomePageView.Builder(viewFullPath)
                    .setAppLandingSrc(appLandingSrc)
                    .setQuery(appLandingQuery)
                    .setSystemLanguage(systemLanguage)
                    .setAppliedFontScale(uiScale)
                    .setSystemFontScale(systemFontScale)
                    .putExtra("pvId", pageViewId)
                    .putExtra("yearClass", this.deviceInfoProvider.getDeviceInfoValue());
            FluentLogger.createEventBuilder()
                    .log(builder.build())
                    .send();
        }
    }

    @Override
    public void setCurrentViewType(final CommonViewType currentViewType) {
        this.currentViewType = currentViewType;
    }

    @Override
    public void setIsFarfetch(final Boolean isFarfetch) {
        this.isFarfetch = isFarfetch;
    }

    @Override
    public void setIsRlux(final Boolean isRlux) {
        this.isRlux = isRlux;
    }

    public void updateTimestamp(String serverTimestamp) {
        final TimezoneBehavior timezoneBehavior = timezoneProvider.getTimezoneBehavior();
        try {
            // ISO 8601 strings are parsed by the timezone behavior; any other format is parsed
            // with the compact pattern yyyyMMddHHmmss.
            if (timezoneBehavior.checkIso8601TimestampFormat(serverTimestamp)) {
                timestampMillis = timezoneBehavior.getTimeInMillsFromTimezoneTimestamp(serverTimestamp);
            } else {
                timestampMillis = DateUtil.parseToMillis(serverTimestamp, "yyyyMMddHHmmss");
            }
            // Captured right after a successful parse, so the two values describe the same moment.
            networkTimestamp = NetworkUtil.getCurrentTimeInMsServerTimeCalibrated();
        } catch (Exception ignored) {
            // Any failure, including a null string or a calibration call that throws, resets both
            // values to 0 instead of keeping stale ones.
            timestampMillis = 0;
            networkTimestamp = 0;
        }
    }

    public void updateMaxVisibleIndex(int visibleIndex) {
        // Monotonic: scrolling back up never lowers the mark.
        maxVisibleIndex = Math.max(maxVisibleIndex, visibleIndex);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void onScrollOffsetChanged(int yOffset) {
        // Offsets go straight to the scroll logger, which logScrollInfo later asks to send.
        scrollInfoLogger.updateScrollOffset(yOffset);
    }

    @Override
    public void sendItemLogging(final LinkVO vo, final CommonViewType type) {
        // Null links are ignored.
        if (vo == null) {
            return;
        }
        // Unlike the list-item overload, no fallback runs when this returns false, but the ad
        // click log still goes out when logging data exists.
        ComponentLogFacade.sendClickLogs(vo.getLoggingVO());
        if (vo.getLoggingVO() != null) {
            AdzerkTrackingLogFacade.sendClickLog(vo.getLoggingVO().getAdzerkLog());
        }
    }
}
