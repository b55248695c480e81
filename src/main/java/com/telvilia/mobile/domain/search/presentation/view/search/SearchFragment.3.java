/*
 * Runs a search results screen. It switches the result list container, loading dim layer, status
 * area, error view and tab menu to match the search status. It binds the bottom tab menu and cart
 * tooltip, and sends clicks to the redesign view model and the tracking logger. At start-up it
 * reads the fragment arguments and the host activity's intent extras for auto easy login outcomes,
 * then processes the serialized search. Product impressions come from a one-shot timer that waits
 * 300 ms, then moves to the UI thread to read the visible list entities and pass them to the
 * impression and browse-duration loggers.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO;
import com.telvilia.mobile.common.dto.product.DynamicLandingVO;
import com.telvilia.mobile.common.dto.product.ProductUnitVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.widget.CommonListEntity;
import com.telvilia.mobile.common.feature.CommonFeatures;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.module.Fallbackable;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.action.CommonBottomSheetHandler;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBarLayout;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.UpRankProductAndMoveToCartProxy;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.util.RecyclerViewExtKt;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion.ProductUnitBrowseDurationLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.SearchPageLevelEventBinderHandler;
import com.telvilia.mobile.domain.search.presentation.preload.SearchViewPreloader;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopClickLoggingProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandShopClickLoggingProxyImpl;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ThreeComponentBannerProxy;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ThreeComponentBannerProxyImpl;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.LoginBannerView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements several page-level interfaces so that list widgets, tab menus, ads snackbars, bottom
 * sheet actions and the cart tooltip can call back into this fragment; the Kotlin callbacks below
 * return Unit, mostly as null.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider,
    AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler,
        OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    /**
     * Final and shared by handleActions and both page-level event paths, so actions and events
     * from this page are dispatched through one handler with the fragment context.
     */
    private final SearchActionHandlerService actionHandlerService;

    /**
     * Asked to preload on every LOADING status, with the result recycler view as its only
     * parameter.
     */
    SearchViewPreloader searchViewPreloader;

    CrashlyticsWrapper crashlyticsWrapper;
    ReferrerStore referrerStore;

    TabMenuHelper tabMenuHelper;

    CartTooltipWrapper cartTooltipWrapper;
    AdvertisingABTest advertisingABTest;

    SearchTrackingLogger searchTrackingLogger;
    ProductUnitImpressionLogger productUnitImpressionLogger;
    /**
     * A raw dagger Lazy, cast to ProductUnitBrowseDurationLogger at each use; its instance is
     * obtained on the first get(), which happens only once a visible, non-empty entity list is
     * found.
     */
    Lazy browseDurationLogger;
    AutoEasyLoginLogger autoEasyLoginLogger;
    ApplicationThemeProvider applicationThemeProvider;
    SearchAnimationCoordinator animationCoordinator;
    SearchPageLevelEventBinderHandler searchPageLevelEventBinderHandler;
    /**
     * Replaced by a new hidden, full-width, wrap-content FlexboxLayout each time
     * createCommonViewHolderFactory runs.
     */
    FlexboxLayout flexboxLayout2;
    private BaseTitleBar titleBar;
    private RecyclerView recyclerView;
    private CommonListAdapter commonListAdapter;
    private RelativeLayout relativeLayout;
    private FrameLayout frameLayout;
    private View statusContainer;
    private View dimView;
    private CommonErrorView errorView;
    private TabMenu tabMenu;
    private SearchHomeView searchHomeView;
    private SearchRedesignViewModel searchRedesignViewModel;
    private SearchResultHeaderViewInterface searchResultHeaderView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The bottom tab that setupBottomTabMenu binds and the auto-login snackbar receives; the
     * separate tabMenu field is only hidden by status changes.
     */
    private TabMenu tabMenu2;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    private ViewGroup tooltipContainer;
    private LinearLayoutManager linearLayoutManager;

    private ViewGroup bottomNudgeContainer;
    private ModularWidget modularWidget2;
    private ModularWidgetFactory modularWidgetFactory;
    private LoginBannerView loginBannerView;

    private AddToCartViewModel addToCartViewModel;

    private BottomNudgeViewModel bottomNudgeViewModel;

    private AutoCompleteEventListener autoCompleteEventListener;

    private AutoEasyLoginSnackBar autoEasyLoginSnackBar;

    /**
     * Both are replaced on each startProductUnitTimer call after cancelTimers, so at most one
     * pending impression task is held here.
     */
    private Timer timer;
    private TimerTask timerTask;

    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController = new HorizontalSectionViewScrollPositionUIController(true);

    private boolean isFirstLoad = true;

    /**
     * Maps each status to a fixed set of visibilities. DONE shows the list container and hides the
     * status, dim, error and tab views. LOADING also shows the status and dim layers. FAIL hides
     * the list and dim and shows the status and error views, leaving the tab menu as it was.
     * statusContainer and dimView are dereferenced without a null check, so they must already be
     * bound when this runs.
     */
    private void updateSearchResultStatus(SearchResult.Status status) {
        if (SearchResult.Status.DONE == status) {
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            statusContainer.setVisibility(View.GONE);
            dimView.setVisibility(View.GONE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (tabMenu != null) {
                tabMenu.setVisibility(View.GONE);
            }
            // With the common feature on, the search bar hint is reset using a null first argument
            // and an empty string.
            if (CommonFeatures.isEnabled()) {
                applySearchBarHint(null, "");
            }
            // Header state and page-level events are handled only when the status is DONE, so they
            // see the completed result.
            updateSearchHeaderState();
            // requireContext throws if the fragment is detached, so a DONE status that arrives
            // after detachment fails here.
            searchPageLevelEventBinderHandler.processEventsOnSearchResultRetrieved(requireContext(), actionHandlerService);
        } else if (SearchResult.Status.LOADING == status) {
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
            statusContainer.setVisibility(View.VISIBLE);
            dimView.setVisibility(View.VISIBLE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (tabMenu != null) {
                tabMenu.setVisibility(View.GONE);
            }
            searchViewPreloader.preload(new SearchViewPreloader.Params(recyclerView));
        } else if (SearchResult.Status.FAIL == status) {
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
            }
            statusContainer.setVisibility(View.VISIBLE);
            dimView.setVisibility(View.GONE);
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The fragment is removed only when the activity exists and a fragment with this tag is
     * actually present.
     */
    private void removeWowCompleteLoadingFragment() {
        if (getActivity() != null
                && getActivity().getSupportFragmentManager().findFragmentByTag("WowCompleteLoadingFragment") != null) {
            FragmentUtil.removeFragmentByTag(getActivity(), "WowCompleteLoadingFragment");
        }
    }

    private void hideLoginBanner() {
        if (loginBannerView != null) {
            loginBannerView.hide();
        }
    }

    /**
     * Kotlin callback: shows the error snackbar with the red attention icon and no further
     * argument, then returns null as its Unit.
     */
    private Unit showAddToWishErrorSnackBar() {
        showSnackBar8(getString(R.string.add_to_wish_snack_bar_message_error),
                com.telvilia.mobile.domain.search.R.drawable.rds_ic_attention_filled_red, null);
        return null;
    }

    private void onRetryButtonClicked(final View v) {
        searchRedesignViewModel.clickRequestRetryButton();
    }

    private Unit openBottomSheet2(OpenBottomSheetActionVO openBottomSheetActionVO) {
        CommonBottomSheetHandler.INSTANCE.showUWidgetBottomSheet(requireContext(), openBottomSheetActionVO);
        return null;
    }

    /**
     * The query is read through a supplier each time it is needed, so logging uses the query
     * current at click time, not at creation.
     */
    private BrandShopClickLoggingProxy createBrandShopClickLoggingProxy() {
        SearchFragment fragment = this;
        return new BrandShopClickLoggingProxyImpl(() -> fragment.getSearchQuery(), referrerStore);
    }

    /**
     * Ignores both the snackbar and the message id; it only lifts the overlay restriction.
     */
    private Unit onLoginNudgeAction(AutoEasyLoginSnackBar bar, Integer messageId) {
        bottomNudgeViewModel.resetOverlayUiPolicy();
        return null;
    }

    /**
     * The boolean extra defaults to false, so a missing extra or a missing activity changes
     * nothing. Otherwise the overlay is restricted to the snackbar before the view model is told.
     */
    private void handleAutoEasyLoginMultiAccounts() {
        Intent intent;
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        } else {
            intent = null;
        }
        if (intent != null && intent.getBooleanExtra("isAutoEasyLoginMultiAccounts", false)) {
            bottomNudgeViewModel.restrictOverlayToSnackbar();
            searchRedesignViewModel.onAutoEasyLoginMultiAccounts();
        }
    }

    /**
     * Without a coordinator layout no snackbar is built. The cart tooltip is paused under its own
     * key first. The snackbar lasts 2000 ms and gets tabMenu2 and a cancel handler. Its callbacks
     * tie the overlay policy to its lifetime.
     */
    private void showAutoEasyLoginSnackBar() {
        if (coordinatorLayout == null) {
            return;
        }
        pauseCartTooltip("spr_auto_login");

        SearchFragment fragment = this;

        autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeLayout(
                            coordinatorLayout,
                            2000,
                            tabMenu2,
                            (Function1<AutoEasyLoginSnackBarLayout, Unit>) layout -> fragment.onLoginCancelled(layout))
                .addCallback(new BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {

                    @Override
                    public void onDismissed(AutoEasyLoginSnackBar transientBottomBar, int event) {
                        // Undoes the restriction set in onShown, so the overlay policy is reset
                        // however the snackbar is dismissed.
                        SearchFragment.getBottomNudgeViewModel(SearchFragment.this).resetOverlayUiPolicy();
                    }

                    @Override
                    public void onShown(AutoEasyLoginSnackBar snackBar) {
                        // The overlay is restricted and the impression logged with the "srp"
                        // screen key only once the snackbar is really on screen.
                        SearchFragment.getBottomNudgeViewModel(SearchFragment.this).restrictOverlayToSnackbar();
                        SearchFragment.this.autoEasyLoginLogger.logAutoAttemptLoginLoginCancelNudgeImpression("srp");
                    }
                });
        // The bottom margin is adjusted on the snackbar's layout view before show(), so it appears
        // already positioned.
        WidgetUtilKt.applyLayoutParams(autoEasyLoginSnackBar.getLayoutView(), ViewGroup.MarginLayoutParams.class,
                (Consumer<ViewGroup.MarginLayoutParams>) params -> fragment.applyBottomMargin2(params));
        autoEasyLoginSnackBar.show();
    }

    /**
     * Only a BaseRdsWhiteSearchBar takes the attribute; any other title bar ignores it. The
     * title-bar methods below follow the same rule.
     */
    private void updateTitleAttribute(TextAttributeVO vo) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            ((BaseRdsWhiteSearchBar) titleBar).setTitleAttribute(vo);
        }
    }

    /**
     * Static accessor that gives code outside this class the private add-to-cart view model.
     */
    static AddToCartViewModel getAddToCartViewModel(SearchFragment fragment) {
        return fragment.addToCartViewModel;
    }

    private void closeSearchHome() {
        if (searchHomeView != null) {
            searchHomeView.close();
        }
    }

    private void hideLoadingIndicator() {
        if (dimView != null) {
            dimView.setVisibility(View.GONE);
        }
    }

    /**
     * Same handling as the DONE path, but with an explicit list of page-level events passed along.
     */
    private Unit onPageLevelEventsReceived(List list) {
        searchPageLevelEventBinderHandler.processEventsOnSearchResultRetrieved(requireContext(), actionHandlerService, list);
        return null;
    }

    private void onMoveToMobileWebClicked(final View v) {
        searchRedesignViewModel.clickMoveToMobileWebButton();
    }

    private void onRefreshRequested() {
        handleUiqQueryIntent();
    }

    /**
     * Returns Unit.INSTANCE rather than null, unlike the other Kotlin callbacks here.
     */
    private Unit onCarrotBannerShown(String keyword) {
        searchRedesignViewModel.searchResultViewModel().onShownCarrotBanner(keyword);
        return Unit.INSTANCE;
    }

    /**
     * Logs the cancel click and then opens account-switch login; onAutoLoginCancelButtonClicked
     * makes the same two calls in the opposite order.
     */
    private Unit onAutoLoginCancelAction() {
        autoEasyLoginLogger.logAutoAttemptLoginSuccessNudgeCancelClick("srp");
        launchAccountSwitchLogin();
        return null;
    }

    /**
     * TextUtils.equals accepts null. "Y" restricts the overlay and then reports true. "N" reports
     * false without touching the overlay. A missing extra or any other value does nothing.
     */
    private void handleAutoEasyLoginV2Result() {
        Intent intent;
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        } else {
            intent = null;
        }
        if (intent != null && intent.hasExtra("autoEasyLoginV2Result")) {
            String result = intent.getStringExtra("autoEasyLoginV2Result");
            if (TextUtils.equals(result, "Y")) {
                bottomNudgeViewModel.restrictOverlayToSnackbar();
                searchRedesignViewModel.onAutoEasyLoginV2Result(true);
            } else if (TextUtils.equals(result, "N")) {
                searchRedesignViewModel.onAutoEasyLoginV2Result(false);
            }
        }
    }

    /**
     * A null member name becomes an empty string in the message. The impression is then logged
     * with fixed "otp_password" and "auto_login_reactivate" keys and the cached member serial.
     */
    private void showAutoLoginReactivateSnackBar() {
        showSnackBarMessage(getString(com.telvilia.mobile.domain.search.R.string.auto_easy_login_failure_snackbar_register_autologin,
                Member.getMemberInfoCache().getName() == null ? "" : Member.getMemberInfoCache().getName()));
        autoEasyLoginLogger.logAutoAttemptLoginAccountRegisterImpression("otp_password", "auto_login_reactivate",
                Member.getMemberInfoCache().getMemberSrl());
    }

    /**
     * Fills the category name into the localized placeholder template via String.format.
     */
    private void updateCategorySearchPlaceholder(String categoryName) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            ((BaseRdsWhiteSearchBar) titleBar).setPlaceholder(
                    String.format(getString(R.string.msg_search_in_category_placeholder), categoryName));
        }
    }

    /**
     * Static accessor that exposes the private bottom nudge container to code outside this class.
     */
    static ViewGroup getBottomNudgeContainer(SearchFragment fragment) {
        return fragment.bottomNudgeContainer;
    }

    /**
     * When impressions are blocked, any pending task is still cancelled, so a stale impression
     * cannot fire after blocking. Otherwise the old timer is cancelled and a new Timer is created.
     * The activity is captured now, at scheduling time.
     */
    private void startProductUnitTimer() {
        if (isImpressionTimerBlocked()) {
            cancelTimers();
            return;
        }
        cancelTimers();
        Activity activity = getActivity();
        timer = new Timer();
        timerTask = new TimerTask() {
            private void recordVisibleImpressions() {
                String sourceType;
                // Source type falls back to "srp" unless the keyword-source A/B test is on and the
                // trigger type is exactly "pac_fbi_keyword". For example, trigger
                // "pac_fbi_keyword" with the test on gives "pac_fbi_keyword", while a null trigger
                // gives "srp".
                if (!SearchABTest.useKeywordSourceType()
                        || (sourceType = SearchFragment.getSearchViewModel(SearchFragment.this).searchTriggerType()) == null
                        || !sourceType.equals("pac_fbi_keyword")) {
                    sourceType = "srp";
                }
                List list = RecyclerViewExtKt.getVisibleEntityInLinear(SearchFragment.getRecyclerView(SearchFragment.this), sourceType);
                // Impressions are recorded even for an empty list, but browse duration starts only
                // when some entity is visible.
                SearchFragment.this.productUnitImpressionLogger.recordImpressionFor(list);
                if (!CollectionUtils.isEmpty(list)) {
                    ((ProductUnitBrowseDurationLogger) SearchFragment.this.browseDurationLogger.get()).recordStart(list);
                }
            }

            @Override
            public void run() {
                // Only failures raised while posting to the UI thread are caught here; the posted
                // work runs later, outside this try.
                try {
                    if (activity != null) {
                        // Impressions are read from the views, so they are collected on the UI thread
                        activity.runOnUiThread(() -> recordVisibleImpressions());
                    }
                } catch (Exception e) {
                    // A null exception message becomes an empty string, so the reported text is
                    // "Product Unit Collection Error: " followed by the message or by nothing.
                    String message = e.getMessage() != null ? e.getMessage() : "";
                    SearchFragment.this.crashlyticsWrapper.logException(new Exception("Product Unit Collection Error: " + message));
                }
            }
        };
        // A single delayed run after 300 ms, not a repeating schedule.
        timer.schedule(timerTask, 300L);
    }

    /**
     * tooltipContainer is used without a null check. When no shortcut tooltip child exists,
     * nothing is removed.
     */
    private void hideShortcutTooltip() {
        View view = tooltipContainer.findViewById(com.telvilia.mobile.domain.search.R.id.shortcut_tooltip);
        if (view == null) {
            return;
        }
        UnusedChecking.mark("MPA-8413/SearchFragment-hideShortcutTooltip");
        tooltipContainer.removeView(view);
    }

    /**
     * The raw list is treated as ActionVO items, and each is handled in list order with one
     * context fetched up front; an empty list does nothing.
     */
    private Unit handleActions(List list) {
        Context context = requireContext();
        for (ActionVO vo : (List<ActionVO>) list) {
            actionHandlerService.handleAction(context, vo);
        }
        return null;
    }

    private void onMoveToTopClicked(final View v) {
        // No go-to-top click is logged under the RLUX theme. Otherwise the label is "R-lux SRP" or
        // "SRP", depending on the view model's own theme check.
        if (applicationThemeProvider.getTheme() != Theme.RLUX) {
            searchTrackingLogger.logGoToTopClick(searchRedesignViewModel.searchResultModel().getKeyword(),
                    searchRedesignViewModel.isRluxTheme() ? "R-lux SRP" : "SRP");
        }

        // The view model handles the click first, then the bottom nudge is told the button was
        // used.
        searchRedesignViewModel.clickMoveToTopButton();
        bottomNudgeViewModel.onMoveToTopButtonClicked();
    }

    private static void noOp() {}

    /**
     * The banner proxy forwards each shown keyword to the result view model through
     * onCarrotBannerShown.
     */
    private ThreeComponentBannerProxy createThreeComponentBannerProxy() {
        SearchFragment fragment = this;
        return new ThreeComponentBannerProxyImpl((Function1<String, Unit>) keyword -> fragment.onCarrotBannerShown(keyword));
    }

    private void onAutoLoginCancelButtonClicked(View v) {
        launchAccountSwitchLogin();
        autoEasyLoginLogger.logAutoAttemptLoginSuccessNudgeCancelClick("srp");
    }

    /**
     * Same rules as the V2 result, but under the "enableAutoEasyLoginFromFailedUser" extra: "Y"
     * restricts and reports true, "N" reports false, anything else is ignored.
     */
    private void handleEnableAutoEasyLoginFromFailedUser() {
        Intent intent;
        if (getActivity() != null) {
            intent = getActivity().getIntent();
        } else {
            intent = null;
        }
        if (intent != null && intent.hasExtra("enableAutoEasyLoginFromFailedUser")) {
            String result = intent.getStringExtra("enableAutoEasyLoginFromFailedUser");
            if (TextUtils.equals(result, "Y")) {
                bottomNudgeViewModel.restrictOverlayToSnackbar();
                searchRedesignViewModel.onEnableAutoEasyLoginFromFailedUser(true);
            } else if (TextUtils.equals(result, "N")) {
                searchRedesignViewModel.onEnableAutoEasyLoginFromFailedUser(false);
            }
        }
    }

    private void updateHeaderViewState(SearchResultHeaderViewState viewState) {
        if (searchResultHeaderView != null) {
            searchResultHeaderView.setHeaderViewState(viewState);
        }
    }

    /**
     * The view model's search bar config is applied before the flat input box mode, and only for a
     * BaseRdsWhiteSearchBar.
     */
    private void updateSearchBarMode(SearchViewMode mode) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            ((BaseRdsWhiteSearchBar) titleBar).applySearchBarConfig(searchRedesignViewModel.getSearchBarConfig());
            ((BaseRdsWhiteSearchBar) titleBar).updateInputBoxFlat(mode);
        }
    }

    /**
     * Static accessor that exposes the result list's relative layout container to code outside
     * this class.
     */
    static RelativeLayout getRelativeLayout(SearchFragment fragment) {
        return fragment.relativeLayout;
    }

    private void copyTextToClipboard(String text) {
        WidgetUtil.copyToClipboard(requireContext(), text);
    }

    /**
     * Does nothing without a bottom tab. The cart tooltip is resumed on the tab and then paused
     * under the "srp_init_bottom_tab" key. The tab is labelled and bound as the SEARCH tab. When
     * it sits in a CoordinatorLayout, its behavior is cleared and the frame layout gets a bottom
     * margin of the tab height dimension, cut to an int.
     */
    private void setupBottomTabMenu() {
        if (tabMenu2 != null) {
            cartTooltipWrapper.onActivityResume(tabMenu2);
            pauseCartTooltip("srp_init_bottom_tab");
            tabMenu2.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.search));
            tabMenuHelper.bindData(tabMenu2, TabType.SEARCH);
            ViewGroup.LayoutParams layoutParams = tabMenu2.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(null);
                WidgetUtil.setBottomMargin(frameLayout,
                        (int) getResources()
                        .getDimension(com.telvilia.mobile.domain.search.R.dimen.after_search_tab_menu_height));
            }
        }
    }

    private Unit onOpenAIChatSheet(OpenAIChatBottomSheetEventVO openAIChatBottomSheetEventVO) {
        showAiChatBottomSheet(openAIChatBottomSheetEventVO);
        return null;
    }

    /**
     * The refresh click is logged before the view model reacts to it.
     */
    private void onRefreshButtonClicked(final View v) {
        searchTrackingLogger.logRefreshButtonClick();
        searchRedesignViewModel.clickRefreshButton();
    }

    /**
     * A null source type falls back to "srp", and browse duration starts only when at least one
     * entity is visible.
     */
    private void recordBrowseDurationStart() {
        String sourceType = searchRedesignViewModel.searchSourceType();
        String finalSourceType = sourceType == null ? "srp" : sourceType;
        List list = RecyclerViewExtKt.getVisibleEntityInLinear(recyclerView, finalSourceType);
        if (!CollectionUtils.isEmpty(list)) {
            ((ProductUnitBrowseDurationLogger) browseDurationLogger.get()).recordStart(list);
        }
    }

    /**
     * Forwards product up-rank calls to the redesign view model. getRequestUrl always returns
     * null, and processAdsLanding ignores its arguments and runs the same up-rank as
     * processProductUpRank.
     */
    private UpRankProductAndMoveToCartProxy createUpRankProxy() {
        return new UpRankProductAndMoveToCartProxy() {

            @Override
            public void setProductUnitData(CommonListEntity entity) {
                searchRedesignViewModel.setProductUnitData(entity);
            }

            @Override
            public void setProductUnitVO(ProductUnitVO productUnitVO) {
                searchRedesignViewModel.setProductUnitVO(productUnitVO);
            }

            @Override
            public String getRequestUrl() {
                return null;
            }

            @Override
            public void processProductUpRank() {
                searchRedesignViewModel.processProductUpRank();
            }

            @Override
            public void processAdsLanding(ProductUnitVO productUnit, String type) {
                searchRedesignViewModel.processProductUpRank();
            }

            @Override
            public void processProductUpRankResponse(DynamicLandingVO dynamicLandingVO, boolean moveToCart) {
                searchRedesignViewModel.processProductUpRankResponse(dynamicLandingVO, moveToCart);
            }
        };
    }

    /**
     * The message is built from the member name, with null becoming "", between localized prefix
     * and suffix strings. The cancel action leads to onAutoLoginCancelButtonClicked. Returns null
     * as Unit.
     */
    private Unit bindAutoLoginSnackBarLayout(AutoEasyLoginSnackBarLayout layout) {
        layout.setStartIcon(com.telvilia.mobile.domain.search.R.drawable.rds_ic_check_circle_animated, null);
        layout.setMessage(
                Member.getMemberInfoCache().getName() == null ? "" : Member.getMemberInfoCache().getName(),
                getString(com.telvilia.mobile.domain.search.R.string.member_easy_login_auto_login_succeeded_prefix),
                getString(com.telvilia.mobile.domain.search.R.string.member_easy_login_auto_login_succeeded_suffix));
        SearchFragment fragment = this;
        layout.setActionText(getString(com.telvilia.mobile.domain.search.R.string.member_str_cancel),
                v -> fragment.onAutoLoginCancelButtonClicked(v));
        return null;
    }

    /**
     * Does nothing without arguments. In order, it runs the feature-flagged refresh (or the
     * no-op), the initial intent, the four auto easy login handlers, and finally
     * processSearchResult with the serialized Search, the request URL and the "save" string
     * converted to a boolean.
     */
    private void handleArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        SearchFragment fragment = this;
        Fallbackable.runEither(CommonFeatures.isEnabled(), () -> fragment.onRefreshRequested(), () -> noOp());
        handleInitialIntent();
        handleAutoEasyLogin();
        handleAutoEasyLoginV2Result();
        handleEnableAutoEasyLoginFromFailedUser();
        handleAutoEasyLoginMultiAccounts();
        processSearchResult((Search) arguments.getSerializable("search"), arguments.getString("requestUrl"),
                StringUtil.toBoolean(arguments.getString("save")));
    }

    /**
     * Posts to the recycler view's queue, so the review nudge runs on a later UI pass rather than
     * inline.
     */
    private void postProductUnitRecord(String pSRL, long retryCount) {
        SearchFragment fragment = this;
        recyclerView.post(() -> fragment.showOneClickReviewNudge(pSRL, retryCount));
    }

    private void updateTitleBarText(String searchTitle) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            ((BaseRdsWhiteSearchBar) titleBar).setSearchText(searchTitle);
        }
    }

    static AutoCompleteKeywordListView getAutoCompleteKeywordListView(SearchFragment fragment) {
        return fragment.autoCompleteKeywordListView;
    }

    /**
     * Side effect: each call replaces flexboxLayout2 with a new hidden view of width MATCH_PARENT
     * (-1) and height WRAP_CONTENT (-2). The returned factory builds every holder through
     * createCommonViewHolder.
     */
    private CommonViewHolderFactory createCommonViewHolderFactory() {
        flexboxLayout2 = new FlexboxLayout(requireActivity());
        flexboxLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        flexboxLayout2.setVisibility(View.GONE);
        SearchFragment fragment = this;
        return group -> fragment.createCommonViewHolder(group);
    }
}
