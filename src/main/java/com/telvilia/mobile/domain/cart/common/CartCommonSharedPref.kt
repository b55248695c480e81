/*
 * Holds the cart reminder page settings. Whether to show the page, when it was last shown, and
 * whether and when it last failed are kept in shared preferences through getSharedPref, while the
 * reminder-enabled flag lives only in memory.
 */
package com.telvilia.mobile.domain.cart.common

import com.telvilia.mobile.common.files.preference.BaseSharedPref

object CartCommonSharedPref : BaseSharedPref() {
    const val SP_DEFAULT_LONG: Long = 0L
    /**
     * In memory only, so it returns to true whenever this object is initialized in a new process.
     */
    private var cartReminderEnabled: Boolean = true

    fun getLastReminderErrorTime(): Long {
        return getSharedPref().getLong("last_cart_reminder_page_error_time", 0L)
    }

    fun getLastShowReminderTime(): Long {
        return getSharedPref().getLong("last_timestamp_show_cart_reminder_page", 0L)
    }

    fun shouldShowReminderPage(): Boolean {
        // Defaults to true until set; the time getters default to 0, the same value as
        // SP_DEFAULT_LONG.
        return getSharedPref().getBoolean("should_show_cart_reminder_page", true)
    }

    fun isCartReminderEnabled(): Boolean {
        return cartReminderEnabled
    }

    fun isReminderPageError(): Boolean {
        return getSharedPref().getBoolean("cart_reminder_page_error", false)
    }

    fun setCartReminderEnabled(enable: Boolean) {
        cartReminderEnabled = enable
    }

    fun setLastReminderErrorTime(lastReminderErrorTime: Long) {
        getSharedPref().putLong("last_cart_reminder_page_error_time", lastReminderErrorTime)
    }

    fun setLastShowReminderTime(lastShowReminderPage: Long) {
        getSharedPref().putLong("last_timestamp_show_cart_reminder_page", lastShowReminderPage)
    }

    fun setReminderPageError(isError: Boolean) {
        getSharedPref().putBoolean("cart_reminder_page_error", isError)
    }

    fun setShouldShowReminderPage(shouldShowCartReminderPage: Boolean) {
        getSharedPref().putBoolean("should_show_cart_reminder_page", shouldShowCartReminderPage)
    }
}
