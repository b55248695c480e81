package com.telvilia.mobile.domain.webview.common.action;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

/**
 *
 * 1. lng, lat 값을 파라미터로 받아옴
 * 2. 해당 좌표에 있는 위치를 지도 보기로 리턴
 */
public class MapViewAction implements Action {

	private String url;
	private Context context;

	/**
	 * Unlike the other URL actions, this constructor does not check that the context leads to an
	 * Activity.
	 */
	public MapViewAction(final String url, final Context context) {
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url must not be empty");
		}
		this.url = url;
		this.context = context;
	}

	@Override
	public boolean doAction() {
		Uri uri = Uri.parse(url);
		String lng = uri.getQueryParameter("lng");
		String lat = uri.getQueryParameter("lat");
		String title = uri.getQueryParameter("title");
		// Both coordinates must be present; a missing title is passed on as null.
		if (!StringUtil.isEmpty(lng) && !StringUtil.isEmpty(lat)) {
            try {
                // A non-numeric value throws NumberFormatException, which is logged and returns
                // false. Example: lat=37.5&lng=127.0 calls moveToMapView with 37.5 then 127.0,
                // latitude first.
                double lngDouble = Double.parseDouble(lng);
                double latDouble = Double.parseDouble(lat);
                GlobalDispatcher dispatcher = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getGlobalDispatcher();
                dispatcher.moveToMapView(context, latDouble, lngDouble, title);
                return true;
            } catch (Exception e) {
                L.d(getClass().getSimpleName(), e);
                return false;
            }
        }
		return false;
	}
}
