/*
 * Lets only one request run at a time through a single flag: tryAcquire claims it only when it is
 * free, and the caller must release it afterwards.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.util;

public final class CartReminderRequestController {
    private boolean inProgress;

    public final boolean tryAcquire() {
        if (this.inProgress) {
            return false;
        }
        this.inProgress = true;
        return true;
    }

    public final void release() {
        this.inProgress = false;
    }
}
