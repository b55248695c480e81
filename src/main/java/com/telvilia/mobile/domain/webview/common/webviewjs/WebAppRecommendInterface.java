/*
 * Forwards recommendation-list calls from page scripts to a WebViewBehavior, passing the stored
 * context along. The behavior is obtained once, in the constructor, from the Hilt application
 * entry point. Removing a deal and saving the product list reach that behavior, while adding a
 * deal only logs.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;

import dagger.hilt.android.EntryPointAccessors;

public class WebAppRecommendInterface {

	public static final String JAVASCRIPT_NAME = "CoupangRecommendStore";

	private final Context context;
	private final WebViewBehavior webViewBehavior;

	public WebAppRecommendInterface(final Context context) {
		this.context = context;
		// Resolved once at construction, so the context must belong to a Hilt application before
		// this object is created.
		final WebViewEntrypoint entrypoint = EntryPointAccessors.fromApplication(context,  WebViewEntrypoint.class);
		webViewBehavior = entrypoint.getWebViewBehavior();
	}

	@JavascriptInterface
	public void addRecommendDeal(String dealId, String productId) {
		WebViewJavaScriptLogger.logCurrentMethod();
		// empty
	}

	@JavascriptInterface
	public void removeRecommendDeal(String dealId, String productId) {
		WebViewJavaScriptLogger.logCurrentMethod();
		webViewBehavior.removeDeal(context, dealId, productId);
	}

	@JavascriptInterface
	public void setRecommendProductList(String jsonString) {
		WebViewJavaScriptLogger.logCurrentMethod();
		// The JSON string is passed on unparsed.
		webViewBehavior.saveRecommendProductList(context, jsonString);
	}
}
