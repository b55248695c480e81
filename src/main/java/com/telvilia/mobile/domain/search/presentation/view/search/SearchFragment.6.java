/*
 * Wires the search screen's views, view models and helpers together: filter shortcut bars, the
 * search home ad banner, snackbars, bottom sheets and the result tab pager. Most members are small
 * handlers that connect LiveData streams or view callbacks to binding code elsewhere in the class.
 * View and view model fields are filled in elsewhere and then read by these handlers, so a handler
 * only works once the fields it reads are set. Some handlers null-check those fields and quietly
 * do nothing when one is absent; others read them directly. The static access methods let other
 * classes in the package read private fields from a fragment instance.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.animation.LayoutTransition;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.SearchTabRefreshData;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecorator;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger;
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLoggerImpl;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBarLayout;
import com.telvilia.mobile.commonui.rds.AnimationConfigurableSnackBar;
import com.telvilia.mobile.commonui.rds.RdsPopupUtils;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AISummaryFeedbackProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductMultiImageLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductMultiImageLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy;
import com.telvilia.mobile.commonui.widget.parts.EntityListBottomSheetDialog;
import com.telvilia.mobile.commonui.widget.scrollcontrol.FollowAnchorBehavior;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.ReviewBottomDialogHandler;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap;
import com.telvilia.mobile.domain.search.data.datasource.redirectkeyword.RedirectKeywordInteractor;
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductLocalUpdate;
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CartStateProxyImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchExposureTrackingController;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.WishStateProxyImpl;
import com.telvilia.mobile.domain.search.presentation.view.dialog.RocketPopupContentView;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.GridContents;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar.GuidedSearchBarViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeDeleteRecentKeywordListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeEditModeChangeListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.HeaderSectionState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LoginBannerViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.PaginatedSearchResults;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Marked as a Hilt entry point, so its dependencies come in through the Hilt_SearchFragment base
 * class. It also implements several callback contracts, so pager tabs, widgets and snackbar
 * helpers can call back into this fragment.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener,
        DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    /**
     * Root layout. onTopShortcutsAdded gives it a LayoutTransition, so its child changes are
     * animated; that step is skipped if the field is still null.
     */
    private RelativeLayout relativeLayout;
    private BaseTitleBar titleBar;
    private ViewPager2 viewPager;
    private SearchHomeView searchHomeView;
    private SrpViewPagerAdapter srpViewPagerAdapter;

    /**
     * View models for the fragment. Some handlers below check them for null first
     * (searchRedesignViewModel in onTopShortcutsAdded, comparisonViewModel) and others dereference
     * them directly, so those must be set before their handlers run.
     */
    private SearchRedesignViewModel searchRedesignViewModel;
    private GuidedSearchBarViewModel guidedSearchBarViewModel;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private AddToCartViewModel addToCartViewModel;
    private LegoWishViewModel legoWishViewModel;
    private SearchFilterViewModel filterViewModel;
    private SearchComparisonViewModel comparisonViewModel;
    private BottomNudgeViewModel bottomNudgeViewModel;
    private AppBarLayout appBarLayout;
    private GuidedSearchBar guidedSearchBar;
    private AdSmallBanner adSmallBanner;

    /**
     * These collaborators are package-visible rather than private. The ones used in this class are
     * read without a null check, so they must be assigned before any method that uses them is
     * called.
     */
    RedirectKeywordInteractor redirectKeywordInteractor;
    SearchTrackingLogger searchTrackingLogger;
    CartTooltipWrapper cartTooltipWrapper;
    MyCoupangIntentUtil myCoupangIntentUtil;
    FilterViewController filterViewController;
    FlexboxLayout flexboxLayout;
    ImageLoadsPerfLogDecoratorProvider imageLoadsPerfLogDecoratorProvider;
    ImageLoadsPerformanceReporter imageLoadsPerformanceReporter;
    SearchAutoCompleteLogger searchAutoCompleteLogger;
    NetworkInfoProvider networkInfoProvider;
    CrashlyticsWrapper crashlyticsWrapper;
    /**
     * Dialog holders are reset to null after a successful dismiss, so a later dismiss call does
     * nothing until a new dialog is stored.
     */
    private ReviewBottomDialogHandler reviewBottomDialogHandler;
    private BaseBottomSheetDialog bottomSheetDialog;
    private EntityListBottomSheetDialog entityListBottomSheetDialog;
    private View bottomSpacerView;

    /**
     * Shared by notifyTabChanged and setupExposureTracking. Both pass it on as it is, so it must
     * exist before either runs.
     */
    private CommonListAdapter commonListAdapter;
    private RecyclerView recyclerView;
    private View auxiliaryView;

    private ViewGroup filterBarLayout;
    private ViewGroup dummyHeaderContainer;
    private ViewGroup fixedShortcutLayout; // Sticky 영역
    private ViewGroup contentContainer;
    private View dividerBottomHeader;
    private View contentDivider;

    /**
     * Read once by observeHeaderSectionState to decide whether to attach the header observer at
     * all. Changing it later does not add or remove that observer.
     */
    private boolean isFilterBarShown;

    /**
     * Exposed through accessLinearLayoutManager for other classes in this package.
     */
    private LinearLayoutManager linearLayoutManager;
    private NewExposureTrackingController exposureTrackingController;
    private SrpCompareNudgeView compareNudgeView;
    private ModularWidgetFactory modularWidgetFactory;

    /**
     * 뷰 을 초기화 합니다.
     *
     * @param view 탭 뷰 인스턴스
     */
    private void onTopShortcutsAdded(View view) {
        // Reports a zero scroll offset with the app bar's full scroll range, so the results view
        // model starts from the state where nothing has scrolled yet. appBarLayout must already be
        // set here.
        SearchRedesignViewModel viewModel = searchRedesignViewModel;
        if (viewModel != null) {
            viewModel.searchResultViewModel().onAppBarScrolled(0, appBarLayout.getTotalScrollRange());
        }

        if (relativeLayout != null) {
            relativeLayout.setLayoutTransition(new LayoutTransition());
        }

        // These IDs are looked up in the tab view passed in. If an ID is absent, findViewById
        // returns null and that container is registered as null below.
        filterBarLayout = view.findViewById(R.id.filter_bar_layout);

        dummyHeaderContainer = view.findViewById(R.id.layout_shortcut);
        dividerBottomHeader = view.findViewById(R.id.divider_bellow_layout_shortcut);
        fixedShortcutLayout = view.findViewById(R.id.layout_fixed_shortcut);
        contentContainer = view.findViewById(R.id.layout_sub_shortcut);
        contentDivider = view.findViewById(R.id.search_result_bar_divider);

        // The drawer is looked up in auxiliaryView, not in the tab view, so auxiliaryView must be
        // set before this method runs.
        ViewGroup drawer = auxiliaryView.findViewById(R.id.layout_drawer);

        // Each shortcut type goes to exactly one container. With the consolidated filter v2 flag,
        // HORIZONTAL_EXPOSED_FILTER goes into the header container next to SERVICE and
        // SUB_SERVICE. Without the flag it goes first in the content container instead, and the
        // header holds four types.
        if (SearchABTest.isUseConsolidatedFilterV2()) {
            filterViewController.registerShortcuts(dummyHeaderContainer,
                FilterShortcutBar.Type.SERVICE,
                FilterShortcutBar.Type.SUB_SERVICE,
                FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER,
                FilterShortcutBar.Type.EXPOSED_FILTER_FIXED,
                FilterShortcutBar.Type.RESULT_FIXED);
        } else {
            filterViewController.registerShortcuts(dummyHeaderContainer,
                FilterShortcutBar.Type.SERVICE,
                FilterShortcutBar.Type.SUB_SERVICE,
                FilterShortcutBar.Type.EXPOSED_FILTER_FIXED,
                FilterShortcutBar.Type.RESULT_FIXED);
        }

        // The sticky vehicle shortcut always goes alone into the fixed shortcut layout, whatever
        // the flag says. The non-sticky FINDING_VEHICLE_SHORTCUT goes into the content container
        // in both branches.
        filterViewController.registerShortcuts(fixedShortcutLayout,
            FilterShortcutBar.Type.FINDING_VEHICLE_SHORTCUT_STICKY);

        if (SearchABTest.isUseConsolidatedFilterV2()) {
            filterViewController.registerShortcuts(contentContainer,
                FilterShortcutBar.Type.CUSTOM,
                FilterShortcutBar.Type.EXPOSED_FILTER,
                FilterShortcutBar.Type.RESULT,
                FilterShortcutBar.Type.TAB_SHORTCUT,
                FilterShortcutBar.Type.SERVICE_FOLDED,
                FilterShortcutBar.Type.HORIZONTAL_IMAGE_TEXT_SEARCH_KEYWORD_NO_SCROLL_CAROUSEL,
                FilterShortcutBar.Type.FINDING_VEHICLE_SHORTCUT);
        } else {
            filterViewController.registerShortcuts(contentContainer,
                FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER,
                FilterShortcutBar.Type.CUSTOM,
                FilterShortcutBar.Type.EXPOSED_FILTER,
                FilterShortcutBar.Type.RESULT,
                FilterShortcutBar.Type.TAB_SHORTCUT,
                FilterShortcutBar.Type.SERVICE_FOLDED,
                FilterShortcutBar.Type.HORIZONTAL_IMAGE_TEXT_SEARCH_KEYWORD_NO_SCROLL_CAROUSEL,
                FilterShortcutBar.Type.FINDING_VEHICLE_SHORTCUT);
        }
        // The drawer is registered after every shortcut container has been handed to the filter
        // controller.
        filterViewController.registerDrawer(drawer);
    }

    private void onSimilarProductLocalUpdate(SimilarProductLocalUpdate update) {
        // When there is no update, nothing happens, so the similar-product list is left as it is.
        if (update.hasUpdate()) {
            updateSimilarProducts(update.getItems(), update.getPosition());
        }
    }

    private void openBottomSheetForProductUnit(OpenBottomSheetVO openBottomSheetVO, ProductVitaminEntity entity) {
        crashlyticsWrapper.logException(new NotImplementedError("OpenBottomSheetActionProcessorForProductUnitFlexboxProxy not implemented"));
    }

    private OnSearchHomeDeleteRecentKeywordListener createRecentKeywordDeleteListener() {

        // The method reference is bound to this fragment instance, so the listener calls
        // onDeleteRecentKeyword on the fragment that created it.
        return SearchFragment.this::onDeleteRecentKeyword;
    }

    private CartStateProxy createCartStateProxy() {
        // The proxy wraps the current addToCartViewModel value, so this must be called after that
        // view model is assigned.
        return new CartStateProxyImpl(addToCartViewModel);
    }

    private void applyBottomMargin(ViewGroup.MarginLayoutParams params) {
        // Sets the margin to 5 dp, converted to pixels for the current context's display.
        params.bottomMargin = Dp.convertToPixels(getContext(), 5);
    }

    private void collectProductUnitsOnUiThread() {
        Activity activity = getActivity();
        // If the fragment is not attached to an activity, collection is skipped without any log.
        if (activity != null) {
            // The try only covers the runOnUiThread call. Already on the UI thread,
            // collectProductUnits runs inside it and its exceptions are logged here. From another
            // thread the work is posted and runs outside this handler.
            try {
                activity.runOnUiThread(this::collectProductUnits);
            } catch (Exception e) {
                crashlyticsWrapper.logException(new Exception("Product Unit Collection Error: ", e));
            }
        }
    }

    private void showCartDialog() {
        // The popup template holds only a positive button labelled with the keep-shopping text.
        // The body comes from a RocketPopupContentView built with requireContext(), which throws
        // when the fragment has no context.
        PopupTemplateVO popupTemplateVO = new PopupTemplateVO();

        PopupButtonVO positiveButtonInfo = new PopupButtonVO();
        positiveButtonInfo.setText(getString(R.string.cart_dialog_keep_shopping));
        popupTemplateVO.setPositiveButton(positiveButtonInfo);

        RdsPopupUtils.Companion.buildDefaultFixDialog(
                getContext(),
                popupTemplateVO,
                new RocketPopupContentView(requireContext()), null, null
        );
    }

    /**
     * The static access methods give other classes in this package read access to private fields
     * of a given fragment.
     */
    static LinearLayoutManager accessLinearLayoutManager(SearchFragment fragment) {
        return fragment.linearLayoutManager;
    }

    private void dismissBottomSheetDialog() {
        // Only a dialog that is currently showing is dismissed and released. A dialog stored but
        // not showing stays referenced.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    private void setupGuidedSearchBar(View view) {
        guidedSearchBar = view.findViewById(R.id.guided_search_bar);
        // The guided search bar view model serves as both click and popup listener, so it must be
        // created before this setup runs.
        guidedSearchBar.setItemClickListener(guidedSearchBarViewModel);
        guidedSearchBar.setPopupListener(guidedSearchBarViewModel);
    }

    private void notifyTabChanged(Integer position) {
        // Refreshes only the changed tab, one item starting at the position emitted by
        // listPositionChange.
        commonListAdapter.notifyOnly(position.intValue(), 1, null);
    }

    private Unit onTabLockStateChanged(Boolean isLock) {
        // The lock is applied to the list first and then to the pager.
        applyTabLockToList(isLock);
        applyTabLockToPager(isLock);
        return null;
    }

    private OnSearchHomeEditModeChangeListener createEditModeListener() {
        return this::onEditMode;
    }

    private WishStateProxy createWishStateProxy() {
        return new WishStateProxyImpl(legoWishViewModel);

    }

    private Unit onComparisonSnackBarShown(AnimationConfigurableSnackBar snackBar) {
        SearchComparisonViewModel viewModel = comparisonViewModel;
        // When no comparison view model exists, the snackbar still shows and the view model is
        // simply not told.
        if (viewModel != null) {
            viewModel.onNudgeSnackBarShown();
        }
        return null;
    }

    private void bindSearchHomeBanner(ProductBannerEntity entity) {
        // A null entity leaves the current banner untouched. Otherwise the banner view is created
        // on first use and bound in full each time.
        if (entity == null) {
            return;
        }
        if (adSmallBanner == null) {
            setupBanner();
        }
        DisplayItemData displayItemData = new DisplayItemData(entity.getDisplayItem());
        bindBannerStyle(adSmallBanner, displayItemData);
        bindBannerBadges(adSmallBanner, displayItemData);
        adSmallBanner.setImage(displayItemData.getImage());
        adSmallBanner.setTitle(displayItemData.getTitle());
        adSmallBanner.setAdBadge(displayItemData.getAdBadge(), view -> onDisplayItemSearch(displayItemData, view));
        // The extra delivery binding happens only for the BASIC_DELIVERY_PDD view type. Any other
        // view type skips it.
        if ("BASIC_DELIVERY_PDD".equals(entity.getViewType())) {
            bindDeliveryPdd(adSmallBanner, displayItemData);
        }
        bindGridContents(displayItemData, GridContents.Top);
        // Clicks are routed through ClickHookDispatcher rather than set on the view directly, and
        // the handler receives the original entity, not the wrapped display data.
        ClickHookDispatcher.setOnClickListener(adSmallBanner, view -> onSearchHomeBannerClick(entity, view));
        LoggingItemVO adzerkLog = displayItemData.getLogging().getAdzerkLog();
        // The view impression log is attached only when the display item carries that logging
        // item. The search tracking impression below is logged on every bind.
        if (adzerkLog != null) {
            adSmallBanner.setViewImpressionLog(adzerkLog.getViewImpression());
        }
        searchTrackingLogger.logSearchHomeBannerLumberJackImpression(entity);
    }

    static SearchAutoCompleteViewModel accessAutoCompleteViewModel(SearchFragment fragment) {
        return fragment.autoCompleteViewModel;
    }

    private void dismissReviewDialog() {
        // The handler reference is cleared after dismissing, so a second call does nothing.
        if (reviewBottomDialogHandler != null) {
            reviewBottomDialogHandler.dismissDialog();
            reviewBottomDialogHandler = null;
        }
    }

    private void observeHeaderSectionState(View view) {
        // The condition is checked once, when this method is called. If neither the test flag nor
        // isFilterBarShown is true then, header state changes are never bound for this view.
        if (SearchABTestMap.tcCleanUpMultiTab() || isFilterBarShown) {
            searchRedesignViewModel.headerState.observe(
                    getViewLifecycleOwner(),
                    (Observer<HeaderSectionState>) headerState -> bindHeaderSection(view, headerState)
            );
        }
    }

    private void observeCurrentTab() {
        // Tied to the view lifecycle, so the observer goes away when the fragment's view is
        // destroyed.
        searchRedesignViewModel.listPositionChange().observe(getViewLifecycleOwner(), this::notifyTabChanged);
    }

    private void setCurrentPage(Integer page) {
        // Page requests that arrive before the pager exists are dropped rather than queued.
        if (viewPager != null) {
            viewPager.setCurrentItem(page.intValue());
        }
    }

    private static com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController createExposureController() {
        return new DefaultExposureController();
    }

    private void showFeedbackSheet(FeedbackBottomSheetVO initialInfo, SnackbarVO snackBarInfo) {
        showFeedbackCollectionBottomSheet(initialInfo, snackBarInfo);
    }

    private void attachFollowAnchorBehavior(
        int anchorViewId,
        CoordinatorLayout.LayoutParams layoutParams,
        View view
    ) {
        // The behavior is built around compareNudgeView and anchored to the given ID. It is
        // attached to the passed view only when layout params are supplied; with null params it is
        // created and then discarded.
        FollowAnchorBehavior followAnchorBehavior = new FollowAnchorBehavior(compareNudgeView);
        followAnchorBehavior.setAnchorId(anchorViewId);

        if (layoutParams != null) {
            layoutParams.setBehavior(followAnchorBehavior);
            view.setLayoutParams(layoutParams);
        }
    }

    private void submitTabList(List tabs) {
        // The pager adapter is a ListAdapter, so the new tab list is diffed against the current
        // one. Before the adapter exists, the list is dropped.
        ListAdapter adapter = srpViewPagerAdapter;
        if (adapter != null) {
            adapter.submitList(tabs);
        }
    }

    static SearchComparisonViewModel accessComparisonViewModel(SearchFragment fragment) {
        return fragment.comparisonViewModel;
    }

    private void dismissEntityListDialog() {
        if (entityListBottomSheetDialog != null && entityListBottomSheetDialog.isShowing()) {
            entityListBottomSheetDialog.dismiss();
            entityListBottomSheetDialog = null;
        }
    }

    private void observeLoginBanner(View container) {
        // The observer uses the view lifecycle, and each login banner state is handed on to
        // bindLoginBanner with the given container.
        searchRedesignViewModel.searchResultViewModel()
                .getLoginBannerViewState()
                .observe(getViewLifecycleOwner(), new EventObserver<>(
                        (Function1<LoginBannerViewState, Unit>) loginBanner -> bindLoginBanner(container, loginBanner)));
    }

    private void onSearchResultsLoaded(PaginatedSearchResults results) {
        // Pending image load metrics are submitted on every emission, including null, before the
        // null check. Only non-null results are registered with the decorator for
        // PaginatedSearchResults.
        imageLoadsPerformanceReporter.submit();
        if (results == null) {
            return;
        }
        ImageLoadsPerfLogDecorator decorator = imageLoadsPerfLogDecoratorProvider.get(PaginatedSearchResults.class);
        if (decorator != null) {
            decorator.register(results);
        }
    }

    private Unit onLoginSnackBarShown(AutoEasyLoginSnackBar snackBar) {
        // While the login snackbar is showing, the bottom nudge overlay is limited to the
        // snackbar. onLoginSnackBarDismissed resets that policy.
        bottomNudgeViewModel.restrictOverlayToSnackbar();
        return null;
    }

    private TrackingLogger createTrackingLogger() {
        return new TrackingLoggerImpl(searchTrackingLogger);
    }

    private AISummaryFeedbackProxy createAiSummaryFeedbackProxy() {
        // Adapts the feedback proxy interface to showFeedbackSheet, passing both arguments through
        // unchanged.
        return (feedbackBottomSheetVO, snackbarVO) -> showFeedbackSheet(feedbackBottomSheetVO, snackbarVO);
    }

    private void onBannerCloseClicked(View view) {
        // The impression is emitted before hiding. The banner's tag is also set to View.GONE, so
        // the closed state can be read from the view as well as from its visibility.
        emitBannerImpression();
        adSmallBanner.setTag(View.GONE);
        adSmallBanner.setVisibility(View.GONE);
    }

    private void refreshTab(SearchTabRefreshData data) {
        // Negative tab indexes are ignored, so a refresh with index -1 changes nothing. Requests
        // that arrive before the adapter exists are dropped too.
        if (srpViewPagerAdapter != null && data.getTabIndex() >= 0) {
            srpViewPagerAdapter.notifyItemChanged(data.getTabIndex());
        }
    }

    private void onSimilarProductRequested(Pair pair) {
        // Runs only while the fragment is added and has an activity. The feature control then
        // picks either the similar-product bottom sheet or the fallback for the same pair.
        if (isAdded() && getActivity() != null) {
            FeatureControl.runFeatureOrFallback(
                SrpFeatureControl.SIMILAR_PRODUCT_BOTTOM_SHEET.getFeatureId(),
                () -> showSimilarProductBottomSheet(pair),
                () -> showSimilarProductFallback(pair)
            );
        }
    }

    static SearchFilterViewModel accessFilterViewModel(SearchFragment fragment) {
        return fragment.filterViewModel;
    }

    private void logAutoCompleteKeyword(String keyword) {
        SearchAutoCompleteLogger logger = searchAutoCompleteLogger;
        // The typed keyword event is logged only for non-blank input, but pending logs are sent
        // every time. For example, a keyword of spaces only flushes logs without logging a typed
        // keyword.
        if (StringUtil.isNotBlank(keyword)) {
            logger.logTypedKeyword();
        }
        logger.sendPendingLogs();
    }

    private void setupExposureTracking() {
        // The controller gets this fragment, the shared list adapter and a callback into
        // logSearchEvent, so commonListAdapter must be set first.
        exposureTrackingController = new SearchExposureTrackingController(
                this,
                commonListAdapter,
                (Function1<LoggingVO, Unit>) this::logSearchEvent
        );
    }

    private void updateListPadding() {
        // The top padding equals the flexbox height while it is visible and 0 otherwise. For
        // example, a visible 120 px shortcut bar gives 120 px padding and a refresh; a hidden bar
        // gives 0 and no refresh. Before layout, getHeight returns 0, which also skips the
        // refresh.
        int visibleHeight = flexboxLayout.getVisibility() == View.VISIBLE ? flexboxLayout.getHeight() : 0;
        recyclerView.setPadding(
                recyclerView.getPaddingStart(),
                visibleHeight, // 쇼트컷 영역 상단 padding 적용
                recyclerView.getPaddingEnd(),
                recyclerView.getPaddingBottom()
        );

        if (visibleHeight > 0) {
            scheduleRecyclerViewRefresh();
        }
    }

    private Unit onLoginSnackBarDismissed(AutoEasyLoginSnackBar snackBar, Integer reason) {
        // The overlay policy is reset whatever the dismissal reason was.
        bottomNudgeViewModel.resetOverlayUiPolicy();
        return null;
    }

    private ProductMultiImageLogger createMultiImageLogger() {
        return new ProductMultiImageLoggerImpl(searchTrackingLogger);
    }

    private ProductImageLoadErrorLogger createImageLoadErrorLogger() {
        // The logger is built with the current page view name, so it reflects the name at creation
        // time.
        return new ProductImageLoadErrorLoggerImpl(getPageViewName(), networkInfoProvider);
    }

    private Unit onLoginCancelled(AutoEasyLoginSnackBarLayout autoEasyLoginSnackBarLayout) {
        // Only the middle message slot gets text; the first and last are set to empty strings.
        autoEasyLoginSnackBarLayout.setMessage("", getString(R.string.easy_auto_login_bottom_sheet_login_cancelled), "");
        return null;
    }

    private void clearItemDecorations(RecyclerView targetRecyclerView) {
        // Removes index 0 on each pass, because the remaining decorations move down after each
        // removal. Counting upward by index would skip some of them.
        while (targetRecyclerView.getItemDecorationCount() > 0) {
            targetRecyclerView.removeItemDecorationAt(0);
        }
    }

    private void showSnackBar9(String contents, int iconDrawable, String buttonName) {
        // Without a home view there is nothing to anchor the snackbar to, so the case is logged
        // and nothing is shown.
        if (searchHomeView == null) {
            crashlyticsWrapper.logException(new Exception("showSnackBar searchHomeView null"));
            return;
        }
        SnackBar snackBar = SnackBar.make(searchHomeView)
                .withText(contents)
                .withIcon(iconDrawable, null)
                .withAction(buttonName, view -> onCartSnackBarActionClick(view));
        // The snackbar is built first but shown only while an activity exists. The cart tooltip is
        // paused just before showing, and the impression is logged only when the snackbar was
        // actually shown.
        if (getActivity() != null) {
            cartTooltipWrapper.onPauseCartTooltip();
            snackBar.show();
            searchTrackingLogger.logAddToCartMessageImpression(null, null);
        }
    }

    /**
     * Gives other classes in the package read access to the fragment's home view. It may be null,
     * as showSnackBar9 checks.
     */
    static SearchHomeView accessSearchHomeView(SearchFragment fragment) {
        return fragment.searchHomeView;
    }

}
