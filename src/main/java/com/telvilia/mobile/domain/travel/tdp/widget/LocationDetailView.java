/*
 * Shows an accommodation's location as a full-address line, an address and landmark block, an
 * expandable description and a non-interactive Google Maps preview with one marker. bindData
 * stores the coordinates and fills the texts. The map is drawn by setupMap, which needs both the
 * GoogleMap handed to onMapReady and the stored coordinates. When the map is not ready yet,
 * bindData asks for it one second later, and onMapReady then draws it. The hosting screen must
 * forward its lifecycle callbacks here so the embedded map view gets them. Clicks on the map, the
 * marker and the "more" text go to an optional OnItemClickListener.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.databinding.TravelLocationDetailViewBinding;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelFragmentLifeCycleObserver;
import com.telvilia.mobile.domain.travel.tdp.vo.LocationAccommodationVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class LocationDetailView extends RelativeLayout implements OnMapReadyCallback, TravelFragmentLifeCycleObserver {

    private TravelLocationDetailViewBinding binding;
    /**
     * Boxed so that null can mean "no coordinates"; while either one is null, setupMap draws
     * nothing.
     */
    private Double latitude;
    private Double longitude;

    /**
     * Stays null until onMapReady runs.
     */
    private GoogleMap map;
    /**
     * Set only in onMapReady; bindData checks it to decide whether to draw now or to request the
     * map first.
     */
    boolean mapReady = false;

    /**
     * Optional; every forwarding path checks it for null before calling it.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Both map callbacks receive the map view itself, not the marker or the clicked point.
     */
    public interface OnItemClickListener {
        void onMoreTextClick();
        void onMapLayoutClick(View view);
        void onMapMarkerClick(View view);
    }

    public LocationDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LocationDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only a view that is already selectable is touched: turning the flag off and on again sets up
     * selection anew after the view is attached. Non-selectable text is left as it is.
     */
    private void refreshTextSelection() {
        if (binding.fullAddress.isTextSelectable()) {
            binding.fullAddress.setTextIsSelectable(false);
            binding.fullAddress.setTextIsSelectable(true);
        }
    }

    /**
     * The inflated layout is attached to this view. From then on the description's "more" click is
     * passed on to itemClickListener, if one is set.
     */
    private void initView(Context context) {
            binding = TravelLocationDetailViewBinding.inflate(LayoutInflater.from(context), this, true);

            binding.detailDescription.setOnMoreClickListener(new DescriptionDetailView.OnMoreClickListener() {
                @Override
                public void onMoreClicked() {
                    if (itemClickListener != null) {
                        itemClickListener.onMoreTextClick();
                    }
                }
            });
    }

    /**
     * Turns off zoom, scroll, compass, indoor, my-location and toolbar controls so the map acts as
     * a fixed preview. Taps still reach the click listeners that setupMap registers.
     */
    private void disableMapGestures(GoogleMap map) {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Registers this view as the OnMapReadyCallback, so the ready map arrives in onMapReady.
     */
    private void getMapAsync() {
        binding.map.getMapAsync(this);
    }

    /**
     * Does nothing unless the map and both coordinates are present. It is called from onMapReady
     * and from bindData once the map is ready.
     */
    private void setupMap() {
        if (map != null && latitude != null && longitude != null) {
            // Anchor (0.5, 1) puts the bottom centre of the marker image, the pin tip, on the
            // coordinate.
            map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_target_marker))
                            .anchor(0.5f, 1f)
                            .position(new LatLng(latitude, longitude)));
            // Keeps the map's current bearing, centres on the coordinate and uses a fixed zoom of
            // 16.3; moveCamera jumps there without animation.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .bearing(map.getCameraPosition().bearing)
                    .zoom(16.3f)
                    .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    if (itemClickListener != null) {
                        itemClickListener.onMapLayoutClick(binding.map);
                    }
                }
            });

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (itemClickListener != null) {
                        itemClickListener.onMapMarkerClick(binding.map);
                    }
                    // Returning true consumes the marker click, so the map's default marker
                    // handling does not run.
                    return true;
                }
            });
        }

    }

    /**
     * Hides the whole address block when the value object is null or has an empty address.
     * Otherwise the title prefers the local-language address and falls back to the plain address.
     */
    private void setMapAddressLayout(LocationAccommodationVO accommodationLocationVo) {
        if (accommodationLocationVo == null || StringUtil.isEmpty(accommodationLocationVo.getAddress())) {
            WidgetUtil.setVisibleOrGone(binding.mapAddressLayout, false);
            return;
        }
        binding.mapAddressTitle.setText(StringUtil.defaultIfEmpty(accommodationLocationVo.getLocalLanguageAddress(), accommodationLocationVo.getAddress()));
        // The landmark-distance line is hidden when that text is empty.
        if (StringUtil.isEmpty(accommodationLocationVo.getLandmarkDistance())) {
            WidgetUtil.setVisibleOrGone(binding.mapAddressDescription, false);
        } else {
            binding.mapAddressDescription.setText(accommodationLocationVo.getLandmarkDistance());
        }
    }

    /**
     * accommodationLocationVo must not be null. A null one throws at getFullAddress, and like any
     * other exception here it is logged and the whole view is hidden.
     */
    public void bindData(String descriptionTitle, LocationAccommodationVO accommodationLocationVo, List descriptions) {

        try {
            String fullAddress = accommodationLocationVo.getFullAddress();
            WidgetUtil.setTextOrHide(binding.fullAddress, fullAddress);
            // The full-address row is shown only when the text is non-empty.
            WidgetUtil.setVisibleOrGone(binding.fullAddressLayout, !TextUtils.isEmpty(fullAddress));

            // Stored before any map work, because a later onMapReady reads these fields through
            // setupMap.
            latitude = accommodationLocationVo.getLatitude();
            longitude = accommodationLocationVo.getLongitude();

            setMapAddressLayout(accommodationLocationVo);

            // Once the map is ready, draw at once; otherwise request the map in one second (1000
            // ms). onMapReady then draws using the coordinates stored above.
            if (mapReady) {
                setupMap();
            } else {
                binding.map.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMapAsync();
                    }
                }, 1000);
            }

            // With no descriptions the description section is hidden and the title text is left
            // untouched.
            if (CollectionUtil.isEmpty(descriptions)) {
                WidgetUtil.setVisibleOrGone(binding.detailDescription, false);
            } else {
                WidgetUtil.setTextOrHide(binding.titleText, descriptionTitle);
                binding.detailDescription.setContent(true, null, descriptions);
            }
        } catch (Exception ex) {
            // A failure anywhere in binding removes the whole view from the layout instead of
            // showing partial data.
            new InternalLogImpl().log(this.getClass(), ex);
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies text selection each time the view is attached to a window.
        refreshTextSelection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle methods below each pass the callback to the embedded map view, which needs
        // them to create, show, pause and release the map.
        if (binding.map != null) {
            binding.map.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        if (binding.map != null) {
            // An exception while destroying the map view is logged and not rethrown, so teardown
            // of the host goes on.
            try {
                binding.map.onDestroy();
            } catch (Exception ex) {
                new InternalLogImpl().log(this.getClass(), ex);
            }
        }
    }

    @Override
    public void onLowMemory() {
        if (binding.map != null) {
            binding.map.onLowMemory();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map for setupMap and marks it ready, so later bindData calls draw at once.
        this.map = googleMap;

        mapReady = true;

        // Swaps the loading indicator for the map container only after the map exists.
        binding.loadingView.setVisibility(GONE);
        binding.mapContainer.setVisibility(View.VISIBLE);

        disableMapGestures(googleMap);

        // Draws the marker now if bindData has already stored the coordinates.
        setupMap();
    }

    @Override
    public void onPause() {
        if (binding.map != null) {
            binding.map.onPause();
        }
    }

    @Override
    public void onResume() {
        if (binding.map != null) {
            binding.map.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (binding.map != null) {
            binding.map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        if (binding.map != null) {
            binding.map.onStart();
        }
    }

    @Override
    public void onStop() {
        if (binding.map != null) {
            binding.map.onStop();
        }
    }

    /**
     * Pass null to stop forwarding clicks; every forwarding path checks it for null.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
