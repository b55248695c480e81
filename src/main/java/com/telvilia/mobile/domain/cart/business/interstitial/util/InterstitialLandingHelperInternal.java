/*
 * Decides whether the cart reminder landing page appears, using flags and timestamps kept in the
 * CartCommonSharedPref singleton. One 4-hour window of 14,400,000 ms governs three things: how
 * long a recorded page error suppresses the landing, when a page that was not due becomes due
 * again, and how often the last-show time moves forward. The INSTANCE singleton keeps no state of
 * its own, because every read and write goes to the shared preference object. Calling
 * refreshTimestamp after showing starts a new window that shouldShowLanding then checks.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.util;

import com.telvilia.mobile.domain.cart.data.sharedpref.CartCommonSharedPref;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLandingHelperInternal {

    @NotNull
    public static final InterstitialLandingHelperInternal INSTANCE = new InterstitialLandingHelperInternal();

    private InterstitialLandingHelperInternal() {
    }

    /**
     * Returns the stored error flag, but clears it in storage once the recorded error time is more
     * than 4 hours old; for example, an error 5 hours old yields false and resets the flag.
     */
    public final boolean isLandingSuppressed() {
        CartCommonSharedPref cartCommonSharedPref = CartCommonSharedPref.INSTANCE;
        boolean pageError = cartCommonSharedPref.isReminderPageError();
        long errorTime = cartCommonSharedPref.getLastReminderPageErrorTime();
        // the error flag expires after 4 hours
        if (System.currentTimeMillis() - errorTime > 14400000L) {
            pageError = false;
            cartCommonSharedPref.setReminderPageError(false);
        }
        return pageError;
    }

    /**
     * A pending reminder-enabled flag is used up here: it is reset to false and turned into the
     * persistent show flag, so later calls read the show flag instead.
     */
    public final boolean shouldShowLanding() {
        CartCommonSharedPref cartCommonSharedPref = CartCommonSharedPref.INSTANCE;
        boolean shouldShow = false;
        if (cartCommonSharedPref.getReminderEnabled()) {
            cartCommonSharedPref.setReminderEnabled(false);
            cartCommonSharedPref.setShouldShowReminderPage(true);
            shouldShow = true;
        } else {
            shouldShow = cartCommonSharedPref.getShouldShowReminderPage();
        }
        // Even when no flag asks for it, a last-show time more than 4 hours old forces the page to
        // show and sets the show flag. A stored time of 0 always passes this test.
        if (!shouldShow) {
            long lastShowTime = cartCommonSharedPref.getLastShowReminderPageTime();
            // show again once 4 hours have passed since the last time
            if (System.currentTimeMillis() - lastShowTime > 14400000L) {
                shouldShow = true;
                cartCommonSharedPref.setShouldShowReminderPage(true);
            }
        }
        return shouldShow;
    }

    /**
     * Clears the show flag, but moves the last-show time to now only when that time is unset (0)
     * or at least 4 hours old. Repeated calls inside the window therefore keep the original start
     * time.
     */
    public final void refreshTimestamp() {
        CartCommonSharedPref cartCommonSharedPref = CartCommonSharedPref.INSTANCE;
        cartCommonSharedPref.setShouldShowReminderPage(false);
        long lastShowTime = cartCommonSharedPref.getLastShowReminderPageTime();
        if (lastShowTime == 0L) {
            cartCommonSharedPref.setLastShowReminderPageTime(System.currentTimeMillis());
        } else if (System.currentTimeMillis() - lastShowTime >= 14400000L) {
            cartCommonSharedPref.setLastShowReminderPageTime(System.currentTimeMillis());
        }
    }
}
