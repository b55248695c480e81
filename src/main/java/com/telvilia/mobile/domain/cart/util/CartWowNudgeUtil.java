/*
 * Keeps a per-user snooze end time in CartSharedPref, keyed by the user id from the module
 * manager. snoozeNudgeForWeek stores a time seven calendar days from now. isNudgeActive returns
 * true while that time lies in the future and deletes the stored value once it has passed.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.cart.CartSharedPref;

import java.util.Calendar;

public class CartWowNudgeUtil {
    public static boolean isNudgeActive() {
        String userId = ModuleManager.get(CommonModule.DEVICE_USER).getUserId();
        long pauseUntil = CartSharedPref.getWowNudgeExpiry(userId);
        // A value of zero or less means nothing is stored for this user.
        if (pauseUntil > 0) {
            long nowMillis = Calendar.getInstance().getTimeInMillis();
            if (nowMillis >= pauseUntil) {
                // The expired entry is removed so later calls take the nothing-stored path.
                CartSharedPref.removeWowNudgeExpiry(userId);
                return false;
            }
            return true;
        }
        return false;
    }

    
    public static void snoozeNudgeForWeek() {
        Calendar cal = Calendar.getInstance();
        // Adds seven days to the current local date and time.
        cal.add(Calendar.DAY_OF_MONTH, 7);
        String userId = ModuleManager.get(CommonModule.DEVICE_USER).getUserId();
        CartSharedPref.setWowNudgeExpiry(userId, cal.getTimeInMillis());
    }
}
