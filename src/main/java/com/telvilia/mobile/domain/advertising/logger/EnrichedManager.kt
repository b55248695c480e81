/*
 * Turns ad tracking items into stored enriched events and schedules their background delivery.
 * saveTrackings builds the shared fields once (platform, app version, pcid, screen width and
 * height in dp), asks each item for its payload, and passes each non-null payload to enqueueEvent,
 * which inserts it into UEStore. enqueueEvent also sets a pending flag. enqueueWorker enqueues the
 * unique "EnrichedWorker" work only while that flag is set, and clears it. saveAndSchedule runs
 * the save and then the scheduling, and does nothing for an empty list.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.advertising.logger.enriched.EnrichedWorker
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.foundation.util.view.pxToDp
import java.util.UUID

class EnrichedManager(
    private val context: Context,
    private val ueStore: UEStore,
    private val adExecutor: LogExecutor,
    private val deviceUser: DeviceUser,
) {

    companion object {
        const val PLATFORM = "ANDROID"
    }

    /**
     * Set by every insert and cleared by enqueueWorker, so several inserts lead to only one
     * enqueue call.
     */
    private var hasPendingEvents = false

    fun enqueueEvent(
        eventId: String,
        payload: String
    ) {
        hasPendingEvents = true
        // Each row gets a fresh random id, an attempt count of 0 and the current time; the event
        // id goes into the url field, and the type is stored as the Enriched enum ordinal.
        ueStore.insert(
            ueStoreItem = UEStoreItem(
                id = UUID.randomUUID().toString(),
                url = eventId,
                attemptTimes = 0,
                type = UEStoreItem.Type.Enriched.ordinal,
                payload = payload,
                timeStamp = System.currentTimeMillis()
            )
        )
    }

    fun saveTrackings(items: List<AdEnrichedTracking>) {
        val adEnrichedTrackingCommonFields = AdEnrichedTrackingCommonFields(
            platform = PLATFORM,
            clientVersion = AppVersionUtil.getAppVersion(context),
            pcid = deviceUser.pcid,
            deviceResolutionWidth = DisplayMetricsProvider.getScreenWidth(context).pxToDp(context),
            deviceResolutionHeight = DisplayMetricsProvider.getScreenHeight(context).pxToDp(context)
        )
        // Items whose payload is null are skipped; the others are inserted in list order.
        items.forEach {
            (it.payload(adEnrichedTrackingCommonFields) ?: return@forEach).let { payload ->
                enqueueEvent(eventId = it.eventId, payload = payload)
            }
        }
    }

    fun enqueueWorker() {
        if (hasPendingEvents) {
            hasPendingEvents = false
            // APPEND queues this request behind any unfinished work with the same name rather than
            // replacing it; the empty constraints builder adds no conditions.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "EnrichedWorker",
                ExistingWorkPolicy.APPEND,
                OneTimeWorkRequest.Builder(EnrichedWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .build()
                    )
                    .build()
            )
        }
    }

    fun saveAndSchedule(items: List<AdEnrichedTracking>) {
        if (items.isEmpty()) return
        saveTrackings(items)
        enqueueWorker()
    }
}
