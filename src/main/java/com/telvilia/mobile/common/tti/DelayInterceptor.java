/*
 * Network interceptor that blocks the calling thread for delayMillis after each parse finishes and
 * ignores the parsed data. An interrupt surfaces as InterruptedException.
 */
package com.telvilia.mobile.common.tti;

import android.annotation.SuppressLint;

import com.telvilia.mobile.network.core.callback.Interceptor;

@SuppressLint({"CoupangRestrictedPackage"})
public final class DelayInterceptor extends Interceptor<Object> {
    private final long delayMillis;

    public DelayInterceptor(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void onParseFinished(Object data) throws InterruptedException {
        Thread.sleep(delayMillis);
    }
}
