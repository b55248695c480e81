/*
 * Applies the same suppression rules as the other sign-up handler, under the key
 * PAC_FREE_SHIPPING_WOW_SIGN_UP. save extracts this key's entry from the given JSON object and
 * writes a do-not-display-until time and a periodic lastShownDate and showAfter pair to
 * CoupangSharedPref; isSuppressed reads them back and combines the two checks. All stored keys go
 * through buildPrefixedKey, so state is kept per member, with an unprefixed fallback when no
 * member serial is cached.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.HashedIdGenerator
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class FreeShippingWowSignUpPacHandler(
    private val pref: CoupangSharedPref,
    private val timeProvider: CurrentTimeProvider,
    private val memberManager: MemberManager,
    private val idGenerator: HashedIdGenerator,
) : WebViewFrequencyHandler {

    private val key = "PAC_FREE_SHIPPING_WOW_SIGN_UP"

    private fun buildPrefixedKey(base: String): String {
        val memberSrl = memberManager.getMemberInfoCache().memberSrl
        // For memberSrl "123" the key becomes base, an underscore and that serial's hashed id; an
        // empty serial keeps just the base key.
        return if (memberSrl.isNotEmpty()) "${base}_${idGenerator.generateHashedId(memberSrl)}" else base
    }

    private fun isPeriodicSuppressed(): Boolean {
        val json = pref.getString(buildPrefixedKey("${key}_PERIODIC"), "")
        if (json.isEmpty()) return false

        val root = runCatching { JSONObject(json) }.getOrNull() ?: return false
        val lastShownDate = root.optLong("lastShownDate", -1)
        val showAfter = root.optLong("showAfter", -1)
        // No entry, bad JSON or a negative field returns false, so broken data never suppresses.
        if (lastShownDate < 0 || showAfter < 0) return false

        val now = timeProvider.getCurrentTimeMillis()
        // Example: last shown Monday 10:00 with showAfter Friday; later on Monday gives false,
        // Wednesday gives true, and after showAfter gives false.
        return now < showAfter && !isSameDay(now, lastShownDate)
    }

    private fun isSameDay(timeMillis: Long, timeMillis2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = timeMillis
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = timeMillis2
        // Day comparison uses the default time zone of the device.
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    private fun isDoNotDisplayUntilActive(): Boolean {
        val doNotDisplayKey = buildPrefixedKey("${key}_DO_NOT_DISPLAY_UNTIL_MS")
        // With the key unset the default Long.MIN_VALUE lies before any current time, so this
        // returns false.
        val doNotDisplayUntil = pref.getLong(doNotDisplayKey, Long.MIN_VALUE)
        return timeProvider.getCurrentTimeMillis() < doNotDisplayUntil
    }

    @Throws(JSONException::class)
    private fun savePeriodicState(lastShownDate: Long, showAfter: Long) {
        val json = JSONObject().apply {
            put("lastShownDate", lastShownDate)
            put("showAfter", showAfter)
        }
        pref.setString(buildPrefixedKey("${key}_PERIODIC"), json.toString())
    }

    private fun saveDoNotDisplayUntil(doNotDisplayUntil: Long) {
        pref.setLong(buildPrefixedKey("${key}_DO_NOT_DISPLAY_UNTIL_MS"), doNotDisplayUntil)
    }

    override fun getKey(): String = key

    override fun isSuppressed(): Boolean {
        // Both checks are evaluated, and suppression holds if either is true.
        val doNotDisplayUntilActive = isDoNotDisplayUntilActive()
        val periodicSuppressed = isPeriodicSuppressed()
        return doNotDisplayUntilActive || periodicSuppressed
    }

    @Throws(JSONException::class)
    override fun save(jsonObject: JSONObject) {
        // Nothing is saved when the object under this key is absent.
        val data = jsonObject.optJSONObject(key) ?: return

        val doNotDisplayUntil = data.optLong("doNotDisplayUntil", -1)
        // Only a positive timestamp is stored; otherwise the earlier value is kept.
        if (doNotDisplayUntil > 0) saveDoNotDisplayUntil(doNotDisplayUntil)

        val lastShownDate = data.optLong("lastShownDate", -1)
        val showAfter = data.optLong("showAfter", -1)
        // Both fields must be positive before the periodic state is replaced.
        if (lastShownDate > 0 && showAfter > 0) {
            savePeriodicState(lastShownDate, showAfter)
        }
    }
}
