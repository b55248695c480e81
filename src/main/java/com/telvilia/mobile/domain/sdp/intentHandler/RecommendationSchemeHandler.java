/*
 * Reads a url query parameter from a scheme link and shows a RecommendationBar for it; parseUri
 * must run before launch, which uses the stored url.
 */
package com.telvilia.mobile.domain.sdp.intentHandler;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.sdp.interstellar.view.RecommendationBar;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class RecommendationSchemeHandler extends SchemeAction{
	private String url;
	
	@Override
	protected void parseUri(Uri data) {
		url = UrlUtil.decodeUrl(data.getQueryParameter("url"));
	}
	
	@Override
	protected void launch(Context context) {
		// A missing or empty url shows nothing.
		if (StringUtil.isNotEmpty(url)){
			RecommendationBar.newInstanceForUrl(context, url).show();
		}

	}
}
