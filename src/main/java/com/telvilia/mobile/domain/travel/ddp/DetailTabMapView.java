/*
 * Shows the places attached to a product detail: a spinner lists the place names, and picking one
 * fills the name, address and phone fields and loads a static map image into a web view. onDisplay
 * fills the spinner and shows the first place right away; each later selection shows that place
 * again. The selected place's coordinates, name, address, phone and map intent are kept in fields
 * that the three buttons read. Those buttons open the in-app map, dial after a confirmation
 * dialog, or hand a geo URI to an external app; the last is hidden when no app can take it. Of the
 * lifecycle callbacks, only onDestroy does any work.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.product.DetailCoupangPlacesVO;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailTabMapView extends RelativeLayout implements View.OnClickListener, DetailActivityCycleImpl {

    /** 맵뷰 */
    private CoupangWebView mapView;
    

    private TextView placeNameView;
    private TextView addressView;
    private TextView phoneView;
    private Spinner placeSpinner;

    /**
     * Dial target with hyphens removed, for example 12-34 becomes 1234; empty when the place has
     * no number.
     */
    private String phoneNumber;

    private double latitude;
    private double longitude;
    private String placeName;
    private String placeAddress;
    private View directionsButton;
    /**
     * Null when no installed app resolves the geo intent; updateDirectionsVisibility hides the
     * directions button in that case.
     */
    private Intent mapIntent;
    
    /**
     * Set only when the host is CoupangDetailActivity; the map and dial buttons do nothing while
     * it is null.
     */
    private CoupangDetailActivity detailActivity;
    private Context context;
    
    public DetailTabMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void init(Context context) {
        if (isInEditMode()) {
            return;
        }

        this.context = context;
        if (ActivityUtil.findActivity(context) instanceof CoupangDetailActivity){
            detailActivity= (CoupangDetailActivity)ActivityUtil.findActivity(context);
        }

        View.inflate(getContext(), R.layout.activity_coupang_detail_content_tabview_mapview, this);

        initLayout();
        // Listeners are attached in init, once, since the buttons come from the inflated layout
        // and do not change.
        initLayoutEvent();
    }

    @Override
    public void initLayout() {
        placeNameView = (TextView)findViewById(R.id.shop_value_03);
        addressView = (TextView)findViewById(R.id.shop_value_01);
        phoneView = (TextView)findViewById(R.id.shop_value_02);
        placeSpinner = (Spinner)findViewById(R.id.shop_select_text);
        
        mapView = (CoupangWebView)findViewById(R.id.shop_map_img);
        directionsButton = findViewById(R.id.shop_btn03);
    }
    
    @Override
    public void initLayoutEvent() {
    	ClickHookDispatcher.setOnClickListener(findViewById(R.id.shop_btn01), this);
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.shop_btn02), this);
        ClickHookDispatcher.setOnClickListener(directionsButton, this);
    }
    
	@Override
	public void onClick(View v) {
    	int viewId = v.getId();
    	if (viewId == R.id.shop_btn01) {
            if (detailActivity != null){
                // Passes the coordinates and name of the place last shown, via the application's
                // global dispatcher.
                EntryPointAccessors.fromApplication(v.getContext(), CommonModuleEntryPoint.class)
                        .getGlobalDispatcher().moveToMapView(detailActivity, latitude, longitude, placeName);
            }
    	} else if (viewId == R.id.shop_btn02) {
            // Built once per click; the dial intent opens the dialer with the number filled in
            // rather than placing the call.
            final StringBuilder telBuilder = new StringBuilder().append("tel:").append(phoneNumber);

            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button dials; any failure starting the dialer, including a
                    // cleared activity, is logged instead of thrown.
                    if (DialogInterface.BUTTON_POSITIVE==which) {
                        try {
                            detailActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telBuilder.toString())));
                        } catch (Exception e) {
                            new InternalLogImpl().log(getClass(), e);
                        }
                    }
                }
            };

            if (detailActivity != null){
                CommonDialog.showAlertByResIds(detailActivity, com.telvilia.mobile.commonui.R.string.msg_shop_phonenum_call,
                        -1, com.telvilia.mobile.commonui.R.string.str_yes, com.telvilia.mobile.commonui.R.string.str_no,
                        positiveListener);
            }
    	} else if (viewId == R.id.shop_btn03) {
    		startMapIntent();
    	}
	}

	private Intent buildMapIntent() {
		Intent intent;
		// %f gives six decimals, so latitude 37.5 and longitude 127 become
		// geo:37.500000,127.000000?q= followed by the address.
		String uri = String.format(Locale.getDefault(), "geo:%f,%f?q=%s", latitude, longitude, placeAddress);
		Uri point = Uri.parse(uri);
		intent = new Intent(Intent.ACTION_VIEW, point);
		
		// Returns null, not an intent no app can handle, so the caller can hide the button.
		if (intent.resolveActivity(getContext().getPackageManager()) == null) {
			return null;
		} else {
			return intent;
		}
	}

	/**
	 * Wraps the image in a minimal page with no margins and the image stretched to full width.
	 */
	private String buildMapHtml(String imgUrl) {
        StringBuilder buf = new StringBuilder();
        buf.append("<!DOCTYPE HTML PUBLIC '-//W3C//DTD HTML 4.01 Transitional//EN' 'http://www.w3.org/TR/html4/loose.dtd'>");
        buf.append("<html><head><style> img {width:100%} body {margin: 0; padding: 0;} </style></head><body><img src='");
        buf.append(appendQueryMarker(imgUrl));
        buf.append("'/></body></html>");
        return buf.toString();
    }
	
	private void startMapIntent(){
		if (mapIntent != null) {
			try {
				// The catch covers the case where the resolving app goes away between building the
				// intent and the click.
				getContext().startActivity(mapIntent);
			} catch(ActivityNotFoundException e) {
				/* no application can show the location; ignored */
			}
		}
	}

	/**
	 * A URL with no key parameter gets a trailing ampersand, for example ending in ?w=300 becomes
	 * ?w=300&; a URL with a key, or an empty one, is returned as is.
	 */
	private String appendQueryMarker(String imgUrl) {
        if (StringUtil.isEmpty(imgUrl)) {
            return imgUrl;
        }
        // append '&' when the URL has no "key" parameter
        if (StringUtil.isEmpty(Uri.parse(imgUrl).getQueryParameter("key"))) {
            return !imgUrl.endsWith("&") ? imgUrl+"&" : imgUrl;
        }
        return imgUrl;
    }
	
	private void updateDirectionsVisibility(){
		if (mapIntent == null) {
			directionsButton.setVisibility(View.GONE);
		}else{
			directionsButton.setVisibility(View.VISIBLE);
		}
	}
    
    /**
     * Callers pass an index within the places list; a null entry at that index leaves the current
     * display unchanged.
     */
    private void showPlaceAt(CoupangDetailVO detail, int pos) {
    	DetailCoupangPlacesVO place = detail.getPlaces().get(pos);
        if (place != null) {
            placeNameView.setText(place.getName());
            addressView.setText(place.getAddress());
            phoneView.setText(place.getPhonenumber());

            if (place.getPhonenumber() != null) {
                phoneNumber = place.getPhonenumber()
                        .replace("-", "");
            } else {
                phoneNumber = "";
            }

            latitude = Double.valueOf(place.getLat());
            longitude = Double.valueOf(place.getLng());
            placeName = place.getName();
            placeAddress = place.getAddress();

            // The intent is rebuilt for each place, so the directions button's visibility follows
            // the selected place.
            mapIntent = buildMapIntent();
            updateDirectionsVisibility();

            mapView.loadDataWithBaseURL(null, buildMapHtml(place.getMapUrl()), "text/html", "UTF-8", null);
            mapView.setVerticalScrollbarOverlay(false);
            
        }
    }

    @Override
    public void prepareDisplay(String detailItemId) {
        /* Nothing to prepare */
    }
    
    @Override
    public void onDisplay(final CoupangDetailVO detail, String dummyForMapVieW) {
    	if (detail == null) {
            return;
        }

        List<String> items = new ArrayList<>();

        List<DetailCoupangPlacesVO> places = detail.getPlaces();
        for (DetailCoupangPlacesVO place : places) {
            items.add(place.getName());
        }

        // Spinner positions match list indexes, so a selected position maps straight to a place.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_shop_select, R.id.select_shop_name, items);
        placeSpinner.setAdapter(adapter);
        placeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long arg3) {
                // On each selection the place at that position is shown again, provided the list
                // is non-empty.
                if (detail.getPlaces() != null && detail.getPlaces().size() > 0) {
                    showPlaceAt(detail, pos);
                    latitude = Double.valueOf(detail.getPlaces().get(pos).getLat());
                    longitude = Double.valueOf(detail.getPlaces().get(pos).getLng());
                    placeName = detail.getPlaces().get(pos).getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Shows the first place at once rather than waiting for a selection callback from the
        // spinner.
        showPlaceAt(detail, 0);
    }
    
    @Override
    public void onDestroy() {
        // Clears the references to the host, removes the child views, and resets the page in the
        // map web view, which the field still holds.
        this.context = null;
        this.detailActivity = null;
        removeAllViews();
        mapView.resetPage();
    }
    
    /**
     * No work is needed on stop, pause, resume or back; the map page stays loaded until onDestroy.
     */
    @Override
    public void onStop() {
        
    }
    
    @Override
    public void onPause() {
    }
    
    @Override
    public void onResume() {
        
    }
    
    @Override
    public void onBackPressed() {
        
    }
    
}
