/*
 * Declares a Hilt-injected fragment that holds the collaborators, view references, view models and
 * flags of a search page, and implements many callback interfaces so that adapters, tabs, bottom
 * sheets and ad snack bars can all report back to the one fragment. It defines three callbacks
 * inline. One pauses and restarts the cart tooltip around each snack bar. One reports slow list
 * scrolling to the search view model and runs any pending layout update on every scroll. One adds
 * a layout-map entry for a layout id only when the store has none yet. The scroll and snack bar
 * callbacks call static helpers that take the fragment as an argument, so the scroll and snack bar
 * logic itself lives outside these callbacks.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.viewmodel.WishViewModel;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.ThresholdProgressNudgeView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy;
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetWebviewActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.ViewHolderBuildingTimeTracker;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView;
import com.telvilia.mobile.commonui.widget.parts.EntityListBottomSheetDialog;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewBottomDialogHandler;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentBuilder;
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.domain.handler.SRPUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger.IPaginationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.presentation.event.SearchPageLevelEventBinderHandler;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;
import com.telvilia.mobile.domain.search.presentation.preload.SearchViewPreloader;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.bottomsheet.SimilarProductFullScreenBottomSheetFragment;
import com.telvilia.mobile.domain.search.presentation.view.dialog.SearchPopupManagerImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.DummyHeaderBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ExposeShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBehavior;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.LoginBannerView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nohit.NoHitView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar.GuidedSearchBarViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.BottomNudgeState;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Provider;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener,
        DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    public static final String TAG = "SearchFragment";

    public static final int FSP_HEIGHT = 328;
    public static final int FSP_HEIGHT_V2 = 322;
    /**
     * Six is the smallest span count divisible by both 2 and 3, so one GridLayoutManager serves
     * both layouts: a span size of 3 gives 6 / 3 = 2 items per row, and a span size of 2 gives 6 /
     * 2 = 3 items per row.
     */
    public static final int GRID_LAYOUT_SPAN_COUNT = 6;
    public static final int GRID_ITEM_SPAN_SIZE = 3;       // half of the grid width
    public static final int TRIPLE_GRID_ITEM_SPAN_SIZE = 2; // a third of the grid width

    /**
     * The two result codes differ, so a result from the guided search screen can be told apart
     * from one from the search screen when both come back through the same result callback.
     */
    public static final int ACTIVITY_RESULT_GUIDED_SEARCH = 400;
    public static final int ACTIVITY_RESULT_SEARCH = 500;
    public static final int BOTTOM_ITEMS_VISIBILITY_TRANSITION_DURATION = 150;

    /**
     * Dagger's Lazy builds its value on the first get() and returns that same instance afterwards.
     * Each Provider below yields an instance per get(), and whether it is new or shared depends on
     * the binding's scope. Hilt cannot inject into private fields, so every field it fills in this
     * block has to stay package-private.
     */
    Lazy widgetDependencyFactoryProxyLazy;
    Provider searchViewModelProvider;
    Provider dialogFactoryProvider;
    Provider bottomSheetProvider;
    Provider loggerProvider;
    CommonListAdapterFactory commonListAdapterFactory;
    DefaultLayoutMapRepository layoutMapRepository;
    ImageLoadRequester imageLoadRequester;
    LayoutMapConfigurationStore layoutMapConfigurationStore;
    ULayoutMapConfigurationStore uLayoutMapConfigurationStore;
    WidgetDataStore widgetDataStore;
    DeviceUser deviceUser;
    TitleBarBuilder titleBarBuilder;
    CommonGsonProvider gsonProvider;
    ExposurePresenter exposurePresenter;
    WishBottomSheetFragmentActionHandler wishBottomSheetActionHandler;
    TabMenuHelper tabMenuHelper;
    SearchTrackingLogger searchTrackingLogger;
    SearchStringResources searchStringResources;
    SearchRouter searchRouter;
    ProductCarouselLogger productCarouselLogger;
    PageWidgetImpressionTracker pageWidgetImpressionTracker;
    SearchAutoCompleteLogger searchAutoCompleteLogger;
    FeatureFlagMap featureFlagMap;
    ImpressionHandler impressionHandler;
    SearchFilterRepository searchFilterRepository;
    ComparisonStateRepository comparisonStateRepository;
    FilterViewController filterViewController;
    SearchAnimationCoordinator animationCoordinator;
    FontScaleInfoProvider fontScaleInfoProvider;
    ImageLoadsPerformanceReporter imageLoadsPerformanceReporter;
    SearchPageLevelEventBinderHandler searchPageLevelEventBinderHandler;
    ResultShortcutBehavior resultShortcutBehavior;
    ExposeShortcutBehavior exposeShortcutBehavior;
    ServiceShortcutBehavior serviceShortcutBehavior;
    GuidedSearchBehavior guidedSearchBehavior;
    DummyHeaderBehavior dummyHeaderBehavior;
    SearchBottomSheetWebViewDialogFactory searchBottomSheetWebViewDialogFactory;
    ProductUnitCartDataSource productUnitCartDataSource;
    LegoDOMConfig legoDomConfig;
    ImageLoadsPerfLogDecoratorProvider imageLoadsPerfLogDecoratorProvider;
    BasicNavigator basicNavigator;
    SearchLatencyAddImageLoadTrackerInteractor latencyTrackerInteractor;
    ReferrerStore referrerStore;
    RedirectKeywordInteractor redirectKeywordInteractor;
    ContributionActionStream contributionActionStream;
    CoupangNetwork coupangNetwork;
    TooltipManager tooltipManager;
    ApplicationThemeProvider applicationThemeProvider;
    CommonViewTypeStore commonViewTypeStore;
    LegoExposureManager legoExposureManager;
    CartTooltipWrapper cartTooltipWrapper;
    ViewHolderBuildingTimeTracker viewHolderBuildingTimeTracker;
    MyCoupangIntentUtil myCoupangIntentUtil;
    AutoEasyLoginLogger autoEasyLoginLogger;
    ViewableImpressionLogManager viewableImpressionLogManager;
    RecoLoggingHelper recoLoggingHelper;
    SearchExitMethodTracker searchExitMethodTracker;
    CommonListPopupBuilder commonListPopupBuilder;
    AvailabilityLogger availabilityLogger;
    WowCompleteLoadingFragmentBuilder wowCompleteLoadingFragmentBuilder;
    HandleBar handleBar;
    CompassDataController compassDataController;
    FlexboxLayout topFlexboxLayout;
    FlexboxLayout bottomFlexboxLayout;
    AdUELogger adUELogger;
    /**
     * This is kept as a field rather than passed inline, which lets the same listener instance
     * that was added to the AppBarLayout be removed later.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    AdvertisingABTest advertisingABTest;
    ProductUnitImpressionLogger productUnitImpressionLogger;
    List listItems;
    SearchViewPreloader searchViewPreloader;
    CrashlyticsWrapper crashlyticsWrapper;
    SchemeHandler schemeHandler;
    GlobalDispatcher globalDispatcher;
    SdpModelProvider sdpModelProvider;
    NetworkInfoProvider networkInfoProvider;
    IPaginationLogger paginationLogger;

    /**
     * The private fields from here on cannot be reached by Hilt's field injection, so only code in
     * this class assigns them. Views, adapters and view models in this group stay null until that
     * code runs.
     */
    private SearchHomeView searchHomeView;

    private ModularWidget modularWidget;
    private ModularWidget bottomModularWidget;
    private ModularWidgetFactory modularWidgetFactory;
    private BaseBottomSheetDialog bottomSheetDialog;
    private EntityListBottomSheetDialog entityListBottomSheetDialog;

    private SearchRedesignViewModel searchRedesignViewModel;
    private SearchPopupManagerImpl popupManager;
    /**
     * Grid and linear layout managers are both held, so the list can switch between grid and
     * single-column presentation without building a new manager.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private CommonListAdapter commonListAdapter;
    private RecyclerView.ItemDecoration itemDecoration;
    private CoordinatorLayout coordinatorLayout;
    private CoordinatorLayout secondaryCoordinatorLayout;
    private ViewPager2 viewPager;
    private RecyclerView recyclerView;
    private ReviewBottomDialogHandler reviewBottomDialogHandler;
    private TextView messageTextView;
    private View dimView;
    private View bottomSpacerView;
    private AppBarLayout appBarLayout;
    private BaseTitleBar titleBar;
    private Theme theme;

    private GuidedSearchBar guidedSearchBar;

    private TextView refreshButton;
    private CommonErrorView commonErrorView;
    private ViewGroup bannerContainer;

    private TabMenu bottomTabMenu;

    private View emptyStateView;

    private ImageView imageView;
    private View contentView;

    private View bottomDividerView;
    private View loadingView;
    private View topButtonView;
    private View overlayView;
    private View headerDividerView;
    private View filterDividerView;
    private View shadowView;
    private ViewGroup fixedShortcutLayout;
    private ViewGroup headerContainer;
    private ViewGroup footerContainer;
    private ViewGroup nudgeContainer;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    private AutoCompleteEventListener autoCompleteEventListener;
    private AddToCartViewModel addToCartViewModel;

    private LoginBannerView loginBannerView;
    private ThresholdProgressNudgeView thresholdProgressNudgeView;
    private AutoEasyLoginSnackBar autoEasyLoginSnackBar;

    private BaseBottomNudgingView bottomNudgingView;
    private SrpCompareNudgeView compareNudgeView;
    private BaseBottomNudgingView messageBoxView;
    private FirstPurchaseTimerMessageboxView firstPurchaseTimerMessageboxView;
    private NoHitView noHitView;

    private TabMenu tabMenu;
    private ViewGroup contentContainer;

    private GuidedSearchBarViewModel guidedSearchBarViewModel;

    // 비교함
    private SearchComparisonViewModel comparisonViewModel;

    private AdSmallBanner adSmallBanner;
    private BottomNudgeViewModel bottomNudgeViewModel;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private SearchFilterViewModel filterViewModel;

    private LegoWishViewModel legoWishViewModel;
    private WishViewModel wishViewModel;
    private SRPUWidgetDependencyFactoryProxy widgetDependencyFactoryProxy;
    private NewExposureTrackingController exposureTrackingController;
    private SearchResultHeaderViewInterface searchResultHeaderView;

    private SrpViewPagerAdapter srpViewPagerAdapter;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * The nudge state starts null until a first state is delivered, while bottomNudgeShown starts
     * true, so the nudge counts as showing until something sets it false.
     */
    private BottomNudgeState bottomNudgeState = null;

    private boolean bottomNudgeShown = true;

    private MessageBoxNudgingVO messageBoxNudgingVO = null;

    /**
     * Initial flag values are isInitialLoad, isAutoCompleteEnabled and isTabVisible true, and
     * isFirstPageShown and isSearchPending false. isFilterBarShown and appBarOffset are left at
     * the Java defaults of false and 0.
     */
    private boolean isInitialLoad = true;

    private boolean isFirstPageShown = false;
    private boolean isAutoCompleteEnabled = true;
    private boolean isTabVisible = true;
    private boolean isSearchPending = false;
    private boolean isFilterBarShown;
    private int appBarOffset;

    /**
     * No preselected filter is applied unless one is assigned, so null here means "none".
     */
    private PreSelectedFilter preSelectedFilter = null;

    private ViewGroup dummyHeaderContainer;

    private DrawerLayout drawerLayout;
    private FrameLayout frameLayout;
    private RelativeLayout relativeLayout;
    private ViewGroup adultImageContainer;

    private SimilarProductFullScreenBottomSheetFragment similarProductBottomSheet;
    /**
     * The controller is built in a field initializer, so it exists as soon as the fragment object
     * does and lives as long as the fragment instance, not only as long as its view.
     */
    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController = new HorizontalSectionViewScrollPositionUIController(true);

    /**
     * One callback instance is shared across snack bars. Because it is a field, the same object
     * can be attached to each snack bar the fragment shows. It keeps the cart tooltip from
     * competing with a visible snack bar.
     */
    private final BaseTransientBottomBar.BaseCallback snackBarCallback = new BaseTransientBottomBar.BaseCallback<SnackBar>() {
        @Override
        public void onDismissed(SnackBar snackBar, int event) {
            // The fragment's snack bar state is reset before the tooltip restarts, so the tooltip
            // logic sees no snack bar marked as active.
            resetSnackBarState(SearchFragment.this);
            // When both the cart tooltip test and the conflict fix are on, the restart is keyed
            // with "keySnackBar", telling the wrapper which source released it. Otherwise the
            // plain restart is used. This mirrors the check in onShown, which in that same case
            // never paused the tooltip.
            if (CommonABTestMap.isTCCartTooltip()
                    && cartTooltipWrapper.isFixConflict()) {
                cartTooltipWrapper.onRestartCartTooltip("keySnackBar");
            } else {
                cartTooltipWrapper.onRestartCartTooltip();
            }
            // The superclass is notified last, after the fragment state and tooltip have been
            // updated.
            super.onDismissed(snackBar, event);
        }

        @Override
        public void onShown(SnackBar sb) {
            // The superclass call comes first, so it runs even on the early-return path below.
            super.onShown(sb);

            // with the conflict fix on, the cart tooltip is not paused while the snack bar shows
            if (CommonABTestMap.isTCCartTooltip()
                    && cartTooltipWrapper.isFixConflict()) {
                return;
            }

            // Only reached when the conflict fix is off. The tooltip then stays paused until
            // onDismissed restarts it.
            cartTooltipWrapper.onPauseCartTooltip();
        }
    };

    /**
     * A single listener instance keeps its sampling state in its own fields. If it were attached
     * to more than one RecyclerView, those lists would share one baseline.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Zero marks "no sample yet". The first accepted scroll only records a baseline offset and
        // time and reports no speed.
        private long lastScrollTimeMillis = 0;
        private int lastScrollOffset = 0;

        /**
         * Samples the scroll speed at most every 50 ms and tells the view model
         * when the list moves slower than 5 px per ms.
         */
        private void checkScrollSpeed(RecyclerView recyclerView) {
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifference = currentTimeMillis - lastScrollTimeMillis;
            // Throttle: callbacks closer than 50 ms to the last accepted sample are ignored and
            // leave the baseline unchanged, so each speed is measured over at least 50 ms.
            if (timeDifference < 50) {
                return;
            }

            int currentOffset = recyclerView.computeVerticalScrollOffset();
            // Speed is in pixels per millisecond. For example, an offset going from 1000 to 1240
            // over 60 ms gives 240 / 60 = 4 px/ms, which is below 5, so slow scroll is reported.
            // 1000 to 1330 over 60 ms gives 5.5 and is not reported. The baseline persists across
            // gestures, so the first scroll after a long pause divides by a large gap: 40 px after
            // 2000 ms gives 0.02 and counts as slow.
            if (lastScrollTimeMillis != 0) {
                float speed = Math.abs(currentOffset - lastScrollOffset) / (float) (timeDifference);
                if (speed < 5) {
                    // This may fire on every accepted sample while the list keeps moving slowly,
                    // roughly once per 50 ms, so the view model receives repeated calls rather
                    // than a single one.
                    getSearchViewModel(SearchFragment.this).onSlowScroll();
                }
            }
            // The baseline moves only after the throttle check passes, so the next measurement
            // spans from this accepted sample.
            lastScrollOffset = currentOffset;
            lastScrollTimeMillis = currentTimeMillis;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The fragment-level handler runs before the superclass, with the fragment passed
            // explicitly because the static helper has no implicit outer instance.
            handleScrollState(SearchFragment.this, newState);
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView rcView, int dx, int dy) {
            // Order per scroll event: the fragment's scroll handling first, then the speed sample,
            // then any pending layout update, and finally the superclass. A pending update
            // therefore runs on the next scroll event after it was queued, not only when scrolling
            // stops.
            handleScrolled(SearchFragment.this, rcView, dx, dy);
            checkScrollSpeed(rcView);
            runPendingLayoutUpdate(SearchFragment.this);
            super.onScrolled(rcView, dx, dy);
        }
    };

    /**
     * These final fields have no initializers. Java requires each to be assigned exactly once
     * while the object is constructed, and they can never be swapped for another instance
     * afterwards.
     */
    private final TextWatcher searchTextWatcher;
    private final View.OnClickListener comparisonBarCloseClickListener;
    private final View.OnClickListener comparisonClickListener;
    private final SearchResultHeaderViewInterface.EmptyViewListener emptyViewListener;
    private final View.OnClickListener settingsClickListener;
    private final View.OnClickListener keywordClickListener;
    private final View.OnClickListener goToTopClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener refreshClickListener;
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * The proxies are fixed for the fragment's lifetime, so any adapter or handler given one keeps
     * talking to the same object even if views are rebuilt.
     */
    private final ProductVitaminProxy productVitaminProxy;
    private final AdultImageOptInProxy adultImageOptInProxy;
    private final TooltipStateProxy tooltipStateProxy;
    private final ImpressionLoggerProxy impressionLoggerProxy;
    private final OpenBottomSheetWebviewActionProxy openBottomSheetWebviewActionProxy;
    private final OpenBottomSheetActionProcessorForProductUnitFlexboxProxy openBottomSheetActionProcessorForProductUnitFlexboxProxy;
    private final SearchActionHandlerService actionHandlerService;
    private final SearchBottomSheetWebViewDialogFactoryImpl.SearchJavaScriptListener javaScriptListener;
    private final ClientSelectionsProvider clientSelectionsProvider;
    /**
     * The factory is held alongside the action handler service, so handlers built from it share
     * the fragment's proxies above.
     */
    private final ActionHandlerServiceFactory actionHandlerServiceFactory;

    private final LegoActionProxy legoActionProxy;
    /**
     * Unlike the neighbouring callbacks, this handler is not final and can be replaced. For a
     * given layout id, only the first configuration supplied is stored. A second call with the
     * same id and a different piece is ignored while the first remains, so an existing page-level
     * entry is never overwritten.
     */
    private EntityListBottomSheetDialog.UpdatePageLevelLayoutMapHandler updatePageLevelLayoutMapHandler = new EntityListBottomSheetDialog.UpdatePageLevelLayoutMapHandler() {

        // A null result from the store lookup is treated as "absent". The check and the add are
        // two separate calls, so only callers on a single thread get the first-one-wins behaviour.
        @Override
        public void updatePageLevelLayoutMap(String layoutId, LegoPieceVO legoPieceVO) {
            // pageLevelMap 에 LayoutId에 해당하는 값이 없다면 put
            if (uLayoutMapConfigurationStore.getConfiguration(layoutId) == null) {
                uLayoutMapConfigurationStore.addConfiguration(layoutId, legoPieceVO);
            }
        }

    };
}
