/*
 * Runs the search results screen: a RecyclerView of product entities fed by a CommonListAdapter,
 * with layout managers and item decorations swapped at runtime, and callbacks that forward user
 * actions and view-state updates to the search, autocomplete and add-to-cart view models. Scroll
 * callbacks drive paging, go-to-top visibility, header position reporting, scroll-depth checks and
 * product-unit impression timers. Login nudges are built as AutoEasyLoginSnackBar instances inside
 * the coordinator layout; each builder pauses the cart tooltip first and stores the new bar in one
 * shared field. Most callbacks return Unit so they can be passed as Kotlin function objects.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBarLayout;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.EntityItemDividerDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.HeightEqualizerDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeyProductSpecsProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminDynamicGroupProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminDynamicGroupProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoEntityViewHolder;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.MessageboxNudgingViewState;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.itemdecorations.MixedSpanSizeItemDecoration;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.LoginBannerView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nohit.NoHitView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.GuidedSearchViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LoginBannerViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchBarHintKeywordState;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.AutoCompleteViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.HideAutoCompleteViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.autocomplete.ShowAutoCompleteListViewState;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Extends the Hilt-generated base class and implements many listener and provider interfaces, so
 * the fragment itself is the callback target handed to adapters, proxies and snack bars.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider,
        AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler,
        OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    private GuidedSearchBar guidedSearchBar;
    /**
     * Cancelled together with timerTask in cancelTimers; both may still be null at that point.
     */
    private Timer timer;
    private NoHitView noHitView;
    private TimerTask timerTask;
    private SearchRedesignViewModel searchRedesignViewModel;
    LegoDOMConfig legoDomConfig;
    private ImageView imageView;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private AddToCartViewModel addToCartViewModel;
    private ViewGroup adultImageContainer;
    private AdSmallBanner adSmallBanner;
    SearchTrackingLogger searchTrackingLogger;
    SearchAutoCompleteLogger searchAutoCompleteLogger;
    private View auxiliaryView;
    ApplicationThemeProvider applicationThemeProvider;
    private CoordinatorLayout coordinatorLayout;
    private View bottomBarView;
    AutoEasyLoginLogger autoEasyLoginLogger;
    ViewableImpressionLogManager viewableImpressionLogManager;
    /**
     * Holds only the most recently built login snack bar; every nudge builder below overwrites it
     * without touching the previous one.
     */
    private AutoEasyLoginSnackBar autoEasyLoginSnackBar;
    private LoginBannerView loginBannerView;
    private ModularWidgetFactory modularWidgetFactory;
    /**
     * Container for the extended no-hit section; updateNoHitSuggestions hides it whenever plain
     * no-hit suggestions are shown instead.
     */
    private ModularWidget modularWidget2;
    private TabMenu tabMenu;
    private RecyclerView recyclerView;
    SearchAnimationCoordinator animationCoordinator;
    /**
     * restoreLayoutManager always switches the list to this grid manager, whatever manager was
     * active before.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private CommonListAdapter commonListAdapter;
    /**
     * Replaced on each applyItemDecorations call after all decorations have been cleared from the
     * list.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private SearchHomeView searchHomeView;
    CrashlyticsWrapper crashlyticsWrapper;
    /**
     * Its AppBarLayout scroll flags decide whether onListScrolled reports the first visible item
     * to the view model.
     */
    private View collapsibleHeader;
    /**
     * Final listener that forwardClick delegates to, so Kotlin callers can reuse it as a function.
     */
    private final View.OnClickListener clickListener;

    // 자동 로그인 여부에 따라 자동 로그인 스낵바 또는 레이아웃 스낵바를 띄운다.
    private Unit showAutoLoginNudge(boolean autoLogin) {
        // Nothing is shown when the coordinator layout is absent, yet Unit.INSTANCE is still
        // returned so the method can serve as a Kotlin callback. Both branches pause the cart
        // tooltip before building the bar.
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        if (coordinatorLayout != null) {
            if (autoLogin) {
                pauseCartTooltip("spr_auto_login");
                Function1<AutoEasyLoginSnackBar, Unit> onDismissed = this::onAutoEasyLoginSnackBarDismissed;
                Function2<AutoEasyLoginSnackBar, Integer, Unit> onAction = this::onLoginNudgeAction;
                autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeAutoLoginNudge(coordinatorLayout, tabMenu, "srp",
                        onDismissed, onAction, this::onAutoLoginCancelClicked, autoEasyLoginLogger, 5, 5000,
                        autoLogin, false);
                autoEasyLoginSnackBar.show();
            } else {
                Function1<AutoEasyLoginSnackBarLayout, Unit> bindLayout = this::bindAutoLoginSnackBarLayout;
                pauseCartTooltip("spr_auto_login");
                // This layout bar has no anchor (null), so the bottom margin below sets where it
                // sits.
                autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeLayout(coordinatorLayout, 5000, null, bindLayout);
                // The cast assumes the bar content's params are MarginLayoutParams; any other
                // params type throws ClassCastException here.
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) autoEasyLoginSnackBar.getContent().getLayoutParams();
                // The params are changed and then set back on the content so the new 63 dp bottom
                // margin, converted to pixels for this fragment, is applied on the next layout.
                layoutParams.bottomMargin = Dp.fragmentToPixels(this, 63);
                autoEasyLoginSnackBar.getContent().setLayoutParams(layoutParams);
                // Shown and dismissed events go to the bottom nudge view model; the impression is
                // logged only when the bar actually appears, not when it is built.
                autoEasyLoginSnackBar.addCallback(new BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
                    @Override
                    public void onDismissed(AutoEasyLoginSnackBar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        getBottomNudgeViewModel(SearchFragment.this).onNudgeDismissed();
                    }

                    @Override
                    public void onShown(AutoEasyLoginSnackBar transientBottomBar) {
                        super.onShown(transientBottomBar);
                        getBottomNudgeViewModel(SearchFragment.this).onNudgeShown();
                        autoEasyLoginLogger.logAutoAttemptLoginSuccessNudgeImpression("srp");
                    }
                });
                autoEasyLoginSnackBar.show();
            }
        }
        return Unit.INSTANCE;
    }

    private void setImageViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space; each change is
        // also passed to visibility tracking.
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        trackGoToTopVisibility(visible);
    }

    private void onEditMode(boolean editMode) {
        // Null check lets edit-mode changes arrive before the search home view has been set.
        if (searchHomeView != null) {
            searchHomeView.setEditable(editMode);
        }
    }

    private int getTabMenuHeight() {
        // Returns 0 when the tab menu is null, INVISIBLE or GONE; a visible 150 px menu returns
        // 150.
        return tabMenu != null && tabMenu.getVisibility() == View.VISIBLE ? tabMenu.getHeight() : 0;
    }

    private void setNudgeContainerVisible(boolean visible) {
        setViewVisibleWithFade(bottomBarView, visible);
    }

    private Unit showNoSimilarItemSnackbar(String str) {
        // Returns null rather than Unit.INSTANCE, unlike some of the callbacks below.
        showWishlistSnackBar(createNoSimilarItemSnackbar(str));
        return null;
    }

    private Unit bindLoginBanner(View view, LoginBannerViewState state) {
        // The banner is looked up inside the given view on every call and the field is replaced
        // with that lookup.
        loginBannerView = (LoginBannerView) view.findViewById(com.telvilia.mobile.domain.search.R.id.login_banner);
        loginBannerView.display(state.getData());
        return null;
    }

    /**
     * No-op kept as a static method so it can be passed wherever a callback is required but
     * nothing should happen.
     */
    private static void doNothing() {
    }

    private KeyProductSpecsProxy createKeyProductSpecsProxy() {
        // Routes the proxy's survey-summary and model-number clicks back to this fragment.
        return new KeyProductSpecsProxyImpl(this::onSurveySummaryClick, this::onModelNumberClick);
    }

    private void onAutoCompleteClearClick(View view) {
        // Input is cleared first; the clear is logged only if autocomplete is still visible, while
        // the login banner is hidden in every case.
        autoCompleteViewModel.clearInput();
        if (autoCompleteViewModel.isAutoCompleteVisible()) {
            searchAutoCompleteLogger.logClearInput();
        }
        hideLoginBanner();
    }

    private void updateNoHitSuggestions(NoHitSuggestions noHitSuggestions) {
        // Does nothing until both the no-hit view and the extended-section widget exist.
        // Suggestion subtypes not tested below are ignored.
        if (noHitView == null || modularWidget2 == null) {
            return;
        }
        if (noHitSuggestions instanceof NoHitSuggestions.NotAvailable) {
            // Visibility is compared before setting so views already GONE are not touched.
            if (noHitView.getVisibility() == View.VISIBLE) {
                noHitView.setVisibility(View.GONE);
            }
            if (modularWidget2.getVisibility() == View.VISIBLE) {
                modularWidget2.setVisibility(View.GONE);
            }
        } else if (noHitSuggestions instanceof NoHitSuggestions.Available) {
            NoHitSuggestions.Available emptyResult = (NoHitSuggestions.Available) noHitSuggestions;
            noHitView.bind(
                    emptyResult.getOriginalKeyword(),
                    emptyResult.getKeywordList(),
                    emptyResult.getNoHitType());
            noHitView.setVisibility(View.VISIBLE);
            // Plain suggestions and the extended section are mutually exclusive: showing one hides
            // the widget.
            modularWidget2.setVisibility(View.GONE);
        } else if (noHitSuggestions instanceof NoHitSuggestions.ExtendedSection) {
            NoHitSuggestions.ExtendedSection extendedSection = (NoHitSuggestions.ExtendedSection) noHitSuggestions;
            // Old children are removed first so sections do not stack up; this also happens when
            // no factory exists, leaving the widget empty.
            modularWidget2.removeAllViews();
            if (modularWidgetFactory != null) {
                ModularWidgetEntity unit = extendedSection.getExtendedSection();
                // Impressions are logged through a callback the factory invokes, capturing this
                // section's entity rather than logging immediately.
                modularWidgetFactory.bind(modularWidget2, unit, () -> logWidgetImpressions(unit), false);
            }
        }
    }

    private Unit showLoginNudge(boolean autoLogin) {
        // Same guard and tooltip pause as the other nudges; the fallback lambda captures this
        // layout and both callbacks so showLoginFallback can rebuild with them.
        ViewGroup group = coordinatorLayout;
        if (group != null) {
            pauseCartTooltip("spr_auto_login");
            Function1<AutoEasyLoginSnackBar, Unit> onDismissed = this::onLoginSnackBarDismissed;
            Function2<AutoEasyLoginSnackBar, Integer, Unit> onAction = this::onLoginSnackBarAction;
            autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeLoginNudge(group, tabMenu, "srp", onDismissed, onAction,
                    () -> showLoginFallback(group, onDismissed, onAction), autoEasyLoginLogger, 5, 3000, autoLogin);
            autoEasyLoginSnackBar.show();
        }
        return Unit.INSTANCE;
    }

    private void postGuidedSearchState(GuidedSearchViewState guidedSearchViewState) {
        // Binding is deferred through the bar's message queue instead of running immediately on
        // the caller's stack.
        guidedSearchBar.post(() -> bindGuidedSearchState(guidedSearchViewState));
    }

    private void requestRefresh() {
        // Only drops the view model's pending disposables; no new request is issued here.
        searchRedesignViewModel.clearPendingDisposables();
    }

    private void addEntityViewHolders(Map legoPieces) {
        // A null map registers nothing. Keys are expected to be Strings; the raw casts fail at
        // runtime otherwise.
        if (legoPieces == null) {
            return;
        }

        for (Map.Entry entry : (Set<Map.Entry>) legoPieces.entrySet()) {
            // Each key maps to a SubViewType whose grid flag picks the configuration type; a grid
            // sub-type, for example, is configured as BRICK_PRODUCT_UNIT_GRID.
            SubViewType subViewType = SubViewType.find((String) entry.getKey());
            CommonViewType commonViewType = subViewType.isBrickUnitGrid()
                    ? CommonViewType.BRICK_PRODUCT_UNIT_GRID
                    : CommonViewType.BRICK_PRODUCT_UNIT_LIST;
            // Registered under CommonViewType.NONE; the suppliers defer lookup of the piece, its
            // configuration and the entry key until the holder asks for them, not at registration
            // time.
            commonListAdapter.addLocalSubViewHolderFactory(
                    CommonViewType.NONE,
                    subViewType,
                    new LegoEntityViewHolder(
                            () -> getLegoPiece(subViewType),
                            () -> getLegoPieceConfiguration(subViewType, commonViewType),
                            legoDomConfig,
                            crashlyticsWrapper,
                            () -> getEntryKey(entry)
                    )
            );
        }
    }

    private Unit onPairIfAttached(Pair pair) {
        // Drops the request when the activity is gone, so the sheet is never shown on a finishing
        // or destroyed activity.
        if (!ActivityUtil.isActivityAlive(getActivity())) {
            return null;
        }
        showSimilarProductSheet(pair);
        return null;
    }

    private Unit logSearchEvent(LoggingVO vo) {
        searchRedesignViewModel.sendLoggingEvent(vo);
        return Unit.INSTANCE;
    }

    private void updateSearchBarHint(SearchBarHintKeywordState searchBarHintKeywordState) {
        applySearchBarHintKeyword(searchBarHintKeywordState);
    }

    private Unit onVitaminAction(ProductVitaminEntity productVitamin, ActionVO actionVO) {
        // A missing view model makes the vitamin action a no-op, but Unit is still returned to the
        // proxy.
        if (searchRedesignViewModel != null) {
            searchRedesignViewModel.handleVitaminAction(productVitamin, actionVO);
        }
        return Unit.INSTANCE;
    }

    private static void onDialogButtonClicked(DialogInterface dialogInterface, int which) {
        // Dismisses whichever button was pressed; the button id is ignored.
        dialogInterface.dismiss();
    }

    private void onListScrollStateChanged(int newState) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE: only when scrolling stops are the view model
        // notified, the product-unit timer restarted and visible items recomputed, in that order.
        if (newState == 0) {
            searchRedesignViewModel.onListScrollStopped();
            startProductUnitTimer();
            searchRedesignViewModel.updateVisibleItems();
        }
    }

    private void showAutoLoginLayoutSnackBar() {
        // Same flow as the layout branch of showAutoLoginNudge, but anchored to the tab menu and
        // with the margin applied through the generic layout-params helper.
        if (coordinatorLayout != null) {
            pauseCartTooltip("spr_auto_login");
            autoEasyLoginSnackBar = AutoEasyLoginSnackBar.makeLayout(
                    coordinatorLayout,
                    5000,
                    tabMenu,
                    this::bindLoginSnackBarLayout
            ).addCallback(new BaseTransientBottomBar.BaseCallback<AutoEasyLoginSnackBar>() {
                @Override
                public void onDismissed(AutoEasyLoginSnackBar transientBottomBar, int event) {
                    getBottomNudgeViewModel(SearchFragment.this).onNudgeDismissed();
                }

                @Override
                public void onShown(AutoEasyLoginSnackBar transientBottomBar) {
                    getBottomNudgeViewModel(SearchFragment.this).onNudgeShown();
                    autoEasyLoginLogger.logAutoAttemptLoginSuccessNudgeImpression("srp");
                }
            });
            WidgetUtilKt.applyLayoutParams(autoEasyLoginSnackBar.getContent(), ViewGroup.MarginLayoutParams.class, this::applyBottomMargin);
            autoEasyLoginSnackBar.show();
        }
    }

    /**
     * 타이머와 타이머 작업을 취소한다.
     */
    private void cancelTimers() {
        // Timer.cancel discards every scheduled task and leaves the Timer unusable for new
        // scheduling, so a fresh Timer is needed afterwards; the fields keep pointing at the
        // cancelled objects.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    private boolean hasTransferEntity() {
        // Without an adapter there can be no transfer entity; otherwise the list is scanned in
        // order and the scan stops at the first match.
        if (commonListAdapter == null) {
            return false;
        }
        for (CommonListEntity entity : (List<CommonListEntity>) commonListAdapter.getItemList()) {
            if (entity instanceof TransferEntity) {
                return true;
            }
        }
        return false;
    }

    private Unit onDismissEntityList() {
        dismissEntityListDialog();
        return null;
    }

    private void onAdBannerScrolled(int scrollState) {
        // The tag marks a skipped update: a visible, untagged banner refreshes the viewed-start
        // time, while a tagged banner only has its tag cleared, so the next scroll refreshes it.
        // The impression is emitted after a post in both cases.
        if (adSmallBanner.getVisibility() == View.VISIBLE && adSmallBanner.getTag() == null) {
            viewableImpressionLogManager.updateStartViewedTime();
        } else if (adSmallBanner.getTag() != null) {
            adSmallBanner.setTag(null);
        }
        adSmallBanner.post(() -> emitBannerImpression());
    }

    private Unit onShowCartDialog() {
        showCartDialog();
        return null;
    }

    private ProductVitaminDynamicGroupProxy createVitaminDynamicGroupProxy() {
        return new ProductVitaminDynamicGroupProxyImpl(this::onVitaminAction);
    }

    private static void onDialogCloseClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onListScrolled(RecyclerView view, int dx, int dy) {
        // Metrics come from whichever manager is active; GridLayoutManager is a
        // LinearLayoutManager subclass, so the grid branch must be tested first to be reached.
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        int childCount;
        int firstVisibleItemPosition;
        int firstCompletelyVisibleItemPosition;
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            childCount = grid.getChildCount();
            firstVisibleItemPosition = grid.findFirstVisibleItemPosition();
            firstCompletelyVisibleItemPosition = grid.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = grid.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            childCount = linear.getChildCount();
            firstVisibleItemPosition = linear.findFirstVisibleItemPosition();
            firstCompletelyVisibleItemPosition = linear.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = linear.findLastVisibleItemPosition();
        } else {
            // With no known manager the positions fall back to 0 and -1 and the child count to 0,
            // so the paging request below uses position 0.
            childCount = 0;
            firstCompletelyVisibleItemPosition = -1;
            firstVisibleItemPosition = 0;
            lastVisibleItemPosition = -1;
        }
        // The paging threshold is the child count plus the first visible position; 10 children
        // starting at item 40 request from position 50.
        searchRedesignViewModel.getPagingHandler().requestNextSearchResult(childCount + firstVisibleItemPosition);
        // The go-to-top check runs unless the A/B flag removes it, and it always runs under the
        // RLUX theme.
        if (!CommonABTestMap.removeGoToTopInSrp() || applicationThemeProvider.getTheme() == Theme.RLUX) {
            searchRedesignViewModel.checkGoToTopButtonVisibility(firstVisibleItemPosition);
        }
        // Scroll flags of 0 mean the header does not collapse; only then is the first visible
        // position reported, minus header rows, so position 3 with one header reports 2. The cast
        // requires the header to be a child of an AppBarLayout.
        if (((AppBarLayout.LayoutParams) collapsibleHeader.getLayoutParams()).getScrollFlags() == 0) {
            searchRedesignViewModel.onFirstVisibleItemChanged(firstVisibleItemPosition - commonListAdapter.getHeaderViewCount());
        }
        // End-of-list and depth checks use the adapter's full item count, header rows included.
        updateScrollState(firstCompletelyVisibleItemPosition, dx, dy);
        checkScrollEndReached(lastVisibleItemPosition, commonListAdapter.getItemCount());
        checkScrollDepth(lastVisibleItemPosition, commonListAdapter.getItemCount());
        runProductUnitCollection();
    }

    private void launchAccountSwitchLogin() {
        // Builds a registration-enabled easy-login request in switch-on-click style with the
        // checked and passkey flags off, labelled as the account-switch path from an auto-login
        // cancel.
        LoginParam.Builder builder = new LoginParam.Builder();
        builder.setRegisterFlag(true);
        builder.setEasyLoginStyle(EasyLoginStyle.SWITCH_WHEN_CLICKED);
        Boolean disabled = Boolean.FALSE;
        builder.setCheckedFlag(disabled);
        builder.setPasskeyFlag(disabled);
        builder.setClearTabBarStack(true);
        builder.setMethod("account_switch");
        builder.setExtraLabel("auto_attempt_login_cancel");
        builder.setClearTabBarStack(true);
        Member.INSTANCE.showEasyLogin2(this, builder.build(), 1009);
    }

    private void applyItemDecorations(LayoutConfigurationState configuration) {
        final Context context = getContext();
        // Without a context the method returns before clearing, so the existing decorations stay
        // in place.
        if (context == null) {
            return;
        }

        final ProductItemDividerConfigVO configVO = configuration.getDividerConfiguration();
        // All decorations are removed first; otherwise each configuration change would add another
        // set on top of the last.
        clearItemDecorations(recyclerView);
        // A divider configuration gets only the entity divider; without one, the product-list
        // decoration plus a mixed-span decoration with the configured thickness converted from dp
        // are used.
        if (configVO != null) {
            itemDecoration = new EntityItemDividerDecoration(context, configVO);
        } else {
            itemDecoration = new ProductListItemDecoration(context);
            final int thicknessPx = Dp.convertToPixels(getContext(), configuration.getDividerThickness());
            recyclerView.addItemDecoration(new MixedSpanSizeItemDecoration(thicknessPx));
        }
        // RecyclerView applies decorations in the order added, so the height equalizers always run
        // after the divider decorations.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(new HeightEqualizerDecoration());
        recyclerView.addItemDecoration(new HeightEqualizerDecorationNGrid(2));
    }

    private void restoreLayoutManager() {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Stays 0 when the list has no layout manager. A grid records its first visible item, a
        // linear list its first completely visible one; the grid check must come first because
        // grids are linear managers too.
        int position = 0;
        if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        // The saved position is restored on the grid manager right after the switch, so the list
        // does not jump back to the top.
        recyclerView.getLayoutManager().scrollToPosition(position);
    }

    private void hideAdultImageContainer() {
        // A missing container is reported as a non-fatal exception instead of crashing.
        if (adultImageContainer == null) {
            crashlyticsWrapper.logException(new Exception("hide : AdultImageContainer is null"));
            return;
        }
        adultImageContainer.setVisibility(View.GONE);
    }

    private Unit onListDataChanged(VoidEvent event) {
        // Rebinds every item; the product-unit timer restarts only when the A/B flag is on.
        commonListAdapter.notifyDataSetChanged();
        if (CommonABTestMap.shouldFix14741LogForDynamicUpdate()) {
            startProductUnitTimer();
        }
        return null;
    }

    private Unit forwardClick(View view) {
        // Adapts the fragment's click listener to a Kotlin function that returns Unit.
        clickListener.onClick(view);
        return Unit.INSTANCE;
    }

    private Unit onMessageboxNudgingState(MessageboxNudgingViewState state) {
        renderMessageboxNudging(state);
        return null;
    }

    private Unit onOpenBottomSheet(OpenBottomSheetVO openBottomSheetVO, LoggingVO logging, ProductUnitDataVO productUnitData) {
        // The sheet is opened first; the click is logged only when a tracking logger is present.
        showImmersiveBottomSheet(openBottomSheetVO, productUnitData);
        if (searchTrackingLogger != null) {
            searchTrackingLogger.handleByPassLogAsType("click", logging);
        }
        return Unit.INSTANCE;
    }

    private void onAddToCartClick(LoggingVO logging, View view) {
        addToCartViewModel.onAddToCartAction(logging);
    }

    private void initDefaultLayout(View auxiliaryView) {
        // The view is stored before any observer runs. Arguments are handled only after the list,
        // tab, autocomplete, view-model and nudge observers are set up, and the login banner is
        // observed last.
        this.auxiliaryView = auxiliaryView;
        searchRedesignViewModel.getEventStoreId();
        initHeaderViews(auxiliaryView);
        setupTitleBar();
        observeResultCount();
        initSearchHomeView(auxiliaryView);
        bindSnackBarContainers(auxiliaryView);
        observeSearchResultsList();
        observeTabRefresh();
        observeAutoCompleteState();
        observeViewModels();
        observeBottomNudgeState();
        createSearchPopupManager();
        observeHeaderSectionState(this.auxiliaryView);
        handleArguments();
        observeLoginBanner(auxiliaryView);
    }

    private void onAutoCompleteStateChanged(AutoCompleteViewState state) {
        // Hiding also resets autocomplete and hides the message text; states of other types are
        // ignored.
        if (state instanceof HideAutoCompleteViewState) {
            setAutoCompleteVisible(false);
            resetAutoComplete();
            hideMessageText();
        } else if (state instanceof ShowAutoCompleteListViewState) {
            ShowAutoCompleteListViewState listState = (ShowAutoCompleteListViewState) state;
            // Brand-shop impressions are logged for every shown list; recent-keyword impressions
            // and attribute events only when recent keywords are present.
            showAutoCompleteList(listState.keywords, listState.listStateMessage, listState.latencyTrackerListener);
            searchAutoCompleteLogger.logBrandShopImpression(listState.keywords);
            if (listState.hasRecentKeywords) {
                searchAutoCompleteLogger.logRecentKeywordsImpression(listState.searchKeyword, listState.keywords);
                searchAutoCompleteLogger.sendAutoCompleteAttributeEvents();
            }
            // Set to true for every shown list, even one without recent keywords.
            searchRedesignViewModel.setAutocompleteRecentKeywordActive(true);
        }
    }
}
