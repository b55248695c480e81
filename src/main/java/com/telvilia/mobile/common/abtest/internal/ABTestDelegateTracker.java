/*
 * Sends one tracking request to /v3/abtest/tracking when the library reports a key. It only does
 * so if the key is an ON_QUERY key, has not been sent yet, and is not in the delegate's tracked
 * set. The local set remembers sent keys until clearTracked. A failed request removes its key, so
 * a later track call retries.
 */
package com.telvilia.mobile.common.abtest.internal;

import com.telvilia.mobile.abtest.request.ABTestTracker;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ABTestDelegateTracker implements ABTestTracker {
    private final ABTestDelegate delegate;
    private final Set<Integer> trackedKeys = new HashSet<>();

    public ABTestDelegateTracker(ABTestDelegate delegate){
        this.delegate = delegate;
    }

    private void markTracked(int key) {
        trackedKeys.add(key);
    }

    private boolean isNotTracked(int key){
        return !trackedKeys.contains(key);
    }

    private void sendTracking(final int key) {
        // When the engineering-mode check passes, a toast also shows the key being tracked.
        if(delegate.getEngModeWrapper().isEnabled(2)){
            ToastUtil.show(delegate.getContext(), String.format(Locale.getDefault(), "abTest Key : %s", key));
        }

        delegate.getNetwork()
                .newRequest("/v3/abtest/tracking", JsonBase.class)
                .addParam(ABTestDelegate.KEY, String.valueOf(key))
                .build()
                .execute(new HttpResponseCallback<JsonBase>() {
                    @Override
                    public void onResponse(JsonBase data) {
                        // ignore. tracking log
                    }
                    @Override
                    public void onHttpError(HttpNetworkError error) {
                        super.onHttpError(error);
                        // Removing the key on error lets the next track call for it send again.
                        trackedKeys.remove(key);
                    }
                });
    }

    @Override
    public void track(int key){
        if(isNotTracked(key) && delegate.getOnQueryKeys().contains(key) && !delegate.getTrackedKeys().contains(key)) {
            // The key is marked before the request goes out, so repeated calls while it is in
            // flight do not send twice.
            markTracked(key);
            sendTracking(key);
        }
    }

    public void clearTracked(){
        trackedKeys.clear();
    }
}
