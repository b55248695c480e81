/*
 * Shows travel search results on a map with a horizontal, page-snapping card carousel below it, a
 * search header above it and a filter drawer on the right edge. The fragment acts as a passive
 * view: taps on the header, buttons, drawer and cards go to the presenter, and the presenter calls
 * back the view methods to change text, lists, visibility and dialogs. The presenter is built from
 * the host activity's intent data. The map child fragment is added only in activateMapFragment,
 * and its ready callback hands the map to the presenter. The destination, date and guest pickers
 * report back through onActivityResult using request codes 100, 400 and 300.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.design.snackbar.SnackBarFactory;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelListPageMapBinding;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListSearchInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysUtil;
import com.telvilia.mobile.domain.travel.map.presenter.TravelListPageMapPresenter;
import com.telvilia.mobile.domain.travel.map.source.TravelListMapIntentData;
import com.telvilia.mobile.domain.travel.map.widget.TravelMapRecyclerViewScrollListener;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.widget.AdultChildSelectDialogAccommodationFragment;
import com.telvilia.mobile.domain.travel.tlp.interactor.ListPageMapDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDefaultRecyclerViewEventHandler;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelDrawerFilterView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListMapSearchHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewManager;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.travel.util.AvailabilityStatusHolder;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback so that the map created asynchronously in activateMapFragment
 * arrives in onMapReady. The binding is created in onCreateView before initView runs, so every
 * view access below assumes onCreateView has already happened.
 */
@AndroidEntryPoint
public class TravelListPageMapFragment extends Hilt_TravelListPageMapFragment<TravelListPageMapView, TravelListPageMapPresenter> implements TravelListPageMapView, OnMapReadyCallback {

    /**
     * These three fields are passed into the presenter in createPresenter. The network and gson
     * provider go to the data load interactor, and the other logger goes to the presenter itself.
     */
    FacebookLogger facebookLogger;
    CommonGsonProvider gsonProvider;
    CoupangNetwork coupangNetwork;
    /**
     * Returned as-is from getFragmentEventManager.
     */
    TravelFragmentEventManager eventManager;

    /**
     * Handles the item clicks that the presenter sends back through clickItem.
     */
    private TravelDefaultRecyclerViewEventHandler defaultEventHandler = new TravelDefaultRecyclerViewEventHandler();

    /**
     * 바인딩 객체
     */
    private FragmentTravelListPageMapBinding binding;

    /**
     * Assigned only in setupRecyclerView, and only when a presenter exists. List updates,
     * pagination and the first visible card position all go through it.
     */
    private TravelRecyclerViewManager recyclerViewManager;

    /**
     * Kept so that showSelectDialog can tell whether a selection popup is already on screen and
     * avoid stacking a second one.
     */
    private AlertDialog dialog;

    /**
     * Sends the filter state currently held by the header's filter count view to the presenter. A
     * tap on that count view reaches this method through onFilterCountClick.
     */
    private void refreshFilterCount() {
        if (presenter != null) {
            presenter.onFilterClicked(binding.travelMapSearchHeaderView.getFilterCountView().getFilterState());
        }
    }

    /**
     * 우측 필터 드로워 메뉴
     */
    private void setupDrawer() {
        // Starts locked closed, so an edge swipe cannot open the drawer; it is opened in code by
        // showFilterDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        binding.drawerLayout.setScrimColor(WidgetUtil.getColorCompat(getResources(), R.color.drawer_dimmer_background));
        binding.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END);
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocking while the drawer is open lets the user swipe it or tap the scrim to
                // close it.
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Locks again on close, so the next opening again happens only through
                // showFilterDrawer.
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 필터 관련 이벤트
     */
    private void setupFilterView() {
        // Drawer filter events go to the presenter: a clear resets the filters, and group
        // expand/collapse and item taps are logged with their positions.
        binding.travelDrawerFilterView.setOnFilterViewClickListener(new TravelDrawerFilterView.OnFilterViewClickListener() {
            @Override
            public void onClearClick(List filters) {
                if (presenter != null) {
                    presenter.resetFilters(filters);
                }
            }

            @Override
            public void onFilterGroupClick(List filters, int position, boolean isExpanding) {
                if (presenter != null) {
                    presenter.logFilterOpenClose(filters, position, isExpanding);
                }
            }

            @Override
            public void onFilterItemClick(List filters, int position, int subPosition) {
                if (presenter != null) {
                    presenter.logFilterItemClick(filters, position, subPosition);
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Without a presenter the carousel gets no layout manager, listeners or snap helper, and
        // recyclerViewManager stays unset.
        if (presenter == null) {
            return;
        }

        // The carousel scrolls horizontally and is not reversed, so position 0 is the leftmost
        // card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // The custom scroll listener asks the presenter for the next page when loadNext fires, and
        // reports each settled index as a card swipe. It passes whether the carousel is currently
        // visible.
        TravelMapRecyclerViewScrollListener onScrollListener = new TravelMapRecyclerViewScrollListener(layoutManager, new TravelRecyclerViewScrollEventListener() {
            @Override
            public void loadNext() {
                if (presenter != null) {
                    presenter.loadNextPage();
                }
            }

            @Override
            public void selected(int index) {
                if (presenter != null) {
                    presenter.onCardSwiped(index, binding.recyclerView.getVisibility() == View.VISIBLE, false);
                }
            }
        });
        // The manager owns the adapter wiring and gets the presenter's latency logger, so list
        // rendering can be timed against the latency session started in onActivityCreated.
        recyclerViewManager = TravelRecyclerViewManager.create(binding.recyclerView, layoutManager, onScrollListener, presenter.getLatencyLogger());

        recyclerViewManager.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent event, View sender, TravelListItemWrapper item, int pos, Object eventData) {
                // A PAGE_SELECTED event is reported as a swipe, the same way the scroll listener
                // reports one. It is still forwarded to onItemClicked below, like every other
                // adapter event.
                if (event == ListItemEntity.ItemEvent.PAGE_SELECTED) {
                    if (presenter != null) {
                        presenter.onCardSwiped(pos, binding.recyclerView.getVisibility() == View.VISIBLE, false);
                    }
                }

                if (presenter != null) {
                    presenter.onItemClicked(event, sender, item);
                }
            }
        });
        recyclerViewManager.setItemDecoratorEventListener(new TravelRecyclerViewManager.ItemDecoratorEventListener() {
            // The three sizes are read once, when the listener is created. itemWidth is the screen
            // width minus both pager margins; for example a 1080 px screen with a 40 px margin
            // gives 1000 px cards.
            private final int leftRightPadding = (int) getResources().getDimension(com.telvilia.mobile.domain.travel.R.dimen.travel_list_map_page_list_item_left_right_padding);
            private final int pagerMargin = (int) getResources().getDimension(com.telvilia.mobile.domain.travel.R.dimen.travel_list_map_page_list_pager_left_right_margin);
            private final int itemWidth = getResources().getDisplayMetrics().widthPixels - pagerMargin * 2;

            @Override
            public void itemDecorator(RecyclerView.ViewHolder holder, int position) {
                if (holder == null || holder.itemView == null) {
                    return;
                }

                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // Only the first card gets a left margin and only the last card gets a right
                // margin. With one item, position 0 gets both. When the presenter holds an empty
                // or null list, size minus one is -1, which matches no position, so no right
                // margin is set.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams && presenter != null) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
                            position == 0 ? leftRightPadding : 0,
                            0,
                            CollectionUtil.size(presenter.getListItems()) - 1 == position ? leftRightPadding : 0, 0
                    );
                }

                // Every card is forced to the same width, so each snap step covers exactly one
                // card.
                if (layoutParams != null) {
                    layoutParams.width = itemWidth;
                    holder.itemView.setLayoutParams(layoutParams);
                }

                // Padding is set only when it differs, so a recycled holder that already has the
                // right padding causes no extra layout request.
                if (holder.itemView.getPaddingLeft() != leftRightPadding || holder.itemView.getPaddingRight() != leftRightPadding) {
                    holder.itemView.setPadding(leftRightPadding, 0, leftRightPadding, 0);
                }
            }
        });

        // After layout, the presenter is told that the map may now be activated, and any map
        // action it held back is run.
        recyclerViewManager.setOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                presenter.setShouldActivateMapFragment(true);
                presenter.runDeferredMapAction();
            }
        });

        // The pager snap helper makes each fling settle on a single card instead of stopping
        // between cards.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * The four click helpers below only forward to the private request methods. They exist so that
     * initView can bind them through ClickHookDispatcher.
     */
    private void onFilterCountClick(View view) {
        refreshFilterCount();
    }

    private void onSearchBarClick(View view) {
        onSearchRequested();
    }

    private void onFilterButtonClick(View view) {
        onFilterRequested();
    }

    private void onImageButtonClick(View view) {
        onCloseButtonClick();
    }

    public static TravelListPageMapFragment newInstance() {
        return new TravelListPageMapFragment();
    }

    /**
     * 뒤로가기
     */
    private void onCloseButtonClick() {
        // The presenter decides how the page closes; its finishPage is reached from the header's
        // image button.
        if (presenter != null) {
            presenter.finishPage();
        }
    }

    /**
     * 여행 검색 실행
     */
    private void onSearchRequested() {
        // Tapping the map search button asks the presenter to search again.
        if (presenter != null) {
            presenter.onRefreshClicked();
        }
    }

    /**
     * 리스트보기
     */
    private void onFilterRequested() {
        // Tapping the move-to-list button calls the presenter's list view handler.
        if (presenter != null) {
            presenter.onListViewClicked();
        }
    }

    @Override
    public TravelListPageMapPresenter createPresenter() {
        // The search state comes from the host activity's intent under "MAP_DATA". When it is
        // missing, an empty data object is used, so the presenter never receives null.
        TravelListMapIntentData mapIntentData = (TravelListMapIntentData) getActivity().getIntent().getSerializableExtra("MAP_DATA");
        if (mapIntentData == null) {
            mapIntentData = new TravelListMapIntentData();
        }

        AvailabilityStatusHolder availability = AvailabilityStatusHolder.create();
        AvailabilityStatusData statusData = mapIntentData.getStatusData();

        // 상태 데이터가 비어 있으면 검색 조건의 ProductType에 맞는 availabilityStatus로 채워줌
        if (mapIntentData.getTravelSearchCondition() != null
                && (statusData == null || statusData.isEmpty())) {
            // The condition's product type string is mapped to a TravelProductType, and the
            // matching status is stored back into the same intent data object. That same holder
            // instance is then given to the presenter.
            mapIntentData.setStatusData(availability.getAvailabilityStatus(TravelProductType.findType(mapIntentData.getTravelSearchCondition().getProductType())));
        }

        // The latency label is the log label upper-cased with the default locale, so "hotel"
        // becomes "HOTEL". When the log info is null or the label is empty, the label is an empty
        // string.
        return new TravelListPageMapPresenter(mapIntentData, availability,
                ListPageMapDataLoadInteractor.create(getActivity(), coupangNetwork, (DeviceUser) ModuleManager.get(CommonModule.DEVICE_USER), gsonProvider),
                (ResourceWrapper) ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                TravelLogger.getInstance(),
                new SimpleLatencyLoggerImpl((mapIntentData.getLogDataInfo() != null && !StringUtil.isEmpty(mapIntentData.getLogDataInfo().getLogLabel())) ? mapIntentData.getLogDataInfo().getLogLabel().toUpperCase(Locale.getDefault()) : "",
                        false, new SimpleLatencyLogger.CheckImageDownload() {
                    @Override
                    public boolean condition(int endPosition) {
                        // The image-download check passes only when the end position is 0.
                        return endPosition == 0;
                    }
                }),
                facebookLogger);
    }

    @Override
    public void activateMapFragment() {
        try {
            // The map child fragment is added only while the host activity is alive and this
            // fragment is attached; otherwise the call does nothing.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            SupportMapFragment supportMapFragment = TravelPageCommonMapFragment.newInstance();
            // commitAllowingStateLoss lets the add go through even after state is saved.
            // getMapAsync then delivers the map to onMapReady, which passes it to the presenter.
            getChildFragmentManager().beginTransaction().add(com.telvilia.mobile.domain.travel.R.id.map_fragment_container, supportMapFragment).commitAllowingStateLoss();
            supportMapFragment.getMapAsync(this);

            // After the map is requested, the presenter is told to allow deferred actions. An
            // IllegalStateException from the transaction is only logged, and the map stays absent.
            presenter.enableDeferredAction();
        } catch (IllegalStateException e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void clickItem(ListItemEntity.ItemEvent event, View sender, TravelListItemWrapper item, AvailabilityStatusData availabilityStatusData, TravelLogDataInfo travelLogDataInfo) {
        // The default handler performs the item action with the host activity. The fourth argument
        // is always null here.
        defaultEventHandler.handleEvent(getActivity(), event, item, null, availabilityStatusData, travelLogDataInfo);
    }

    @Override
    public void dataResult(boolean result) {
        // Switches the empty/result layout and always hides the drawer's loading layout, whether
        // or not data arrived.
        binding.layoutTravelEmpty.showResult(result);
        binding.travelDrawerFilterView.setLoadingLayoutVisibility(false);
    }

    @Override
    protected TravelFragmentEventManager getFragmentEventManager() {
        return eventManager;
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        // Finishes only when both the activity and the presenter exist. The updated search
        // condition is handed to the activity before finish so that the caller can read it.
        if (activity != null && presenter != null) {
            presenter.returnUpdatedCondition(activity);
            activity.finish();
        }
    }

    @Override
    protected void initView(View view) {
        // The header's guest-count, keyword and date taps go to the presenter, which answers with
        // showAdultChildDialog, showDestinationSearch or showCalendarDialog.
        super.initView(view);
        binding.layoutTravelEmpty.setRetryListener(this);
        binding.travelMapSearchHeaderView.setOnClickEventListener(new TravelListMapSearchHeaderView.OnClickEventListener() {
            @Override
            public void onClickCustomerCount() {
                if (presenter != null) {
                    presenter.onPersonClicked();
                }
            }

            @Override
            public void onClickSearch() {
                if (presenter != null) {
                    presenter.onKeywordClicked();
                }
            }

            @Override
            public void onClickStartEndDate() {
                if (presenter != null) {
                    presenter.onDateClicked();
                }
            }
        });
        // The carousel, filter drawer and drawer lock are set up only after the binding exists,
        // because each of them reads views from it.
        setupRecyclerView();
        setupFilterView();
        setupDrawer();
        NewGnbUtils.setWhiteStatusBar(getActivity());

        // Binds the header filter count, the map search button, the move-to-list button and the
        // header image button to the private helpers above.
        ClickHookDispatcher.setOnClickListener(binding.travelMapSearchHeaderView.getFilterCountView(), view1 -> {
            onFilterCountClick(view1);
        });

        ClickHookDispatcher.setOnClickListener(binding.mapSearchButton, view1 -> {
            onSearchBarClick(view1);
        });

        ClickHookDispatcher.setOnClickListener(binding.moveToList, view1 -> {
            onFilterButtonClick(view1);
        });

        ClickHookDispatcher.setOnClickListener(binding.travelMapSearchHeaderView.getImageButton(), view1 -> {
            onImageButtonClick(view1);
        });
    }

    @Override
    public int getMapAboveViewHeight() {
        // Nothing covers the top of the map inside this fragment's map area, so the top inset
        // reported to the presenter is 0.
        return 0;
    }

    @Override
    public int getMapBelowViewHeight() {
        // The carousel covers the bottom of the map, so its fixed height is reported as the lower
        // inset.
        return (int) getResources().getDimension(com.telvilia.mobile.domain.travel.R.dimen.travel_list_map_page_bottom_recycler_view_height);
    }

    @Override
    public int getMapTotalViewHeight() {
        // The usable map height is the full screen height minus the fixed header height.
        return DisplayMetricsProvider.INSTANCE.getScreenHeight(requireContext()) - (int) getResources().getDimension(com.telvilia.mobile.domain.travel.R.dimen.travel_list_map_page_header_view_height);
    }

    @Override
    public void hideList() {
        // INVISIBLE keeps the carousel's space reserved, and scrolling back to 0 means the list
        // starts at the first card when it is shown again.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void hideMapSearchButton() {
        WidgetUtil.setVisibleOrGone(binding.mapSearchButton, false);
    }

    @Override
    public void moveCarouselToPosition(int prevPosition, int targetPosition, boolean needCarousel) {
        // Without the carousel effect, the list simply smooth-scrolls to the target.
        if (!needCarousel) {
            binding.recyclerView.smoothScrollToPosition(targetPosition);
            return;
        }

        try {
            int firstVisibleItem = recyclerViewManager.getFirstVisibleItemPosition();
            int difference = Math.abs(firstVisibleItem - targetPosition);

            // For long jumps the list first jumps instantly to five cards short of the target,
            // then smooth-scrolls the rest. For example, from first visible 2 to target 20 the
            // difference is 18, so it jumps to 15 and then glides to 20. Going from 30 back to 10,
            // it jumps to 15.
            if (difference > 5) {
                // The presenter is flagged that a card swipe is in progress before the
                // programmatic scroll starts.
                presenter.setCardSwipeInProgress(true);

                if (firstVisibleItem > targetPosition) {
                    binding.recyclerView.scrollToPosition(targetPosition + 5);
                } else {
                    binding.recyclerView.scrollToPosition(targetPosition - 5);
                }

                // The 100 ms delay gives the instant jump time to settle before the final smooth
                // scroll. Any error inside the delayed scroll is only logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            binding.recyclerView.smoothScrollToPosition(targetPosition);
                        } catch (Exception e) {
                            new InternalLogImpl().log(getClass(), e);
                        }
                    }
                }, 100);
            } else {
                binding.recyclerView.smoothScrollToPosition(targetPosition);
            }
        } catch (Exception e) {
            // If reading the first visible position or jumping fails, the error is logged and a
            // plain smooth scroll to the target is still tried.
            new InternalLogImpl().log(getClass(), e);
            binding.recyclerView.smoothScrollToPosition(targetPosition);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Delegates to the carousel manager, which is set only when a presenter existed during
        // setupRecyclerView.
        recyclerViewManager.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The latency session starts before the first load, so the initial load is timed. Both
        // reload flags are false for this first request.
        if (presenter != null) {
            presenter.startLatencyOnViewCreated();
            presenter.reloadData(false, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled pickers leave the search unchanged.
        if (presenter == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 100 comes from showDestinationSearch. The chosen category both applies
            // its item as the keyword and updates the channel keyword.
            if (requestCode == 100) {
                TravelChannelKeywordCategory category = (TravelChannelKeywordCategory) data.getSerializableExtra("SELECTED_RESULT");
                presenter.applyKeywordSuggestion(category.getItem(), category.getChannel());
                presenter.updateChannelKeyword2(category);
            } else if (requestCode == 400) {
                final CalendarSelectSource source = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                presenter.updateCalendar(source);
            } else if (requestCode == 300) {
                CalendarSelectSource source = (CalendarSelectSource) data.getSerializableExtra("calendar_select_intent_data");
                AdultChildData adultChildData = (AdultChildData) data.getSerializableExtra("adult_child_select_intent_data");
                presenter.updateDateAndPerson(source, adultChildData);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The updated condition is returned to the activity on every back press, even when the
        // press only closes the drawer.
        if (presenter != null) {
            presenter.returnUpdatedCondition(getActivity());
        }

        // An open filter drawer is closed first, and the press is consumed so the page stays.
        if (binding.drawerLayout != null && binding.drawerLayout.isDrawerOpen(binding.travelDrawerFilterView)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            // Latency logging is initialised here, before the session is started in
            // onActivityCreated.
            presenter.initLatencyLogging();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView, because every setup step reads views from it.
        binding = FragmentTravelListPageMapBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initView(view);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (presenter != null) {
            // Receives the map requested in activateMapFragment and gives it to the presenter
            // together with the context.
            presenter.initMap(getContext(), googleMap);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Impressions are logged only while the fragment is still attached.
        if (presenter != null && isAdded()) {
            presenter.logImpression();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // On each resume the presenter may refresh availability, for example after returning
            // from a product page.
            presenter.refreshAvailabilityIfNeeded();
        }
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            // The presenter is notified before super.onStop runs.
            presenter.onPageStopped();
        }

        super.onStop();
    }

    @Override
    public void retry() {
        if (presenter != null) {
            presenter.refreshCurrentSearch();
        }
    }

    @Override
    public void showAdultChildDialog(CalendarSelectSource calendarSelectData, AdultChildData adultChildData) {
        // Code 300 routes the dialog's result back through onActivityResult as dates plus guest
        // counts.
        final AdultChildSelectDialogAccommodationFragment fragment = AdultChildSelectDialogAccommodationFragment.newInstanceWithData(calendarSelectData, adultChildData);
        fragment.setTargetFragment(this, 300);
        TravelDialogFragmentUtil.showDialog(this, fragment);
    }

    @Override
    public void showCalendarDialog(CalendarSelectSource calendarSelectSource) {
        // Code 400 routes the result back as dates only. The calendar is always opened for
        // accommodation.
        final TravelCalendarSelectDialogFragment fragment = TravelCalendarSelectDialogFragment.newInstance(calendarSelectSource, TravelProductType.ACCOMMODATION, false, false);
        fragment.setTargetFragment(this, 400);
        TravelDialogFragmentUtil.showDialog(this, fragment);
    }

    @Override
    public void showDestinationSearch(KeywordData keywordData, String productType, List filters) {
        // Builds a new search condition from the keyword, product type and filters, marks the
        // input as coming from the map, and waits for code 100 in onActivityResult.
        if (presenter != null) {
            TravelListSearchInputRemoteIntentBuilder.createBuilder()
                    .searchCondition(TravelSearchCondition.create().setKeywordData(keywordData).setProductType(productType).setProductDetailTypes(filters))
                    .logDataInfo(presenter.getLogDataInfo())
                    .inputReason(TravelSearchInputReason.MAP)
                    .prepare()
                    .startForResult(getActivity(), 100);
        }
    }

    @Override
    public void showFilterDrawer() {
        if (binding.drawerLayout != null) {
            // The drawer content is refreshed before opening, so it shows the latest filter data
            // set by updateViewByFilter.
            binding.travelDrawerFilterView.refresh();
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    @Override
    public void showList() {
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMapSearchButton() {
        WidgetUtil.setVisibleOrGone(binding.mapSearchButton, true);
    }

    @Override
    public void showNetworkFailMessage() {
        SnackBarFactory.make(binding.layoutRoot, 0)
                .text(com.telvilia.mobile.domain.travel.R.string.travel_network_fail_map)
                .get()
                .show();
    }

    @Override
    public void showNoResultMessage() {
        SnackBarFactory.make(binding.layoutRoot, 0)
                .text(com.telvilia.mobile.domain.travel.R.string.travel_no_result_map)
                .get()
                .show();
    }

    @Override
    public void showSelectDialog(List items, DialogInterface.OnClickListener listener) {
        // A new popup is built only when none is showing and a context exists. Otherwise the
        // request is dropped, and the previous listener stays in effect.
        if ((dialog == null || !dialog.isShowing()) && getContext() != null) {
            dialog = Popup.builder(getContext())
                    .setListItems(items, listener)
                    .setCancelable(true)
                    .create();
            TouchHookDispatcher.showDialog(dialog);
        }
    }

    @Override
    public void updateCheckInCheckOutString(CalendarSelectSource calendarSelectSource, int adult) {
        // Start and end dates are each turned into a date key and formatted as month-day, then
        // joined by the dash format string, with a trailing space. The guest text uses only the
        // adult count.
        binding.travelMapSearchHeaderView.setCheckInCheckOutText(String.format(getString(com.telvilia.mobile.domain.travel.common.R.string.travel_dash), DaysUtil.formatMonthDay(getResources(), TravelDateUtil.formatCalendarAsDateKey(calendarSelectSource.getStart().getCalendar())),
                DaysUtil.formatMonthDay(getResources(), TravelDateUtil.formatCalendarAsDateKey(calendarSelectSource.getEnd().getCalendar()))) + " ");
        binding.travelMapSearchHeaderView.setCustomerCountText(String.format(getString(com.telvilia.mobile.domain.review.common.R.string.people_count), String.valueOf(adult)));
    }

    @Override
    public void updateDestination(String destination) {
        // An empty destination shows the input-destination placeholder text instead of a blank
        // header.
        binding.travelMapSearchHeaderView.setDestinationText(StringUtil.isEmpty(destination) ? getString(com.telvilia.mobile.domain.travel.R.string.travel_input_destination) : destination);
    }

    @Override
    public void updateList(List items) {
        recyclerViewManager.updateList(items);
    }

    @Override
    public void updateNextDataProgressBar(boolean isShow) {
        WidgetUtil.setVisibleOrGone(binding.nextDataProgressBar, isShow);
    }

    @Override
    public void updatePagination(TravelPaginationVO paginationVO) {
        recyclerViewManager.updatePagination(paginationVO);
    }

    @Override
    public void updateSelectedFilterCount(int count) {
        binding.travelMapSearchHeaderView.getFilterCountView().setCount(count);
    }

    @Override
    public void updateViewByFilter(List filters, boolean isDefault) {
        // The drawer receives the new filter list, and the header's filter count view is enabled
        // or disabled based on whether the filters are the default ones.
        binding.travelDrawerFilterView.setFilterData(filters);
        binding.travelMapSearchHeaderView.getFilterCountView().setEnableDisable(isDefault);
    }
}
