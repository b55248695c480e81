/*
 * Builds and drives part of the search results screen: it shows snack bars, bottom sheets and
 * bottom nudges, sets search bar text and hints, and forwards user actions to the search,
 * add-to-cart and wish view models. initializeViews binds the views first and then registers the
 * state observers, and the helpers below are called from those observers, from click handlers and
 * from Kotlin callbacks. Several helpers read shared view fields such as coordinatorLayout,
 * tabMenu, tabMenu2 and titleBar. Two scroll handlers swap a nudge and a message box between a
 * normal and a near-end variant, each using a boolean flag so that the swap and its exposure log
 * happen only when the state changes. The methods that return Unit adapt fragment methods to
 * Kotlin function types.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.presentation.viewmodel.WishViewModel;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.InjectedImageLoaderHandleService;
import com.telvilia.mobile.commonui.widget.feedbacksheet.AISummaryFeedbackCollectionBottomSheet;
import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.parts.EntityListBottomSheetDialog;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.BottomSheetWishAction;
import com.telvilia.mobile.domain.search.presentation.event.RecentlyViewedViewState;
import com.telvilia.mobile.domain.search.presentation.event.WishBottomSheetFragmentAction;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.RdsExtensionServiceProviderProxyImpl;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.ApplyActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchLoggingService;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchResultExtensionServiceProvider;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.bottomsheet.ImmersiveBottomSheetFragment;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BottomNudgingWithCloseButtonView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.BottomNudgeState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.RefreshButtonViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchHomeViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ShowOptionTableBottomSheetV3State;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingService;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog;
import dagger.hilt.android.AndroidEntryPoint;
import java.lang.ref.WeakReference;

import kotlin.NotImplementedError;
import kotlin.Unit;

/**
 * Hilt entry point for the search screen; Hilt generates Hilt_SearchFragment as its base class,
 * and the implemented interfaces let collaborators call back into this fragment for tabs,
 * scrolling, snack bars, cart tooltips, see-more actions and bottom-sheet actions.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment,
        SearchPageDataProvider, AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener,
        TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView,
        SeeMoreActionListener {

    /**
     * Feedback results are matched by this key, so the feedback sheet's snack bar appears only for
     * results delivered under exactly this string.
     */
    private static final String SNACK_BAR_REQUEST_KEY = "ProductSummaryFeedbackCollectionBottomSheet";

    /**
     * Wrapped in an InjectedImageLoaderHandleService when the extension service provider is built.
     */
    ImageLoadRequester imageLoadRequester;
    /**
     * The two scroll handlers null-check this view model, while most other handlers dereference it
     * directly.
     */
    private SearchRedesignViewModel searchRedesignViewModel;

    /**
     * Receives every cart action from this screen: snack bar buttons, vitamin products and
     * option-table sheets.
     */
    private AddToCartViewModel addToCartViewModel;

    /**
     * Replaced on each wish fragment action with the activity-scoped instance, so it is shared
     * with other fragments of the same activity.
     */
    private WishViewModel wishViewModel;

    ContributionActionStream contributionActionStream;
    SearchTrackingLogger searchTrackingLogger;

    /**
     * Container for bottom-located snack bars; coordinatorLayout is anchored to tabMenu2.
     */
    private CoordinatorLayout coordinatorLayout;
    /**
     * Container used only for snack bars whose location parses to TOP.
     */
    private CoordinatorLayout secondaryCoordinatorLayout;
    /**
     * Shown or hidden through post and dismissBottomNudging; it is not touched by the scroll
     * handlers.
     */
    private BaseBottomNudgingView bottomNudgingView;
    /**
     * The only nudge view whose content the scroll handler swaps between the regular and the
     * additional nudge.
     */
    private BaseBottomNudgingView bottomNudgingView2;
    private SrpCompareNudgeView compareNudgeView;
    /**
     * Stays null until nudge state arrives; until then scroll updates return early.
     */
    private BottomNudgeState bottomNudgeState = null;
    /**
     * True while the regular nudge is displayed. It starts true, so scrolling while the list is
     * far from the end does not rebind the view or send logs again.
     */
    private boolean bottomNudgeShown = true;
    /**
     * Source of the message box variants; when null, updateLoggedOutMessageBox does nothing.
     */
    private MessageBoxNudgingVO messageBoxNudgingVO = null;
    private FirstPurchaseTimerMessageboxView firstPurchaseTimerMessageboxView;
    /**
     * True while the timer version of the message box is shown; it turns false once the near-end
     * variant is applied.
     */
    private boolean isInitialLoad = true;

    private ModularWidgetFactory modularWidgetFactory;
    private ModularWidget modularWidget;

    CommonListPopupBuilder commonListPopupBuilder;

    private BaseTitleBar titleBar;
    PageWidgetImpressionTracker pageImpressionTracker;
    private TabMenu tabMenu;
    private EntityListBottomSheetDialog entityListBottomSheetDialog;
    private TabMenu tabMenu2;

    /**
     * Holds the latest web view sheet, so that it can be dismissed before a new one replaces it.
     */
    private BaseBottomSheetDialog bottomSheetDialog;

    private RelativeLayout relativeLayout;
    SearchBottomSheetWebViewDialogFactory searchBottomSheetWebViewDialogFactory;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private AutoCompleteEventListener autoCompleteEventListener;
    private CommonListAdapter commonListAdapter;
    private SearchHomeView searchHomeView;
    CrashlyticsWrapper crashlyticsWrapper;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    private TextView messageTextView;
    private View appBarLayout2;
    DeviceUser deviceUser;
    /**
     * Given to the RDS extension service provider as its action handler.
     */
    private final SearchActionHandlerService searchActionHandlerService;
    /**
     * Receives view clicks routed through dispatchViewClick.
     */
    private final View.OnClickListener fifthOnClickListener;
    /**
     * Passed to every web view bottom sheet created by the dialog factory.
     */
    private final SearchBottomSheetWebViewDialogFactoryImpl.SearchJavaScriptListener javaScriptListener;

    /**
     * Does nothing unless the title bar is the white search bar variant, because only that type
     * exposes setSearchKeyword.
     */
    private void updateSearchBarKeyword(String keyword, boolean mainSearch) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            ((BaseRdsWhiteSearchBar) titleBar).setSearchKeyword(keyword, mainSearch);
        }
    }

    /**
     * The result listener is registered before the sheet is shown, so no result is missed. It is
     * bound to the view lifecycle owner, so it is removed when the view is destroyed, and calling
     * this again replaces the previous listener for the same key.
     */
    private void showFeedbackCollectionBottomSheet(
            FeedbackBottomSheetVO feedbackBottomSheetVO,
            SnackbarVO snackBarData
    ) {
        getChildFragmentManager().setFragmentResultListener(
                SNACK_BAR_REQUEST_KEY,
                getViewLifecycleOwner(),
                (requestKey, result) -> showSnackBarIfPresent(snackBarData, requestKey, result)
        );
        // Shown on the child fragment manager, the same manager the listener above watches.
        AISummaryFeedbackCollectionBottomSheet.newInstance(feedbackBottomSheetVO, true)
                .show(getChildFragmentManager(), null);
    }

    /**
     * The location defaults to BOTTOM, and an unknown name falls back to BOTTOM through the caught
     * exception. Enum valueOf is case-sensitive, so "TOP" selects the top container while "top"
     * stays at BOTTOM.
     */
    private void showSnackBar(final SnackbarVO snackbarVO) {
        SnackBar.Location location = SnackBar.Location.BOTTOM;
        if (snackbarVO.getLocation() != null) {
            try {
                location = SnackBar.Location.valueOf(snackbarVO.getLocation());
            } catch (IllegalArgumentException ignore) {
            }
        }
        CoordinatorLayout targetCoordinatorLayout;
        ViewGroup anchorView;
        // TOP puts the snack bar in the secondary container under the title bar; every other
        // location uses the main container anchored to tabMenu2.
        if (location == SnackBar.Location.TOP) {
            targetCoordinatorLayout = secondaryCoordinatorLayout;
            anchorView = titleBar;
        } else {
            targetCoordinatorLayout = coordinatorLayout;
            anchorView = tabMenu2;
        }

        // A missing container is reported to crash logging and no snack bar is shown; the early
        // return also leaves the bottom nudge as it was.
        if (targetCoordinatorLayout == null) {
            crashlyticsWrapper.logException(
                    new NullPointerException("showSnackBar coordinatorlayout null"));
            return;
        }
        // The nudge is hidden only once a container is known to exist, so the snack bar does not
        // appear over a visible nudge.
        hideBottomNudging(false);

        SnackBar snackBar
                = SnackBar.Companion.makeWithId(targetCoordinatorLayout, anchorView, 0, location, null, true);
        // SnackBarUtil copies the content of the VO onto the snack bar before it is displayed.
        SnackBarUtil.showSnackBar(snackBar, snackbarVO);
        snackBar.show();
    }

    /**
     * Uses the height as the spacer's minimum height; if the spacer view is not bound, the call
     * does nothing.
     */
    private void setSpacerHeight(final int gnbHeight) {
        if (null != appBarLayout2) {
            appBarLayout2.setMinimumHeight(gnbHeight);
        }
    }

    private void hideMessageText(){
        messageTextView.setVisibility(View.GONE);
    }

    /**
     * Adapter for a Kotlin callback: it opens the widget bottom sheet with the entity and the
     * sheet type carried by the action.
     */
    private Unit handleWishBottomSheetAction(BottomSheetWishAction action) {
        showWidgetBottomSheet(action.getModularWidgetEntity(), action.getBottomSheetType());
        return null;
    }

    /**
     * Adapter that lets a Kotlin click callback reach the Java click listener.
     */
    private Unit dispatchViewClick(View view) {
        fifthOnClickListener.onClick(view);
        return Unit.INSTANCE;
    }

    private Unit handleRecentlyViewedState(RecentlyViewedViewState recentlyViewedViewState) {
        renderRecentlyViewed(recentlyViewedViewState);
        return null;
    }

    /**
     * Similar-product sheet requests from the list go through this fragment's onOpenBottomSheet,
     * the same path as the other bottom-sheet actions.
     */
    private ViewSimilarProductsProxy createViewSimilarProductsProxy() {
        return new ViewSimilarProductsProxyImpl(
                (openBottomSheetVO, loggingVO, productUnitDataVO) -> onOpenBottomSheet(openBottomSheetVO, loggingVO, productUnitDataVO)
        );
    }

    /**
     * Unlike onAddToCartActionClick, this also logs the go-to-cart click on the message.
     */
    private void onAddToCartGoToCartClick(final LoggingVO loggingVO, final View v) {
        addToCartViewModel.onAddToCartAction(loggingVO);
        searchTrackingLogger.logAddToCartMessageGoToCartClick(null, null);
    }

    /**
     * The view-binding steps (title bar, tab menus, snack bar containers, status views, other
     * views) run before the observe registrations, so state delivered to the observers finds those
     * fields set; the arguments are handled after every observer is registered.
     */
    private void initializeViews(final View view) {
        searchRedesignViewModel.getEventStoreId();
        initTitleBar(view);
        setupTitleBar();
        initTabMenus(view);
        bindSnackBarContainers(view);
        bindStatusViews(view);
        initViews(view);
        observeHeaderSectionState(view);
        initSearchHomeView(view);
        setupGuidedSearchBar(view);
        setupShortcutViews(view);
        setupExposureTracking();
        registerImpressionObservers();
        setupSearchResults();
        observeSoftKeyboard();
        observeViewModels3();
        observeAutoCompleteState();
        observeViewModels();
        observeAdultImagePrompt();
        observeViewModels2();
        observeGuidedSearchBarState();
        observeBottomNudgeState();
        observeLayoutConfiguration();
        observeComparison();
        createSearchPopupManager();
        handleArguments();
        observeLoginBanner(view);
    }

    /**
     * post defers the show until the view's message queue runs on the UI thread, after the current
     * layout work.
     */
    private void showBottomNudgingPost() {
        if (bottomNudgingView != null) {
            bottomNudgingView.post(bottomNudgingView::showBottomNudgingView);
        }
    }

    /**
     * The layout manager is restored and the decorations are applied first, then the list is
     * rebound. For a grid, or when a transfer entity is present, the cached span indices from the
     * previous layout are dropped so that span sizes are recomputed on the full rebind.
     */
    private void applyLayoutConfiguration(final LayoutConfigurationState layoutConfigurationState) {
        restoreLayoutManager();
        applyItemDecorations(layoutConfigurationState);
        if (isGridLayoutActive() == true || hasTransferEntity() == true) {
            if (gridLayoutManager != null && gridLayoutManager.getSpanSizeLookup() != null) {
                gridLayoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
            }
            if (commonListAdapter != null) {
                commonListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs only for the logged-out limit test, with a nudge view, a view model, both nudge
     * variants and an empty filter query; if any of these is missing, nothing changes.
     */
    private void updateBottomNudgeOnScroll(int firstVisibleItem, int lastVisibleItem) {
        if (false == CommonABTestMap.getIsLoggedOutUserLimit()) {
            return;
        }

        if (bottomNudgingView2 == null) {
            return;
        }

        if(searchRedesignViewModel == null) {
            return;
        }

        if(bottomNudgeState == null || bottomNudgeState.getNudgeAdditional() == null || bottomNudgeState.getNudge() == null) {
            return;
        }

        if (searchRedesignViewModel.isFilterQueryEmpty() == false) {
            return;
        }

        // near the end of the list the additional nudge replaces the regular one
        boolean isUpdate = (firstVisibleItem >= lastVisibleItem - 3) ? true : false;

        // The swap applies only to the close-button nudge view. The flag makes both the rebind and
        // the exposure log happen once per transition. Starting at true: first=12, last=14 gives
        // 12 >= 11, so the additional nudge is set, logged, and the flag turns false; more events
        // of the same kind skip the rebind; then first=20, last=30 gives 20 >= 27 false, so the
        // regular nudge returns and the flag is true again.
        if (bottomNudgingView2 instanceof BottomNudgingWithCloseButtonView && bottomNudgingView2 != null) {
            if (isUpdate) {
                if (bottomNudgeShown) {
                    bottomNudgingView2.resetData();
                    bottomNudgingView2.setData(bottomNudgeState.getNudgeAdditional());
                    // Sends the exposure logging of the message box if it has one, and null
                    // otherwise.
                    ComponentLogFacade.sendExposureLogsForObject(bottomNudgeState.getNudgeAdditional().getRdsMessageBox() != null ? bottomNudgeState.getNudgeAdditional().getRdsMessageBox().getLogging() : null);
                }
                bottomNudgeShown = false;
            } else {
                if (bottomNudgeShown == false) {
                    bottomNudgingView2.resetData();
                    bottomNudgingView2.setData(bottomNudgeState.getNudge());
                    ComponentLogFacade.sendExposureLogsForObject(bottomNudgeState.getNudge().getRdsMessageBox() != null ? bottomNudgeState.getNudge().getRdsMessageBox().getLogging() : null);
                }
                bottomNudgeShown = true;
            }
        }
    }

    /**
     * Clears the recent-keyword mode, hides the list, hands the list dismissal to
     * FeatureControl.createFeature instead of calling it directly, and flushes the pending brand
     * shop impressions.
     */
    private void resetAutoComplete() {
        searchRedesignViewModel.setAutocompleteRecentKeywordActive(false);
        autoCompleteKeywordListView.setVisibility(View.GONE);
        FeatureControl.createFeature("SPE-7123", () -> dismissAutoCompleteList());
        searchTrackingLogger.flushBrandShopImpressions();
    }

    /**
     * Returns early when the activity is gone, before ViewModelProvider is built from it;
     * otherwise it stores the action's entity in the shared wish view model and refreshes the wish
     * state.
     */
    private Unit handleWishFragmentAction(WishBottomSheetFragmentAction action) {
        if (!ActivityUtil.isContextActivityAlive(getActivity())) {
            return null;
        }

        wishViewModel = new ViewModelProvider(getActivity()).get(WishViewModel.class);
        wishViewModel.setEntity(action.getEntity());

        refreshWishState();
        return null;
    }

    /**
     * Records the feature label before the add, then adds the selected vitamin product directly.
     */
    private void addVitaminProductToCart(ProductVitaminEntity selectedVitamin, ContributionVO nextAction) {
        addToCartViewModel.trackFeatureForSpe("ProductVitaminProxy.AddToCart");
        addToCartViewModel.addToCart(selectedVitamin);
    }

    /**
     * Adapter: the event carries no data and only triggers expanding the similar-products section
     * when it is visible.
     */
    private Unit handleVoidEvent(VoidEvent v) {
        expandSimilarProductsIfVisible();
        return null;
    }

    /**
     * Logging callback given to SearchLoggingService; each toggled view object is passed to the
     * view model's log.
     */
    private Unit handleLoggingEvent(Object object) {
        searchRedesignViewModel.logToggleViewObject(object);
        return Unit.INSTANCE;
    }

    /**
     * When the entity list sheet is open, the snack bar is created by that dialog so it appears
     * over the sheet, and its button calls onAddToCartClicked. Otherwise it goes in the main
     * container, re-anchored to tabMenu when that is visible, and its button calls the go-to-cart
     * handler. An empty button text gives a snack bar without an action button.
     */
    private void showSnackBarWithAction(String message, String btnText, LoggingVO loggingVO) {
        SnackBar snackBar;
        if (entityListBottomSheetDialog != null && entityListBottomSheetDialog.isShowing()) {
            snackBar = entityListBottomSheetDialog.showSnackBar(message);
            if (StringUtil.isNotEmpty(btnText)) {
                snackBar.withAction(highlightKeyword(btnText), v -> {
                    onAddToCartClicked(loggingVO, v);
                });
            }
            snackBar.addCallback(snackBarCallback);
            snackBar.setBehavior(new SearchSnackBarBehavior());
            showConfiguredSnackBar(snackBar);
        } else {
            snackBar = SnackBar.Companion.make(coordinatorLayout, tabMenu2)
                    .withText(message);
            if (tabMenu.getVisibility() == View.VISIBLE) {
                snackBar.setAnchorView(tabMenu);
            }
            if (StringUtil.isNotEmpty(btnText)) {
                snackBar.withAction(highlightKeyword(btnText), v -> {
                    onAddToCartGoToCartClick(loggingVO, v);
                });
            }
            snackBar.addCallback(snackBarCallback);
            snackBar.setBehavior(new SearchSnackBarBehavior());
            showConfiguredSnackBar(snackBar);
        }
    }

    /**
     * Deferred with post, like showBottomNudgingPost, but for the second nudge view.
     */
    private void showDefaultBottomNudging() {
        if (bottomNudgingView2 != null) {
            bottomNudgingView2.post(bottomNudgingView2::showBottomNudgingView);
        }
    }


    /**
     * A null text keeps the current button text, while visibility is applied on every call.
     */
    private void applyRefreshButtonState(RefreshButtonViewState refreshButtonViewState) {
        if (refreshButtonViewState.getText() != null) {
            applyRefreshButtonText(refreshButtonViewState.getText());
        }
        setRefreshButtonVisible(refreshButtonViewState.isShow());
    }

    /**
     * Has the same guards as the nudge handler, plus a message box VO that has a logged-out
     * variant and a view for the timer message box.
     */
    private void updateLoggedOutMessageBox(int firstVisibleItem, int lastVisibleItem) {
        if (false == CommonABTestMap.getIsLoggedOutUserLimit()) {
            return;
        }
        if (messageBoxNudgingVO == null) {
            return;
        }

        if (firstPurchaseTimerMessageboxView == null) {
            return;
        }

        if(searchRedesignViewModel == null) {
            return;
        }

        if (messageBoxNudgingVO.getMessageBoxVOLoggedOut() == null) {
            return;
        }

        if (searchRedesignViewModel.isFilterQueryEmpty() == false) {
            return;
        }

        // near the end of the list the logged-out message box is shown without the timer
        boolean isUpdate = (firstVisibleItem >= lastVisibleItem - 3) ? true : false;

        // The flag limits rebinds to transitions. From true, a near-end event puts the logged-out
        // box in the main slot, hides the timer and turns the flag false; repeated near-end events
        // are skipped. The next event far from the end restores the original box, shows the timer
        // and sets the flag true.
        if (isUpdate) {
            if(isInitialLoad) {
                // The two copies differ only in their second argument: here the logged-out box
                // fills the main slot as well.
                MessageBoxNudgingVO updatedMessageBoxNudgingVO = messageBoxNudgingVO.copy(
                        messageBoxNudgingVO.getType(),
                        messageBoxNudgingVO.getMessageBoxVOLoggedOut(),
                        messageBoxNudgingVO.getMessageBoxVOLoggedOut(),
                        messageBoxNudgingVO.getCountDownMillis(),
                        messageBoxNudgingVO.getRotateStartImage(),
                        messageBoxNudgingVO.getExtension(),
                        messageBoxNudgingVO.getCreateTime(),
                        messageBoxNudgingVO.getEndIconPosition(),
                        messageBoxNudgingVO.getStyle(),
                        messageBoxNudgingVO.getAbTestExposureLogging(),
                        messageBoxNudgingVO.getExposureStrategy());
                firstPurchaseTimerMessageboxView.setMessageBox(updatedMessageBoxNudgingVO, null, deviceUser);
                firstPurchaseTimerMessageboxView.hideTimer();
            }
            isInitialLoad = false;
        }
        else {
            if(false == isInitialLoad) {
                MessageBoxNudgingVO updatedMessageBoxNudgingVO = messageBoxNudgingVO.copy(
                        messageBoxNudgingVO.getType(),
                        messageBoxNudgingVO.getMessageBoxVO(),
                        messageBoxNudgingVO.getMessageBoxVOLoggedOut(),
                        messageBoxNudgingVO.getCountDownMillis(),
                        messageBoxNudgingVO.getRotateStartImage(),
                        messageBoxNudgingVO.getExtension(),
                        messageBoxNudgingVO.getCreateTime(),
                        messageBoxNudgingVO.getEndIconPosition(),
                        messageBoxNudgingVO.getStyle(),
                        messageBoxNudgingVO.getAbTestExposureLogging(),
                        messageBoxNudgingVO.getExposureStrategy());

                firstPurchaseTimerMessageboxView.setMessageBox(updatedMessageBoxNudgingVO, null, deviceUser);
                firstPurchaseTimerMessageboxView.showTimer();
            }
            isInitialLoad = true;
        }
    }

    /**
     * Null-safe because the search home view may not be bound when the hidden state arrives.
     */
    private void hideSearchHomeView() {
        if (searchHomeView != null) {
            searchHomeView.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden is checked by identity with its singleton. Visible shows search home with its
     * category, filter and keyword, while Refresh only reapplies the preselected filter; any other
     * state is ignored.
     */
    private void applySearchHomeState(SearchHomeViewState searchHomeViewState) {
        if (searchHomeViewState == SearchHomeViewState.Hidden.INSTANCE) {
            hideSearchHomeView();
        } else if (searchHomeViewState instanceof SearchHomeViewState.Visible) {
            SearchHomeViewState.Visible v = ((SearchHomeViewState.Visible) searchHomeViewState);
            showSearchHome(v.getCategoryId(), v.getPreSelectedFilter(), v.getKeyword());
        } else if (searchHomeViewState instanceof SearchHomeViewState.Refresh) {
            SearchHomeViewState.Refresh refresh = ((SearchHomeViewState.Refresh) searchHomeViewState);
            showPreSelectedFilter(refresh.getPreSelectedFilter(), refresh.getCategoryId());
        }

    }

    /**
     * Similar products for a vitamin link are loaded by the view model from the product and the
     * link.
     */
    private void handleVitaminLinkClick(final ProductVitaminEntity productVitaminEntity, final LinkUrlVO linkUrlVO) {
        searchRedesignViewModel.loadSimilarProductsFromLink(productVitaminEntity, linkUrlVO);
    }

    /**
     * Adapter: the auto-login snack bar reflects whether the switch was enabled.
     */
    private Unit handleAutoEasyLoginSuccess(HomeAutoEasyLoginRepository.ShowSuccess result) {
        showAutoLoginSnackBar(result.getSwitchEnabled());
        return null;
    }

    /**
     * The globally registered logging service is cast to RdsLoggingService and wrapped so that
     * toggle logging also reaches handleLoggingEvent. The provider built from it combines the
     * search action handler with an image loader service, and the proxy wraps that provider.
     */
    private RdsExtensionServiceProviderProxy createRdsExtensionServiceProvider() {
        SearchLoggingService loggingService = new SearchLoggingService(
                (RdsLoggingService) RdsExtensionServiceProvider.getInstance().get(RdsServicesKt.RDS_SERVICE_LOGGING), (object) -> handleLoggingEvent(object));

        final RdsExtensionServiceProvider provider
                = SearchResultExtensionServiceProvider.INSTANCE.createExtensionServiceProvider(
                searchActionHandlerService, new InjectedImageLoaderHandleService(imageLoadRequester), loggingService);
        return new RdsExtensionServiceProviderProxyImpl(provider);
    }

    /**
     * Forwards the action to the cart view model without the go-to-cart tracking log.
     */
    private void onAddToCartActionClick(final LoggingVO loggingVO, final View v) {
        addToCartViewModel.onAddToCartAction(loggingVO);
    }

    private void showImmersiveBottomSheet(OpenBottomSheetVO openBottomSheetVO, final ProductUnitDataVO clicked) {
        //tag 찍혀있는게 있으면 실행하지 말기!
        if (getActivity().getSupportFragmentManager().findFragmentByTag("SDW_IMMERSIVE_FSP") != null) {
            return;
        }

        // Shown on the activity's fragment manager under the same tag the guard looks up, so a
        // later call finds this sheet and returns.
        ImmersiveBottomSheetFragment bottomSheetFragment =
                ImmersiveBottomSheetFragment.Companion.newInstance(openBottomSheetVO, clicked);
        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "SDW_IMMERSIVE_FSP");
    }

    /**
     * A null URL shows nothing. An open sheet is dismissed first so that only one web view sheet
     * is kept, and the new sheet is shown through TouchHookDispatcher.
     */
    private void showWebViewBottomSheet(OpenBottomSheetWebviewDataVO dataVO) {
        if (dataVO.getUrl() == null) {
            return;
        }

        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog = searchBottomSheetWebViewDialogFactory.createBottomSheetDialog(requireActivity(), dataVO, javaScriptListener);
        TouchHookDispatcher.showDialog(bottomSheetDialog);
    }

    /**
     * Only the white search bar variant is handled. A typed keyword clears both hints. A
     * placeholder with a non-empty expression is applied, and the hint it produces is read back
     * from the edit text into the view model. Otherwise, for example with a null placeholder or an
     * empty expression, the default keyword_input string is applied and the stored hint is
     * cleared.
     */
    private void applySearchBarHint(final RdsTextViewVO placeholderText, final String fakeText) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            if (((BaseRdsWhiteSearchBar) titleBar).hasKeyword()) {
                searchRedesignViewModel.setSearchBarHintText(null);
                ((BaseRdsWhiteSearchBar)titleBar).setRecommendHintKeyword(null);
                return;
            }

            if (placeholderText != null && placeholderText.getTextExpression() != null
                    && placeholderText.getTextExpression().isEmpty() == false) {
                if(titleBar instanceof BaseRdsWhiteSearchBar) {
                    ((BaseRdsWhiteSearchBar) titleBar).setPlaceholder(placeholderText);
                }
                // Reading the hint back from the edit text gives the view model the text as
                // rendered after setPlaceholder.
                String searchBarHempTest = ((BaseRdsWhiteSearchBar) titleBar).getEditText().getHint().toString();
                searchRedesignViewModel.setSearchBarHintText(searchBarHempTest);
                return;
            }

            final TextAttributeVO textAttributeVO = new TextAttributeVO();
            textAttributeVO.setText(getString(com.telvilia.mobile.domain.search.R.string.keyword_input));

            applyTitleBarAttribute(textAttributeVO);
            searchRedesignViewModel.setSearchBarHintText(null);
        }
    }

    /**
     * Only hides the keyboard, and only while the autocomplete list is visible.
     */
    private void refreshAutoCompleteIfVisible() {
        if (autoCompleteKeywordListView.getVisibility() == View.VISIBLE) {
            searchRedesignViewModel.hideKeyboard();
        }
    }


    /**
     * Hides only the first nudge view; the argument passed is true, unlike the false used before a
     * snack bar.
     */
    private void dismissBottomNudging() {
        if (bottomNudgingView != null ) {
            bottomNudgingView.hideBottomNudgingView(true);
        }
    }

    /**
     * Adapter: records the feature label, then passes all six fields of the state to the
     * add-with-option-table call.
     */
    private Unit handleOptionTableBottomSheetAction(ShowOptionTableBottomSheetV3State action) {
        addToCartViewModel.trackFeatureForSpe("getAddToCartAndShowOptionTableBottomSheetAction");
        addToCartViewModel.addWithOptionTable(
                action.getOpenBottomSheetVO(),
                action.getLoggingVO(),
                action.getOriginalEntity(),
                action.getOptionTableBottomSheetContentVO(),
                action.getNextActionAfterAtc(),
                action.getClickedEntity());
        return null;
    }

    /**
     * The handler holds the view model through a WeakReference, so it does not keep the view model
     * reachable; this fragment fills both interface parameters.
     */
    private ActionHandleService createActionHandleService() {
        return new ApplyActionHandlerService(
                new WeakReference<>(searchRedesignViewModel), this, this
        );
    }

    /**
     * Adapter: the Boolean value is ignored, and every event shows the auto-login layout snack
     * bar.
     */
    private Unit handleFlagEvent(Boolean v) {
        showAutoLoginLayoutSnackBar();
        return null;
    }

    /**
     * The unsupported action is logged as a NotImplementedError to crash reporting instead of
     * being thrown, and Unit is returned so the caller continues.
     */
    private Unit handleOpenBottomSheetNotImplemented(
            OpenBottomSheetVO openBottomSheetVO,
            OptionTableProductInfoVO productUnitVO,
            LoggingVO loggingVO,
            LoggingVO extensionLoggingVO,
            ProductVitaminEntity productVitaminEntity
    ) {
        crashlyticsWrapper.logException(
                new NotImplementedError("Open Bottom Sheet action is not implemented")
        );
        return Unit.INSTANCE;
    }

    /**
     * Builds the same snack bar as the non-dialog branch of showSnackBarWithAction, but its button
     * calls onAddToCartActionClick, which skips the go-to-cart click log.
     */
    private void showSnackBarWithCartAction(String message, String btnText, LoggingVO loggingVO) {
        SnackBar snackBar = SnackBar.Companion.make(coordinatorLayout, tabMenu2)
                .withText(message);
        if (tabMenu.getVisibility() == View.VISIBLE) {
            snackBar.setAnchorView(tabMenu);
        }
        if (StringUtil.isNotEmpty(btnText)) {
            snackBar.withAction(highlightKeyword(btnText), v -> {
                onAddToCartActionClick(loggingVO, v);
            });
        }
        snackBar.addCallback(snackBarCallback);
        snackBar.setBehavior(new SearchSnackBarBehavior());
        showConfiguredSnackBar(snackBar);
    }

}
