/*
 * Shows one travel product's location with nearby places on a Google map, alongside a collapsible
 * nearby list. onCreate finishes the activity unless the intent carries the MAP_DATA extra;
 * otherwise it wires the title bar, map fragment and list. When the map is ready it builds a
 * TravelMapManager and asks the presenter to update the view, which pushes markers and list items
 * back through the view methods. List taps, marker taps and map clicks go to the presenter, and it
 * answers by selecting or clearing list items or focusing a marker.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.map.TravelMapManager;
import com.telvilia.mobile.domain.travel.map.presenter.TravelDetailMapPresenter;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDataInfo;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerDecoInfo;
import com.telvilia.mobile.domain.travel.map.source.TravelDetailMapIntentData;
import com.telvilia.mobile.domain.travel.map.widget.TravelDetailMapNearbyListLayout;
import com.telvilia.mobile.domain.travel.util.Callable1;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public final class TravelDetailPageMapActivity extends Hilt_TravelDetailPageMapActivity<TravelDetailPageMapView, TravelDetailMapPresenter> implements TravelDetailPageMapView, OnMapReadyCallback {

    /**
     * Assigned in initialize, so it is null if the activity finished for lack of intent data.
     */
    TravelDetailMapNearbyListLayout nearbyListLayout;
    View mapLayout;
    @Inject
    TitleBarBuilder titleBarBuilder;
    private BaseTitleBar titleBar;
    /**
     * Null until onMapReady; updateMapView and clickMarker depend on it being set.
     */
    private TravelMapManager mapManager;

    /**
     * True only when the MAP_DATA extra deserializes to a non-null object.
     */
    private boolean hasMapIntentData() {
        return (TravelDetailMapIntentData) getIntent().getSerializableExtra("MAP_DATA") != null;
    }

    private void setupTitleBar() {
        this.titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.k(this);
    }

    /**
     * The layout's map_fragment must be a TravelPageCommonMapFragment; this activity is the
     * map-ready callback.
     */
    private void setupMapFragment() {
        ((TravelPageCommonMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(this);
    }

    /**
     * Rewrites only the bottom margin, setting the other three sides to 0, and reapplies the
     * params so the layout updates.
     */
    private void updateMapBottomMargin(final int bottomMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        mapLayout.setLayoutParams(layoutParams);
    }

    /**
     * Views are looked up before setupTitleBar and setupMapFragment, and the listener is set last,
     * once nearbyListLayout exists.
     */
    private void initialize() {
        mapLayout = findViewById(R.id.layout_map);
        nearbyListLayout = (TravelDetailMapNearbyListLayout) findViewById(R.id.layout_nearby_list);
        setupTitleBar();
        setupMapFragment();
        nearbyListLayout.setOnEventListener(new TravelDetailMapNearbyListLayout.OnEventListener(){

            @Override
            public void onHeaderClick(boolean isExpanded) {
                presenter.onNearListToggled(isExpanded);
            }

            @Override
            public void onListItemClick(int position) {
                // The clicked position is not passed to the presenter.
                presenter.onNearItemClicked();
            }

        });
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_travel_detail_page_map;
    }

    @Override
    public TravelDetailMapPresenter createPresenter() {
        // Builds the presenter from the MAP_DATA extra, logging through TravelLogger.empty() and
        // using the ResourceWrapper module.
        TravelDetailMapIntentData intentData = (TravelDetailMapIntentData) getIntent().getSerializableExtra("MAP_DATA");
        ResourceWrapper resourceWrapper = (ResourceWrapper) ModuleManager.getModule(CommonModule.RESOURCE_WRAPPER);
        return new TravelDetailMapPresenter(intentData.getProductType(), intentData.getProductId(), intentData.getVendorItemPackageId(), intentData.getTitle(), intentData.getData(), resourceWrapper, TravelLogger.empty(), intentData.getLogDataInfo());
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without intent data there is nothing to show, so the activity closes instead of
        // initializing its views.
        if (hasMapIntentData()) {
            initialize();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.logPageView();
    }

    @Override
    public void updateTitle(String title) {
        // The second title text is passed as null.
        titleBar.setTitleTexts(title, null);
    }

    @Override
    public void updateNearbyListView(List<MapMarkerData> markerDatas) {
        // Each item tap is forwarded to the presenter as a marker click; the callback always
        // returns false.
        nearbyListLayout.bindItems(markerDatas, new Callable1<MapMarkerData>(){

            @Override
            public boolean call(MapMarkerData param) {
                presenter.onMarkerClicked(param);
                return false;
            }

        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The manager gets the application context, this activity as its event listener, the flag
        // true and a zoom of 16.3.
        mapManager = new TravelMapManager(getApplicationContext(), googleMap, this, true, 16.3f);
        // The presenter is asked to update the view only after mapManager exists, because
        // updateMapView uses it at once.
        presenter.updateView();
    }

    @Override
    public void updateMapView(List<MapMarkerData> markerDatas) {
        // Target markers use the target drawable and others the nearby shade; both are anchored at
        // horizontal centre and bottom (0.5, 1.0), with info windows raised by 1.9 for the target
        // and 2.6 for others.
        MapMarkerDataInfo markerDataInfo = new MapMarkerDataInfo();
        MapMarkerDecoInfo decoInfo = new MapMarkerDecoInfo();
        decoInfo.setTargetResId(com.telvilia.mobile.commonui.R.drawable.ic_map_target_marker);
        decoInfo.setNoneTargetResId(com.telvilia.mobile.commonui.R.drawable.ic_map_nearby_shade_marker);
        decoInfo.setAnchorU(0.5f);
        decoInfo.setAnchorV(1.0f);
        decoInfo.setInfoWindowAnchorU(0.5f);
        decoInfo.setInfoWindowAnchorTargetV(1.9f);
        decoInfo.setInfoWindowAnchorNoneTargetV(2.6f);
        markerDataInfo.setDecoInfo(decoInfo);
        markerDataInfo.setMarkers(markerDatas);
        this.mapManager.setupMap(true);
        this.mapManager.setMarkers(markerDataInfo, true);
        this.mapManager.moveCameraToMarkers(markerDataInfo.getMarkers(), true, false);
        // The bottom margin leaves room for the nearby list only when there are several markers:
        // with 3 markers it is the travel_detail_map_margin_bottom dimension, and with 1 marker it
        // is 0.
        int margin = CollectionUtil.size(markerDatas) > 1 ? (int) getResources().getDimension(R.dimen.travel_detail_map_margin_bottom) : 0;
        updateMapBottomMargin(margin);
    }

    @Override
    public void initNearbyListItemSelection() {
        nearbyListLayout.clearCheckedItems();
    }

    @Override
    public void selectNearbyListItemByPosition(int position) {
        nearbyListLayout.selectItem(position);
    }

    @Override
    public void clickMarker(MapMarkerData markerData) {
        mapManager.focusMarker(markerData);
    }

    @Override
    public void onMarkerClicked(MapMarkerData markerData) {
        // A marker tap on the map is routed to the presenter, which decides which list item to
        // select.
        presenter.selectNearbyListItem(markerData);
    }

    @Override
    public void onMapClicked() {
        // Tapping empty map space asks the presenter to reset the list selection.
        presenter.initNearbyListSelection();
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapMoved(boolean isUserAction) {
    }

    @Override
    public void onMapZoomed() {
    }

    @Override
    public void onMarkerListClicked(List<MapMarkerData> list) {
    }
}
