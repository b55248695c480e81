/*
 * Hosts the search results screen: it turns launch or new intents into a Search request and hands
 * it to a single SearchFragment, whose reference backs the shared handlers it registers for this
 * activity. createFragment stores that fragment, so the per-activity suppliers read it only after
 * it is set. Lifecycle hooks attach the cart count observer, acquire and release the comparison
 * state tracker, and save the last search into the instance state bundle for restore. Back
 * presses, activity results, clicks, cart badge updates and snackbars are routed to the current
 * fragment. Touch-down and back-key events send page interaction log events while a pending flag
 * is armed.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.di.ScopedModuleExporter;
import com.telvilia.mobile.common.util.FontScaledActivity;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLoggerProxy;
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIControllerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.InjectedImageLoaderHandleService;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.list.action.SamedayTagLoggingInteractorImpl;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentMode;
import com.telvilia.mobile.domain.search.common.moduleloader.DynamicModuleRepository;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.presentation.lifecycle.SearchComparisonStateLifecycleTracker;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.RdsExtensionServiceProviderProxyImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchActivityListItemClick;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchActivityProductVitaminNavigator;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchResultExtensionServiceProvider;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil;
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo;
import com.telvilia.mobile.implicitlogging.PageInteraction;
import com.telvilia.mobile.rds.extension.OnClickListener;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingService;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.play.core.splitcompat.SplitCompat;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
@ImplicitPageInfo(domain = "srp", pageName = "srp")
public class SearchRedesignActivity extends Hilt_SearchRedesignActivity
        implements CartCountMvpView, SnackBarContainer, CartTooltipMvpView, FontScaledActivity, SearchRenewActivityMarker {
    /**
     * Set only in createFragment; the scoped-module suppliers and several callbacks dereference
     * it, so they depend on createFragment having run first.
     */
    private SearchContract.Fragment searchFragment;

    // TouchLog trigger flag
    private boolean touchLogPending;
    /**
     * Counts page interaction events already sent, keyed by page view id, so each page view is
     * capped separately.
     */
    private final Map<String, Integer> pageInteractCounts = new HashMap<>();

    /**
     * Once a page view id's count reaches this value, logPageInteraction returns before sending
     * anything.
     */
    private static final int MAX_PAGE_INTERACT_LOGS = 3;

    /**
     * Registered as both the cart count presenter for this view and a lifecycle observer in
     * onCreate.
     */
    @Inject
    public CartCountObserver cartCountObserver;

    @Inject
    IntentValidator intentValidator;

    @Inject
    SchemeHandler schemeHandler;

    @Inject
    GlobalDispatcher globalDispatcher;

    @Inject
    CrashlyticsWrapper crashlyticsWrapper;

    @Inject
    ImageLoadRequester imageLoadRequester;

    @Inject
    SearchComparisonStateLifecycleTracker comparisonStateTracker;

    @Inject
    DynamicModuleRepository dynamicModuleRepository;

    /**
     * Delegates the intent check for this activity to the injected validator; called once from
     * onCreate after injection.
     */
    private void validateIntent() {
        intentValidator.check(this);
    }

    /**
     * Builds a Search from the extras of a launch or new intent, so createFragment and onNewIntent
     * produce the same request for the same extras.
     */
    private Search parseSearchIntent(Intent intent) {
        // Defaults used only when the intent is null; when it is present, each missing string or
        // serializable extra comes back as null and replaces them, so keyword, filterQuery and
        // searchIntentMode can end up null.
        String keyword = "";
        String inAppChannel = null;
        String filterQuery = "";
        String requestSearchType = null;
        String channel = "";
        GuidedSearchVO preGuidedSearch = null;
        PreSearch preSearch = null;
        List preSelectedFilterList = null;
        String categoryId = "";
        SearchIntentMode searchIntentMode = SearchIntentMode.NORMAL;
        String resultType = null;
        String subChannel = null;
        String sourceType = null;
        String parentScreenName = null;
        String productIds = null;
        String clickedRelatedKeywords = null;
        String contextualFilterKeySelected = null;
        String extraQueryParams = null;
        String fashionVisualFilterQuery = null;
        String previousSearchId = null;
        String widgetId = null;
        boolean isOrganic = true;

        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            inAppChannel = intent.getStringExtra("inAppChannel");
            filterQuery = intent.getStringExtra("filterQuery");
            requestSearchType = intent.getStringExtra("requestSearchType");
            channel = intent.getStringExtra("reference");
            preGuidedSearch = (GuidedSearchVO) intent.getSerializableExtra("preGuidedSearch");
            preSearch = (PreSearch) intent.getSerializableExtra("preSearch");
            preSelectedFilterList = (List) intent.getSerializableExtra("presetFilterList");
            intent.getStringExtra("SearchHomeSelectedTab");
            categoryId = intent.getStringExtra("categoryId");
            searchIntentMode = (SearchIntentMode) intent.getSerializableExtra("searchIntentMode");
            resultType = intent.getStringExtra("resultType");

            // Read before the remaining extras; when true, clearContribution runs as a side effect
            // of parsing, including on onNewIntent.
            boolean ignoreContribution = intent.getBooleanExtra("ignoreContribution", false);
            if (ignoreContribution) {
                clearContribution();
            }

            subChannel = intent.getStringExtra("subChannel");
            sourceType = intent.getStringExtra("sourceType");
            // Missing extra keeps the organic default of true.
            isOrganic = intent.getBooleanExtra("isOrganic", true);
            productIds = intent.getStringExtra("productIds");
            widgetId = intent.getStringExtra("widgetId");
            parentScreenName = intent.getStringExtra("parentScreenName");
            clickedRelatedKeywords = intent.getStringExtra("clickedRelatedKeywords");
            fashionVisualFilterQuery = intent.getStringExtra("fashionVisualFilterQuery");
            previousSearchId = intent.getStringExtra("previousSearchId");
            contextualFilterKeySelected = intent.getStringExtra("contextualFilterKeySelected");
            extraQueryParams = intent.getStringExtra("extraQueryParams");
        }
        // For the "relate" channel, an empty PreSearch is supplied when the caller passed none, so
        // the builder never gets a null there for that channel.
        if ("relate".equals(channel) && preSearch == null) {
            preSearch = new PreSearch();
        }

        // A fresh intent always resets every filter with CLEAR_ALL, unlike onSaveInstanceState,
        // which stores PORTION; the external search flag is derived from filterQuery through
        // SchemeUtil.
        Search.Builder builder = new Search.Builder()
                .setKeyword(keyword)
                .setParentScreenName(parentScreenName)
                .setInAppChannel(inAppChannel)
                .setChannel(channel)
                .setPreSelectedFilterList(preSelectedFilterList)
                .setFilterResetType(FilterResetType.CLEAR_ALL)
                .setFilterQuery(filterQuery)
                .setPreGuidedSearch(preGuidedSearch)
                .setRequestSearchType(requestSearchType)
                .setPreSearch(preSearch)
                .setCategoryId(categoryId)
                .setExternalSearch(SchemeUtil.isLandingRedirect(filterQuery))
                .setSearchIntentMode(searchIntentMode)
                .setResultType(resultType)
                .setSubChannel(subChannel)
                .setSourceType(sourceType)
                .setIsOrganic(isOrganic)
                .setProductIds(productIds)
                .setWidgetId(widgetId)
                .setFashionVisualFilterQuery(fashionVisualFilterQuery)
                .setExtraQueryParams(extraQueryParams)
                .setContextualFilterKeySelected(contextualFilterKeySelected)
                .setClickedRelatedKeywords(clickedRelatedKeywords)
                .setPreviousSearchId(previousSearchId);
        // These three fields are set only when an intent exists, so for a null intent the builder
        // keeps its own defaults; a missing useForHistory extra means true.
        if (intent != null) {
            builder.setSubSourceType(intent.getStringExtra("subSourceType"))
                    .setSaveFilterQueryInRecentKeywords(intent.getBooleanExtra("useForHistory", true))
                    .setRecentKeywordSubtitle(intent.getStringExtra("historySubtitle"));
        }
        return builder.build();
    }

    //region scoped modules
    private ListItemEntityNavigator createListItemNavigator() {
        return new SearchActivityListItemClick(searchFragment);
    }

    /**
     * Used as a method reference so the product navigator receives this activity through a
     * supplier rather than a stored field.
     */
    private Context asContext() {
        return this;
    }

    private ProductUnitImpressionLogger fetchProductUnitImpressionLogger() {
        return searchFragment.getProductUnitImpressionLogger();
    }

    /**
     * The returned lambda fetches the logger from the fragment on every call, so it follows
     * whichever logger the fragment holds at that time.
     */
    private ProductUnitImpressionLoggerProxy createProductUnitImpressionLoggerProxy() {
        return () -> fetchProductUnitImpressionLogger();
    }

    /**
     * The fetch methods below return the fragment's own objects, so every handler sharing a
     * binding uses the fragment's instance rather than a new one.
     */
    private AdultImageOptInProxy fetchAdultImageOptInProxy() {
        return searchFragment.getAdultImageOptInProxy();
    }

    private TooltipStateProxy fetchTooltipStateProxy() {
        return searchFragment.getTooltipStateProxy();
    }

    private ImpressionLoggerProxy fetchImpressionLoggerProxy() {
        return searchFragment.getImpressionLoggerProxy();
    }

    private ActionHandlerServiceFactory fetchActionHandlerServiceFactory() {
        return searchFragment.getActionHandlerServiceFactory();
    }

    private ClientSelectionsProvider fetchClientSelectionsProvider() {
        return searchFragment.getClientSelectionsProvider();
    }

    private LegoActionProxy fetchLegoActionProxy() {
        return searchFragment.getLegoActionProxy();
    }

    /**
     * Forwards both overloads to the fragment so events recorded through the proxy are kept with
     * the fragment's other events to flush on page exit.
     */
    private FlushOnPageExitEventModelProxy createFlushOnPageExitEventModelProxy() {
        return new FlushOnPageExitEventModelProxy() {
            @Override
            public void recordEventModelToFlushOnPageExit(final EventModel eventModel) {
                searchFragment.recordEventModelToFlushOnPageExit(eventModel);
            }

            @Override
            public void recordEventModelToFlushOnPageExit(final String pageViewId, final EventModel eventModel) {
                searchFragment.recordEventModelToFlushOnPageExit(pageViewId, eventModel);
            }
        };
    }

    private UWidgetDependencyFactoryProxy fetchUWidgetDependencyFactoryProxy() {
        return searchFragment.getUWidgetDependencyFactoryProxy();
    }

    /**
     * Combines this activity as context, the injected scheme handler and dispatcher, and the
     * fragment into one navigator.
     */
    private ProductVitaminNavigator createProductVitaminNavigator() {
        return new SearchActivityProductVitaminNavigator(this::asContext, schemeHandler, globalDispatcher, searchFragment);
    }

    private RecoLoggingHelper fetchRecoLoggingHelper() {
        return searchFragment.getRecoLoggingHelper();
    }

    /**
     * Wraps the fragment's tracking logger in a TrackingLoggerImpl.
     */
    private TrackingLogger createTrackingLogger() {
        return new TrackingLoggerImpl(searchFragment.getTrackingLogger());
    }

    /**
     * Built from this activity alone and, unlike most suppliers here, does not touch
     * searchFragment.
     */
    private SamedayTagImpressionLogger createSamedayTagImpressionLogger() {
        return new SamedayTagImpressionLoggerImpl(new SamedayTagLoggingInteractorImpl(this));
    }

    private Context asBadgeContext() {
        return this;
    }

    /**
     * Passes the activity as a context supplier, the same way createProductVitaminNavigator does.
     */
    private SponsoredBadgeUIController createSponsoredBadgeUIController() {
        return new SponsoredBadgeUIControllerImpl(this::asBadgeContext);
    }

    private ProductVitaminProxy fetchProductVitaminProxy() {
        return searchFragment.getProductVitaminProxy();
    }

    /**
     * Wraps the injected image load requester, which is also passed to the image loader service in
     * createRdsExtensionServiceProviderProxy.
     */
    private InjectedImageLoadRequesterProxy createInjectedImageLoadRequesterProxy() {
        return new InjectedImageLoadRequesterProxyImpl(imageLoadRequester);
    }

    /**
     * Builds a search-specific provider from two services fetched from the
     * RdsExtensionServiceProvider singleton; the action handler is wrapped in
     * SearchActionHandlerService with its four other arguments null, and image loading goes
     * through the injected requester. Each cast throws ClassCastException if the registered
     * service has another type.
     */
    private RdsExtensionServiceProviderProxy createRdsExtensionServiceProviderProxy() {
        var rdsServiceProvider = SearchResultExtensionServiceProvider.INSTANCE.createExtensionServiceProvider(
                new SearchActionHandlerService(
                        (ActionHandleService) RdsExtensionServiceProvider.getInstance().get(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE), null, null, null, null),
                new InjectedImageLoaderHandleService(imageLoadRequester),
                (RdsLoggingService) RdsExtensionServiceProvider.getInstance().get(RdsServicesKt.RDS_SERVICE_LOGGING));
        return new RdsExtensionServiceProviderProxyImpl(rdsServiceProvider);
    }
    //endregion

    @Override
    protected void attachBaseContext(Context base) {
        // Runs after the base context is attached, because SplitCompat.installActivity needs it to
        // make installed split module code and resources reachable from this activity; it is
        // skipped when the A/B flag is off.
        super.attachBaseContext(base);
        if (CommonABTestMap.isDynamicModuleSplitCompatInstallEnabled()) {
            SplitCompat.installActivity(this);
        }
    }

    @Override
    public String getPageViewName() {
        // The page view name comes from the shared "search" string resource.
        return getString(R.string.search);
    }

    @Override
    protected void initPage() {
        // The base page setup runs first, then every scoped module interface is bound for this
        // activity.
        super.initPage();

        // Each binding gives a constructor or method reference rather than a built object; most
        // read searchFragment, so they must not be invoked before createFragment has stored it.
        new ScopedModuleExporter.Builder()
                .forActivity(this)
                .bind(BoundController.class, DefaultBoundController::new)
                .bind(ExposureController.class, DefaultExposureController::new)
                .bind(ListItemEntityNavigator.class, this::createListItemNavigator)
                .bind(ProductVitaminNavigator.class, this::createProductVitaminNavigator)
                .bind(TrackingLogger.class, this::createTrackingLogger)
                .bind(SamedayTagImpressionLogger.class, this::createSamedayTagImpressionLogger)
                .bind(SponsoredBadgeUIController.class, this::createSponsoredBadgeUIController)
                .bind(ProductVitaminProxy.class, this::fetchProductVitaminProxy)
                .bind(InjectedImageLoadRequesterProxy.class, this::createInjectedImageLoadRequesterProxy)
                .bind(RdsExtensionServiceProviderProxy.class, this::createRdsExtensionServiceProviderProxy)
                .bind(ProductUnitImpressionLoggerProxy.class, this::createProductUnitImpressionLoggerProxy)
                .bind(AdultImageOptInProxy.class, this::fetchAdultImageOptInProxy)
                .bind(TooltipStateProxy.class, this::fetchTooltipStateProxy)
                .bind(ImpressionLoggerProxy.class, this::fetchImpressionLoggerProxy)
                .bind(ActionHandlerServiceFactory.class, this::fetchActionHandlerServiceFactory)
                .bind(ClientSelectionsProvider.class, this::fetchClientSelectionsProvider)
                .bind(LegoActionProxy.class, this::fetchLegoActionProxy)
                .bind(FlushOnPageExitEventModelProxy.class, this::createFlushOnPageExitEventModelProxy)
                .bind(UWidgetDependencyFactoryProxy.class, this::fetchUWidgetDependencyFactoryProxy)
                .bind(RecoLoggingHelper.class, this::fetchRecoLoggingHelper);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a SearchFragment receives the forwarded result; any other current fragment gets
        // nothing extra here.
        super.onActivityResult(requestCode, resultCode, data);

        if (getCurrentFragment() instanceof SearchFragment) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A SearchFragment decides the outcome: true finishes the activity, false means the
        // fragment handled the press itself. Other fragments get the default back handling.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof SearchFragment) {
            if (((SearchFragment) fragment).onBackPressed()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens inside super.onCreate, so the observer, validator and tracker are only
        // used after it.
        super.onCreate(savedInstanceState);
        cartCountObserver.setCartCountMvpView(this);
        getLifecycle().addObserver(cartCountObserver);
        validateIntent();
        // Acquired once per creation and paired with release in onDestroy.
        comparisonStateTracker.acquire();
        // The initial dynamic module load is scheduled only when the entry point A/B flag is on.
        if (CommonABTestMap.isDynamicModuleEntrypointEnabled()) {
            dynamicModuleRepository.scheduleInitialLoad();
        }
    }

    @Override
    protected void onDestroy() {
        // On a configuration change such as rotation the activity is recreated, so the comparison
        // selection is kept; on a real finish it is cleared.
        boolean clearSelection = !isChangingConfigurations();
        comparisonStateTracker.release(clearSelection);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one gesture can trigger at most one log; the event is
        // always passed on to super regardless.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchLogPending) {
                logPageInteraction(null);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key logs with click area "backKey" before normal key handling, which may then
        // reach onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (touchLogPending) {
                logPageInteraction("backKey");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public so other components can arm interaction logging for the next touch-down or back key
     * press.
     */
    public void markTouchLogPending() {
        touchLogPending = true;
    }

    /**
     * Sends one page_interact event tagged with the current page view id and an optional click
     * area, up to MAX_PAGE_INTERACT_LOGS per page view id.
     */
    private void logPageInteraction(final String clickArea) {
        final String pageViewId = ImplicitLoggingUtil.getPageViewId(this);
        // Without a usable page view id nothing is sent or counted.
        if (pageViewId == null || pageViewId.isBlank()) {
            return;
        }

        // A null count means nothing has been sent yet for this page view.
        final Integer count = pageInteractCounts.get(pageViewId);
        if (count != null && count >= MAX_PAGE_INTERACT_LOGS) {
            return;
        }

        final PageInteraction pageInteraction = new PageInteraction.Builder("srp", "srp", "page_interact").build();
        // A null or empty click area, as passed from dispatchTouchEvent, leaves the key out of the
        // extras.
        if (clickArea != null && !clickArea.isEmpty()) {
            pageInteraction.getExtra().put("clickArea", clickArea);
        }
        pageInteraction.getExtra().put("pvid", pageViewId);

        FluentLogger.createEventBuilder().addEvent(pageInteraction).send();

        // Example: the first send for a page view stores 1 and leaves the flag armed; the next
        // stores 2 and clears it, so a later markTouchLogPending can lead to a third, after which
        // the count of 3 blocks further sends.
        if (count != null) {
            pageInteractCounts.put(pageViewId, count + 1);
            touchLogPending = false;
        } else {
            pageInteractCounts.put(pageViewId, 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is written only when the fragment exists and has a search to restore; otherwise
        // the bundle gets none of these keys.
        if (searchFragment != null && searchFragment.getSearchInfoForRestore() != null) {
            Search search = searchFragment.getSearchInfoForRestore();
            if (search != null) {
                // Switches the reset type to PORTION so the restored search differs from a fresh
                // intent, which uses CLEAR_ALL.
                search = Search.Builder.from(search).setFilterResetType(FilterResetType.PORTION).build();
            }
            // These keys go into the same bundle that createFragment hands to
            // SearchFragment.newInstance on recreation.
            outState.putString("save", "save");
            outState.putString("requestUrl", searchFragment.getLastRequestUrl());
            outState.putSerializable("search", search);
        }
    }

    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        Fragment fragment;
        // A null bundle means a fresh start, so the search comes from the launch intent; otherwise
        // the fragment is rebuilt from the saved bundle.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            fragment = SearchFragment.newInstance(parseSearchIntent(intent));
        } else {
            fragment = SearchFragment.newInstance(savedInstanceState);
        }
        // The cast assumes both newInstance overloads return a SearchFragment; storing it here is
        // what the scoped-module suppliers and callbacks depend on.
        searchFragment = (SearchFragment) fragment;
        return fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The local variable shadows the field, and the field is not reassigned; the new intent
        // goes to whichever SearchFragment is current.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof SearchFragment && intent != null) {
            SearchFragment searchFragment = (SearchFragment) currentFragment;
            // Resume refresh is suppressed before processing, so the resume that follows a new
            // intent does not reload over the search just started.
            searchFragment.setSuppressResumeRefresh(true);
            searchFragment.processSearchResult(parseSearchIntent(intent), null, false);
        }
    }

    @Override
    public void updateCartCount(long resCartCount) {
        // Passes the search tab menu view id so the observer updates that badge.
        cartCountObserver.updateResCartCount(this, resCartCount, com.telvilia.mobile.domain.search.R.id.after_search_tab_menu);
    }

    @Override
    public void updateTopButton(boolean isVisible, int itemCount) {
        // Delegated only when the current fragment itself implements CartTooltipMvpView; otherwise
        // the call is ignored.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) currentFragment).updateTopButton(isVisible, itemCount);
        }
    }

    @Override
    public void viewInnerClickAtRecyclerView(View v, ModelStatus modelStatus) {
        // Ignored until createFragment has set the fragment.
        if (searchFragment != null) {
            searchFragment.onInnerClick(v, modelStatus);
        }
    }

    @Override
    public boolean showSnackBar(SnackbarVO snackbarVO, OnClickListener onClickListener, ImplicitLogDataProvider implicitLogDataProvider) {
        // Returns false so the caller knows nothing was shown when there is no fragment or its
        // root view is not a ViewGroup to host the snackbar.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return false;
        }

        View currentView = currentFragment.getView();
        if (currentView instanceof ViewGroup) {
            // The snackbar is attached to the fragment's root view, set up with the data and click
            // listener, and returns true only after show.
            SnackBar snackBar = SnackBar.make((ViewGroup) currentView);
            SnackBarUtil.showSnackBarWithClick(snackBar, snackbarVO, onClickListener);
            snackBar.show();
            return true;
        } else {
            return false;
        }
    }
}
