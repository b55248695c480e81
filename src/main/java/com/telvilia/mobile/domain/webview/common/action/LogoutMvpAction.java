/*
 * Logs the user out through Member's observable logout, then updates the web view that triggered
 * it. requestLogout starts a progress handler and subscribes, and handleLogoutResponse acts on the
 * result code. On success it reloads My Coupang pages or sends other pages through a web login URL
 * carrying a target. On RET0001 it starts the activity's inspection task, and otherwise it shows
 * an alert. Errors from the observable are swallowed.
 */
package com.telvilia.mobile.domain.webview.common.action;

import android.app.Activity;
import android.webkit.WebView;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.disposables.Disposable;

public class LogoutMvpAction implements Action{
    private Disposable disposable;
	private Activity activity;
	private NetworkProgressHandler progressHandler;
	/**
	 * Filled from the logout URL's rtnUrl query. When it is empty it may be replaced by the
	 * current page URL, and that value then stays for later responses.
	 */
	private String rtnUrl;
	private WebView webView;

	public LogoutMvpAction(final Activity activity, final WebView webView, final String rtnUrl) {
		this.activity = activity;
		this.webView = webView;
		this.rtnUrl = rtnUrl;
	}
    
    /**
     * Handles a JsonBase result with the same result codes as handleLogoutResponse. It also
     * notifies Member of the logout before updating the web view, and treats a null body as a
     * failure.
     */
    private final HttpResponseCallback<JsonBase> responseCallback = new HttpResponseCallback<JsonBase>() {
        @Override
        public void onResponse(JsonBase data) {
            if (data == null) {
				String message = activity.getResources().getString(R.string.msg_data_fail);
                CommonDialog.showAlertMixed(activity, null, message,
                        R.string.str_identify, -1, null);
            } else if ("RET0000".equals(data.getrCode()) || "RET0005".equals(data.getrCode())) {
				logoutMember();
				// 웹뷰에 전달된 링크가 마이쿠팡 일 경우, 현재 웹 페이지를 reload한다.
				if (webView != null && StringUtil.isNotEmpty(webView.getUrl())) {
					String url = webView.getUrl();
					CoupangNetwork coupangNetwork = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class).getNetwork();
					if (isMyCoupangUrl(coupangNetwork, url)) {
						webView.reload();
					} else {
						// 웹 로그인으로 새로고침
						WebAuthUrlParamsBuilder builder = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class).getUrlParamsBuilderProvider().newUrlParamsBuilder(WebAuthUrlParamsBuilder
								.class);
						builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);
						StringBuilder urlBuilder = builder.getBuilder()
								.append("&targetUrl=");
						if (StringUtil.isEmpty(rtnUrl)) {
							rtnUrl = UrlUtil.removeQuery(webView.getUrl());
						}
						String url2 = urlBuilder.append(rtnUrl).toString();
						webView.loadUrl(url2);
					}
				}
            } else if ("RET0001".equals(data.getrCode())) {
                if (activity instanceof InspectionContext) {
                    ((InspectionContext) activity).executeInspectionAsyncTask();
                }
            } else {
                String message;
                if (StringUtil.isNotEmpty(data.getrMessage())) {
                    message = data.getrMessage();
                } else {
                    message = activity.getResources().getString(R.string.msg_data_fail);
                }
                CommonDialog.showAlertMixed(activity, null, message,
                        R.string.str_identify, -1, null);
            }
        }
    };

	private void logoutMember() {
		Member.INSTANCE.notifyLogout2();
	}

	/**
	 * A plain substring test: true when the current URL contains the My Coupang URL's host
	 * anywhere, not only in its host part.
	 */
	private static boolean isMyCoupangUrl(final CoupangNetwork coupangNetwork, final String url) {
		String urlHost = UrlUtil.getHost2(coupangNetwork.getCoupangUrl().getMyCoupangUrl());

		return url.contains(urlHost);
	}

	private void notifyProgressResponse() {
		// Ends the progress indicator started in requestLogout; the handler is null until a
		// request has been made.
		if(progressHandler != null) {
			progressHandler.onResponse(null);
		}
	}

	private void handleLogoutResponse(NetworkResponse response) {
		// RET0000 and RET0005 are both handled as a completed logout.
		if ("RET0000".equals(response.getRCode()) || "RET0005".equals(response.getRCode())) {
			if (webView != null && StringUtil.isNotEmpty(webView.getUrl())) {
				String url = webView.getUrl();
				CoupangNetwork coupangNetwork = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class).getNetwork();
				// Example: on the My Coupang page a plain reload is enough. On any other page, the
				// web login URL is built with LOGIN_FALSE and "&targetUrl=" followed by rtnUrl,
				// which falls back to the current page after removeQuery.
				if (isMyCoupangUrl(coupangNetwork, url)) {
					webView.reload();
				} else {
					// 웹 로그인으로 새로고침
					WebAuthUrlParamsBuilder builder = EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class).getUrlParamsBuilderProvider().newUrlParamsBuilder(WebAuthUrlParamsBuilder
							.class);
					builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);
					StringBuilder urlBuilder = builder.getBuilder()
							.append("&targetUrl=");
					if (StringUtil.isEmpty(rtnUrl)) {
						rtnUrl = UrlUtil.removeQuery(webView.getUrl());
					}
					String url2 = urlBuilder.append(rtnUrl).toString();
					webView.loadUrl(url2);
				}
			}
		} else if ("RET0001".equals(response.getRCode())) {
			if (activity instanceof InspectionContext) {
				((InspectionContext) activity).executeInspectionAsyncTask();
			}
		} else {
			String message;
			// The server's message is preferred; an empty one falls back to the generic
			// data-failure string.
			if (StringUtil.isNotEmpty(response.getRMessage())) {
				message = response.getRMessage();
			} else {
				message = activity.getResources().getString(R.string.msg_data_fail);
			}
			CommonDialog.showAlertMixed(activity, null, message,
					R.string.str_identify, -1, null);
		}
	}

	/**
	 * Error consumer for the subscription, so a failed logout call shows no dialog and raises no
	 * unhandled error.
	 */
	private static void ignoreError(Throwable e) {}

	private void requestLogout() {
		// Cancelling the previous handler first keeps repeated doAction calls from leaving an
		// older progress indicator running.
		if(progressHandler != null) {
			progressHandler.onCancel();
		}
		progressHandler = new NetworkProgressHandler(activity, null, false, true);
		progressHandler.onStart(null);

        // The subscription is kept in the field, and the result reaches handleLogoutResponse
        // asynchronously.
        disposable = Member.INSTANCE
                .logoutWithObservable(null)
				.B(() -> this.notifyProgressResponse())
                .subscribe((response) -> this.handleLogoutResponse(response), (e) -> ignoreError(e));
	}

	@Override
	public boolean doAction() {
		// Returns true as soon as the request is sent, since the outcome is known only later in
		// handleLogoutResponse.
		requestLogout();
		return true;
	}
}
