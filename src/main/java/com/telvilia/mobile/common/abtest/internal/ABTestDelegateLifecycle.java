/*
 * Tells the ABTest library whether a key lives for the whole application. Only a key whose
 * registered info says APPLICATION maps to APPLICATION. Unknown keys and every other lifecycle map
 * to NON_APPLICATION.
 */
package com.telvilia.mobile.common.abtest.internal;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.ABLifecycle;
import com.telvilia.mobile.common.abtest.ABTestInfo;

public class ABTestDelegateLifecycle implements ABLifecycle {
    private final IABTestDelegate delegate;

    public ABTestDelegateLifecycle(IABTestDelegate delegate){
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public LifeCycle getLifeCycle(int key) {
        ABTestInfo info = delegate.getInfo(key);
        if(info == null){
            return LifeCycle.NON_APPLICATION;
        }
        return info.lifeCycle == com.telvilia.mobile.common.abtest.ABTestInfo.LifeCycle.APPLICATION
                    ? LifeCycle.APPLICATION
                    : LifeCycle.NON_APPLICATION
                ;
    }
}
