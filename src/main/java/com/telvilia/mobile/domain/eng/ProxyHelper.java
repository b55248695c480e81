/*
 * Builds a ProxyProperty that routes network calls through a testing proxy. The proxy address is
 * parsed into the property's URI, and an x-proxy-testing header carries a JSON object with the
 * device ID and the platform name.
 */
package com.telvilia.mobile.domain.eng;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.network.core.ProxyProperty;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyHelper {

    public static ProxyProperty buildProxyProperty(Context context, String proxyServer) {
        // A null or empty proxy address yields null, meaning no proxy property is built.
        if (TextUtils.isEmpty(proxyServer)) {
            return null;
        }

        String deviceId = ModuleManager.get(CommonModule.DEVICE_USER).getDeviceId();

        JSONObject proxyAuth = new JSONObject();
        // A failed put is ignored, so the header is still sent with whatever fields were added
        // before the failure.
        try {
            proxyAuth.put("deviceId", deviceId);
            proxyAuth.put("platform", "android");
        } catch (JSONException e) {
            // ignore exception
        }

        return new ProxyProperty.Builder()
                .setUri(Uri.parse(proxyServer))   // proxy server url
                .addHeader("x-proxy-testing", proxyAuth.toString())
                .build();
    }
}
