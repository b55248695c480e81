/*
 * Builds and wires the search results screen in a fragment. initViews looks up the layout's views
 * and sets up the result list: a 6-span grid and a linear layout manager, an adapter with header
 * factories and timing hooks, scroll and click listeners, and an app bar offset listener. A
 * one-shot global layout listener on the list waits for laid-out items, then collects images for
 * time-to-interactive (TTI) logging. It may wait for a secondary view to grow before dropping
 * invisible images, then snapshots the result container and signals readiness. The other methods
 * connect the search home view, autocomplete list, comparison events, option table bottom sheet
 * and search tabs to the view models and loggers.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.event.time.LifeCycleChronometer;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonFeatureControl;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetFragmentV3;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.rds.mvvm.DefaultRdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.util.ScrollToTopBtnExtension;
import com.telvilia.mobile.commonui.util.TTISnapshotCollector;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.ThresholdProgressNudgeView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager;
import com.telvilia.mobile.commonui.widget.commonlist.ViewHolderBuildingTimeTracker;
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelections;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer;
import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView;
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;
import com.telvilia.mobile.domain.search.presentation.event.SearchComparisonEvent;
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteKeywordListView;
import com.telvilia.mobile.domain.search.presentation.view.itemdecorations.AdItemDecoration;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeListView;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nohit.NoHitView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.comparison.SrpCompareNudgeView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListenerImpl;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.util.ClickableViewKt;
import com.telvilia.mobile.domain.search.util.Either;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {

    /**
     * One controller instance is kept for the fragment's life and returned as-is by
     * getScrollPositionUIController, so every caller shares the same horizontal scroll state.
     */
    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController = new HorizontalSectionViewScrollPositionUIController(true);
    private boolean bottomNudgeShown = true;

    private View auxiliaryView;
    private CoordinatorLayout coordinatorLayout;
    private CoordinatorLayout secondaryCoordinatorLayout;

    CommonListAdapterFactory commonListAdapterFactory;

    private CommonListAdapter commonListAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    ViewHolderBuildingTimeTracker viewHolderBuildingTimeTracker;

    ProductUnitCartDataSource productUnitCartDataSource;
    CoupangNetwork coupangNetwork;
    ApplicationThemeProvider applicationThemeProvider;

    // Tracking
    SearchTrackingLogger searchTrackingLogger;
    SearchAutoCompleteLogger searchAutoCompleteLogger;

    // Srp Bottom Nudging
    private BaseBottomNudgingView bottomNudgingView;
    private BaseBottomNudgingView bottomNudgingView2;
    private SrpCompareNudgeView compareNudgeView;
    private ThresholdProgressNudgeView thresholdProgressNudgeView;
    private View bottomBtnLayout;

    SchemeHandler schemeHandler;
    private BottomNudgeViewModel bottomNudgeViewModel;

    private ModularWidget modularWidget2;

    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private SearchResultHeaderViewInterface searchResultHeaderView;

    private SrpViewPagerAdapter srpViewPagerAdapter;

    private FrameLayout frameLayout;
    private RelativeLayout relativeLayout;
    private SearchRedesignViewModel searchRedesignViewModel;

    private BaseTitleBar titleBar;
    private View appBarLayout2;
    private View bottomSpacerView;
    private TabMenu tabMenu2;

    private FirstPurchaseTimerMessageboxView firstPurchaseTimerMessageboxView;

    SearchLatencyAddImageLoadTrackerInteractor latencyTrackerInteractor;
    AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    AdvertisingABTest advertisingABTest;
    private ModularWidgetFactory modularWidgetFactory;
    private AppBarLayout appBarLayout;
    private ViewGroup contentContainer;
    FlexboxLayout flexboxLayout;
    private ImageView imageView;
    private TextView refreshButton;
    private ViewGroup adultImageContainer;
    private TabMenu tabMenu;

    private SearchHomeView searchHomeView;
    private AutoCompleteKeywordListView autoCompleteKeywordListView;
    private AutoCompleteEventListener autoCompleteEventListener;
    private NoHitView noHitView;
    private TextView messageTextView;
    /**
     * Holds the images collected in the layout pass until invisible ones are excluded. Afterwards
     * it is set to null, so the exclusion runs at most once per collection even if both the
     * immediate and delayed paths are reached.
     */
    List itemList;

    private final View.OnClickListener keywordClickListener;
    private final View.OnClickListener goToTopClickListener;
    private final View.OnClickListener refreshClickListener;
    /**
     * Tells the 6-span grid how many columns each item takes. For example, an item given 3 spans
     * fills half a row and one given 2 fills a third.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    private void initViews(View view) {
        bottomSpacerView = view.findViewById(R.id.dummy_header);
        appBarLayout2 = view.findViewById(R.id.search_result_bar_layout);
        relativeLayout = view.findViewById(R.id.after_search_layout);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        noHitView = view.findViewById(R.id.no_hit_view_v2);
        noHitView.setOnKeywordClickListener(keywordClickListener);
        modularWidget2 = view.findViewById(R.id.extended_section);
        frameLayout = view.findViewById(R.id.result_container);
        tabMenu2 = view.findViewById(R.id.after_search_tab_menu);

        // Both layout managers are built here from the hosting activity. The grid's span lookup is
        // set right away so the first layout already uses the per-item widths.
        gridLayoutManager = new GridLayoutManager(SearchFragment.this.getActivity(), 6);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        linearLayoutManager = new LinearLayoutManager(SearchFragment.this.getActivity());
        // The adapter is created and configured (view type store, two header factories added
        // without notifying, chronometer, building-time tracker) before it is attached to the list
        // below.
        commonListAdapter = commonListAdapterFactory.create();
        commonListAdapter.setLocalViewTypeStore(new SubViewTypeManager());
        commonListAdapter.addHeaderViewFactory(createHeaderViewFactory(), false);
        commonListAdapter.addHeaderViewFactory(createCommonViewHolderFactory(), false);

        commonListAdapter.setChronometer(new LifeCycleChronometer(this));
        commonListAdapter.setBuildingTimeTracker(viewHolderBuildingTimeTracker);

        recyclerView = view.findViewById(R.id.result_recycler_view);
        // A feature switch decides whether setupRecyclerView runs. The fallback is a no-op, and in
        // both cases it happens before the adapter is attached.
        FeatureControl.runFeatureOrFallback("SPE-9378", () -> setupRecyclerView(), SearchFragment::noOpCallback);

        recyclerView.setAdapter(commonListAdapter);
        // Existing scroll listeners are cleared before scrollListener is added, so calling
        // initViews again on the same list does not stack duplicate listeners.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(scrollListener);
        // Decorations are cleared first for the same reason. AdItemDecoration then receives 1, 7
        // and 8 dp converted to pixels for the current screen density.
        clearItemDecorations(recyclerView);
        recyclerView.addItemDecoration(new AdItemDecoration(Dp.convertToPixels(getContext(), 1), Dp.convertToPixels(getContext(), 7),
                Dp.convertToPixels(getContext(), 8)));
        applyListBackground(recyclerView);
        // A global layout listener fires on every layout pass. The condition inside gates the TTI
        // work, and the listener removes itself once that work runs.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Proceeds only after the list has children and some item past position 0 is
                // visible in either layout manager. With a single item at position 0, both checks
                // return 0 and the listener keeps waiting for later passes.
                if ((getGridLayoutManager(SearchFragment.this).findLastVisibleItemPosition() > 0 || getLayoutManager(SearchFragment.this).findFirstVisibleItemPosition() > 0) && getRecyclerView(SearchFragment.this).getChildCount() > 0) {
                    // Removing the listener first makes the rest of this block run once, even
                    // though later layouts would satisfy the same condition.
                    CompatUtils.removeLayoutListener(getRecyclerView(SearchFragment.this), this);
                    // When the test flag is off, every image view in the list is scanned into the
                    // TTI logger. Otherwise only visible images are collected into itemList so
                    // invisible ones can be excluded later.
                    if (!SearchABTestMap.excludeInvisibleImagesFromTti()) {
                        ListViewSupportUtil.scanImageViews(SearchFragment.this.latencyTrackerInteractor.getTTILogger(), getRecyclerView(SearchFragment.this));
                    } else {
                        itemList = LatencyManager.create().collectVisibleImages(latencyTrackerInteractor.getTTILogger(), getRecyclerView(SearchFragment.this));
                        // If the secondary view is no taller than its minimum height converted
                        // with Dp, the exclusion is deferred to a nested layout listener until the
                        // view grows. Otherwise it runs immediately in the else branch.
                        if (getSecondaryView(SearchFragment.this) != null && getSecondaryView(SearchFragment.this).getHeight() <= Dp.convertToPixels(SearchFragment.this.getContext(), getSecondaryView(SearchFragment.this).getMinimumHeight())) {
                            getSecondaryView(SearchFragment.this).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // This nested listener also fires on every layout pass and
                                    // only acts, then removes itself, once the height exceeds the
                                    // same threshold.
                                    if (getSecondaryView(SearchFragment.this).getHeight() > Dp.convertToPixels(SearchFragment.this.getContext(), getSecondaryView(SearchFragment.this).getMinimumHeight())) {
                                        CompatUtils.removeLayoutListener(getSecondaryView(SearchFragment.this), this);
                                        // Report shortly after the view has grown past its minimum height.
                                        getSecondaryView(SearchFragment.this).postDelayed(() -> reportVisibleImages(), 100);
                                    }
                                }

                                // Runs after the 100 ms delay, so the activity is checked first
                                // because it may have finished in the meantime. Nothing happens
                                // when itemList is null or empty.
                                private void reportVisibleImages() {
                                    if (ActivityUtil.isContextActivityAlive(SearchFragment.this.getActivity())) {
                                        if (itemList != null && !itemList.isEmpty()) {
                                            // The current visible item count is passed along with
                                            // the collected images so the latency manager can
                                            // decide which images to exclude from TTI.
                                            int visibleItemCount = getVisibleItemCount(SearchFragment.this);
                                            LatencyManager.create().excludeInvisibleImages(latencyTrackerInteractor.getTTILogger(), itemList, getRecyclerView(SearchFragment.this), visibleItemCount);
                                            itemList = null;
                                        }
                                    }
                                }
                            });
                        } else {
                            // The secondary view is absent or already taller than its minimum, so
                            // the exclusion runs at once with the same null, empty and reset rules
                            // as the deferred path.
                            if (itemList != null && !itemList.isEmpty()) {
                                int visibleItemCount = getVisibleItemCount(SearchFragment.this);
                                LatencyManager.create().excludeInvisibleImages(latencyTrackerInteractor.getTTILogger(), itemList, getRecyclerView(SearchFragment.this), visibleItemCount);
                                itemList = null;
                            }
                        }
                    }
                    // View holder timing is logged before the adapter's tracker is detached on the
                    // next line. Reversing the order would lose the details.
                    invokeLogViewHolderTimeDetails(SearchFragment.this);
                    // TTI 로그 이후로, ViewHolder building time logging 를 할 필요없으므로, 직접 해제함.
                    getCommonListAdapter(SearchFragment.this).setBuildingTimeTracker(null);

                    // A snapshot of the result container is taken under the "srp" tag. The
                    // returned pair's first value is a String and its second a Long, and both are
                    // forwarded to the latency logger only when the pair is non-null.
                    if (getResultContainer(SearchFragment.this) != null) {
                        Pair tti = TTISnapshotCollector.INSTANCE.captureSnapshotJson(
                                getResultContainer(SearchFragment.this),
                                "srp",
                                null,
                                null
                        );
                        if (tti != null) {
                            getSearchViewModel(SearchFragment.this).getLatencyLogger().logTTISnapshot((String) tti.getFirst(), (Long) tti.getSecond());
                        }
                    }

                    // Submits the TTI log built up above. notifyTtiReady is then posted to the
                    // list's message queue, so it runs after the current layout callback returns
                    // rather than inside it.
                    getSearchViewModel(SearchFragment.this).getLatencyLogger().logSummitAddImageLoadTTILogger();
                    getRecyclerView(SearchFragment.this).post(() -> onTtiLogged());
                }
            }

            private void onTtiLogged() {
                notifyTtiReady(SearchFragment.this);
            }
        });

        imageView = view.findViewById(R.id.go_to_top_button);
        imageView.setBackgroundResource(ScrollToTopBtnExtension.getScrollToTopIcon());
        // Clicks on the scroll-to-top button and the refresh button are routed through
        // ClickHookDispatcher instead of being set directly on the views.
        ClickHookDispatcher.setOnClickListener(imageView, goToTopClickListener);

        refreshButton = view.findViewById(R.id.refresh_button);
        ClickHookDispatcher.setOnClickListener(refreshButton, refreshClickListener);

        bottomNudgingView = view.findViewById(R.id.layout_bottom_nudging);
        thresholdProgressNudgeView = view.findViewById(R.id.bottom_threshold_nudge);
        bottomNudgingView2 = view.findViewById(R.id.layout_bottom_nudging_with_close_button);
        compareNudgeView = view.findViewById(R.id.srp_compare_nudge);
        bottomBtnLayout = view.findViewById(R.id.bottom_btn_layout);
        adultImageContainer = view.findViewById(R.id.adult_image_prompt_container);
        flexboxLayout = view.findViewById(R.id.ai_chat_entry_widget);

        // The listener is stored in a field as well as registered, and every app bar offset change
        // is forwarded to onAppBarOffsetChanged.
        offsetChangedListener = (layout, offset) -> onAppBarOffsetChanged(layout, offset);
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        firstPurchaseTimerMessageboxView = view.findViewById(R.id.first_purchase_messagebox_nudging);

        // The tooltip is attached last, after all the view fields above have been looked up.
        attachTooltip();
    }

    /**
     * Expects a non-null Boolean, because unboxing a null value throws NullPointerException. True
     * shows the adult image container and false hides it.
     */
    private void handleHomeVisibility(Boolean isVisible) {
        if (isVisible) {
            showAdultImageContainer();
        } else {
            hideAdultImageContainer();
        }
    }

    /**
     * Delegates to the redesign view model, so that view model must be set before this is called.
     */
    private ClientSelections getClientSelections() {
        return searchRedesignViewModel.clientSelections();
    }

    private HorizontalSectionViewScrollPositionUIController getScrollPositionUIController() {
        return horizontalScrollPositionController;
    }

    /**
     * Builds a new provider on each call from the page view name, the lifecycle owner, the network
     * client and the cart data source.
     */
    private RdsMVVMProvider createMvvmProvider() {
        return new DefaultRdsMVVMProvider(getPageViewName(), getLifecycleOwner(), coupangNetwork, productUnitCartDataSource);
    }

    /**
     * Returns null to satisfy the Unit-typed callback. When the login snackbar is dismissed, the
     * bottom nudge overlay is restricted to the snackbar.
     */
    private Unit onLoginSnackBarDismissed(AutoEasyLoginSnackBar snackBar) {
        bottomNudgeViewModel.restrictOverlayToSnackbar();
        return null;
    }

    /**
     * Returns silently when the fragment is not added or has no activity, because the bottom sheet
     * needs the activity's fragment manager.
     */
    private void showOptionTableBottomSheet(final OptionTableBottomSheetVO optionTableBottomSheetVO, final ListAddToCartVO addToCartVO, final Either addToCartEither, final OptionTableBottomSheetContentVO optionTableBottomSheetContentVO, final LoggingVO loggingVO) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        final OptionTableBottomSheetFragmentV3 bottomSheet = OptionTableBottomSheetFragmentV3.Companion.newInstance(optionTableBottomSheetVO, addToCartVO, optionTableBottomSheetContentVO, loggingVO);

        // The sheet is shown under a fixed tag before its callbacks are set. The replace-cart
        // callback closes over addToCartEither so the result can be handled with the original
        // add-to-cart outcome.
        bottomSheet.show(getActivity().getSupportFragmentManager(), "OPTION_TABLE_BOTTOM_SHEET_V3");

        bottomSheet.setReplaceCartCallback((replaceCartVO, listAddToCartVO) -> handleReplaceCartResult(addToCartEither, replaceCartVO, listAddToCartVO));
        bottomSheet.setLoggingCallback(loggingVO1 -> handleAddToCartAction(loggingVO1));
    }

    /**
     * Static accessor for the private view model field, taking the fragment as an argument in the
     * same way as the other static getters used by the listeners.
     */
    static BottomNudgeViewModel getBottomNudgeViewModel(SearchFragment fragment) {
        return fragment.bottomNudgeViewModel;
    }

    /**
     * Picks the message with a null-safe comparison. "shortcut" selects the shortcut text, and any
     * other value, null included, selects the bottom sheet text.
     */
    private SnackbarVO createNoSimilarItemSnackbar(String snackbarType) {
        String message;
        if (Objects.equals(snackbarType, "shortcut")) {
            message = getResources().getString(R.string.no_similar_item_for_shortcut);
        } else {
            message = getResources().getString(R.string.no_similar_item_for_bottom_sheet);
        }

        // Only the message is set. All other fields are null and the single boolean is false.
        return new SnackbarVO(message,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null);
    }


    /**
     * The search home view is created in code with the application theme and added to fill the
     * container. The autocomplete list and the empty-section message are looked up from the
     * layout.
     */
    private void initSearchHomeView(final View v) {
        final FrameLayout rootLayout = v.findViewById(R.id.search_home_container);
        searchHomeView = new SearchHomeListView(requireContext(), null, 0, applicationThemeProvider.getTheme());
        rootLayout.addView(searchHomeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        autoCompleteKeywordListView = v.findViewById(R.id.auto_complete_list);
        messageTextView = v.findViewById(R.id.autocomplete_empty_section_message);
        // Touches and keyword clicks go to the search view model with the clicked view and
        // position. The recent-keyword actions are only logged.
        searchHomeView.setEventListener(new SearchHomeEventListener() {
            @Override
            public void onItemClickListener() {
                getSearchViewModel(SearchFragment.this).touchSearchHomeViewListItem();
            }

            @Override
            public void onKeywordClick(SearchHomeSection.ChildItemWrapper entity, View view, int position) {
                getSearchViewModel(SearchFragment.this).clickSearchHomeViewListItem(entity, ClickableViewKt.toClickedView(view), position);
            }

            @Override
            public void onItemDelete(SearchHomeSection.ChildItemWrapper itemWrapper, int position) {

            }

            @Override
            public void onRecentKeywordDeleteAllClick() {
                searchTrackingLogger.logRecentKeywordDeleteAllClick();
            }

            @Override
            public void onRecentKeywordOptionClick(String keyword) {
                searchTrackingLogger.logRecentKeywordOptionClick(keyword);
            }

            @Override
            public void onUpdateMembershipStatus(String itemId) {
                // The autocomplete view model may be null here, so the membership update is
                // skipped in that case.
                if (getAutoCompleteViewModel(SearchFragment.this) != null) {
                    getAutoCompleteViewModel(SearchFragment.this).updateMembershipStatus(itemId);
                }
            }

        });
        // The autocomplete listener is built from whatever autoCompleteViewModel holds at this
        // moment, together with the autocomplete logger.
        autoCompleteEventListener = new AutoCompleteEventListenerImpl(autoCompleteViewModel, searchAutoCompleteLogger);
        autoCompleteKeywordListView.setAutoCompleteListEventListener(autoCompleteEventListener);
        // The search bar touch listener is attached through a feature created for the dev-tool
        // override feature id.
        FeatureControl.createFeature(CommonFeatureControl.PERMZONE_OVERRIDE_DEV_TOOL.getFeatureId(), () -> attachSearchBarTouchListener());

        // Observed with the view lifecycle owner, so applyUserInfo stops receiving updates when
        // the fragment's view is destroyed.
        searchRedesignViewModel.engModeState().observe(getViewLifecycleOwner(), this::applyUserInfo);
    }

    /**
     * A null content ends handling, so an event that was already consumed does nothing. Only the
     * two subtypes below are acted on, and any other subtype is ignored.
     */
    private void handleComparisonEvent(Event comparisonEvent) {
        SearchComparisonEvent header = (SearchComparisonEvent) comparisonEvent.getContentIfNotHandled();
        if (header == null) return;

        if (header instanceof SearchComparisonEvent.MoveToComparisonPage) {
            // The comparison page URL is handed to the scheme handler together with the current
            // context.
            String url = ((SearchComparisonEvent.MoveToComparisonPage) header).getUrl();
            schemeHandler.handleUrl(getContext(), url);
        } else if (header instanceof SearchComparisonEvent.ShowErrorSnackBar) {
            showCategoryMismatchSnackBar();
        }
    }

    /**
     * Only forwards the data to the redesign view model, which is responsible for showing the
     * webview bottom sheet.
     */
    private void handleOpenBottomSheetWebview(OpenBottomSheetWebviewDataVO openBottomSheetWebviewData) {
        searchRedesignViewModel.postWebviewBottomSheet(openBottomSheetWebviewData);
    }

    /**
     * Always returns the shared no-op instance, so no carousel layout manager state is retained
     * between binds.
     */
    private static CarouselLayoutManagerRetainer createCarouselLayoutManagerRetainer() {
        return NoOpCarouselLayoutManagerRetainer.INSTANCE;
    }

    private RecentKeywordUseCaseProvider getRecentKeywordUseCaseProvider() {
        return searchRedesignViewModel.recentKeywordUseCaseProvider();
    }

    /**
     * Resets the overlay policy on snackbar action. The duration argument is not used, and null is
     * returned to satisfy Unit.
     */
    private Unit onLoginSnackBarAction(AutoEasyLoginSnackBar snackBar, Integer duration) {
        bottomNudgeViewModel.resetOverlayUiPolicy();
        return null;
    }

    /**
     * Drops the list when auxiliaryView is not set. The first call with no pager adapter builds
     * the tabs, and later calls only submit the new list to the existing adapter.
     */
    private void bindList(List tabList) {
        if (auxiliaryView == null) return;
        if (srpViewPagerAdapter == null) {
            setupSearchTabs(auxiliaryView, tabList);
        } else {
            submitTabList(tabList);
        }
    }

    /**
     * Static accessor exposing the scroll-to-top button set in initViews. It returns null before
     * that method has run.
     */
    static ImageView getGoToTopButton(SearchFragment fragment) {
        return fragment.imageView;
    }
}
