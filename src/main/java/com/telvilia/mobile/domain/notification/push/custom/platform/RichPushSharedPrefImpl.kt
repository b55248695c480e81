/*
 * Persists only the latest rich push, an id and its serialized data, in the shared preference
 * singleton and reads it back for restoration.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class RichPushSharedPrefImpl : RichPushSharedPref {

    override fun getPref(): CoupangSharedPref {
        return CoupangSharedPref.getInstance()
    }

    /**
     * Returns null when the id is unset (default -1) or the data is null or empty, so a cleared
     * entry reads as nothing.
     */
    override fun restoreRichPush(): Pair<Int, CharSequence>? = getPref().run {
        val notificationId = getInt(KEY_RICH_PUSH_ID, -1)
        val message = getString(KEY_RICH_PUSH_DATA, null)

        if (notificationId != -1 && !message.isNullOrEmpty()) {
            return Pair(notificationId, message)
        } else {
            return null
        }
    }

    /**
     * Both values go into one editor and are written with apply, which saves them asynchronously.
     */
    override fun saveRichPush(notificationId: Int, pushData: String) = getPref().run {
        sharedPreferences.edit().run {
            putInt(KEY_RICH_PUSH_ID, notificationId)
            putString(KEY_RICH_PUSH_DATA, pushData)
            apply()
        }
    }

    /**
     * Only the data is blanked, with a synchronous commit. The old id stays, but restoreRichPush
     * ignores it because the data is now empty.
     */
    override fun removeRichPush() {
        getPref().commitString(KEY_RICH_PUSH_DATA, "")
    }

    companion object {
        private const val KEY_RICH_PUSH_ID = "LATEST_RICH_PUSH_ID"
        private const val KEY_RICH_PUSH_DATA = "LATEST_RICH_PUSH_DATA"
    }
}
