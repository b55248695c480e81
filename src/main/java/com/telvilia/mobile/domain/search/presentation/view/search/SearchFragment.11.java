/*
 * Drives the search results screen. The fragment is created from a Search argument and hosts the
 * results list, the header shortcuts and the bottom nudges. observeViewModels wires the LiveData
 * streams of the search, filter and wish view models to private handlers, so it needs those view
 * models and the view lifecycle to exist first. Add-to-cart results become snackbars or are handed
 * to a similar-product bottom sheet. Nudge data picks one of three bottom presentations, and the
 * choice is kept in bottomNudgeState. App bar offset changes are stored and then fan out to the
 * header, the nudge and the viewable impression logging.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.search.ComparisonNudgeData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.util.RecyclerViewExtKt;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ExitMethod;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.BottomSheetWishAction;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.event.SnackBarWishListOrBottomSheetAction;
import com.telvilia.mobile.domain.search.presentation.event.WishBottomSheetFragmentAction;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowCompareBottomSheetsDialogProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowCompareBottomSheetsDialogProxyImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowComparisonTableProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowComparisonTableProxyImpl;
import com.telvilia.mobile.domain.search.presentation.view.bottomsheet.SimilarProductFullScreenBottomSheetFragment;
import com.telvilia.mobile.domain.search.presentation.view.filter.DummyHeaderBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ExposeShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.util.ViewExtensionsKt;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BottomNudgeViewType;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.AddToCartState;
import com.telvilia.mobile.domain.search.presentation.viewstate.AppBarViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.BottomNudgeState;
import com.telvilia.mobile.domain.search.presentation.viewstate.CategoryBoxViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ImeViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ShowOptionTableBottomSheetV3State;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.arch.VoidEventObserver;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardObserverLifecycleObserver;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;

import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Marks the fragment as a Hilt entry point. The long list of implemented interfaces lets adapters,
 * shortcut behaviors, tab lists and widgets call back into this fragment directly instead of
 * through separate listener objects.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider,
        AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler,
        OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {
    DefaultLayoutMapRepository layoutMapRepository;
    ResultShortcutBehavior resultShortcutBehavior;
    private GuidedSearchBar guidedSearchBar;
    BasicNavigator basicNavigator;
    ExposeShortcutBehavior exposeShortcutBehavior;
    private ModularWidget modularWidget;
    private SearchRedesignViewModel searchViewModel;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private LegoWishViewModel wishViewModel;
    private ViewGroup adultImageContainer;
    private SearchFilterViewModel filterViewModel;
    /**
     * Passed as the last argument to updateDummyHeaderTopMargin together with all header views, so
     * it affects how the dummy header's top margin is computed.
     */
    private boolean dummyHeaderFlag;
    SearchTrackingLogger searchTrackingLogger;
    private BottomNudgeViewModel bottomNudgeViewModel;
    /**
     * Last vertical offset reported by the app bar. onAppBarOffsetChanged stores it before the
     * header and nudge are updated from the same value.
     */
    private int appBarOffset;
    private ViewGroup shortcutContainer;
    private View serviceShortcutView;
    private CoordinatorLayout coordinatorLayout;
    private BaseBottomNudgingView bottomNudgingView;
    CartTooltipWrapper cartTooltipWrapper;
    private BaseBottomNudgingView alternateBottomNudgingView;
    MyCoupangIntentUtil myCoupangIntentUtil;
    ViewableImpressionLogManager viewableImpressionLogManager;
    private SearchComparisonViewModel comparisonViewModel;
    Provider provider;
    /**
     * Resolved only inside flushBrowseDuration, and only when visible items exist; get() is then
     * cast to ProductUnitBrowseDurationLogger.
     */
    Lazy browseDurationLogger;
    private ModularWidgetFactory modularWidgetFactory;
    SearchExitMethodTracker exitMethodTracker;
    AvailabilityLogger availabilityLogger;
    private BaseTitleBar titleBar;
    private TabMenu tabMenu;
    private SimilarProductFullScreenBottomSheetFragment similarProductBottomSheet;
    private TabMenu bottomTabMenu;
    AdUELogger adUELogger;
    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    ProductUnitImpressionLogger productUnitImpressionLogger;
    private LinearLayoutManager layoutManager;
    private CommonListAdapter listAdapter;
    CrashlyticsWrapper crashlyticsWrapper;
    private View resultShortcutView;
    private View exposeShortcutView;
    ServiceShortcutBehavior serviceShortcutBehavior;
    private View dummyHeaderTopView;
    DummyHeaderBehavior dummyHeaderBehavior;
    private View dummyHeaderBottomView;
    /**
     * Last state passed to updateBottomNudge, kept even when that state is hidden; stays null
     * until the first nudge update arrives.
     */
    private BottomNudgeState bottomNudgeState = null;
    private boolean initialFlag = true;
    private boolean secondaryFlag = false;

    /**
     * Adapts the Kotlin function type expected by the web-event observer so that each event
     * reaches handleWebEvent.
     */
    private Unit onWebEvent(WebEvent event) {
        handleWebEvent(event);
        return null;
    }

    /**
     * Installs the custom item animator and a fling listener; the fling listener receives this
     * fragment so it can call back into it.
     */
    private void setupRecyclerViewAnimator() {
        recyclerView.setItemAnimator(new SrpItemAnimator());
        recyclerView.setOnFlingListener(new SearchFlingListener(this));
    }

    private Unit onFinishEvent() {
        finishSearch();
        return null;
    }

    /**
     * Wraps a lambda in the proxy, so code that holds only the proxy can open the compare bottom
     * sheet on this fragment for a given product group.
     */
    private ShowCompareBottomSheetsDialogProxy createCompareBottomSheetsDialogProxy() {
        SearchFragment fragment = this;
        return new ShowCompareBottomSheetsDialogProxyImpl((Function1<MixedProductGroupEntity, Unit>) entity -> fragment.showCompareBottomSheet(entity));
    }

    /**
     * Forwards tab list scroll positions unchanged to updateTabScrollPosition.
     */
    private void onTabListScrolled(int i, int i1) {
        updateTabScrollPosition(i, i1);
    }

    /**
     * Stores the Search object as a Serializable under the "search" key, so any code that reads
     * the arguments must use that same key.
     */
    static SearchFragment newInstance(Search search) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("search", search);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows an add-to-cart failure snackbar; s is the message and i an optional icon resource.
     * With no coordinator layout the failure is only reported to Crashlytics and nothing is shown.
     * A missing message, either empty or the literal text "null", falls back to the generic
     * add-cart error string.
     */
    private void showAddCartErrorMessage(String s, int i) {
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new Exception("showAddCartErrorMessageWithSnackBar coordinatorlayout null"));
            return;
        }
        // fall back to the generic error text when the server message is missing
        String s1 = StringUtil.isEmpty(s) || "null".equals(s)
                ? getResources()
                .getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error) : s;
        // The snackbar is attached to the coordinator layout and also receives bottomTabMenu.
        SnackBar bar = SnackBar.Companion.make(coordinatorLayout, bottomTabMenu).setMessage(s1);
        // A positive i, for example a valid drawable id, is used as the icon tinted red 500. Zero
        // or negative falls back to the red attention icon with no tint.
        if (i > 0) {
            bar.setIcon(i, ColorStateList.valueOf(getResources()
                    .getColor(com.telvilia.mobile.domain.search.R.color.rds_red_500)));
        } else {
            bar.setIcon(com.telvilia.mobile.domain.search.R.drawable.rds_ic_attention_filled_red, null);
        }
        // 0 is View.VISIBLE. Anchoring to the visible tab menu places the snackbar above it; with
        // the menu hidden the snackbar keeps its default position.
        if (tabMenu.getVisibility() == 0) {
            bar.setAnchorView(tabMenu);
        }
        // The callback, the behavior and prepareSnackBar are applied before the snackbar is shown.
        // updateBottomBar(false) also runs first, so the bottom bar is updated before the snackbar
        // appears.
        bar.addCallback(snackBarCallback);
        bar.setBehavior(new SearchSnackBarBehavior());
        prepareSnackBar(bar);
        updateBottomBar(false);
        showSnackBar(bar);
    }

    /**
     * Picks one of three bottom presentations from the nudge state. The alternate view is reset
     * first on every call, so data from an earlier alternate nudge cannot remain when a different
     * branch is taken. A state that is invisible, has no nudge data, or arrives while
     * searchViewModel is still null takes the hide branch.
     */
    private void updateBottomNudge(BottomNudgeState state) {
        BaseBottomNudgingView alternateBottomNudgingView = this.alternateBottomNudgingView;
        if (alternateBottomNudgingView != null) {
            alternateBottomNudgingView.resetData();
        }
        bottomNudgeState = state;
        // Only this branch calls onNudgeDataShown. It also relies on bottomNudgeViewModel being
        // set, because the listener and the shown callback both come from it.
        if (state.isVisible() && state.getNudgeData() != null && searchViewModel != null) {
            String viewType = state.getNudgeData().getViewType();
            TabMenu bottomTabMenu = this.bottomTabMenu;
            if (bottomTabMenu != null) {
                // The gradation line is switched on for every visible nudge and switched off again
                // just below for the comparison nudge.
                bottomTabMenu.setGradationLineViewVisibility(true);
            }
            // The comparison nudge is not drawn by either nudging view. Its data goes to the
            // comparison view model, the default view is hidden, the bottom bar is updated with
            // true, and an impression is logged as "srp_comparison_nudge".
            if ("SRP_COMPARISON_NUDGE".equals(viewType)) {
                TabMenu bottomTabMenu1 = this.bottomTabMenu;
                if (bottomTabMenu1 != null) {
                    bottomTabMenu1.setGradationLineViewVisibility(false);
                }
                ComparisonNudgeData comparisonNudgeData = state.getNudgeData().getComparisonNudgeData();
                SearchComparisonViewModel comparisonViewModel = this.comparisonViewModel;
                if (comparisonViewModel != null && comparisonNudgeData != null) {
                    comparisonViewModel.setComparisonNudgeData(comparisonNudgeData);
                }
                hideBottomNudgingView();
                updateBottomBar(true);
                logNudgeImpression("srp_comparison_nudge");
            } else if (BottomNudgeViewType.Companion.isAlternateType(viewType)) {
                BaseBottomNudgingView alternateView = this.alternateBottomNudgingView;
                if (alternateView != null) {
                    alternateView.setData(state.getNudgeData());
                    this.alternateBottomNudgingView.setBottomNudgingViewListener(bottomNudgeViewModel.getBottomNudgingViewListener());
                }
                showAlternateBottomNudgingView();
                hideBottomNudgingView();
                refreshNudgeLayout();
                updateNudgeAnchor();
            } else {
                // Every other view type uses the default nudging view and updates the bottom bar
                // with false, as the snackbar path does.
                BaseBottomNudgingView bottomNudgingView = this.bottomNudgingView;
                if (bottomNudgingView != null) {
                    bottomNudgingView.setData(state.getNudgeData());
                    this.bottomNudgingView.setBottomNudgingViewListener(bottomNudgeViewModel.getBottomNudgingViewListener());
                }
                showBottomNudgingView();
                updateBottomBar(false);
                refreshNudgeLayout();
                updateNudgeAnchor();
            }
            bottomNudgeViewModel.onNudgeDataShown(state.getNudgeData());
        } else {
            // The hide path hides only the default nudging view; the alternate view was already
            // reset at the top of the method.
            hideBottomNudgingView();
            updateBottomBar(true);
            refreshNudgeLayout();
        }
    }

    /**
     * Must run after the view exists and after searchViewModel, filterViewModel and wishViewModel
     * are assigned, because each observer is bound to getViewLifecycleOwner and is removed with
     * the view. Most streams are wrapped in EventObserver or VoidEventObserver around a handler.
     * Page info, search home state and the other plain observers receive every value directly.
     */
    private void observeViewModels() {
        SearchFragment fragment = this;
        searchViewModel.getImeViewState().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<ImeViewState, Unit>) state -> fragment.onImeViewState(state)));
        searchViewModel.getKeywordEvent().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<String, Unit>) s -> fragment.onKeywordEvent(s)));
        searchViewModel.getRouterEvent().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<SearchRouterEvent, Unit>) event -> fragment.onRouterEvent(event)));
        searchViewModel.getWebEvent().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<WebEvent, Unit>) event -> fragment.onWebEvent(event)));
        filterViewModel.getFilterLoadingStatus()
                .observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<FilterLoadingStatus, Unit>) status -> fragment.onFilterLoadingStatus(status)));
        filterViewModel.getFilterEvent().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<Boolean, Unit>) b -> fragment.onFilterEvent(b)));
        searchViewModel.getPageDelegate().getSnackBarAction()
                .observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<SnackbarVO, Unit>) vo -> fragment.onSnackBarAction(vo)));
        searchViewModel.getPageDelegate().getPageLiveData().observe(getViewLifecycleOwner(), info -> fragment.onPageInfo(info));
        searchViewModel.getSnackBarWishAction()
                .observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<SnackBarWishListOrBottomSheetAction, Unit>) action -> fragment.onSnackBarWishAction(action)));
        // This stream alone is bound to getSnackBarLifecycleOwner instead of the view lifecycle
        // owner, so its lifetime follows that owner.
        searchViewModel.getSnackBarBottomSheet().observe(getSnackBarLifecycleOwner(), new EventObserver<>((Function1<String, Unit>) s -> fragment.onSnackBarBottomSheet(s)));
        searchViewModel.getPairEvent().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<Pair, Unit>) pair -> fragment.onPairEvent(pair)));
        searchViewModel.getClearEvent().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> fragment.onClearEvent()));
        searchViewModel.getResetEvent().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<VoidEvent, Unit>) event -> fragment.onResetEvent(event)));
        searchViewModel.getBottomSheetWishAction()
                .observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<BottomSheetWishAction, Unit>) action -> fragment.onBottomSheetWishAction(action)));
        searchViewModel.getWishBottomSheetFragmentAction().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<WishBottomSheetFragmentAction, Unit>) action -> fragment.onWishBottomSheetFragmentAction(action)));
        searchViewModel.getSearchHomeViewState().observe(getViewLifecycleOwner(), state -> fragment.onSearchHomeViewState(state));
        searchViewModel.getShowOptionTableBottomSheetV3State().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<ShowOptionTableBottomSheetV3State, Unit>) state -> fragment.onShowOptionTableBottomSheet(state)));
        searchViewModel.getAddToCartState().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<AddToCartState, Unit>) state -> fragment.onAddToCartState(state)));
        wishViewModel.getSnackBarEvent().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<SnackbarVO, Unit>) vo -> fragment.onWishSnackBar(vo)));
        wishViewModel.getWishEvent().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> fragment.onWishEvent()));
        searchViewModel.getPageDelegate().getPageLevelEventsLiveData()
                .observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<List, Unit>) list -> fragment.onPageLevelEvents(list)));
        searchViewModel.getPageDelegate().getHandleRdsActions()
                .observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<List, Unit>) list -> fragment.onRdsActions(list)));
        searchViewModel.openAIChatBottomSheetEvent.observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<OpenAIChatBottomSheetEventVO, Unit>) vo -> fragment.onOpenAIChatBottomSheetEvent(vo)));
    }

    /**
     * With no adapter nothing happens. For a first fill, such as a first page of 20 items into an
     * empty adapter, the adapter is removed from the RecyclerView, filled with converted items,
     * and then attached again.
     */
    private void updateItemList(List list) {
        CommonListAdapter listAdapter = this.listAdapter;
        if (listAdapter != null) {
            if (listAdapter.getItemList().isEmpty()) {
                // detach the adapter while filling the first page
                recyclerView.setAdapter(null);
                this.listAdapter.updateItemList(convertItemList(list));
                recyclerView.setAdapter(this.listAdapter);
            } else if (list.isEmpty()) {
                this.listAdapter.setAndNotify(list);
            } else {
                this.listAdapter.updateItemList(convertItemList(list));
            }
        }
    }

    /**
     * Called through rootLayout.post from onFilterLoadingStatus, so the margin is computed after
     * the shortcut views have been reset.
     */
    private void updateDummyHeaderMargin() {
        dummyHeaderBehavior.updateDummyHeaderTopMargin(guidedSearchBar, shortcutContainer, dummyHeaderTopView, dummyHeaderBottomView, modularWidget, dummyHeaderFlag);
    }

    private static void doNothing() {}

    private void onCategoryBoxViewState(CategoryBoxViewState state) {
        // The only part of the category box state used here is its pre-selected filter.
        applyPreSelectedFilter(state.getPreSelectedFilter());
    }

    /**
     * Returns Unit.INSTANCE so that it fits the Function1 expected by
     * ShowComparisonTableProxyImpl.
     */
    private Unit showComparisonTable(LinkVO vo) {
        searchViewModel.showComparisonTable(vo);
        return Unit.INSTANCE;
    }

    private void onCategoryBoxClick(View view) {
        filterViewModel.handleCategoryBoxClick();
    }

    /**
     * Registered on the fragment lifecycle, not the view lifecycle. It reports keyboard visibility
     * as a boolean to onSoftKeyboardVisibilityChanged.
     */
    private void observeSoftKeyboard() {
        SearchFragment fragment = this;
        getLifecycle()
                .addObserver(new SoftKeyboardObserverLifecycleObserver(getActivity(),
                (Function1<Boolean, Unit>) b -> fragment.onSoftKeyboardVisibilityChanged(b)));
    }

    /**
     * Shows an add-to-cart confirmation; s is the message and s1 a second text value. The order of
     * checks matters. A visible similar-product sheet, when its A/B test is on, receives the
     * message with icon -1 and the method returns before the coordinator and null-message checks
     * run.
     */
    private void showAddCartMessage(String s, String s1, LoggingVO vo) {
        if (CommonABTest.isSimilarProductFullScreenBottomSheetEnabled()) {
            Fragment similarProductBottomSheet = this.similarProductBottomSheet;
            if (similarProductBottomSheet != null && similarProductBottomSheet.isVisible()) {
                this.similarProductBottomSheet.showAddCartMessage(s, s1, -1, vo);
                return;
            }
        }
        if (coordinatorLayout == null) {
            crashlyticsWrapper.logException(new Exception("showAddCartMessage coordinatorlayout null"));
            return;
        }
        // A null message ends here silently; by this point the coordinator layout has already been
        // found to exist, but the bottom bar has not yet been updated.
        if (s == null) {
            return;
        }
        updateBottomBar(true);
        // When the cart tooltip test is on and the tooltip wrapper reports a conflict fix, the
        // default nudging view is paused so the two do not compete.
        if (CommonABTestMap.isTCCartTooltip() && cartTooltipWrapper.isFixConflict()) {
            BaseBottomNudgingView bottomNudgingView = this.bottomNudgingView;
            if (bottomNudgingView != null) {
                bottomNudgingView.pauseBottomNudgingView();
            }
        }
        SearchFragment fragment = this;
        // The feature control chooses the similar-product message or the default message. Only one
        // of the two lambdas runs.
        FeatureControl.runByFeature(SrpFeatureControl.SIMILAR_PRODUCT_BOTTOM_SHEET.getFeatureId(), () -> fragment.showSimilarProductAddCartMessage(s, s1, vo),
                () -> fragment.showDefaultAddCartMessage(s, s1, vo));
        // The impression log is sent whichever message variant ran, and it is sent with null
        // arguments.
        if (CommonABTestMap.shouldSendQatcSnackBarLog()) {
            searchTrackingLogger.logAddToCartMessageImpression(null, null);
        }
    }

    /**
     * Does nothing when z is false. Otherwise the exit method is set to SRP, the visible
     * RecyclerView items tagged "srp" are collected, and they are flushed only when that list is
     * non-empty. resetExit runs in both cases, so the SRP exit method never carries over to a
     * later exit.
     */
    private void flushBrowseDuration(boolean z) {
        if (z) {
            SearchExitMethodTracker exitMethodTracker = this.exitMethodTracker;
            ExitMethod method = ExitMethod.SRP;
            exitMethodTracker.setExitMethod(method);
            List list = RecyclerViewExtKt.getVisibleItems(recyclerView, "srp");
            if (!CollectionUtils.isEmpty(list)) {
                ((ProductUnitBrowseDurationLogger) browseDurationLogger.get()).flush(method, getPageKey(), list);
            }
            this.exitMethodTracker.resetExit();
        }
    }

    private void observeAdultImagePrompt() {
        SearchFragment fragment = this;
        // The adult image prompt visibility stream is observed as plain values, so each change is
        // delivered to onAdultImagePromptVisibilityChanged.
        searchViewModel.getAdultImagePromptVisibilityChange().observe(getViewLifecycleOwner(), b -> fragment.onAdultImagePromptVisibilityChanged(b));
    }

    /**
     * Does nothing when no service shortcut behavior is set. Otherwise the behavior gets every
     * shortcut view plus i, and it reports back through onServiceFilterVisibilityChanged.
     */
    private void updateServiceFilterVisibility(int i) {
        ServiceShortcutBehavior serviceShortcutBehavior = this.serviceShortcutBehavior;
        if (serviceShortcutBehavior != null) {
            SearchFragment fragment = this;
            serviceShortcutBehavior.updateServiceFilterVisibility(shortcutContainer, resultShortcutView, exposeShortcutView, serviceShortcutView, i, b -> fragment.onServiceFilterVisibilityChanged(b));
        }
    }

    /**
     * The status value is not read. Both shortcut views are rebuilt, and the fields take the views
     * the behaviors return, so later calls work on the new views.
     */
    private Unit onFilterLoadingStatus(FilterLoadingStatus status) {
        ResultShortcutBehavior behavior = resultShortcutBehavior;
        if (behavior != null) {
            resultShortcutView = behavior.resetResultShortcut(shortcutContainer, resultShortcutView);
        }
        ExposeShortcutBehavior behavior1 = exposeShortcutBehavior;
        if (behavior1 != null) {
            exposeShortcutView = behavior1.resetShortcut(shortcutContainer, exposeShortcutView);
        }
        // The resets above happen even when the fragment is detached. Only the dummy header margin
        // update needs the fragment to be added.
        if (!isAdded()) {
            return null;
        }
        View rootLayout = this.rootLayout;
        if (rootLayout != null) {
            SearchFragment fragment = this;
            // Posting defers the margin calculation until after the views reset above have been
            // laid out.
            rootLayout.post(() -> fragment.updateDummyHeaderMargin());
        }
        return null;
    }

    private void onAppBarOffsetChanged(AppBarLayout layout1, int i) {
        appBarOffset = i;
        updateHeaderOnOffset(layout1, i);
        updateNudgeOnOffset(layout1, i);
        // Every offset change also triggers a viewable impression check on the RecyclerView, with
        // the arguments true and false.
        ViewableImpressionLogManager viewableImpressionLogManager = this.viewableImpressionLogManager;
        if (viewableImpressionLogManager != null) {
            viewableImpressionLogManager.emitRecyclerView(true, false);
        }
    }

    private void onAppBarViewState(AppBarViewState state) {
        // Only the Expanded state is handled; any other app bar state is ignored.
        if (state instanceof AppBarViewState.Expanded) {
            onAppBarExpanded();
        }
    }

    private ShowComparisonTableProxy createComparisonTableProxy() {
        SearchFragment fragment = this;
        // Builds the proxy that opens the comparison table through showComparisonTable for a given
        // link.
        return new ShowComparisonTableProxyImpl((Function1<LinkVO, Unit>) vo -> fragment.showComparisonTable(vo));
    }

    private void onSearchBarClick(BaseRdsWhiteSearchBar bar, View view) {
        // The search runs on the bar's current text first, and only then is the autocomplete view
        // model told that a search was submitted.
        searchKeyword(bar.getText());
        autoCompleteViewModel.onSearchSubmitted();
    }

    /**
     * The search tab refresh data is observed as plain values, so each value goes to
     * onSearchTabRefresh.
     */
    private void observeSearchTabRefresh() {
        SearchFragment fragment = this;
        searchViewModel.getSearchTabRefreshData().observe(getViewLifecycleOwner(), data -> fragment.onSearchTabRefresh(data));
    }

    /**
     * A missing container is reported to Crashlytics and nothing is shown. An already visible
     * container (0 is View.VISIBLE) returns early, so the show-all click listener is only set on a
     * hidden-to-visible change.
     */
    private void showAdultImageContainer() {
        View view = adultImageContainer;
        if (view == null) {
            crashlyticsWrapper.logException(new Exception("show : AdultImageContainer is null"));
            return;
        }
        if (view.getVisibility() == 0) {
            return;
        }
        adultImageContainer.setVisibility(0);
        // The container is made visible before it is measured. A measured height of zero skips the
        // animation, and the container simply appears.
        int measuredHeight = ViewExtensionsKt.measureHeight(adultImageContainer);
        if (measuredHeight > 0) {
            // expand from zero to the measured height, then let it wrap its content
            ValueAnimator animator = ValueAnimator.ofInt(0, measuredHeight);
            SearchFragment fragment = this;
            animator.addUpdateListener(animator2 -> fragment.onAdultImageAnimationUpdate(animator2));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator, boolean z) {
                    // -2 is the wrap-content value of LayoutParams. Replacing the fixed animated
                    // height lets the container resize if its content changes later.
                    ViewExtensionsKt.setHeight(adultImageContainer, -2);
                }
            });
            animator.setDuration(300L);
            animator.start();
        }
        SearchFragment fragment = this;
        // The click listener is attached through ClickHookDispatcher to the show_all child. It is
        // set whether or not the animation ran.
        ClickHookDispatcher.setOnClickListener(adultImageContainer.findViewById(com.telvilia.mobile.domain.search.R.id.show_all),
                view1 -> fragment.onShowAllClick(view1));
    }
}
