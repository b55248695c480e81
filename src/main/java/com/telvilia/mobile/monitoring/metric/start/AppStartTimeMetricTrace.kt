/*
 * Measures how long the process took to reach its first resumed activity and sends that time once
 * as an AppStartTime event. It is registered as the application's activity lifecycle callbacks.
 * onActivityCreated records a timestamp and flags creations that come later than one minute after
 * the process started. The first onActivityResumed then builds the event from the startup type,
 * the intent and device details, and unregisters itself. A background start or a slow creation
 * suppresses the event, and in that case the callbacks stay registered. The startup type comes
 * from comparing the app version, OS release and boot time with values stored in preferences.
 */
package com.telvilia.mobile.monitoring.metric.start

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import androidx.annotation.RequiresApi
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.schema.AppStartTime
import com.telvilia.mobile.monitoring.schema.AppStartTime.AppStartType
import org.json.JSONObject
import java.util.concurrent.TimeUnit

@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
internal object AppStartTimeMetricTrace : ActivityLifecycleCallbacks {
    /**
     * One minute is 60,000 ms. Any creation later than that after process start marks the launch
     * as slow and stops reporting.
     */
    private val slowCreateThreshold = TimeUnit.MINUTES.toMillis(1)
    private val warmType = AppStartType.WARM
    private val coldType = AppStartType.COLD
    /**
     * Uses the same elapsed-realtime clock as SystemClock.elapsedRealtime, so the two values can
     * be subtracted directly.
     */
    private var processStartTime = android.os.Process.getStartElapsedRealtime()
    private var application: Application? = null
    private var registered = false
    private var slowCreate = false
    var activityCreatedTime: Long? = null
        private set
    var isStartFromBackground = false
    var isColdLaunch = false
    /**
     * Computed once, on first read, so isColdLaunch must be set before the first submit. Detection
     * also rewrites stored preferences, so the result has to be cached and must not be detected
     * again.
     */
    val startupType: Pair<AppStartType, String> by lazy {
        if (isColdLaunch) {
            detectStartupType()
        } else {
            coldType to ""
        }
    }

    private fun submitStartEvent(packageName: String, className: String, intent: Intent?) {
        val (startType, startCase) = startupType

        val appStartTime = AppStartTime.Builder(
                "amp",
                "appStartTime",
                startType,
                (SystemClock.elapsedRealtime() - processStartTime).toDouble()
        )
        // A missing intent, action or data URI is sent as an empty string.
        val startAction = intent?.action?:""
        val startUri = intent?.dataString ?:""
        appStartTime.run {
            setAction(startAction)
            setActionData(startUri)
            setBuildType(AmpInfoCollector.getBuildType())
            setNetworkState(NetworkInfoUtil.getNetworkState(application))
            setApplicationId(packageName)
            setPageName(className)
            // The case string is attached only for cold launches. It is empty when detection
            // returned WARM.
            if (isColdLaunch){
                putExtra("coldLaunchCase", startCase)
            }
            if (!AmpInfoCollector.getExceptionMap()
                            .isEmpty()
            ) {
                // If JSONObject.wrap cannot convert the map it returns null, and an empty JSON
                // object is sent instead.
                putExtra(
                        "exptInfo",
                        JSONObject.wrap(AmpInfoCollector.getExceptionMap()) ?: JSONObject()
                )
            }
        }

        val model = appStartTime.build()
        AmpEvent.EventSender().run {
            withModel(model)
            withMemberSrl(AmpInfoCollector.getMemberSrl())
            send()
        }
    }

    /**
     * Checks run in a fixed order: app version change, then OS release change, then reboot. The
     * first match returns, so the values for the checks after it are not stored on that run. For
     * example, an upgrade installed after a reboot reports appVersionUpgrade, and the following
     * launch then reports deviceReboot.
     */
    private fun detectStartupType(): Pair<AppStartType, String> {
        val preference = AmpInfoCollector.getPreference()
        val currentAppVersionCode: Int = AmpInfoCollector.getVersionCode()
        // The preference default is 0, so this is null only when no preference store exists. In
        // that case every launch reports appVersionUpgrade.
        val previousAppVersionCode: Int? = preference?.readInt("app_version_code_startup", 0);
        if (previousAppVersionCode == null || currentAppVersionCode != previousAppVersionCode) {
            preference?.writeInt("app_version_code_startup", currentAppVersionCode)
            return coldType to "appVersionUpgrade"
        }
        val currentSystemVersion: String = Build.VERSION.RELEASE
        val previousSystemVersion: String? = preference?.readString("system_version_startup", "")
        if (currentSystemVersion != previousSystemVersion) {
            preference?.writeString("system_version_startup", currentSystemVersion)
            return coldType to "osVersionUpgrade"
        }
        // Boot time compared in whole minutes
        val currentBootTime: Long = AmpInfoCollector.getBootTime() / (60 * 1000)
        // The stored default is 0, so the first run with a positive minute value reports
        // deviceReboot. An equal or smaller value falls through to WARM and is not rewritten.
        val previousBootTime: Long? = preference?.readLong("system_boot_time_startup", 0)
        if (previousBootTime != null && previousBootTime < currentBootTime) {
            preference?.writeLong("system_boot_time_startup", currentBootTime)
            return coldType to "deviceReboot"
        }
        return warmType to ""
    }

    @Synchronized
    private fun unregisterCallbacks() {
        if (registered) {
            application?.unregisterActivityLifecycleCallbacks(this)
            registered = false
        }
    }

    /**
     * Registration happens only once. The application is kept for the network-state lookup and for
     * unregistering later.
     */
    @Synchronized
    internal fun register(application: Application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
            this.application = application
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is overwritten on every activity creation. Once slowCreate becomes true it stays
        // true.
        activityCreatedTime = SystemClock.elapsedRealtime()
        if (activityCreatedTime!! - processStartTime > slowCreateThreshold) {
            slowCreate = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Sends only once, because unregistering right after the send stops any further resume
        // callbacks.
        if (!isStartFromBackground && !slowCreate) {
            val packageName = activity.application.packageName
            val className = activity.javaClass.name
            val intent = activity.intent
            submitStartEvent(packageName, className, intent)
            unregisterCallbacks()
        }
    }

    /**
     * When run before any activity has been created, this marks the start as coming from the
     * background, which blocks the event in onActivityResumed.
     */
    class StartFromBackgroundRunnable(private val metric: AppStartTimeMetricTrace) : Runnable {
        override fun run() {
            if (metric.activityCreatedTime == null) {
                metric.isStartFromBackground = (true)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        /* Empty */
    }

    override fun onActivityStopped(activity: Activity) {
        /* Empty */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /* Empty */
    }

    override fun onActivityDestroyed(activity: Activity) {
        /* Empty */
    }

    override fun onActivityStarted(activity: Activity) {
        /* Empty */
    }

}
