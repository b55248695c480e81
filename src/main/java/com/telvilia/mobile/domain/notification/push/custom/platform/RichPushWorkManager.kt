/*
 * Keeps the latest rich push in shared preferences so it can be handed back once after the process
 * restarts. init acts only on its first call: it reads and deletes the saved entry, and drops it
 * if it is empty, fails to parse or is over 24 hours old. Otherwise it parks the entry for
 * takePendingRichPush, which returns it and clears it. storeRichPush records a push in memory and
 * in storage and discards any parked entry, while removeRichPush clears both.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.content.Context
import android.text.TextUtils
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.foundation.util.L

class RichPushWorkManager {
    private var initialized = false
    private val sharedPref: RichPushSharedPref = RichPushSharedPrefImpl()

    private var latestNotificationId = -1
    private var pushVo: CoupangPushVO? = null
    private var pendingRestored: Pair<Int, CoupangPushVO>? = null

    private fun parsePushData(json: String?): CoupangPushVO? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else {
            try {
                CustomNotificationUtils.getGson().fromJson(json, CoupangPushVO::class.java)
            } catch (ex: Exception) {
                L.d(TAG, "parsPushData", ex)
                CustomNotificationUtils.logPushError(0, null, "deserializePushVO", ex.message)
                null
            }
        }
    }

    /**
     * receiveDate is read as epoch millis, and a missing or non-numeric value counts as expired.
     * Example: a push received 25 hours ago is 90,000,000 ms old, above the 86,400,000 ms limit,
     * so it is expired.
     */
    private fun isExpired(pushData: CoupangPushVO): Boolean {
        if (pushData.receiveDate == null) return true
        val receiveDate = pushData.receiveDate?.toLongOrNull()
        return (System.currentTimeMillis() - (receiveDate ?: return true)) > (24 * 60 * 60 * 1000)
    }

    /**
     * On a Gson failure the error is logged and an empty string is returned, and init skips an
     * empty saved payload when restoring.
     */
    private fun serializePushVO(pushVO: CoupangPushVO?): String? {
        if (pushVO == null) return null
        var serializedData = ""
        try {
            serializedData = CustomNotificationUtils.getGson().toJson(pushVO)
        } catch (ex: Exception) {
            L.d(TAG, "Error serializing CoupangPushVO", ex)
            CustomNotificationUtils.logPushError(0, null, "serializePushVO", ex.message)
        }

        return serializedData
    }

    fun takePendingRichPush(): Pair<Int, CoupangPushVO>? {
        val restored = pendingRestored
        pendingRestored = null
        return restored
    }

    fun init(context: Context) {
        if (initialized) return
        initialized = true

        // The saved entry is removed before parsing, so a push that fails to parse or has expired
        // is not tried again on a later start.
        val restored = sharedPref.restoreRichPush()
        if (restored != null) {
            sharedPref.removeRichPush()
            val serializedData = restored.second?.takeIf { it.isNotEmpty() }
            if (serializedData != null) {
                parsePushData(serializedData)?.let { pushVO ->
                    if (isExpired(pushVO)) {
                        L.b(TAG, "init push expired")
                        return
                    }
                    pendingRestored = restored.first to pushVO
                }
            }
        }
    }

    fun removeRichPush(notificationId: Int) {
        L.b(TAG, "removeRichPush $notificationId, latest:$latestNotificationId")
        // After a restart latestNotificationId stays -1 because init never sets it, so any id
        // clears the stored entry. Otherwise only the id stored last does.
        if (notificationId == latestNotificationId || latestNotificationId == -1) {
            latestNotificationId = -1
            pushVo = null
            sharedPref.removeRichPush()
        }
    }

    fun storeRichPush(notificationId: Int, pushVO: CoupangPushVO?): Boolean {
        L.b(TAG, "storeRichPush: $notificationId")
        if (pushVO == null) return false
        if (isExpired(pushVO)) {
            L.b(TAG, "storeRichPush expired")
            return false
        }
        // A newly stored push replaces the one restored at init, so takePendingRichPush returns
        // null afterwards.
        pendingRestored = null

        try {
            latestNotificationId = notificationId
            pushVo = pushVO
            sharedPref.saveRichPush(notificationId, serializePushVO(pushVO) ?: "")
        } catch (ex: Exception) {
            L.d(TAG, "Error enqueueing rich push work", ex)
            CustomNotificationUtils.logPushError(0, null, "storeRichPush", ex.message)
            return false
        }

        return true
    }

    companion object {
        private const val TAG = "RichPushWorkManager"
    }

}
