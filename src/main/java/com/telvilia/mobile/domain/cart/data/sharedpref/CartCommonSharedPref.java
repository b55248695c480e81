/*
 * Stores cart reminder-page state in shared preferences through a single instance. It keeps the
 * last shown time, an error flag with the time of that error, and whether the page should be
 * shown. One more flag, reminderEnabled, lives only in memory.
 */
package com.telvilia.mobile.domain.cart.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

import org.jetbrains.annotations.NotNull;

public final class CartCommonSharedPref extends BaseSharedPref {

    /**
     * The constructor is private, so this is the only instance of the class.
     */
    @NotNull
    public static final CartCommonSharedPref INSTANCE = new CartCommonSharedPref();
    /**
     * Static and never persisted. It is true each time the class is loaded and keeps only what
     * setReminderEnabled writes for the life of the process.
     */
    private static boolean reminderEnabled = true;
    /**
     * Has the same value as the literal 0 that the long getters below fall back to.
     */
    public static final long SP_DEFAULT_LONG = 0;

    /**
     * Returns 0 when no error time has been stored.
     */
    public final long getLastReminderPageErrorTime() {
        return getSharedPref().getLong("last_cart_reminder_page_error_time", 0);
    }

    public final long getLastShowReminderPageTime() {
        return getSharedPref().getLong("last_timestamp_show_cart_reminder_page", 0);
    }

    /**
     * Defaults to true, so the page counts as showable until false is stored.
     */
    public final boolean getShouldShowReminderPage() {
        return getSharedPref().getBoolean("should_show_cart_reminder_page", true);
    }

    /**
     * Defaults to false when the key has never been written.
     */
    public final boolean isReminderPageError() {
        return getSharedPref().getBoolean("cart_reminder_page_error", false);
    }

    /**
     * Reads the in-memory flag, not shared preferences.
     */
    public final boolean getReminderEnabled() {
        return reminderEnabled;
    }

    public final void setReminderPageError(boolean isPageError) {
        getSharedPref().commitBoolean("cart_reminder_page_error", isPageError);
    }

    public final void setLastReminderPageErrorTime(long lastShowTime) {
        getSharedPref().commitLong("last_cart_reminder_page_error_time", lastShowTime);
    }

    public final void setLastShowReminderPageTime(long lastShowTime) {
        getSharedPref().commitLong("last_timestamp_show_cart_reminder_page", lastShowTime);
    }

    public final void setReminderEnabled(boolean enabled) {
        reminderEnabled = enabled;
    }

    public final void setShouldShowReminderPage(boolean shouldShowReminderPage) {
        getSharedPref().commitBoolean("should_show_cart_reminder_page", shouldShowReminderPage);
    }

    private CartCommonSharedPref() {
    }
}
