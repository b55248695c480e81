/*
 * Shows keyword search results as price pins on a Google map, with a horizontal deal list kept in
 * step with the pins. onCreate builds the presenter, managers and views, then asks for the map.
 * onMapReady creates the MarkerManager and either starts a keyword search or shows one shop pin
 * taken from intent extras. Each non-empty result reaching showSearchResult is checked against
 * allEntities, and only new items become markers; the list is then rebuilt through the category
 * filter. Zoom changes, touch-ups and the reload button ask again for the visible bounds, and
 * every path that touches map or markerManager depends on onMapReady having run.
 */
package com.telvilia.mobile.domain.search.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.MapLocationVO;
import com.telvilia.mobile.common.dto.search.QueryInfoVO;
import com.telvilia.mobile.common.dto.search.ViewportVO;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.filter.listener.MapFilterClickListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.FloatingActionMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.R;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MapFragmentActivity extends BaseActivity implements OnMapReadyCallback, SearchMapView, TouchableWrapper.TouchActionUp {

    /**
     * Intent extra holding the search keyword; when it is missing or empty, the activity shows a
     * single shop pin instead of searching.
     */
    public static final String MAP_KEYWORD = "MAP_KEYWORD";
    private GoogleMap map;
    private FloatingActionMenu filterMenu;
    private TypeResourceManager typeResourceManager;
    private BaseTitleBar titleBar;

    private String keyword;
    /**
     * Starts at -1, which no real zoom level equals, so the first camera change with a non-zero
     * target always counts as a zoom change.
     */
    private float lastZoom = -1.0f;
    private MarkerManager markerManager;
    private MapPresenter presenter;
    private View loadingLayout;
    private View loadingFailView;
    private SearchMapModel searchMapModel;

    // first list set to current camera bounds deal list
    private boolean firstResultPending = true;

    private FilteringManager filteringManager;

    // 인디케이터에 의한 필터링 옵션을 제외한 모든 결과물 리스트
    private List<CommonListEntity> allEntities = new ArrayList<>();
    /**
     * Subset of allEntities that passes the category filter, in the same order as the adapter
     * rows, so an index here is a list position; null until refreshDealList first runs.
     */
    private List<CommonListEntity> displayedEntities;
    private RecyclerView dealRecyclerView;
    private MapDealAdapter dealAdapter;
    private LinearLayoutManager layoutManager;

    private MapDealAdapter.MapDealClickListener dealClickListener = new MapDealAdapter.MapDealClickListener() {
        // 아이템을 클릭하면 해당 핀 클릭
        @Override
        public void onItemClick(String itemId, int position) {
            // Moves the camera to the pin with this id and swaps it to its selected icon.
            markerManager.focusMarkerById(itemId);
            dealRecyclerView.smoothScrollToPosition(position);
            // Lines the tapped item up 50 pixels from the list's leading edge.
            layoutManager.scrollToPositionWithOffset(position, 50);
        }

        @Override
        public void onItemDetail(CommonListEntity entity, @Nullable View shardView) {
            openDealDetail(entity, shardView);
        }
    };

    /**
     * Maps a tapped pin back to its list row by comparing the marker key with each displayed
     * item's id; items that are not ProductBaseEntity are wrapped around an empty map.
     */
    private MarkerClickEventListener markerClickListener = new MarkerClickEventListener() {
        @Override
        public void onMarkerClicked(BaseMarker marker) {
            // displayedEntities is still null if no result has reached the list yet.
            if (CollectionUtil.isEmpty(displayedEntities)) {
                return;
            }
            for (int i = 0; i < displayedEntities.size(); i++) {
                CommonListEntity entity = displayedEntities.get(i);

                DisplayItemData data = entity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity) entity) : new DisplayItemData(new HashMap<String, Object>());
                if (marker.getKey().equals(data.getId())) {
                    dealAdapter.selectItem(marker.getKey());
                    layoutManager.scrollToPositionWithOffset(i, 50);
                }
            }
        }
    };

    /**
     * Toggling a category only changes visibility and the displayed subset; allEntities is
     * untouched, so toggling it back restores the same pins and rows.
     */
    private MapFilterClickListener filterClickListener = new MapFilterClickListener() {
        @Override
        public void onFilterClick(MapCategoryTypeVO item) {
            filteringManager.toggleCategory(item);
            markerManager.filterMarkersByCategory(filteringManager.getSelectedCategories());
            refreshDealList();
        }
    };

    /**
     * Runs only for the first result. The categories go to typeResourceManager before
     * buildFilterItems, because the menu backgrounds are looked up there.
     */
    private void applyCategories(List<MapCategoryTypeVO> categories) {
        if (CollectionUtil.isNotEmpty(categories)) {
            typeResourceManager.setCategoryTypes(categories);
            filteringManager.setSelectedCategories(categories);

            // Reverses the list in place, so the floating menu shows the categories in the
            // opposite order to the response.
            Collections.reverse(categories);
            filterMenu.setActionItems(buildFilterItems(categories));
            filterMenu.setVisibility(View.VISIBLE);
            // Recreated TextIconMarker objects in MarkerManager take their colours and icons from
            // this manager.
            markerManager.setTypeResourceManager(typeResourceManager);
        }
    }

    /**
     * Fallback used when no keyword was given: no request is made, so both loading overlays are
     * hidden at once. Missing extras fall back to the defaults written here.
     */
    private void showShopLocation() {
        loadingLayout.setVisibility(View.GONE);
        loadingFailView.setVisibility(View.GONE);

        String shopTitle = getIntent().getStringExtra("shop_title");
        double lat = getIntent().getDoubleExtra("shop_lat", 37.507466);
        double lng = getIntent().getDoubleExtra("shop_long", 127.056724);
        int pinRes = getIntent().getIntExtra("pin_res", R.drawable.srp_mv_mark_reg_red);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(shopTitle);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(pinRes));
        LatLng latLng = new LatLng(lat, lng);
        markerOptions.position(latLng);

        titleBar.setTitle(getString(com.telvilia.mobile.domain.search.R.string.search_location_map));
        map.addMarker(markerOptions);
        // Zooms in to level 15 on the shop pin.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    @NonNull
    private List<FloatingActionMenu.ActionItem> buildFilterItems(@Nullable List<MapCategoryTypeVO> filterItems) {
        List<FloatingActionMenu.ActionItem> actionItems = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(filterItems)) {
            for (MapCategoryTypeVO item : filterItems) {
                String type = item.getType();
                FloatingActionMenu.ActionItem actionItem = new FloatingActionMenu.ActionItem.Builder().data(item).title(item.getName()).background(typeResourceManager.getFilterBackground(type)).build();
                actionItems.add(actionItem);
            }
        }

        return actionItems;
    }

    /**
     * Returns the entities that pass the current filter and whose id is not yet in allEntities,
     * and appends them to allEntities. Example: allEntities holds A and B and the response brings
     * B and C, so C is returned and allEntities becomes A, B, C. Items rejected by the filter at
     * this moment are never stored.
     */
    private List<CommonListEntity> filterNewEntities(List<CommonListEntity> entities) {
        List<CommonListEntity> newList = new ArrayList<>();
        List<CommonListEntity> filtered = filteringManager.filter(entities); // 현재 필터링 옵션을 통과한 결과

        // 전체 추가
        if (CollectionUtil.isEmpty(this.allEntities)) {
            this.allEntities.addAll(filtered);
            newList.addAll(filtered);
            return newList;
        }

        boolean isExist;

        // 지도를 드래그 할 때 겹치는 마커는 필터링
        for (CommonListEntity entity : filtered) {
            isExist = false;
            for (CommonListEntity preEntity : this.allEntities) {
                DisplayItemData data = entity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity) entity) : new DisplayItemData(new HashMap<String, Object>());
                DisplayItemData preData = preEntity instanceof ProductBaseEntity ? new DisplayItemData((ProductBaseEntity) preEntity) : new DisplayItemData(new HashMap<String, Object>());

                // Both ids must be non-null to match, so an item without an id is never seen as a
                // duplicate and is added again on every response.
                boolean isSameId = data.getId() != null && preData.getId() != null
                        && data.getId().equals(preData.getId());
                if (isSameId) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) { // 이전 아이템 결과 중 중복 결과가 없으면 추가해서 반환.
                this.allEntities.add(entity);
                newList.add(entity);
            }
        }

        return newList;
    }

    private void setupFilterMenu() {
        filterMenu = findViewById(com.telvilia.mobile.domain.search.R.id.map_filter_floating_view);
        filterMenu.setSearchCategoryType(true);
        filterMenu.setMapFilterClickListener(filterClickListener);
    }

    /**
     * Does nothing unless the query info carries a full viewport. Padding 0 lets the bounds fill
     * the whole map view.
     */
    private void moveCameraToViewport(QueryInfoVO queryInfoVO) {
        if (queryInfoVO != null && queryInfoVO.getGeometry() != null && queryInfoVO.getGeometry().getViewport() != null) {
            ViewportVO viewport = queryInfoVO.getGeometry().getViewport();
            MapLocationVO northeast = viewport.getNortheast();
            MapLocationVO southwest = viewport.getSouthwest();

            LatLng south = new LatLng(southwest.getLat(), southwest.getLng());
            LatLng north = new LatLng(northeast.getLat(), northeast.getLng());
            LatLngBounds bounds = new LatLngBounds(south, north);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        }
    }

    /**
     * Uses the framework fragment manager because SearchMapFragment extends the framework
     * MapFragment; onMapReady is called later with the map.
     */
    private void loadMapAsync() {
        SearchMapFragment mapFragment = (SearchMapFragment) getFragmentManager().findFragmentById(com.telvilia.mobile.domain.search.R.id.map_fragment);
        mapFragment.getMapAsync(this);
    }

    /**
     * Needs typeResourceManager already set, since the adapter is built with it; onCreate creates
     * it first.
     */
    private void setupDealList() {
        dealRecyclerView = findViewById(com.telvilia.mobile.domain.search.R.id.deal_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dealRecyclerView.setLayoutManager(layoutManager);
        dealAdapter = new MapDealAdapter(this, typeResourceManager);
        dealAdapter.setClickListener(dealClickListener);
        dealRecyclerView.setAdapter(dealAdapter);
    }

    private void setupTitleBarAndLoading() {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(this, TitleBarStyle.WHITE_GNB_MAP_BAR_TYPE);
        NewGnbUtils.setup(this);
        loadingLayout = findViewById(com.telvilia.mobile.domain.search.R.id.map_loading_layout);
        loadingFailView = findViewById(com.telvilia.mobile.domain.search.R.id.map_loading_fail);

        TextView reloadButton = findViewById(com.telvilia.mobile.domain.search.R.id.map_reload_button);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a non-empty result has arrived, retries the plain keyword search with no
                // bounds; after that, reloads for the visible area.
                if (firstResultPending) {
                    presenter.loadDeals(keyword, null, null, null);
                } else {
                    requestMapBounds();
                }
            }
        });
    }

    /**
     * Items that are not ProductBaseEntity are ignored. The two product kinds open different
     * detail screens, and only the second passes the shared view for a transition. Both log the
     * click with the search id and matched count. The list only gets items after showSearchResult
     * has stored searchMapModel.
     */
    private void openDealDetail(CommonListEntity entity, @Nullable View shardView) {
        if (!(entity instanceof ProductBaseEntity)) {
            return;
        }

        DisplayItemData data = new DisplayItemData((ProductBaseEntity) entity);

        if (entity instanceof ProductEntity) {
            CoupangDetailRemoteIntentBuilder.create()
                    .itemId(data.getId())
                    .searchKeyword(keyword)
                    .searchCount(String.valueOf(searchMapModel.getMatchedCount()))
                    .searchId(searchMapModel.getSearchId())
                    .start(this);

            SearchLogger.logItemClick(SearchLogger.ClickItemType.MAP, getString(com.telvilia.mobile.common.R.string.click_search_map_deal), entity, keyword, false, searchMapModel.getSearchId(),
                    String.valueOf(searchMapModel.getMatchedCount()));
        } else if (entity instanceof ProductVitaminEntity) {
            SdpRemoteIntentBuilder.create((ProductVitaminEntity) entity)
                    .searchKeyword(keyword).sourceType("search")
                    .searchId(searchMapModel.getSearchId())
                    .searchCount(String.valueOf(searchMapModel.getMatchedCount()))
                    .sharedView(shardView)
                    .start(this);

            SearchLogger.logItemClick(SearchLogger.ClickItemType.MAP, getString(com.telvilia.mobile.common.R.string.click_search_map_product), entity, keyword, false,
                    searchMapModel.getSearchId(), String.valueOf(searchMapModel.getMatchedCount()));
        }
    }

    /**
     * Called from onMapReady, because both branches depend on the map. A null intent leaves the
     * map at its starting camera.
     */
    private void loadInitialData() {
        if (getIntent() == null) {
            return;
        }

        keyword = getIntent().getStringExtra(MAP_KEYWORD);

        if (StringUtil.isNotEmpty(keyword)) {
            presenter.loadDeals(keyword, null, null, null);
        } else {
            showShopLocation();
        }
    }

    /**
     * Rebuilds the rows from allEntities rather than from the last response, so earlier pins stay
     * in the list.
     */
    private void refreshDealList() {
        this.displayedEntities = filteringManager.filter(this.allEntities);
        dealAdapter.setData(this.displayedEntities, filteringManager.getSelectedCategories());
        dealAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the visible rectangle's corners with the selected categories; the presenter decides
     * whether a request is actually made.
     */
    private void requestMapBounds() {
        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
        LatLngBounds bounds = visibleRegion.latLngBounds;

        LatLng southWest = bounds.southwest;
        LatLng northeast = bounds.northeast;

        presenter.loadDeals(keyword, southWest, northeast, filteringManager.getSelectedCategories());
    }

    /**
     * SearchMapView
     */

    @Override
    public void showLoadFailure() {
        // Only shows the failure view, whose reload button retries.
        loadingFailView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty entity list returns before firstResultPending is cleared, so the next reload
     * repeats the unbounded search and a later non-empty result still sets the categories and
     * camera.
     */
    @Override
    public void showSearchResult(SearchMapModel model) {
        this.searchMapModel = model;
        loadingFailView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        if (CollectionUtil.isEmpty(model.getEntities())) {
            return;
        }

        if (firstResultPending) {
            applyCategories(model.getMapLegends());

            // change camera
            moveCameraToViewport(model.getQueryInfo());
        }

        List<CommonListEntity> newEntities = filterNewEntities(model.getEntities());

        if (CollectionUtil.isNotEmpty(newEntities)) {
            for (CommonListEntity entity : newEntities) {
                // Markers are added hidden; filterMarkersByCategory below then shows those whose
                // category is selected.
                BaseMarker marker = new TextIconMarker(context, entity, typeResourceManager);
                markerManager.addMarker((TextIconMarker) marker, false, false);
            }
            markerManager.filterMarkersByCategory(filteringManager.getSelectedCategories());
            refreshDealList();
        }

        firstResultPending = false;
    }

    /**
     * Life Cycle Method
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the presenter and typeResourceManager must exist before the views that
        // use them are set up.
        super.onCreate(savedInstanceState);
        setContentView(com.telvilia.mobile.domain.search.R.layout.activity_map_fragment);
        presenter = new MapPresenter();
        presenter.attachView(this);
        filteringManager = new FilteringManager();
        typeResourceManager = new TypeResourceManager(this);
        setupTitleBarAndLoading();
        loadMapAsync();
        setupDealList();
        setupFilterMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending request when the activity goes away.
        presenter.release();
    }

    /**
     * OnMapReadyCallback, TouchActionUp callback
     */

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // Move and zoom to Korea
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(36.659305, 127.922778), 6.0f));
        // Turns off the map's built-in controls.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setIndoorLevelPickerEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // Requests only when the zoom differs from the last recorded value; a pan at the same zoom
        // is picked up by onTouchUp instead. lastZoom is updated only when the target is usable,
        // so a skipped change is compared again on the next callback.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // zoom 만 변경된 경우에만 서버와 통신
                if (lastZoom != cameraPosition.zoom) {

                    // ignore a camera target at latitude or longitude 0
                    if (cameraPosition.target.latitude != 0 && cameraPosition.target.longitude != 0) {
                        lastZoom = cameraPosition.zoom;
                        requestMapBounds();
                    }
                }
            }
        });

        // Created here because it needs the GoogleMap; its constructor registers it as the map's
        // marker click listener.
        this.markerManager = new MarkerManager(context, googleMap);
        this.markerManager.setClickListener(markerClickListener);

        SearchLogger.logPageView(getString(com.telvilia.mobile.common.R.string.search_map));

        // Runs last so that map and markerManager are ready for the search or the shop pin.
        loadInitialData();
    }

    @Override
    public void onTouchUp() {
        requestMapBounds();
    }

    /**
     * Lets MarkerManager report pin taps back to the activity.
     */
    public interface MarkerClickEventListener {
        void onMarkerClicked(BaseMarker marker);
    }

}
