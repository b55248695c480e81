/*
 * Opens a native map at the lat and lng query values of a web URL, with an optional title, through
 * the global dispatcher.
 */
package com.telvilia.mobile.commonui.web.action;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class MapViewAction implements Action {

	private String url;
	private Context context;

	public MapViewAction(String url, Context context) {
		// An empty URL is rejected here, so execute never parses an empty string.
		if(StringUtil.isEmpty(url)) {
			throw new IllegalArgumentException("url은 빈 값이면 안 됩니다.");
		}
		this.url = url;
		this.context = context;
	}

	@Override
	public boolean execute() {
		Uri uri = Uri.parse(url);

		String lng = uri.getQueryParameter("lng");
		String lat = uri.getQueryParameter("lat");
		String title = uri.getQueryParameter("title");

		// For example, lat=37.5&lng=127.0 opens the map at 37.5, 127.0 with a possibly null title,
		// while lat=abc makes parseDouble throw and is reported as false below.
		if(StringUtil.isEmpty(lng) || StringUtil.isEmpty(lat)) {
			return false;
		}
		try {
			ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).showMap(this.context, Double.parseDouble(lat), Double.parseDouble(lng), title);
		} catch (Exception e) {
			L.e(getClass().getSimpleName(), e);
			return false;
		}

		return true;
	}
}
