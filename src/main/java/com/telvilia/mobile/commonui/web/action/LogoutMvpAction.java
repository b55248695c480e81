/*
 * Logs the device user out when a web page asks for it. execute sends a logout request that
 * carries the user's access token secret, uses the user's request headers and shows a loading
 * indicator; the shared response callback then handles the result. Two result codes clear the
 * local session and badge counts, then send the web view to a login-false page with a target URL
 * attached. A third code passes session expiry to the activity when it implements the inspection
 * context, and any other code shows the server message or a generic failure text in a dialog.
 */
package com.telvilia.mobile.commonui.web.action;

import android.app.Activity;
import android.webkit.WebView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.R;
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

public class LogoutMvpAction implements Action {
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    /**
     * Last request built, kept so that no second logout is sent while one is still running.
     */
    private IRequest request;

    private Activity activity;
    private WebView webView;
    /**
     * URL appended after targetUrl=. When it is empty at response time it is replaced by the
     * encoded current web view URL, and that value is kept for later responses.
     */
    private String targetUrl;

    public LogoutMvpAction(Activity activity, WebView webView, String targetUrl) {
        this.activity = activity;
        this.webView = webView;
        this.targetUrl = targetUrl;
    }

    @Override
    public boolean execute() {
        requestLogout();
        // Always true, so the caller treats the URL as handled before the server answers.
        return true;
    }

    private void requestLogout() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("accessTokenSecret", deviceUserLazy.get().getAccessTokenSecret()));

        HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequestVO("/v3/auth/logout.pang", params);
        sendRequest(httpRequestVO);
    }

    private void sendRequest(HttpRequestVO httpRequestVO) {
        // A repeated tap while the earlier request is unfinished is dropped, with no new request
        // and no second callback.
        if (request == null || request.isFinished()) {
            request = new RequestFactory.Builder()
                    .progressHandler(new NetworkProgressHandler(activity, R.string.str_loading, false))
                    .headers(deviceUserLazy.get().getRequestHeaders())
                    .build().create(httpRequestVO, responseCallback);
            request.execute();
        }
    }

    private HttpResponseCallback<JsonBase> responseCallback = new HttpResponseCallback<JsonBase>() {
        @Override
        public void onHttpResponse(JsonBase data) {
            if ("RET0000".equals(data.getrCode())
                    || "RET0005".equals(data.getrCode())) {
                // 로그아웃 성공
                deviceUserLazy.get().logout();
                CountBadgeHandler.clearBadgeCount();
                CountBadgeHandler.clearSubscriptionBadgeCount();

                // Without a web view or a loaded page there is nothing to return to, so only the
                // local logout happens.
                if (webView != null && StringUtil.isNotEmpty(webView.getUrl())) {
                    WebAuthUrlParamsBuilder urlParamsBuilder = urlParamsBuilderFactoryLazy.get().createBuilder(WebAuthUrlParamsBuilder.class);
                    urlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);
                    final StringBuilder urlBuilder = urlParamsBuilder
                            .buildUrl()
                            .append("&targetUrl=");

                    // For example, with no target given and the view on a product page, that
                    // page's URL is encoded so it stays a single query value after targetUrl=.
                    if (StringUtil.isEmpty(targetUrl)) {
                        targetUrl = UrlUtil.encodeUrl(webView.getUrl());
                    }
                    urlBuilder.append(targetUrl);

                    webView.loadUrl(urlBuilder.toString());
                }
            } else if ("RET0001".equals(data.getrCode())) {
                if (activity instanceof InspectionContext) {
                    ((InspectionContext) activity).onSessionExpired();
                }
            } else {
                // Falls back to a generic failure string when the server sends no message.
                String message = StringUtil.isNotEmpty(data.getrMessage()) ? data.getrMessage() : activity.getResources().getString(R.string.msg_data_fail);
                CommonDialog.showDialog(activity, null, message, R.string.str_identify, -1, null);
            }
        }
    };
}
