/*
 * Keeps one registry of active rich pushes keyed by notification id and connects it to app-wide
 * state. The first call from the main process sets up foreground and UI-mode tracking, the work
 * manager and the push behavior, and later creation depends on that behavior being present.
 * createAndShowRichPush builds each push, clears any earlier push under the same id and registers
 * the new one. clearNotification removes it again, cancelling by id when the registry yields
 * nothing, and drops it from the work manager. UI-mode changes and foreground-service stops fan
 * out over the registry, and restoreNotification revives a pending push taken from the work
 * manager.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.util.Process
import dagger.hilt.android.EntryPointAccessors

class RichPushManager {
    /**
     * Keyed by the effective id, so a caller's 0 is stored under the fallback id chosen in
     * createAndShowRichPush.
     */
    private val activePushes: HashMap<Int, CustomizableRichPush> = HashMap()
    private val workManager = RichPushWorkManager()
    private var initialized: Boolean = false
    private var pushBehavior: PushBehavior? = null
    private val foregroundMonitor = AppForegroundStateMonitor()

    private fun initialize(context: Context) {
        L.info(TAG, "initialize")

        // onAppForeground only logs, so the monitor's visible use here is its isForeground state,
        // which is handed to every new push.
        foregroundMonitor.register(context) { onAppForeground(it) }
        L.info(TAG, "initialize App Foreground: ${foregroundMonitor.isForeground}")

        val appContext = context.applicationContext
        ApplicationStateTracker().run {
            // Tracking uses the application context, and each change goes to onUiModeChanged,
            // which updates the dark mode of every registered push.
            trackUiMode(appContext) { applicationContext, isDarkMode ->
                onUiModeChanged(applicationContext, isDarkMode)
            }
        }

        workManager.init(appContext)

        // pushBehavior is assigned only here and may be null; while it stays null,
        // createAndShowRichPush returns null for every push.
        val pushBehavior = EntryPointAccessors.fromApplication(appContext, NotificationSingletonEntryPoint::class.java).pushBehavior
        this.pushBehavior = pushBehavior
        pushBehavior?.restoreRichPushNotification(context)

        // Scheduling errors are caught and logged, so they never abort an initialization that has
        // already done its other steps.
        if (CommonABTest.isForegroundNotificationJobEnabled()) {
            try {
                AppLifeCycleJobScheduler.scheduleJob(context)
            } catch (e: Exception) {
                L.debug(TAG, "scheduleJob", e)
            }
        }
    }

    private fun isMainProcess(context: Context): Boolean {
        return context.packageName == Process.getProcessName(context)
    }

    private fun onAppForeground(context: Context) {
        L.info(TAG, "onAppForeground")
    }

    /**
     * initialized is set before initialize runs, so setup happens at most once per instance. A
     * call from another process returns false and leaves the flag unset. Returns true only on the
     * call that performed setup.
     */
    fun initializeIfMainProcess(context: Context): Boolean {
        if (!initialized) {
            if (isMainProcess(context)) {
                initialized = true
                initialize(context)
                return true
            }
        }
        return false
    }

    /**
     * The reason passed to tracking is "landing" when called with an Activity and "dismiss" for
     * any other context.
     */
    fun clearNotification(context: Context, notificationId: Int) {
        L.debug(TAG, "clearNotification, $notificationId")
        try {
            // When remove yields a push, clear is called on it and tracking gets its content and
            // current display mode.
            activePushes.remove(notificationId)?.run {
                clear()
                CustomNotificationUtils.trackRichPushClear(
                    notificationId,
                    pushInfo,
                    currentDisplayMode.toString(),
                    if (context is Activity) "landing" else "dismiss"
                )
            } ?: apply {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
                // This branch runs when the remove expression yields null: the system notification
                // is cancelled directly by id, and tracking gets no push info or display mode.
                CustomNotificationUtils.trackRichPushClear(
                    notificationId,
                    null,
                    null,
                    if (context is Activity) "landing" else "dismiss"
                )
            }
            workManager.removeRichPush(notificationId)
        } catch (e: Exception) {
            CustomNotificationUtils.logPushError(notificationId, null, "clearNotification", null)
            L.debug(TAG, "Error clearing notification", e)
        }

        // Runs even when the clear above failed, because the try block has already ended.
        if (CommonABTest.isRichPushUpdateNotificationEnabled()) {
            RichPushForegroundService.updateNotification()
        }
    }

    /**
     * Same as createAndShowRichPush with isRestored false and no preset display mode.
     */
    fun createCustomizableRichPush(
        context: Context,
        notificationId: Int,
        notificationIconStore: NotificationIconStore,
        pushActivityClass: Class<*>,
    ): CustomizableRichPush? {
        return createAndShowRichPush(context, notificationId, notificationIconStore, pushActivityClass)
    }

    /**
     * Returns null below Android P, for a negative id, or while no push behavior is available.
     * Initialization is attempted before the id check, so even a rejected id can trigger
     * first-time setup. Example: notificationId 0 becomes the fallback id, and a second call with
     * 0 clears the first call's push before replacing it in the registry.
     */
    @JvmOverloads
    fun createAndShowRichPush(
        context: Context,
        notificationId: Int,
        notificationIconStore: NotificationIconStore,
        pushActivityClass: Class<*>,
        isRestored: Boolean = false,
        displayMode: RichPushDisplayMode? = null,
    ): CustomizableRichPush? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            CustomNotificationUtils.logPushError(notificationId, null, "lowOsVersion", null)
            return null
        }

        initializeIfMainProcess(context)

        if (notificationId < 0) {
            return null
        }

        val pushBehavior = pushBehavior
        if (pushBehavior == null) {
            return null
        }


        // Id 0 falls back to a fixed rich push id
        val id = if (notificationId == 0) 9876 else notificationId
        val richPush = CustomizableRichPush(
            context,
            id,
            notificationIconStore,
            pushBehavior,
            foregroundMonitor,
            workManager,
            displayMode,
            isRestored,
            ApplicationStateTracker.isDarkMode(context),
        )

        // A failing clear of the previous push is only logged, so the new push still replaces it.
        try {
            activePushes[id]?.clear()
        } catch (e: Exception) {
            L.debug(TAG, "Error clearing notification", e)
        }

        activePushes[id] = richPush
        return richPush
    }

    /**
     * Returns a new filtered map of pushes whose content exists and is marked foreground; a push
     * with null content is left out.
     */
    fun getForegroundPushes(): Map<Int, CustomizableRichPush> {
        return activePushes.filterValues {
            it.richPushContent?.isForeground == true
        }
    }

    /**
     * Filters on the push's own foreground flag and also requires a built notification.
     */
    fun getDisplayablePushes(): Map<Int, CustomizableRichPush> {
        return activePushes.filterValues {
            it.isForeground && it.notification != null
        }
    }

    /**
     * Only displayable pushes in FOREGROUND_RICH_PUSH mode fall back to default display. One
     * exception stops the loop for the remaining pushes and is reported with id 0.
     */
    fun onForegroundServiceStop(context: Context) {
        L.info(TAG, "onForegroundServiceStop")
        try {
            getDisplayablePushes().forEach { (_, richPush) ->
                if (richPush.currentDisplayMode == RichPushDisplayMode.FOREGROUND_RICH_PUSH) {
                    richPush.fallbackToDefault(context)
                }
            }
        } catch (e: Exception) {
            CustomNotificationUtils.logPushError(0, null, "showNotificationInDisplayMode", e.message)
            L.debug(TAG, "Error showNotificationInDisplayMode", e)
        }
    }

    fun onUiModeChanged(context: Context, isDarkMode: Boolean) {
        L.info(TAG, "onUiModeChanged $isDarkMode")

        // Each push is updated inside its own try, so one failure does not skip the remaining
        // pushes.
        activePushes.forEach { (_, richPush) ->
            try {
                richPush.setDarkMode(context, isDarkMode)
            } catch (e: Exception) {
                L.debug(TAG, "onUiModeChanged error", e)
                CustomNotificationUtils.logPushError(0, null, "onUiModeChanged", e.message)
            }
        }
    }

    /**
     * Takes at most one pending push from the work manager. first must be a Number and second the
     * push value object, or the casts throw.
     */
    fun restoreNotification(
        context: Context,
        notificationIconStore: NotificationIconStore,
        pushActivityClass: Class<*>
    ) {
        L.info(TAG, "restoreNotification")
        initializeIfMainProcess(context)

        workManager.takePendingRichPush()?.run {
            L.info(TAG, "got pending notification")
            val id = (first as Number).toInt()
            // refresh is tried on a registered push with that id. When that expression yields
            // null, a new push is created with isRestored true and rebuilt from the pending
            // payload; nothing happens if creation returns null.
            activePushes[id]?.refresh(context) ?: run {
                createAndShowRichPush(context, id, notificationIconStore, pushActivityClass, true)
                    ?.rebuildNotification(context, second as CoupangPushVO)
            }
        }
    }

    companion object {
        private const val TAG = "RichPushManager"

        private var instance: RichPushManager? = null

        /**
         * Synchronized, so concurrent first calls share one instance; the stored field is written
         * only when the instance was just created.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): RichPushManager {
            var manager = instance
            if (manager == null) {
                manager = RichPushManager()
            }

            if (instance != manager) {
                instance = manager
            }
            return manager
        }
    }
}
