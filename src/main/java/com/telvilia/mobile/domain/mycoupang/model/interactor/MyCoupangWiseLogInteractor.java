/*
 * Implements the view-log contract by passing each log string, unchanged and without a null check,
 * to the referrer store's recordTracking.
 */
package com.telvilia.mobile.domain.mycoupang.model.interactor;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

public class MyCoupangWiseLogInteractor implements MyCoupangLogInteractor {
    /**
     * Set once by the constructor and used by every logView call.
     */
    private final ReferrerStore referrerStore;

    public MyCoupangWiseLogInteractor(final ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @Override
    public void logView(final String logData) {
        referrerStore.recordTracking(logData);
    }
}
