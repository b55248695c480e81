/*
 * Adapts the security SDK's NetworkService post onto the FpNetworkClientInterface given at
 * construction. The payload goes into a parameter map and the URI is appended to the client's base
 * URL. The client's callback becomes a NetworkReceiver result: "0" with the body on success, or
 * "1" with the exception message on error.
 */
package com.telvilia.mobile.signature.network;

import android.text.TextUtils;

import com.telvilia.mobile.device.security.sdk.network.NetworkReceiver;
import com.telvilia.mobile.device.security.sdk.network.NetworkService;

import java.util.HashMap;
import java.util.Map;

public class FpNetworkRegistry implements NetworkService {
    private final FpNetworkClientInterface clientInterface;

    public FpNetworkRegistry(FpNetworkClientInterface clientInterface) {
        this.clientInterface = clientInterface;
    }

    @Override
    public void post(
            String uri, String payload, NetworkReceiver receiver) {
        Map<String, String> params = new HashMap<>();
        // A null or empty payload posts an empty map.
        if (!TextUtils.isEmpty(payload)) {
            params.put("a", payload);
        }
        String baseApiUrl = clientInterface.getBaseApiUrl();
        // With an empty base URL or URI nothing is posted, and the receiver is never called.
        if (!TextUtils.isEmpty(baseApiUrl) && !TextUtils.isEmpty(uri)) {
            String url = baseApiUrl + uri;
            clientInterface.postData(
                    url,
                    params,
                    new FpNetworkClientInterface.Callback() {
                        @Override
                        public void onError(Throwable throwable) {
                            receiver.onResult("1", throwable.getMessage(), null);
                        }

                        @Override
                        public void onSuccess(String result) {
                            receiver.onResult("0", null, result);
                        }
                    });
        }
    }
}
