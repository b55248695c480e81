/*
 * Consumes URLs containing the reload-view scheme string and calls an optional Reloader. Every
 * other URL goes through the base client's handler chain.
 */
package com.telvilia.mobile.domain.webview.common.client;

import android.content.Context;
import android.webkit.WebView;

public class EmptyWebViewClient extends CoupangWebViewClient {

	private Reloader reloader = null;

	public EmptyWebViewClient(Context context) {
		super(context);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Matching is by substring, and the URL is consumed even when no Reloader is set.
		if (url.contains("coupang://reloadview")) {
			if (reloader != null) {
				reloader.reload();
			}
			return true;
		} else {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	public void setReloader(Reloader reloader) {
		this.reloader = reloader;
	}

	/**
	 * Callback that the host supplies to re-request its content.
	 */
	public interface Reloader {
		void reload();
	}
}
