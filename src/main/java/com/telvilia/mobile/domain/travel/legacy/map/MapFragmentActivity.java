/*
 * Shows search results, or a single shop location, on a Google map, with a horizontal deal list
 * and a category filter menu that stay in step with the map markers. onCreate builds the presenter
 * and views and asks for the map; onMapReady then creates the marker manager and reads the intent,
 * where a keyword starts a search and no keyword shows one shop pin. Each response reaches
 * updateMapView, which on the first result with items sets up the filter categories and camera,
 * then merges unseen deals into allDeals, adds their markers and refreshes the list. Touch
 * release, a zoom change and the reload button ask the presenter again for the visible area.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.MapLocationVO;
import com.telvilia.mobile.common.dto.search.QueryInfoVO;
import com.telvilia.mobile.common.dto.search.ViewportVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.filter.listener.MapFilterClickListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.FloatingActionMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

/**
 * Acts as the map-ready callback, as the view the presenter reports to, and as the receiver of
 * touch-release events from TouchableWrapper.
 */
@AndroidEntryPoint
public class MapFragmentActivity extends Hilt_MapFragmentActivity implements OnMapReadyCallback, SearchMapView,
        TouchableWrapper.TouchActionUp {
    /**
     * Intent extra holding the search keyword; when it is missing or empty, handleIntent shows the
     * shop location instead of searching.
     */
    public static final String MAP_KEYWORD = "MAP_KEYWORD";

    /**
     * Package-visible so MapFragmentActivity_MembersInjector can assign it directly; onCreate
     * relies on these injected fields already being set.
     */
    TitleBarBuilder titleBarBuilder;
    CurrencyBehaviorProvider currencyBehaviorProvider;
    NetworkUtilProvider networkUtilProvider;

    private BaseTitleBar titleBar;
    private MapPresenter mapPresenter;

    private View loadingLayout;
    private View failLayout;
    private FloatingActionMenu filterMenu;

    private GoogleMap googleMap;
    /**
     * Last zoom seen by the camera listener; -1 matches no real zoom, so the first camera change
     * with a non-zero target always triggers a reload.
     */
    private float zoom = -1;
    /**
     * Stays true until updateMapView handles a response that has items; while it is true, such a
     * response sets up the filter categories and camera, and the reload button repeats the
     * unbounded keyword search.
     */
    private boolean firstLoad = true;
    private RecyclerView dealRecyclerView;
    private MapDealAdapter dealAdapter;
    private String searchKeyword;
    private FilteringManager filteringManager;
    private TypeResourceManager typeResourceManager;
    private SearchMapModel searchModel;

    private MarkerManager markerManager;
    private LinearLayoutManager dealLayoutManager;

    /**
     * The part of allDeals that passes the current category filter, shown in the list and matched
     * on marker taps; null until the first refreshDealList.
     */
    private List displayedItems;
    /**
     * Every deal accepted so far across responses, deduplicated by category label in
     * filterNewEntities; markers are added only for entries newly put here.
     */
    private List allDeals = new ArrayList();

    /**
     * A card click highlights its marker and brings the card into view; the other callback opens
     * the deal's detail page.
     */
    private MapDealAdapter.MapDealClickListener dealClickListener = new MapDealAdapter.MapDealClickListener() {
        @Override
        public void onClick(String typeId, int position) {
            markerManager.focusMarkerById(typeId);
            dealRecyclerView.smoothScrollToPosition(position);
            // Places the card at the position with a 50 pixel offset from the list's start edge.
            dealLayoutManager.scrollToPositionWithOffset(position, 50);
        }
        @Override
        public void onClickEqualDeal(CommonListEntity commonListEntity, View clickView){
            // Passes on the tapped view as well, so the detail screen opened from it can use that
            // view.
            openDealDetail(commonListEntity, clickView);
        }

    };
    private MarkerClickEventListener markerClickListener = new MarkerClickEventListener() {
        @Override
        public void onMarkerClick(@Nullable BaseMarker marker) {
            // No filtered list has been built yet, so there is nothing to match the marker
            // against.
            if (CollectionUtil.isEmpty(displayedItems)) return;

            // Every displayed item whose category label equals the marker id selects that type in
            // the adapter and scrolls to its index, so with several matches the last one decides
            // the final scroll position.
            for (int i = 0; i < displayedItems.size(); i++) {
                CommonListEntity commonListEntity = (CommonListEntity) displayedItems.get(i);
                // Entities that are not products get DisplayItemData built from an empty map.
                DisplayItemData displayItemData = commonListEntity instanceof ProductBaseEntity
                        ? new DisplayItemData((ProductBaseEntity) commonListEntity) : new DisplayItemData(new HashMap<String, String>());

                // A null marker matches no item, so the tap changes nothing.
                if (marker != null && displayItemData.getCategoryLabel().equals(marker.getId())) {
                    dealAdapter.setSelectedTypeAndRefresh(marker.getId());
                    dealLayoutManager.scrollToPositionWithOffset(i, 50);
                }
            }
        }
    };
    private MapFilterClickListener filterClickListener = new MapFilterClickListener() {
        @Override
        public void onClickFilter(MapCategoryTypeVO category) {
            // Filtering happens locally from allDeals: markers are shown or hidden and the list is
            // re-filtered, with no new request.
            filteringManager.toggleCategory(category);
            markerManager.updateMarkerVisibility(filteringManager.getSelectedCategories());
            refreshDealList();
        }
    };
    ProductDetailPageDispatcher productDetailPageDispatcher;
    Provider sdpIntentBuilderProvider;
    Provider coupangDetailIntentBuilderProvider;
    UrlParamsBuilderProvider urlParamsBuilderProvider;

    /**
     * Called when a touch on the map wrapper ends; the presenter drops the request unless both
     * visible corners moved since the last request.
     */
    @Override
    public void onActionUp() {
        reloadMapData();
    }

    /**
     * Builds one filter menu entry per category, labelled with its name and given an image chosen
     * by its type; a null or empty input gives an empty list.
     */
    private List toActionItems(List categories) {
        List actionItems = new ArrayList();
        if (CollectionUtil.isNotEmpty(categories)) {
            for (Object obj : categories) {
                MapCategoryTypeVO category = (MapCategoryTypeVO) obj;
                String type = category.getType();
                actionItems.add(new FloatingActionMenu.ActionItem.Builder()
                        .setCategory(category)
                        .setLabel(category.getName())
                        .setImageResId(typeResourceManager.getFilterBackgroundByType(type))
                        .build());
            }
        }
        return actionItems;
    }

    /**
     * Returns the deals in incomingEntities that pass the category filter and are not yet in
     * allDeals, appending them to allDeals as it goes. Two deals count as the same only when both
     * category labels are non-null and equal, so deals without a label are always kept. Example:
     * allDeals holds A and B and the filtered input is B, C, C; B is dropped, the first C is
     * added, and the second C is dropped because it now matches the first.
     */
    private List filterNewEntities(List incomingEntities) {
        List newEntities = new ArrayList();

        // Apply filters
        List filteredItems = filteringManager.filterItems(incomingEntities);

        // Duplication check
        if (CollectionUtil.isEmpty(allDeals)) {
            // When the store is empty, the whole filtered batch is taken as it is, without
            // checking it against itself, so repeats inside the first batch are kept.
            allDeals.addAll(filteredItems);
            newEntities.addAll(filteredItems);
            return newEntities;
        }

        for (Object newObj : filteredItems) {
            CommonListEntity newItem = (CommonListEntity) newObj;
            boolean isDuplicate = false;

            // Compares against every stored deal, so the work grows with new items times stored
            // deals.
            for (Object existingObj : allDeals) {
                CommonListEntity existingItem = (CommonListEntity) existingObj;
                DisplayItemData displayItemData = newItem instanceof ProductBaseEntity
                        ? new DisplayItemData((ProductBaseEntity) newItem) : new DisplayItemData(new HashMap<String, String>());
                DisplayItemData existingData = existingItem instanceof ProductBaseEntity
                        ? new DisplayItemData((ProductBaseEntity) existingItem) : new DisplayItemData(new HashMap<String, String>());

                if (displayItemData.getCategoryLabel() != null && existingData.getCategoryLabel() != null &&
                        displayItemData.getCategoryLabel().equals(existingData.getCategoryLabel())) {
                    isDuplicate = true;
                    break;
                }
            }

            if (!isDuplicate) {
                allDeals.add(newItem);
                newEntities.add(newItem);
            }
        }

        return newEntities;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and bound before any load. typeResourceManager must exist
        // before setupDealList passes it to the adapter. The map arrives later in onMapReady, so
        // nothing here touches googleMap or markerManager.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_fragment);
        mapPresenter = new MapPresenter(urlParamsBuilderProvider, networkUtilProvider);
        mapPresenter.bindView(this);

        filteringManager = new FilteringManager();
        typeResourceManager = new TypeResourceManager(this);

        setupTitleBarAndReload();
        initMapFragment();
        setupDealList();
        setupFilterMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending map request through the presenter.
        mapPresenter.release();
    }

    private void setupFilterMenu() {
        filterMenu = findViewById(R.id.map_filter_floating_view);
        filterMenu.setSearchCategoryType(true);
        filterMenu.setMapFilterClickListener(filterClickListener);
    }

    /**
     * Fits the camera to the response's viewport with no padding, and does nothing when the query
     * info, its geometry or its viewport is missing. If the zoom changes, the camera listener set
     * in onMapReady then reloads the visible area.
     */
    private void moveCameraToViewport(QueryInfoVO queryInfo) {
        if (queryInfo == null || queryInfo.getGeometry() == null || queryInfo.getGeometry().getViewport() == null) {
            return;
        }

        ViewportVO viewport = queryInfo.getGeometry().getViewport();
        MapLocationVO northeast = viewport.getNortheast();
        MapLocationVO southwest = viewport.getSouthwest();

        LatLng southwestLatLng = new LatLng(southwest.getLat(), southwest.getLng());
        LatLng northeastLatLng = new LatLng(northeast.getLat(), northeast.getLng());

        LatLngBounds bounds = new LatLngBounds(southwestLatLng, northeastLatLng);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
    }

    /**
     * Uses the platform fragment manager; the map is delivered asynchronously to onMapReady.
     */
    private void initMapFragment() {
        ((SearchMapFragment) getFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(this);
    }

    private void setupDealList() {
        dealRecyclerView = findViewById(R.id.deal_recycler_view);
        dealLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the deal cards scroll sideways under the map.
        dealLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dealRecyclerView.setLayoutManager(dealLayoutManager);

        // Needs typeResourceManager and the injected currency provider, which is why this runs
        // after both are available.
        dealAdapter = new MapDealAdapter(this, typeResourceManager, currencyBehaviorProvider.getCurrencyBehavior());
        dealAdapter.setClickListener(dealClickListener);
        dealRecyclerView.setAdapter(dealAdapter);
    }

    private void setupTitleBarAndReload() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_MAP_BAR_TYPE);
        NewGnbUtils.setWhiteStatusBar(this);

        loadingLayout = findViewById(R.id.map_loading_layout);
        failLayout = findViewById(R.id.map_loading_fail);

        ClickHookDispatcher.setOnClickListener((TextView) findViewById(R.id.map_reload_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any result with items, the keyword search is repeated with no bounds;
                // afterwards only the visible area is reloaded.
                if (firstLoad) {
                    mapPresenter.loadMapData(searchKeyword, null, null, null);
                } else {
                    reloadMapData();
                }
            }
        });
    }

    /**
     * Opens a detail page for product entities only and ignores any other entity. All paths pass
     * the keyword, search id and matched count from searchModel, which updateMapView sets before
     * any deal reaches the list.
     */
    private void openDealDetail(CommonListEntity entity, View clickView) {
        if (!(entity instanceof ProductBaseEntity)) return;

        DisplayItemData displayItemData = new DisplayItemData((ProductBaseEntity) entity);
        // Plain product entities go through the detail intent builder, using the category label as
        // the serial.
        if (entity instanceof ProductEntity) {
            ((CoupangDetailRemoteIntentBuilder)(coupangDetailIntentBuilderProvider.get()))
                    .coupangSrl(displayItemData.getCategoryLabel())
                    .searchKeyword(searchKeyword)
                    .searchCount(String.valueOf(searchModel.getMatchedCount()))
                    .searchId(searchModel.getSearchId())
                    .start(this);
        } else if (entity instanceof ProductVitaminEntity) {
            // Entities with a division type go through the detail page dispatcher; the rest use
            // the other intent builder.
            if (ListItemEntityUtil.hasDivisionType(entity)) {
                this.productDetailPageDispatcher.moveToDetailByEntity(this, (ProductVitaminEntity) entity, new ExtraDTO.Builder()
                        .withSearchKeyword(searchKeyword)
                        .withSourceType("search")
                        .withSearchId(searchModel.getSearchId())
                        .withSearchCount(String.valueOf(searchModel.getMatchedCount()))
                        .withClickedView(clickView)
                        .build());
            } else {
                ((SdpRemoteIntentBuilder)(this.sdpIntentBuilderProvider.get())).from((ProductVitaminEntity) entity)
                        .setSearchKeyword(searchKeyword)
                        .setSourceType("search")
                        .setSearchId(searchModel.getSearchId())
                        .setSearchCount(String.valueOf(searchModel.getMatchedCount()))
                        .setClickedView(clickView)
                        .start(this);
            }
        }
    }

    /**
     * Chooses between a keyword search and a single shop pin. It runs from onMapReady because the
     * shop path draws on googleMap and search responses need markerManager.
     */
    private void handleIntent() {
        if (getIntent() == null) return;

        searchKeyword = getIntent().getStringExtra(MAP_KEYWORD);
        // A non-empty keyword starts an unbounded search and sends a tracking event with the
        // keyword.
        if (StringUtil.isNotEmpty(searchKeyword)) {
            mapPresenter.loadMapData(searchKeyword, null, null, null);
            FeatureTracking trackingData = new FeatureTracking.Builder()
                    .setFeatureName("map_fragment_activity")
                    .setSchemaName("feature_tracking")
                    .setAdditionalComment("Keyword:" + searchKeyword)
                    .build();
            FluentLogger.createEventBuilder().withEventData(trackingData).send();
        } else {
            showShopLocation();
        }
    }

    /**
     * Recomputes displayedItems from all deals under the current filter and redraws the whole
     * list.
     */
    private void refreshDealList() {
        displayedItems = filteringManager.filterItems(allDeals);
        dealAdapter.setItems(displayedItems, filteringManager.getSelectedCategories());
        dealAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before anything else because reloadMapData and showShopLocation read this field.
        this.googleMap = googleMap;

        // Center camera to Korea
        LatLng southKorea = new LatLng(36.659305, 127.922778);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(southKorea, 6));

        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // Reloads only when the zoom changed and neither target coordinate is zero; a pan
                // at the same zoom does not reload here but through touch release.
                if (zoom != position.zoom && (position.target.latitude != 0 && position.target.longitude != 0)) {
                    zoom = position.zoom;
                    reloadMapData();
                }
            }
        });

        // Created before handleIntent so that a response triggered there finds the marker manager
        // ready.
        markerManager = new MarkerManager(activity, googleMap);
        markerManager.setMarkerClickListener(markerClickListener);

        handleIntent();
    }

    private void reloadMapData() {
        // Sends the visible region's corners and the selected categories; the presenter ignores
        // the call unless both corners differ from the last ones sent and at least one category is
        // selected.
        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;
        mapPresenter.loadMapData(searchKeyword, southwest, northeast, filteringManager.getSelectedCategories());
    }

    /**
     * Does nothing for empty legends, which leaves the menu hidden. All received categories start
     * selected. The list is reversed in place after being handed to the managers, so the menu
     * entries come out in reverse response order.
     */
    private void applyFilterCategories(List categories) {
        if (CollectionUtil.isNotEmpty(categories)) {
            typeResourceManager.setTypes(categories);
            filteringManager.setSelectedCategories(categories);

            Collections.reverse(categories);
            filterMenu.addMenuItems(toActionItems(categories));
            filterMenu.setVisibility(View.VISIBLE);
            markerManager.setTypeResourceManager(typeResourceManager);
        }
    }

    /**
     * Hides the loading and failure views, reads the title, coordinates and pin drawable from the
     * intent, using built-in defaults for missing extras, logs them, and adds one non-draggable
     * pin at zoom 15.
     */
    private void showShopLocation() {
        loadingLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);

        String shopTitle = getIntent().getStringExtra("shop_title");
        double shopLat = getIntent().getDoubleExtra("shop_lat", 37.507466);
        double shopLong = getIntent().getDoubleExtra("shop_long", 127.056724);
        int pinResId = getIntent().getIntExtra("pin_res",
                com.telvilia.mobile.domain.search.common.R.drawable.srp_mv_mark_reg_red);
        // The drawable's entry name is looked up only for the tracking comment.
        String resourceEntryName = getResources().getResourceEntryName(pinResId);

        FeatureTracking trackingData = new FeatureTracking.Builder()
                .setFeatureName("map_fragment_activity")
                .setSchemaName("feature_tracking")
                .setAdditionalComment("ShopTitle:" + shopTitle + " Lat:" + shopLat + " Long:" + shopLong +
                        " iconRes:" + resourceEntryName)
                .build();
        FluentLogger.createEventBuilder().withEventData(trackingData).send();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(shopTitle);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(pinResId));
        LatLng position = new LatLng(shopLat, shopLong);
        markerOptions.position(position);

        titleBar.setTitle(getString(R.string.search_location_map));

        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    @Override
    public void showFailView() {
        // Leaves the loading view as it is.
        failLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMapView(SearchMapModel mapModel) {
        this.searchModel = mapModel;
        failLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // An empty item list returns after the status views are hidden, and firstLoad stays true,
        // so a later response still sets up filters and camera.
        if (CollectionUtil.isEmpty(mapModel.getItems())) return;

        if (firstLoad) {
            // Legends must be applied before markers are added, since this hands
            // typeResourceManager to the marker manager.
            applyFilterCategories(mapModel.getMapLegends());
            moveCameraToViewport(mapModel.getQueryInfo());
        }

        List newEntities = filterNewEntities(mapModel.getItems());
        if (CollectionUtil.isNotEmpty(newEntities)) {
            for (Object obj : newEntities) {
                CommonListEntity entity = (CommonListEntity) obj;
                // Each newly accepted deal gets one text icon marker.
                markerManager.addMarkerToMap(new TextIconMarker(activity, entity, typeResourceManager), false, false);
            }

            // Reapplied after adding so that the new markers follow the current category
            // selection.
            markerManager.updateMarkerVisibility(filteringManager.getSelectedCategories());
            refreshDealList();
        }

        firstLoad = false;
    }

    /**
     * Callback through which marker taps are reported; the marker may be null.
     */
    public interface MarkerClickEventListener {
        public void onMarkerClick(@Nullable BaseMarker marker);
    }
}
