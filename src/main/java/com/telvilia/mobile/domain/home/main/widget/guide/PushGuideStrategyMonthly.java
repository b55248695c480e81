/*
 * Push guide strategy. The initial guide follows UserGuideUtils. The monthly reminder needs three
 * checks to pass: an AppInfoSharedPref flag, 30 days since the last display, and push enabled in
 * PushBehavior.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.domain.home.GuideSharedPref;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;

import java.util.Calendar;

public class PushGuideStrategyMonthly implements PushGuideStrategy {

    @NonNull
    private final PushBehavior pushBehavior;

    public PushGuideStrategyMonthly(@NonNull PushBehavior pushBehavior) {
        this.pushBehavior = pushBehavior;
    }

    private boolean isNotificationAllowed() {
        // Returns the app-update flag from AppInfoSharedPref.
        return AppInfoSharedPref.isCoupangAppUpdated();
    }

    private boolean isMonthlyReminderElapsed() {
        long lastPushGuideDisplayedTime = GuideSharedPref.getLastPushGuideDisplayedTime();

        Calendar now = Calendar.getInstance();

        Calendar lastTime = Calendar.getInstance();
        lastTime.setTimeInMillis(lastPushGuideDisplayedTime);
        // Adds 30 days, not one calendar month: a display on 1 March at 10:00 becomes due after 31
        // March at 10:00.
        lastTime.add(Calendar.DAY_OF_MONTH, 30);

        return now.after(lastTime);
    }

    private boolean isPushBehaviorActive() {
        return pushBehavior.isPushEnabled();
    }

    @Override
    public boolean shouldShowInitialGuide() {
        return UserGuideUtils.shouldShowUserGuide();
    }

    @Override
    public boolean shouldShowMonthlyReminder() {
        // Short-circuits left to right, so the time check is skipped when the preference flag is
        // false.
        return isNotificationAllowed() && isMonthlyReminderElapsed() && isPushBehaviorActive();
    }
}
