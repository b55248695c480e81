/*
 * Drives a search results screen: view-model LiveData streams are bound to views, and search bar
 * input becomes either a keyword search or an autocomplete request. App bar and result list scroll
 * callbacks fan out to the filter controller, the guided search and service shortcut behaviors and
 * the result state holder, so every scroll-driven visual state is computed from the same offsets.
 * Most observers are tied to the view lifecycle owner, so the observe methods need the fragment
 * view to exist. Some views and behaviors are null-checked before use, while others, such as
 * filterViewModel and firstPurchaseTimerMessageboxView, are dereferenced directly and must be set
 * before their callbacks run.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.dto.action.ToggleComparisonSelectionActionData;
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductReviewDetails;
import com.telvilia.mobile.common.dto.widget.CompassDataVO;
import com.telvilia.mobile.common.dto.widget.FlexboxWithTooltipVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.event.time.LifeCycleChronometer;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.eng.common.model.UserInfo;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.search.dto.PaginationInfo;
import com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger.IPaginationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.SearchExitMethodTracker;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerListener;
import com.telvilia.mobile.domain.search.presentation.event.MessageboxNudgingViewState;
import com.telvilia.mobile.domain.search.presentation.event.ProgressBarEvent;
import com.telvilia.mobile.domain.search.presentation.event.RecentlyViewedViewState;
import com.telvilia.mobile.domain.search.presentation.event.SnackBarWishListOrBottomSheetAction;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandRankingProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandRankingProxyImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.SearchListItemEntityScopedModuleImpl;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.filter.ServiceShortcutBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBehavior;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchTopHeaderActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.comparison.SearchComparisonViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar.GuidedSearchBarViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.HeaderSectionState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultStatusState;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.ShowAutoCompleteListViewState;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.google.android.material.appbar.AppBarLayout;
import dagger.hilt.android.AndroidEntryPoint;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment
        implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener,
        TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    /**
     * Can stay null; it is passed as-is to the guided search behavior on every app bar offset
     * change.
     */
    @Nullable
    private GuidedSearchBar guidedSearchBar;
    /**
     * Hidden whenever the autocomplete list is shown; setUserInfo reaches it without a null check.
     */
    private SearchHomeView searchHomeView;
    /**
     * Reassigned on every bindHeaderSection call from the view passed in, so it always points at
     * the latest header container.
     */
    private ModularWidget modularWidget;

    private SearchRedesignViewModel searchRedesignViewModel;
    private GuidedSearchBarViewModel guidedSearchBarViewModel;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    /**
     * Shown and hidden with a fade through updateAdBannerVisibility.
     */
    @Nullable
    private AdSmallBanner adSmallBanner;

    private SearchFilterViewModel filterViewModel;

    FilterViewController filterViewController;
    SearchTrackingLogger searchTrackingLogger;
    CommonGsonProvider gsonProvider;
    private ViewGroup dummyHeaderContainer;
    TooltipManager tooltipManager;
    ApplicationThemeProvider applicationThemeProvider;
    private ViewGroup bottomSheetContainer;
    private View nudgeContainerView;
    private View bottomDividerView;
    private View exposeShortcutView;
    private CoordinatorLayout coordinatorLayout;
    CartTooltipWrapper cartTooltipWrapper;
    MyCoupangIntentUtil myCoupangIntentUtil;
    AutoEasyLoginLogger autoEasyLoginLogger;
    @Nullable
    private AutoEasyLoginSnackBar autoEasyLoginSnackBar;
    private SearchComparisonViewModel comparisonViewModel;
    Provider dataProvider;
    Provider cartIntentBuilderProvider;
    @Nullable
    private FirstPurchaseTimerMessageboxView firstPurchaseTimerMessageboxView;
    @Nullable
    private ModularWidgetFactory modularWidgetFactory;
    /**
     * When the logged-out-user-limit test is on, the first-purchase message box is bound only
     * while this is true.
     */
    private boolean isInitialLoad = true;

    SearchExitMethodTracker exitMethodTracker;
    private BaseTitleBar titleBar;
    PageWidgetImpressionTracker pageImpressionTracker;
    @NonNull
    CompassDataController compassDataController;
    @Nullable private FrameLayout frameLayout;
    private TabMenu tabMenu2;

    private LinearLayoutManager linearLayoutManager;
    private AutoCompleteEventListener autoCompleteEventListener;
    /**
     * Chooses what a search bar click or touch does: before the first page is shown it starts an
     * autocomplete search, and afterwards it only logs the keyword.
     */
    private boolean isFirstPageShown = false;

    WidgetDataStore widgetDataStore;

    CrashlyticsWrapper crashlyticsWrapper;

    private AutoCompleteKeywordListView autoCompleteKeywordListView;

    @Nullable
    ServiceShortcutBehavior serviceShortcutBehavior;
    @Nullable
    GuidedSearchBehavior guidedSearchBehavior;
    DeviceUser deviceUser;
    IPaginationLogger paginationLogger;
    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController =
            new HorizontalSectionViewScrollPositionUIController(true);

    /**
     * Holds the last successfully received nudging data; null until the first success state
     * arrives.
     */
    private MessageBoxNudgingVO messageBoxNudgingVO = null;
    /**
     * Latch for go-to-top impression logging: it is cleared when an impression is logged and set
     * again when the button hides. For the sequence visible, visible, hidden, visible, two
     * impressions are logged.
     */
    private boolean isTabVisible = true;

    /**
     * AppBarLayout reports 0 when fully expanded and more negative values as it collapses, down to
     * minus the total scroll range.
     */
    private void handleAppBarOffset(@NonNull final AppBarLayout appBarLayout, final int verticalOffset) {
        final int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (guidedSearchBehavior != null) {
            guidedSearchBehavior.handleGuidedSearchBarVisibility(guidedSearchBar, verticalOffset, totalScrollRange);
        }
        // Fully collapsed check: with a range of 240 and an offset of -240, the negated offset
        // equals the range and the filter is told it scrolled out.
        if (-verticalOffset == appBarLayout.getTotalScrollRange()) {
            filterViewModel.notifyFilterControllerScrolledOut();
        }
        // Runs on every offset change, including partial ones, unlike the collapsed-only
        // notification above.
        filterViewController.onAppBarLayoutOffsetChanged(appBarLayout, verticalOffset);
        if (searchRedesignViewModel != null) {
            searchRedesignViewModel.getSearchResultStateHolder().onAppBarScrolled(verticalOffset, totalScrollRange);
        }
        if (serviceShortcutBehavior != null) {
            // All four header views are handed over together with the raw offset and range, so the
            // behavior can place them from one consistent scroll position.
            serviceShortcutBehavior.updateOnAppBarScrolled(
                    dummyHeaderContainer,
                    nudgeContainerView,
                    exposeShortcutView,
                    bottomDividerView,
                    verticalOffset,
                    totalScrollRange
            );
        }
    }

    /**
     * Does nothing without a comparison view model, so none of the comparison observers or the
     * nudge listener are set up in that case.
     */
    private void observeComparison() {
        if (comparisonViewModel == null) return;

        comparisonViewModel.getEvents().observe(getViewLifecycleOwner(), this::handleComparisonEvent);
        comparisonViewModel.getNudgeState().observe(getViewLifecycleOwner(), this::renderComparisonNudge);
        // Toggle actions come from the search view model, not the comparison one, and reach
        // onToggleComparisonSelection through an EventObserver adapter.
        searchRedesignViewModel.comparisonSelectionAction().observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<ToggleComparisonSelectionActionData, Unit>) this::onToggleComparisonSelection));

        // Set after the observers, so the nudge listener is only installed when a comparison view
        // model exists.
        setComparisonNudgeListener();
    }

    /**
     * Only success and hide states change the view; any other state leaves the message box as it
     * is.
     */
    private void renderMessageboxNudging(MessageboxNudgingViewState state) {
        // 개인화 적용 할 부분 체크 (로그인 상태에 따라)
        if (state instanceof MessageboxNudgingViewState.ShowMessageboxNudgingSuccess) {
            // Bottom nudging is hidden first, so the two nudges are not shown at the same time.
            hideBottomNudging(true);
            MessageBoxNudgingVO messageBoxNudging = ((MessageboxNudgingViewState.ShowMessageboxNudgingSuccess) state).getMessageBoxNudging();
            this.messageBoxNudgingVO = messageBoxNudging;
            // With the test on, the message box is rebound only on the initial load; with it off,
            // every success state rebinds it.
            if (CommonABTestMap.getIsLoggedOutUserLimit()) {
                if (isInitialLoad) {
                    firstPurchaseTimerMessageboxView.setMessageBox(messageBoxNudging, new LifeCycleChronometer(this), deviceUser);
                }
            } else {
                firstPurchaseTimerMessageboxView.setMessageBox(messageBoxNudging, new LifeCycleChronometer(this), deviceUser);
            }

            // Keeps left, top and right padding and sets a 16dp bottom padding, rounded to pixels;
            // at a density of 2.0 that gives 32px.
            firstPurchaseTimerMessageboxView.setPadding(firstPurchaseTimerMessageboxView.getPaddingLeft(), firstPurchaseTimerMessageboxView.getPaddingTop(), firstPurchaseTimerMessageboxView.getPaddingRight(), ContextExtensionKt.dpToPxRounded(getContext(), 16));

            // Visibility is read after binding, so the cart tooltip is paused only when binding
            // left the box visible.
            if (firstPurchaseTimerMessageboxView.getVisibility() == View.VISIBLE) {
                cartTooltipWrapper.onPauseCartTooltip("fp_timer_messagebox", getViewLifecycleOwner());
            }
        }

        if (state instanceof MessageboxNudgingViewState.HideMessageboxNudging) {
            firstPurchaseTimerMessageboxView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null as the Kotlin Unit result; requires serviceShortcutBehavior to be set.
     */
    private Unit applyBottomDivider(Boolean shouldApply) {
        serviceShortcutBehavior.showBottomDivider(shouldApply);
        return null;
    }

    /**
     * Any new touch-down clears the remembered autocomplete inputs. Returning false leaves the
     * touch unconsumed, so the view's own handling still runs.
     */
    private boolean onSearchBarTouch(final View view, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            autoCompleteViewModel.clearLastInputs();
        }
        return false;
    }

    /**
     * The event's contents are ignored; any progress bar event just hides the loading indicator.
     */
    private Unit handleProgressBarEvent(ProgressBarEvent progressBarState) {
        hideLoadingIndicator();
        return null;
    }

    /**
     * Target of the brand ranking proxy; forwards the keyword link and its ad position to the view
     * model.
     */
    private Unit onBrandRankingKeywordClick(KeywordLinkEntity keywordLinkEntity,
                                            Integer positionInAd) {
        searchRedesignViewModel.onKeywordLinkClicked(keywordLinkEntity, positionInAd);
        return Unit.INSTANCE;
    }

    /**
     * The text is submitted before the last inputs are cleared, so the submission still sees the
     * current input state.
     */
    private void onSearchBarTextCommitted(final BaseRdsWhiteSearchBar searchBar, final View v) {
        submitSearchKeyword(searchBar.getText());
        autoCompleteViewModel.clearLastInputs();
    }

    private void observeSearchResultsList() {
        searchRedesignViewModel.tabData().observe(getViewLifecycleOwner(), this::bindList);
    }

    /**
     * A nonzero dy with item 0 first visible means the list moved while at the top; for example dy
     * = -12 at position 0 notifies the filter, and a dy of 0 from a layout pass does not.
     */
    private void onSearchResultScrolled(final int firstVisibleItemPosition, final int dx, final int dy) {
        if (dy != 0 && firstVisibleItemPosition == 0) {
            filterViewModel.notifyFilterControllerScrolledToTop();
        }
        filterViewController.onSearchResultScrollChanged(dx, dy);
        updateServiceShortcut(dy);
    }

    /**
     * No observer is registered when there is no guided search bar view model.
     */
    private void observeGuidedSearchBarState() {
        if (guidedSearchBarViewModel == null) {
            return;
        }
        guidedSearchBarViewModel.getViewState().observe(getViewLifecycleOwner(), this::postGuidedSearchState);
    }

    /**
     * Visibility is only toggled when the title bar is a white search bar. The data bind also
     * needs a non-null flexbox view, and the hide state leaves its bound data untouched.
     */
    private void renderRecentlyViewed(RecentlyViewedViewState recentlyViewedViewState) {
        if (recentlyViewedViewState instanceof RecentlyViewedViewState.ShowRecentlyViewed) {
            final FlexboxWithTooltipVO data = ((RecentlyViewedViewState.ShowRecentlyViewed) recentlyViewedViewState).getFlexboxWithTooltip();
            if (titleBar instanceof BaseRdsWhiteSearchBar) {
                ((BaseRdsWhiteSearchBar) titleBar).setRecentlyViewedVisibility(View.VISIBLE);
            }

            if (titleBar != null && titleBar.getFlexboxWithTooltipView() != null) {
                titleBar.getFlexboxWithTooltipView().bind(data, tooltipManager);
            }
        }
        if (recentlyViewedViewState instanceof RecentlyViewedViewState.HideRecentlyViewed) {
            if (titleBar instanceof BaseRdsWhiteSearchBar) {
                ((BaseRdsWhiteSearchBar) titleBar).setRecentlyViewedVisibility(View.GONE);
            }
        }
    }

    private Unit showSnackBarEvent(final SnackbarVO snackbarVO) {
        showSnackBar(snackbarVO);
        return null;
    }

    /**
     * The hook is installed on the autocomplete keyword list view, so touching that list clears
     * the last inputs.
     */
    private void attachSearchBarTouchListener() {
        TouchHookDispatcher.setViewOnTouchListener(autoCompleteKeywordListView, this::onSearchBarTouch);
    }

    private Unit handleSearchResultStatus(SearchResultStatusState searchResultStatusState) {
        applySearchResultStatus(searchResultStatusState.getStatus());
        return null;
    }

    /**
     * Wraps onBrandRankingKeywordClick as a Kotlin two-argument function, so keyword clicks inside
     * brand ranking reach the view model.
     */
    private BrandRankingProxy createBrandRankingProxy() {
        return new BrandRankingProxyImpl(
                (Function2<KeywordLinkEntity, Integer, Unit>) this::onBrandRankingKeywordClick);
    }

    /**
     * Submits on the search or done IME action or an enter key event. It returns true in every
     * case, so other actions such as IME_ACTION_NEXT are consumed without a search.
     */
    private boolean onSearchBarEditorAction(final BaseRdsWhiteSearchBar searchBar, final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || isEnterKeyEvent(event)) {
            submitSearchKeyword(searchBar.getText());
        }
        return true;
    }

    private void observeResultCount() {
        searchRedesignViewModel.searchStateLiveData.observe(getViewLifecycleOwner(), this::setCurrentTabItem);
    }

    /**
     * Hides the search home view, shows the list, then binds the data. A latency tracker wrapper
     * is installed only when a listener is given; otherwise the setter is not called. A null
     * message hides the message text.
     */
    private void showAutoCompleteList(List list, final ShowAutoCompleteListViewState.ListStateMessage listStateMessage, @Nullable final AutocompleteLatencyTrackerListener autocompleteLatencyTrackerListener) {
        if (searchHomeView != null) {
            searchHomeView.setVisibility(View.GONE);
        }
        showAutoCompleteView();

        autoCompleteKeywordListView.setAutoCompleteData(list);
        if (autocompleteLatencyTrackerListener != null) {
            autoCompleteKeywordListView.setAutocompleteLatencyTrackerListener(new AutocompleteLatencyTrackerListenerWrapper(autocompleteLatencyTrackerListener));
        }

        if (listStateMessage != null) showListStateMessage(listStateMessage);
        else hideMessageText();
    }

    /**
     * Pushes the current search id to the title bar and tab menu. Brand id and source type are set
     * only when the RLUX W42 test is enabled, and the GNB impression is logged even without a
     * title bar or tab menu.
     */
    private void updateSearchHeaderState() {
        String searchId = searchRedesignViewModel.getSearchContext().getSearchId();
        if (titleBar != null) {
            titleBar.setSearchId(searchId);
            if (CommonABTest.isRluxW42Enabled()) {
                titleBar.setBrandId(searchRedesignViewModel.getSearchContext().getBrandId());
                titleBar.setSourceType(searchRedesignViewModel.getSourceType());
            }
        }
        if (tabMenu2 != null) {
            // Chip filtering is turned on for every theme except RLUX.
            if (applicationThemeProvider.getTheme() != Theme.RLUX) {
                tabMenu2.setChipFilterEnabled(true);
            }
            tabMenu2.setSearchId(searchId);
            final CompassDataVO compassDataVO = searchRedesignViewModel.getSearchResultStateHolder().getCompassData();
            if (compassDataVO != null) {
                // The sid parameter is appended to the compass scheme URL, and the same
                // sid-bearing object goes to both the controller and the tab menu so they agree.
                final CompassDataVO compassDataVOWithSid = new CompassDataVO(
                        SchemeUtilKt.appendParamToSchemeUrl(compassDataVO.getSchemeUrl(), "sid", deviceUser.getSid())
                );
                compassDataController.setCompassDataVO(compassDataVOWithSid);
                tabMenu2.setCompassSchemeUrl(compassDataVOWithSid.getSchemeUrl());
                tabMenu2.addCompassTab(TabType.SEARCH, true);
            } else {
                compassDataController.setCompassDataVO(null);
                tabMenu2.setCompassSchemeUrl(null);
                tabMenu2.removeCompassTab();
            }
            cartTooltipWrapper.onRestartCartTooltip("srp_init_bottom_tab");
        }
        searchTrackingLogger.logGnbBottomImpression(
                getResources().getString(com.telvilia.mobile.common.R.string.search),
                searchId);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing cart activity on the task forward and finishes
     * the activities above it. requireActivity throws if the fragment is detached.
     */
    private void moveToCart() {
        ((CartActivityRemoteIntentBuilder) this.cartIntentBuilderProvider.get())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .contentType("cart")
                .blockContribution()
                .start(requireActivity());
    }

    /**
     * The state holder can return null here, and in that case no observer is registered.
     */
    private void observeLayoutConfiguration() {
        final LiveData<LayoutConfigurationState> layoutConfigurationState =
                searchRedesignViewModel.getSearchResultStateHolder().getLayoutConfigurationState();
        if (layoutConfigurationState != null) {
            layoutConfigurationState.observe(getViewLifecycleOwner(), this::applyLayoutConfiguration);
        }
    }

    /**
     * The query is logged even when there is no autocomplete view model to dispatch it to.
     */
    private void submitSearchKeyword(@Nullable final String searchKeyword) {
        logAutoCompleteQuery(searchKeyword);

        if (autoCompleteViewModel != null) {
            autoCompleteViewModel.onSearchActionButtonClicked(searchKeyword);
        }
    }

    private void logPaginationInfo(PaginationInfo paginationInfo) {
        paginationLogger.logPaginationInfo(paginationInfo);
    }

    private void applyUserInfo(UserInfo userInfo) {
        searchHomeView.setUserInfo(userInfo);
    }

    /**
     * Applies the attribute as the search bar hint, passing false as the second argument.
     */
    private void showTextAttribute(TextAttributeVO data) {
        updateSearchBarHint(data, false);
    }

    private Unit onSurveySummaryClick(
            @NonNull ProductVitaminEntity vitaminEntity,
            @NonNull ProductReviewDetails vitaminDetailsAction) {
        searchRedesignViewModel.handleSurveySummaryClick(vitaminEntity, vitaminDetailsAction);

        return Unit.INSTANCE;
    }

    /**
     * Same branching as the touch-down path in onSearchBarTouched, but without hiding the login
     * banner.
     */
    private void onSearchBarClicked(final BaseRdsWhiteSearchBar searchBar, final View v) {
        if (!isFirstPageShown) {
            handleAutoCompleteSearch(searchBar.getText(), searchRedesignViewModel.getSearchContext().getSearchId());
        } else {
            logSearchKeyword(searchBar.getText());
        }
    }

    /**
     * Does nothing without a coordinator root. Otherwise the cart tooltip is paused and the search
     * is retried before the cancel snackbar is created and shown, and the snackbar is kept in a
     * field.
     */
    private void showAutoEasyLoginSnackBar() {
        final CoordinatorLayout rootView = coordinatorLayout;
        if (rootView == null) {
            return;
        }

        pauseCartTooltip("spr_auto_login");

        final Function1<AutoEasyLoginSnackBar, Unit> onSnackBarAction = this::onAutoLoginSnackBarAction;
        final Function2<AutoEasyLoginSnackBar, Integer, Unit> onSnackBarIndex = this::onAutoLoginSnackBarIndex;

        searchRedesignViewModel.retrySearch();
        autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeCancel(rootView, tabMenu2, "srp",
                onSnackBarAction, onSnackBarIndex, autoEasyLoginLogger, 5,
                com.telvilia.mobile.domain.search.R.string.member_easy_login_multi_accounts_auto_login_cancelled);

        autoEasyLoginSnackBar.show();
    }

    private void showAutoCompleteView() {
        autoCompleteKeywordListView.setVisibility(View.VISIBLE);
    }

    /**
     * Under the RLUX theme or the removal test, the method returns before touching isTabVisible,
     * so the latch is neither logged nor reset.
     */
    private void trackGoToTopVisibility(final boolean isVisible) {
        // RLUX, 제거 실험이면 로깅 X
        if (applicationThemeProvider.getTheme() == Theme.RLUX || CommonABTestMap.removeGoToTopInSrp()) {
            return;
        }

        if (!isVisible) {
            isTabVisible = true;
            return;
        }

        if (isTabVisible) {
            isTabVisible = false;

            final String pageName = searchRedesignViewModel.getSearchContext().getPageName();
            // The screen name follows the view model's RLUX flag, not the application theme
            // checked above.
            final String screenName = searchRedesignViewModel.isRlux() ? "R-lux SRP" : "SRP";
            searchTrackingLogger.logGoToTopImpression(pageName, screenName);
        }
    }

    /**
     * Registers the list, similar-product, pagination, AI chat entry and flexbox observers.
     * Current tab observation is handed to FeatureControl instead of being called directly, and
     * the AI video disclaimer observer is added only when its test is on.
     */
    private void observeViewModels2() {
        searchRedesignViewModel.getSearchContext().mapEvent.observe(getViewLifecycleOwner(),
                new EventObserver<>((Function1<Map, Unit>) this::handleMapEvent));
        searchRedesignViewModel.listUpdates().observe(getViewLifecycleOwner(), this::applyListUpdate);
        searchRedesignViewModel.similarProductUpdate().observe(getViewLifecycleOwner(), this::handleSimilarProductUpdate);

        FeatureControl.createFeature("SPE-9378", this::observeCurrentTab);

        searchRedesignViewModel.getSearchResultStateHolder()
                .getPaginatedSearchResultsLiveData()
                .observe(getViewLifecycleOwner(), this::onSearchResultsLoaded);

        searchRedesignViewModel.getSearchResultStateHolder().getAiChatEntryWidgetLiveData()
                .observe(getViewLifecycleOwner(), this::applyFlexBoxFromEvent);

        if (CommonABTestMap.shouldShowAiVideoDisclaimer()) {
            searchRedesignViewModel.getSearchResultStateHolder().getAiVideoDisclaimerLiveData()
                    .observe(getViewLifecycleOwner(), this::applyBottomFlexBox);
        }
    }


    private void updateAdBannerVisibility(final boolean shouldShow) {
        setViewVisibleWithFade(adSmallBanner, shouldShow);
    }

    /**
     * Despite its name, the parameter is the action object; only its snackbar is used.
     */
    private Unit onSnackBarAction(@NonNull final SnackBarWishListOrBottomSheetAction index) {
        showWishlistSnackBar(index.getSnackbar());
        return null;
    }

    /**
     * The header widget is looked up from the given view on every call, and a missing widget means
     * nothing is rendered. An Available state whose data is not a ModularWidgetEntity leaves the
     * previous header content in place.
     */
    private void bindHeaderSection(View srpMainView, HeaderSectionState headerSectionState) {
        modularWidget = srpMainView.findViewById(com.telvilia.mobile.domain.search.R.id.header_widget);

        if (modularWidget == null) return;

        if (headerSectionState instanceof HeaderSectionState.NotAvailable) {
            modularWidget.setVisibility(View.GONE);
        } else if (headerSectionState instanceof HeaderSectionState.Available) {
            final Object headerData = ((HeaderSectionState.Available) headerSectionState).getData();

            if (headerData instanceof ModularWidgetEntity) {
                // Old children are removed before rebinding, so repeated header states do not
                // stack widgets.
                modularWidget.removeAllViews();
                modularWidget.setOrientation(LinearLayout.VERTICAL);
                modularWidget.setVisibility(View.VISIBLE);
                final ModularWidgetEntity modularWidgetEntity = (ModularWidgetEntity) headerData;
                // A new scoped module, action handler and dependencies provider are built for each
                // bind, tied to the current view model and exit tracker.
                final SearchListItemEntityScopedModuleImpl scopedModule = new SearchListItemEntityScopedModuleImpl(searchRedesignViewModel, exitMethodTracker);
                // The handler holds the view model only through a WeakReference, so it does not
                // keep the view model from being collected.
                final SearchTopHeaderActionHandlerService actionHandlerService = new SearchTopHeaderActionHandlerService(new WeakReference<>(searchRedesignViewModel));
                final DependenciesProviderImpl dependenciesProvider = new DependenciesProviderImpl(gsonProvider, null, null, actionHandlerService, scopedModule, null);
                // This local factory is separate from the modularWidgetFactory field, which this
                // method leaves unchanged.
                final ModularWidgetFactory modularWidgetFactory = new ModularWidgetFactory(dependenciesProvider, this);
                modularWidgetFactory.bind(modularWidget, modularWidgetEntity, null, true);
            }
        }
    }

    private void observeTextAttributeUpdates() {
        // Bound to getLifecycleOwner() rather than the view lifecycle owner used by the other
        // observers.
        searchRedesignViewModel.getSearchBarTextAttribute().observe(getLifecycleOwner(), this::showTextAttribute);
    }

    @NonNull
    private Unit onModelNumberClick(@NonNull ProductVitaminEntity vitaminEntity,
                                          @Nullable String productPassCode) {
        searchRedesignViewModel.handleModelNumberClick(vitaminEntity, productPassCode);
        return Unit.INSTANCE;
    }

    /**
     * On touch-down it runs the same autocomplete-or-log branch as a click and also hides the
     * login banner.
     */
    private boolean onSearchBarTouched(final BaseRdsWhiteSearchBar searchBar, final View v, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isFirstPageShown) {
                handleAutoCompleteSearch(searchBar.getText(), searchRedesignViewModel.getSearchContext().getSearchId());
            } else {
                logSearchKeyword(searchBar.getText());
            }
            hideLoginBanner();
        }
        // From API 35 on, a touch on an edit text with no text layout is logged to Crashlytics and
        // consumed by returning true, so the edit text never handles it. All other touches return
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            final TextView editText = searchBar.getEditText();
            // NPE 방어
            if (editText != null && editText.getLayout() == null) {
                crashlyticsWrapper.logException(new IllegalStateException("Search bar text layout is null. Text layout should not be null when user clicks on it."));
                return true;
            }
        }
        return false;
    }

    /**
     * After logging the impression, a fresh VoidEvent triggers a similar-products refresh, and the
     * search is then retried for the changed account.
     */
    private void onAutoLoginAccountChangeSuccess() {
        autoEasyLoginLogger.logAutoAttemptLoginAccountChangeSuccessNudgeImpression("srp");
        searchRedesignViewModel.similarProductsRefresh.setValue(new VoidEvent());
        searchRedesignViewModel.retrySearch();
    }
}
