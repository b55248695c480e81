/*
 * Handles the server reply to a logout request using state held by the linked LogoutAction.
 * RET0000 and RET0005 count as success: the stored user is cleared, badges are reset and, when a
 * page is open, the WebView loads a login page that carries the return URL. RET0001 is handed to
 * the activity's auth-error handling, and any other code shows an alert with the server message or
 * a generic failure text.
 */
package com.telvilia.mobile.domain.webview.common.action;

import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

class LogoutResponseCallback extends HttpResponseCallback<JsonBase> {

    /**
     * Source of activity, webView, modules and targetUrl; must be set before onResponse runs,
     * since every branch dereferences it.
     */
    LogoutAction action;

    @Override
    public void onResponse(final JsonBase vo) {
 
        if ("RET0000".equals(vo.getrCode()) || "RET0005".equals(vo.getrCode())) {
            action.deviceUserModule.get().clearUserInfo();
            CountBadgeHandler.resetBadges();

            // The reload is skipped when there is no WebView or no page is loaded, because the
            // fallback return target comes from the current URL; user data is still cleared.
            if (action.webView != null && StringUtil.isNotEmpty(action.webView.getUrl())) {
                WebAuthUrlParamsBuilder urlParams =
                        action.urlParamsProviderModule.get().getBuilder(WebAuthUrlParamsBuilder.class);
                urlParams.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);

                StringBuilder loadUrlBuilder = urlParams.buildUrl();
                // targetUrl is added to the built URL as a further query parameter joined with an
                // ampersand.
                loadUrlBuilder.append("&targetUrl=");

                // Encoding once and storing the result keeps the first return target for later
                // replies; a targetUrl set beforehand is appended as given, without encoding here.
                if (StringUtil.isEmpty(action.targetUrl)) {
                    action.targetUrl = UrlUtil.encode(action.webView.getUrl());
                }
                loadUrlBuilder.append(action.targetUrl);

                action.webView.loadUrl(loadUrlBuilder.toString());
            }

        } else if ("RET0001".equals(vo.getrCode())) {
            action.activity.handleAuthError();
        } else {
            String msg;

            // Falls back to the generic data-failure string when the server sends no message.
            if (StringUtil.isNotEmpty(vo.getrMessage())) {
                msg = vo.getrMessage();
            } else {
                msg = action.activity.getResources().getString(R.string.msg_data_fail);
            }
            CommonDialog.showAlert(action.activity, null, msg, R.string.str_identify, -1, null);
        }
    }
}
