/*
 * Stores notification center settings in shared preferences through the inherited sharedPref: the
 * domain and landing URLs, a training flag, a show position, and last-viewed times per member. The
 * times live in one string set of "member:time" entries, which saveLastViewedAt rewrites and
 * getLastViewedAt scans.
 */
package com.telvilia.mobile.domain.notification.model.preference

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref
import com.telvilia.mobile.foundation.util.L

object NotificationCenterSharedPref : BaseSharedPref() {

    @JvmStatic
    fun setDomainUrl(url: String) {
        sharedPref.setSharedPreferences("NOTIFICATION_CENTER_URL", url)
    }

    @JvmStatic
    fun getDomainUrl(defaultDomainUrl: String): String? {
        return sharedPref.getSharedPreferences("NOTIFICATION_CENTER_URL", defaultDomainUrl)
    }

    @JvmStatic
    fun setLandingUrl(landingUrl: String) {
        sharedPref.setSharedPreferences("NOTIFICATION_CENTER_LANDING_URL", landingUrl)
    }

    @JvmStatic
    fun getLandingUrl(defaultLandingUrl: String): String {
        return sharedPref.getSharedPreferences("NOTIFICATION_CENTER_LANDING_URL", defaultLandingUrl)
    }

    /**
     * Reads true until false has been saved.
     */
    @JvmStatic
    var isShowTraining: Boolean
        get() = sharedPref.getSharedPreferences("NOTIFICATION_CENTER_SHOW_TRAINING", true)
        set(isShow) {
            sharedPref.setSharedPreferences("NOTIFICATION_CENTER_SHOW_TRAINING", isShow)
        }

    @JvmStatic
    fun setShowPosition(showPosition: String) {
        sharedPref.setSharedPreferences("NOTIFICATION_SHOW_POSITION", showPosition)
    }

    // Entries are stored as "memberSrl:lastViewedAt"
    @JvmStatic
    fun getLastViewedAt(memberSrl: String): String {
        // A hit is the first entry, in set iteration order, whose part before the colon starts
        // with memberSrl. For example, memberSrl "42" and entry "42:1000" give "1000". An entry
        // with no colon throws, is logged, and yields "".
        try {
            lastViewedSet.forEach {
                if (it.split(":")[0].startsWith(memberSrl)) {
                    return it.split(":")[1]
                }
            }
        } catch (e: Exception) {
            L.d(javaClass.simpleName, e.message)
        }
        return ""
    }

    @JvmStatic
    fun saveLastViewedAt(memberSrl: String?, lastViewedAt: Long) {
        if (memberSrl.isNullOrEmpty()) return
        try {
            val set = lastViewedSet
            // Removing prefix matches before adding leaves one entry per member, and the whole set
            // is then written back under the same key.
            set.removeAll { it.split(":")[0].startsWith(memberSrl) }
            set.add("$memberSrl:${lastViewedAt}")
            sharedPref.setSharedPreferencesMutableSet("NOTIFICATION_CENTER_LAST_VIEWED_AT", set)
        } catch (e: Exception) {
            L.d(javaClass.simpleName, e.message)
        }
    }

    /**
     * Read from preferences on every access, and empty when the key is absent.
     */
    private val lastViewedSet: MutableSet<String>
        get() = sharedPref.getSharedPreferencesMutableSet("NOTIFICATION_CENTER_LAST_VIEWED_AT", mutableSetOf())
}
