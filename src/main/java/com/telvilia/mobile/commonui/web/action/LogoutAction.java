/*
 * Logs the user out through a server call and then sends the WebView through an auth URL that
 * leads back to a target page. execute posts the access token secret to the logout endpoint with
 * the user's auth headers and returns at once; the response callback clears the session and badges
 * on success, passes an expired session to the activity, and otherwise shows an error dialog.
 */
package com.telvilia.mobile.commonui.web.action;

import android.webkit.WebView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.badge.CountBadgeHandler;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LogoutAction implements Action {
	private BaseActivity activity;
	private WebView webView;
	private String targetUrl;
	private IRequest request;

	private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
	private final ModuleLazy<UrlParamsBuilderFactory> urlParamsFactoryLazy =
			new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

	private HttpResponseCallback<JsonBase> responseCallback = new HttpResponseCallback<JsonBase>() {
		@Override
		public void onResponse(JsonBase response) {
			// Either of these two result codes counts as a completed logout.
			if ("RET0000".equals(response.getrCode()) || "RET0005".equals(response.getrCode())) {
				deviceUserLazy.get().clearSession();

				CountBadgeHandler.clearAllBadges();

				// Without a WebView or a current page URL the session is still cleared, but
				// nothing is reloaded.
				if (webView != null && StringUtil.isNotEmpty(webView.getUrl())) {
					WebAuthUrlParamsBuilder builder = urlParamsFactoryLazy.get().createBuilder(WebAuthUrlParamsBuilder.class);
					builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);

					StringBuilder url = builder.buildUrl();

					// The target is added after an ampersand, joining the query that buildUrl
					// produced: a base of x?a=1 becomes x?a=1&targetUrl=<target>.
					url.append("&targetUrl=");

					// Without an rtnUrl the encoded current page URL is used and stored in the
					// field; a given rtnUrl is appended as received.
					if (StringUtil.isEmpty(targetUrl)) {
						targetUrl = UrlUtil.encodeUrl(webView.getUrl());
					}

					url.append(targetUrl);

					webView.loadUrl(url.toString());
				}
			} else if ("RET0001".equals(response.getrCode())) {
				activity.handleSessionExpired();
			} else {
				// The server's message is shown when present, otherwise a generic failure string.
				String errCaption = StringUtil.isNotEmpty(response.getrMessage()) ?
						response.getrMessage() : activity.getResources().getString(R.string.msg_data_fail);
				CommonDialog.showDialog(activity, null, errCaption,
						R.string.str_identify, -1, null);
			}
		}
	};

	public LogoutAction(BaseActivity activity, WebView webView, String targetUrl) {
		this.activity = activity;
		this.webView = webView;
		this.targetUrl = targetUrl;
	}

	@Override
	public boolean execute() {
		// Always true; the outcome arrives later in responseCallback.
		requestLogout();
		return true;
	}

	private void requestLogout()
	{
		List<NameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("accessTokenSecret", deviceUserLazy.get().getAccessTokenSecret()));

		sendRequest(NetworkUtil.createRequest("/v3/auth/logout.pang", params));
	}

	private void sendRequest(HttpRequestVO vo) {
		// A new request is sent only when none exists or the last one finished, so repeated
		// execute calls during a logout do nothing.
		if (request == null || request.isFinished()) {
			request = new RequestFactory.Builder()
					.progressHandler(new NetworkProgressHandler(activity, R.string.str_loading, false))
					.headers(deviceUserLazy.get().getAuthHeaders())
					.build()
					.create(vo, responseCallback);
			request.execute();
		}
	}
}
