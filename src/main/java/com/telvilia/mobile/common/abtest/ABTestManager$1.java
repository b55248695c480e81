/*
 * Error handler that sends unexpected failures to crash reporting and logs every failure at debug
 * level.
 */
package com.telvilia.mobile.common.abtest;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.functions.Consumer;

class ABTestManager$1 implements Consumer<Throwable> {


    ABTestManager manager;


    @Override
    public void accept(Throwable throwable) {
        // HTTP network errors are expected, so they are only logged.
        if (!(throwable instanceof HttpNetworkError)) {
            manager.crashlyticsLazy.get().logException(throwable);
        }
        L.d(ABTestManager.TAG, throwable);
    }
}
