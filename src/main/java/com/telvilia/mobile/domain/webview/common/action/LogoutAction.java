/*
 * Sends a logout request for the current device user when run as an Action. execute collects the
 * user's access token secret into a request and hands it to sendRequest, which creates and runs a
 * request only when no earlier one is still in flight. The reply goes to responseCallback, and
 * LogoutResponseCallback in this package reads the package-private fields (activity, webView,
 * deviceUserModule, targetUrl, urlParamsProviderModule) directly, so they must be set before a
 * reply arrives.
 */
package com.telvilia.mobile.domain.webview.common.action;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LogoutAction implements Action {
    /**
     * Last request created, kept so sendRequest can tell whether one is still running; null until
     * the first logout.
     */
    private IRequest request;
    /**
     * Receives the logout reply; every request created here is bound to this same callback.
     */
    private HttpResponseCallback<JsonBase> responseCallback;
    BaseActivity activity;
    WebView webView;
    ModuleLazy<DeviceUser> deviceUserModule;
    /**
     * Return address after logging out; if empty when a success reply arrives,
     * LogoutResponseCallback fills it with the encoded current WebView URL and it stays set for
     * later replies.
     */
    String targetUrl;

    /**
     * Supplies the WebAuthUrlParamsBuilder that LogoutResponseCallback uses to build the page
     * loaded after logout.
     */
    @NonNull
    ModuleLazy<UrlParamsBuilderProvider> urlParamsProviderModule;

    /**
     * A completed request is replaced by a new one, while a call made during a running request is
     * dropped without notice, so repeated triggers send at most one logout at a time.
     */
    private void sendRequest(HttpRequestVO httpRequestVO) {
        // only start a new request when none is running
        if (request == null || request.isCompleted()) {
            // Builds a fresh factory on each send, wiring a loading indicator on the activity and
            // the device user's provider, then binds the request to responseCallback.
            request = new RequestFactory.Builder().progressHandler(
                    new NetworkProgressHandler<>(activity, R.string.str_loading, false)).
                    userProvider(deviceUserModule.get().getUserProvider()).build().create(httpRequestVO, responseCallback);
            request.execute();
        }
    }

    private void requestLogout() {
        List<NameValuePair> requestParams = new ArrayList<>();
        // The secret is read from the device user on each call, so the request always carries the
        // value stored at that moment.
        requestParams.add(new BasicNameValuePair("accessTokenSecret", deviceUserModule.get().getAccessTokenSecret()));

        // NetworkUtil turns the relative endpoint path and the parameters into the request object.
        HttpRequestVO logoutRequestVO = NetworkUtil.createRequest("/v3/auth/logout.pang", requestParams);
        sendRequest(logoutRequestVO);
    }

    /**
     * Returns true right away, even when a pending request causes the new one to be skipped; the
     * outcome arrives later through responseCallback.
     */
    @Override
    public boolean execute() {
        requestLogout();
        return true;
    }
}
