/*
 * Runs the search results screen's reactions to view-model output and layout changes. Add-to-cart
 * UI events are turned into dialogs, toasts, snack bars, bottom sheets and list refreshes. The
 * result list is scrolled so an inserted widget fits above the bottom overlays, and the dummy
 * header and disclaimer margins are kept in step with the app bar and header children.
 * Comparison-nudge callbacks and the image-search icon are wired to view-model calls, and
 * per-view-holder build times are written to the TTI logger. The methods share the view fields and
 * appBarOffset and expect them to be set before they run; several return Kotlin Unit so they can
 * serve as function callbacks.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.action.CommonActionHandler;
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetFragmentV2;
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.CommonBottomSheetFragmentExtensionsKt;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar;
import com.telvilia.mobile.commonui.widget.ThresholdProgressNudgeView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.ViewHolderBuildingTimeTracker;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent;
import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.event.ShortcutTooltipAction;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.dialog.SearchPopupManagerImpl;
import com.telvilia.mobile.domain.search.presentation.view.filter.DummyHeaderBehavior;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchViewBindingAdapterKt;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.ComparisonNudgeListener;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.GuidedSearchViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ImeViewState;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.Map;
import kotlin.Unit;

/**
 * Hilt injects dependencies through the Hilt_SearchFragment base, and the implemented interfaces
 * let list widgets, ads, bottom-sheet actions and the cart tooltip call back into this fragment.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider,
        AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler,
        OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    SearchRouter searchRouter;
    DefaultLayoutMapRepository layoutMapRepository;
    CartTooltipWrapper cartTooltipWrapper;
    /**
     * Supplies the TTI logger that receives the view-holder timing details built in
     * logViewHolderTimeDetails.
     */
    SearchLatencyAddImageLoadTrackerInteractor latencyTrackerInteractor;
    SearchAnimationCoordinator animationCoordinator;
    DummyHeaderBehavior dummyHeaderBehavior;

    /**
     * Holds per-item-view creation and binding TimeBars that logViewHolderTimeDetails looks up by
     * child view.
     */
    ViewHolderBuildingTimeTracker viewHolderBuildingTimeTracker;
    SearchTrackingLogger searchTrackingLogger;

    private final ActionHandlerServiceFactory actionHandlerServiceFactory;
    private final LegoActionProxy legoActionProxy;

    private SearchRedesignViewModel searchRedesignViewModel;
    private BottomNudgeViewModel bottomNudgeViewModel;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private TabMenu tabMenu;
    /**
     * Added to the scroll distance in scrollToShowWidget, so the app bar's current offset is taken
     * into account when room is made for a widget.
     */
    private int appBarOffset;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Passed to SnackBar.makeWithId when the option-table bottom sheet is refreshed.
     */
    private TabMenu tabMenu2;
    private CommonListAdapter commonListAdapter;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    private View appBarView;
    private GuidedSearchBar guidedSearchBar;
    private ViewGroup dummyHeaderContainer;
    private View bottomSpacerView;
    /**
     * Passed to the dummy header behavior so the header margin depends on whether the filter bar
     * is showing.
     */
    private boolean isFilterBarShown;
    private SearchPopupManagerImpl popupManager;
    private FrameLayout frameLayout;
    private ViewGroup optInLayout;
    private BaseTitleBar titleBar;

    private AutoCompleteEventListener autoCompleteEventListener;
    private SearchHomeView searchHomeView;

    private SrpCompareNudgeView compareNudgeView;
    private ModularWidget modularWidget;
    private ModularWidgetFactory modularWidgetFactory;
    private ThresholdProgressNudgeView thresholdProgressNudgeView;
    private BaseBottomNudgingView bottomNudgingView2;
    private ViewGroup headerContainer;
    private Theme theme;

    ApplicationThemeProvider applicationThemeProvider;
    TooltipManager tooltipManager;

    private ViewGroup nudgeContainer;

    /**
     * Used as the disclaimer view whose top margin is kept below the header in
     * updateDisclaimerTopMargin.
     */
    FlexboxLayout flexboxLayout;

    /**
     * May be null; add-to-cart success and failure messages are skipped entirely in that case, and
     * the snack bar action label falls back to an empty string.
     */
    SearchStringResources searchStringResources;

    /**
     * Recomputes the dummy header's top margin from the current guided search bar, app bar,
     * spacer, modular widget and filter-bar flag; bindGuidedSearchState passes it as the callback
     * to run after binding.
     */
    private void updateDummyHeaderMargin() {
        dummyHeaderBehavior.updateDummyHeaderTopMargin(guidedSearchBar, dummyHeaderContainer, appBarView,
                bottomSpacerView, modularWidget, isFilterBarShown);
    }

    private void setTabMenuVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden tab menu takes no layout space.
        tabMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Acts only when the title bar is a BaseRdsWhiteSearchBar and the image-search entry point
     * test is on. AUTO shows the icon unless the "search" argument is an Rlux search. SHOW shows
     * it, and any other action hides it. For example, AUTO with a non-Rlux search shows the icon
     * and registers onImageSearchClick as its listener.
     */
    private void updateImageSearchIcon(ImageSearchIconAction action) {
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            if (!CommonABTestMap.isImageSearchEntrypointEnabled()) {
                return;
            }
            BaseRdsWhiteSearchBar rdsSearchBar = (BaseRdsWhiteSearchBar) titleBar;
            boolean shouldShow = false;
            if (action == ImageSearchIconAction.AUTO) {
                Bundle arguments = getArguments();
                // Without arguments the icon is shown as well
                shouldShow = !(arguments != null
                        && searchRedesignViewModel.isRluxSearch((Search) arguments.getSerializable("search")));
            } else if (action == ImageSearchIconAction.SHOW) {
                shouldShow = true;
            }
            // The click listener is set only on the show path; hiding the icon leaves any earlier
            // listener in place.
            if (shouldShow) {
                rdsSearchBar.showImageSearchIcon();
                rdsSearchBar.setOnSearchActionListener(this::onImageSearchClick);
            } else {
                rdsSearchBar.hideImageSearchIcon();
            }
        }
    }

    /**
     * Static entry point that lets other code in the package trigger the private timing log on a
     * given fragment instance.
     */
    static void invokeLogViewHolderTimeDetails(SearchFragment fragment) {
        fragment.logViewHolderTimeDetails();
    }

    /**
     * Acts only while the activity exists and the fragment tagged OPTION_TABLE_BOTTOM_SHEET_V2 is
     * an OptionTableBottomSheetFragmentV2. It sends the result's click logs and reloads the sheet
     * content. It then shows a snack bar in a coordinator container built on that sheet, anchored
     * to the sheet's view, with a "move" action handled by onSnackBarMoveClick.
     */
    private void refreshOptionTableBottomSheet(@SuppressWarnings("unused") AddToCartUIEvent.RefreshAddToCartOptionTableBottomSheet event) {
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager()
                    .findFragmentByTag("OPTION_TABLE_BOTTOM_SHEET_V2");
            if (fragment instanceof OptionTableBottomSheetFragmentV2) {
                ComponentLogFacade.sendClickLogs(event.getAddToCartResultVO().getLogging());
                OptionTableBottomSheetFragmentV2 bottomSheetFragment = (OptionTableBottomSheetFragmentV2) fragment;
                bottomSheetFragment.refreshContentView();
                String action = searchStringResources != null
                        ? searchStringResources.getString(SearchStrings.MOVE)
                        : "";
                SnackBar.makeWithId(
                                CommonBottomSheetFragmentExtensionsKt.createCoordinatorContainer(bottomSheetFragment),
                                tabMenu2, 0,
                                SnackBar.Location.BOTTOM, 1000)
                        .setAnchorView(bottomSheetFragment.getView())
                        .withText(event.getMessage())
                        .withAction(action, this::onSnackBarMoveClick)
                        .show();
            }
        }
    }

    /**
     * Casts the title bar to BaseRdsWhiteSearchBar without checking, so it must only run when that
     * bar type is in use; a missing edit text skips the IME binding. The Unit return type makes it
     * usable as a Kotlin callback, and the value returned is null.
     */
    private Unit applyImeViewState(ImeViewState state) {
        EditText editText = ((BaseRdsWhiteSearchBar) titleBar).getEditText();
        if (editText != null) {
            ImeViewStateBindingAdapterKt.bindImeViewState(editText, state);
        }
        return null;
    }

    /**
     * Triple-grid subviews always resolve to the BRICK_PRODUCT_UNIT_TRIPLE_GRID layout
     * configuration, whatever view type is passed; every other subview uses the given view type.
     */
    private LegoPieceVO getLegoConfiguration(SubViewType subViewType, CommonViewType viewType) {
        return layoutMapRepository.getConfiguration(
                subViewType.isTripleGrid() ? CommonViewType.BRICK_PRODUCT_UNIT_TRIPLE_GRID : viewType);
    }

    /**
     * Kotlin callback adapter that forwards the string to handleStringEvent.
     */
    private Unit onStringEvent(String value) {
        handleStringEvent(value);
        return null;
    }

    private LegoActionProxy getLegoActionProxy() {
        return legoActionProxy;
    }

    // Scrolls the list so that the widget below the given position fits above the bottom overlays
    private void scrollToShowWidget(RecyclerView.LayoutManager layoutManager, int position, int widgetHeight) {
        if (shouldSkipScroll()) {
            return;
        }
        // Measures against the item just above the widget's position; if that item is not laid
        // out, for example because it is scrolled off screen, nothing scrolls.
        View view = layoutManager.findViewByPosition(position - 1);
        if (view == null) {
            return;
        }
        // The widget is given at least 328 dp of room: a 200 dp widget needs 328 dp and a 400 dp
        // widget needs 400 dp, converted to pixels for the current density.
        int requiredSpace = Dp.toPx(Math.max(328, widgetHeight), getContext());
        int scrollBy;
        // Under this test the room also counts the bottom overlay and an extra 24 dp margin, and
        // scrolling is skipped while the list is detached or computing a layout.
        if (SearchABTestMap.tcFixFspWidgetScrollPosition()) {
            if (!recyclerView.isAttachedToWindow() || recyclerView.isComputingLayout()) {
                return;
            }
            // Example: widgetHeight 200 gives max(322, 200) + 24 = 346 dp, which is 1038 px at
            // density 3.
            int fixedRequiredSpace = Dp.toPx(Math.max(322, widgetHeight) + 24, getContext());
            // The bottom overlay counts as at least 52 dp even when getBottomOverlayHeight reports
            // less.
            int bottomOverlay = Math.max(Dp.toPx(Integer.valueOf(52), getContext()), getBottomOverlayHeight());
            // Example at density 3: list bottom 2000, view bottom 1500 and overlay 156 leave 2000
            // - 1500 - 156 = 344 px free, which is less than 1038. The scroll is then 1038 - 500 +
            // extra offset + appBarOffset + 156.
            if (recyclerView.getBottom() - view.getBottom() - bottomOverlay < fixedRequiredSpace) {
                scrollBy = fixedRequiredSpace - (recyclerView.getBottom() - view.getBottom()) + getExtraScrollOffset()
                        + appBarOffset + bottomOverlay;
            } else {
                scrollBy = 0;
            }
        } else if (recyclerView.getBottom() - view.getBottom() < requiredSpace) {
            scrollBy = requiredSpace - (recyclerView.getBottom() - view.getBottom()) + getExtraScrollOffset()
                    + appBarOffset;
        } else {
            scrollBy = 0;
        }
        // Starts a vertical (axis 2), non-touch (type 1) nested scroll, so the coordinating parent
        // can take part in the programmatic scroll that follows.
        recyclerView.startNestedScroll(2, 1);
        // Scrolls by at least one pixel, so a smooth scroll is started even when enough room
        // already exists.
        recyclerView.smoothScrollBy(0, Math.max(scrollBy, 1));
    }

    private void bindGuidedSearchState(GuidedSearchViewState state) {
        // State arriving after the fragment is detached is dropped, so views of a removed fragment
        // are never bound.
        if (!isAdded()) {
            return;
        }
        GuidedSearchViewBindingAdapterKt.bindGuidedSearchState(guidedSearchBar, state, () -> updateDummyHeaderMargin());
    }

    /**
     * Does nothing until the compare nudge view exists. Each nudge callback re-fetches the
     * comparison view model and skips the call when it is null. Closing also restarts the cart
     * tooltip under the "srp_comparison_nudge" key.
     */
    private void setupCompareNudgeListener() {
        SrpCompareNudgeView nudgeView = this.compareNudgeView;
        if (nudgeView == null) {
            return;
        }
        nudgeView.setListener(new ComparisonNudgeListener() {
            @Override
            public void onClosed() {
                if (SearchFragment.getComparisonViewModel(SearchFragment.this) != null) {
                    SearchFragment.getComparisonViewModel(SearchFragment.this).onNudgeClosed();
                }
                CartTooltipWrapper tooltipWrapper = SearchFragment.this.cartTooltipWrapper;
                if (tooltipWrapper != null) {
                    tooltipWrapper.onRestartCartTooltip("srp_comparison_nudge");
                }
            }

            @Override
            public void onCompareClick() {
                if (SearchFragment.getComparisonViewModel(SearchFragment.this) != null) {
                    SearchFragment.getComparisonViewModel(SearchFragment.this).onCompareClick();
                }
            }

            @Override
            public void onRemoveSlot(String slotId) {
                if (SearchFragment.getComparisonViewModel(SearchFragment.this) != null) {
                    SearchFragment.getComparisonViewModel(SearchFragment.this).removeSlot(slotId);
                }
            }

            @Override
            public void onStartComparisonClick() {
                if (SearchFragment.getComparisonViewModel(SearchFragment.this) != null) {
                    SearchFragment.getComparisonViewModel(SearchFragment.this).startComparison();
                }
            }
        });
    }

    /**
     * Covers only the item views currently attached to the list. Each adds an object holding the
     * view holder's canonical class name, plus creation and binding elapsed times when the tracker
     * has those TimeBars. For example, two attached items give a two-element JSON array stored as
     * one string detail. The time spent building this log is recorded as a second detail in
     * milliseconds.
     */
    private void logViewHolderTimeDetails() {
        long startTime = SystemClockProvider.INSTANCE.currentTimeMillis();
        JsonArray details = new JsonArray();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            JsonObject detail = new JsonObject();
            detail.addProperty("Key", recyclerView.getChildViewHolder(childAt).getClass().getCanonicalName());
            TimeBar viewCreationTimeBar = viewHolderBuildingTimeTracker.getViewCreationTimeBar(childAt);
            if (viewCreationTimeBar != null) {
                detail.addProperty("ViewHolderCreationTime", Long.valueOf(viewCreationTimeBar.getElapsedTime()));
            }
            TimeBar viewBindingTimeBar = viewHolderBuildingTimeTracker.getViewBindingTimeBar(childAt);
            if (viewBindingTimeBar != null) {
                detail.addProperty("ViewHolderDataBindingTime", Long.valueOf(viewBindingTimeBar.getElapsedTime()));
            }
            details.add(detail);
        }
        latencyTrackerInteractor.getTTILogger().addDetail("viewHolderTimeDetails", details.toString());
        long endTime = SystemClockProvider.INSTANCE.currentTimeMillis();
        latencyTrackerInteractor.getTTILogger().addDetail("timeToTrackViewViewHolderTimeDetails",
                String.valueOf(endTime - startTime));
    }

    /**
     * Adds the tab-menu height as bottom margin to the search home view when the menu is shown;
     * false leaves the margin unchanged.
     */
    private void adjustSearchHomeForTabMenu(boolean tabMenuShown) {
        if (tabMenuShown) {
            SearchHomeView homeView = this.searchHomeView;
            if (homeView != null) {
                applyBottomMargin(homeView, com.telvilia.mobile.domain.search.R.dimen.gnb_tab_menu_height);
            }
        }
    }

    /**
     * Dispatches on the concrete event subtype, and events matching none of the branches are
     * ignored. Success and failure messages are shown only when string resources are available. A
     * success without an action gets an empty label, and one-click purchase is dispatched only to
     * an activity that is neither finishing nor destroyed.
     */
    private void handleAddToCartEvent(AddToCartUIEvent event) {
        if (event instanceof AddToCartUIEvent.ShowAdultVerifyPopup) {
            popupManager.showAdultVerifyPopup(((AddToCartUIEvent.ShowAdultVerifyPopup) event).getPolicy());
        } else if (event instanceof AddToCartUIEvent.RefreshAddToCartQuantity) {
            AddToCartUIEvent.RefreshAddToCartQuantity addToCartQuantity = (AddToCartUIEvent.RefreshAddToCartQuantity) event;
            commonListAdapter.notifyEntityChanged(addToCartQuantity.getEntity());
        } else if (event instanceof AddToCartUIEvent.ShowSuccessMessage) {
            AddToCartUIEvent.ShowSuccessMessage showSuccessMessage = (AddToCartUIEvent.ShowSuccessMessage) event;
            if (searchStringResources != null) {
                String label = showSuccessMessage.getAction()
                        != null ? searchStringResources.getString(showSuccessMessage.getAction()) : "";
                showAddCartMessage(
                        resolveSearchString(showSuccessMessage.getMessage(), showSuccessMessage.getDefaultMessage()),
                        label,
                        showSuccessMessage.getLogging());
            }
        } else if (event instanceof AddToCartUIEvent.ShowFailureMessage) {
            AddToCartUIEvent.ShowFailureMessage showFailureMessage = (AddToCartUIEvent.ShowFailureMessage) event;
            if (searchStringResources != null) {
                // The failure's overwrite flag selects a modal confirm dialog instead of the
                // failure message with its icon.
                showCartMessage(
                        resolveSearchString(showFailureMessage.getMessage(), showFailureMessage.getDefaultMessage()),
                        showFailureMessage.isOverwrite(), showFailureMessage.getIconResource());
            }
        } else if (event instanceof AddToCartUIEvent.RefreshAddToCartOptionTableBottomSheet) {
            refreshOptionTableBottomSheet((AddToCartUIEvent.RefreshAddToCartOptionTableBottomSheet) event);
        } else if (event instanceof AddToCartUIEvent.ShowOptionTableBottomSheet) {
            AddToCartUIEvent.ShowOptionTableBottomSheet showOptionTableBottomSheet = (AddToCartUIEvent.ShowOptionTableBottomSheet) event;
            showOptionTableBottomSheet(showOptionTableBottomSheet.getOpenBottomSheetVO(),
                    showOptionTableBottomSheet.getAddToCartVO(), showOptionTableBottomSheet.getOriginalEntity(),
                    showOptionTableBottomSheet.getOptionTableBottomSheetContentVO(),
                    showOptionTableBottomSheet.getLoggingVO());
        } else if (event instanceof AddToCartUIEvent.RefreshQuantityAndShowSnackBarInBottomSheet) {
            refreshQuantityAndShowSnackBar((AddToCartUIEvent.RefreshQuantityAndShowSnackBarInBottomSheet) event);
        } else if (event instanceof AddToCartUIEvent.GoToOneClickPurchase) {
            // The activity is checked before dispatching because the event can arrive while the
            // activity is closing.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                CommonActionHandler.Companion.dispatchAction(activity,
                        ((AddToCartUIEvent.GoToOneClickPurchase) event).getAction());
            }
        } else if (event instanceof AddToCartUIEvent.ShowThresholdProgressNudge) {
            showQuickAddToCartNudge(((AddToCartUIEvent.ShowThresholdProgressNudge) event).getProgressDTO(),
                    ((AddToCartUIEvent.ShowThresholdProgressNudge) event).getSourceType());
        } else if (event instanceof AddToCartUIEvent.OpenPac) {
            showPacBottomSheet((AddToCartUIEvent.OpenPac) event);
        } else if (event instanceof AddToCartUIEvent.ShowSimilarProductsWidget) {
            AddToCartUIEvent.ShowSimilarProductsWidget showFspEvent = (AddToCartUIEvent.ShowSimilarProductsWidget) event;
            // Similar-products events do not touch the views directly; the view model loads the
            // FSP content for the clicked entity.
            searchRedesignViewModel.loadFspWithShortcut(showFspEvent.getData(), showFspEvent.getClickedEntity());
        }
    }

    /**
     * The RLUX theme gets an RDS snack bar tagged with the theme name; every other theme gets a
     * plain toast. Returns null for use as a Kotlin callback.
     */
    private Unit showAddCartMessage2(String message) {
        Theme currentTheme = applicationThemeProvider.getTheme();
        if (currentTheme == Theme.RLUX) {
            SnackbarVO snackbarVO = new SnackbarVO();
            snackbarVO.setText(message);
            snackbarVO.setTheme(Theme.RLUX.name());
            showRdsSnackBar(snackbarVO);
        } else {
            ToastUtil.showMessage(getActivity(), message, false);
        }
        return null;
    }

    /**
     * Casts the raw entry's key to String, so any non-String key throws ClassCastException.
     */
    private static String getEntryKey(Map.Entry entry) {
        return (String) entry.getKey();
    }

    /**
     * Kotlin callback adapter that updates the keyword and passes on whether a search should run.
     */
    private Unit onKeywordUpdate(KeywordUpdateAction action) {
        updateKeyword(action.getKeyword(), action.shouldSearch());
        return null;
    }

    private ActionHandlerServiceFactory getActionHandlerServiceFactory() {
        return actionHandlerServiceFactory;
    }

    /**
     * Runs the posted scroll from scrollToPositionDelayed once the delay has passed.
     */
    private void onDelayedScroll(int position, Integer offset) {
        scrollToPosition(position, offset);
    }

    /**
     * Null logging data is ignored; the clicked flag is passed to the tracking logger unchanged.
     */
    private void trackLogging(LoggingVO loggingVO, boolean clicked) {
        if (loggingVO == null) {
            return;
        }
        searchTrackingLogger.sendLogging(loggingVO, clicked);
    }

    /**
     * Shows a popup with one primary text button labelled str_identify, whose press goes to
     * onConfirmClick; the dialog is shown through TouchHookDispatcher.
     */
    private void showConfirmPopup(String message) {
        TouchHookDispatcher.showDialog(Popup.with(getContext()).setMessage(message)
                .setButton(DialogButtonInfo.create(getResources().getString(R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY, (dialogInterface, which) -> onConfirmClick(dialogInterface, which)))
                .build());
    }

    // Keeps the disclaimer below the lowest visible header child
    private void updateDisclaimerTopMargin(int topMargin) {
        // Without a header container there is nothing to measure, so the margin is left as it is.
        if (headerContainer == null) {
            return;
        }
        View disclaimerView = this.flexboxLayout;
        if (disclaimerView != null && disclaimerView.getVisibility() == View.VISIBLE) {
            // Raises the requested margin to the lowest bottom edge among the visible header
            // children. For example, a request of 120 with visible children ending at 80 and 200
            // gives 200, and hidden children are ignored.
            for (int i = 0; i < headerContainer.getChildCount(); i++) {
                View childAt = headerContainer.getChildAt(i);
                if (childAt.getVisibility() == View.VISIBLE && topMargin < childAt.getBottom()) {
                    topMargin = childAt.getBottom();
                }
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) disclaimerView.getLayoutParams();
            // The layout is requested only when the margin actually changes, so repeated offset
            // callbacks with the same value cost no layout pass.
            if (layoutParams != null && layoutParams.topMargin != topMargin) {
                layoutParams.topMargin = topMargin;
                disclaimerView.requestLayout();
            }
        }
    }

    private void attachTooltipManager() {
        // Both dimensions are -1 (MATCH_PARENT), so the tooltip layer covers the whole coordinator
        // layout.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        tooltipManager.attach(coordinatorLayout, params);
    }

    /**
     * The view model records the opt-in for the current query first, then the adapter rebinds
     * every item and the opt-in prompt is hidden.
     */
    private void markOptedInAndRefresh() {
        searchRedesignViewModel.markUserAsOptedInForCurrentQuery();
        commonListAdapter.notifyDataSetChanged();
        optInLayout.setVisibility(View.GONE);
    }

    /**
     * Kotlin callback adapter that hands navigation events to the search router.
     */
    private Unit processNavigation(SearchRouterEvent event) {
        searchRouter.handleEvent(event);
        return null;
    }

    private void clearAutoCompleteKeywords() {
        autoCompleteKeywordListView.clear();
    }

    /**
     * The action's contents are not read; any shortcut tooltip action simply shows the tooltip.
     */
    private Unit onShortcutTooltipAction(ShortcutTooltipAction action) {
        showShortcutTooltip();
        return null;
    }

    /**
     * Sends the button's click log before the view model handles the group click, then returns
     * Unit.INSTANCE.
     */
    private Unit onMixedProductGroupButtonClick(MixedProductGroupEntity entity) {
        trackLogging(entity.getButton().getLoggingVO(), true);
        searchRedesignViewModel.onMixedProductGroupClick(entity);
        return Unit.INSTANCE;
    }

    private void scrollToPositionDelayed(int position, Integer offset) {
        // Waits 300 ms before scrolling; the offset may be null and is passed through unchanged.
        recyclerView.postDelayed(() -> onDelayedScroll(position, offset), 300L);
    }

    /**
     * The bundle becomes the fragment arguments, where updateImageSearchIcon later reads the
     * "search" entry.
     */
    static SearchFragment newInstance(Bundle bundle) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A true flag shows a modal confirm dialog with the message, or the duplicate-product text
     * when the message is empty, and its confirm button dismisses it. If the dialog cannot be
     * created nothing is shown. A false flag shows the failure message with the given icon
     * instead.
     */
    private void showCartMessage(String message, boolean showEmptyText, final int iconResource) {
        if (showEmptyText) {
            String text = StringUtil.isNotEmpty(message) ? message : getResources().getString(R.string.title_duplicate_product_in_cart);
            ViewGroup dialogContent = (ViewGroup) getLayoutInflater().inflate(R.layout.common_dialog_confirm, null, false);
            TextView textMessage = (TextView) dialogContent.findViewById(R.id.text_message);
            textMessage.setText(text);

            final Dialog dialog = CommonDialog.createViewDialog(getActivity(), dialogContent);
            if (dialog != null) {
                TouchHookDispatcher.showDialog(dialog);
                ClickHookDispatcher.setOnClickListener(dialogContent.findViewById(R.id.button_confirm), view -> dismissDialog(dialog, view));
            }
        } else {
            showCartFailureMessage(message, iconResource);
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only runs while the AI video disclaimer test is on.
        if (!CommonABTestMap.shouldShowAiVideoDisclaimer()) {
            return;
        }
        View disclaimerView = this.flexboxLayout;
        // The app bar offset runs from 0 down to minus the total scroll range. With a range of
        // 300, an offset of -300 sums to 0, the bar is fully collapsed and nothing is done; -100
        // sums to 200 and the disclaimer is moved below the app bar bottom.
        if (disclaimerView != null && disclaimerView.getVisibility() == View.VISIBLE
                && appBarLayout.getTotalScrollRange() + verticalOffset != 0) {
            updateDisclaimerTopMargin(appBarLayout.getBottom());
        }
    }

    private void observeBottomNudgeState() {
        // Observed with the view lifecycle owner, so the observer stops when the fragment's view
        // is destroyed and can be registered again for a new view.
        bottomNudgeViewModel.getBottomNudgeState().observe(getViewLifecycleOwner(), state -> renderBottomNudge(state));
    }

    /**
     * A null view is ignored. Showing fades the view in over 150 ms only when it is not already
     * visible, so repeated calls do not restart the fade. Hiding is immediate and uses GONE.
     */
    private void setViewVisibleWithFade(View view, boolean visible) {
        if (view != null) {
            if (visible) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                    view.setAlpha(0.0F);
                    view.animate().setDuration(150L).alpha(1.0F);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
