/*
 * Holds one on/off flag for the bottom nudge. The getter and setter share an AtomicBoolean, so a
 * value written on one thread is seen by later reads on any other.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.bottomnudge;

import com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge.BottomNudgeConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BottomNudgeConfigurationImpl implements BottomNudgeConfiguration {

    /**
     * Starts as true, so the nudge stays enabled until setBottomNudgeEnable(false) is called.
     */
    private final AtomicBoolean bottomNudgeEnabled
            = new AtomicBoolean(true);

    @Override
    public boolean isBottomNudgeEnabled() {
        return bottomNudgeEnabled.get();
    }

    @Override
    public void setBottomNudgeEnable(boolean enable) {
        bottomNudgeEnabled.set(enable);
    }
}
