/*
 * Tracks whether any of the app's activities is visible by keeping a set of keys for resumed
 * activities, and runs a caller-supplied callback with the application context on each resume.
 * register() has to come first, because it stores the callback and context and adds this monitor
 * to the Application's lifecycle callbacks. Stop and pre-destroy events remove keys, and
 * foreground turns false once the set is empty. Destroying an activity that implements
 * MainActivityInterface also reports that home has finished.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import java.lang.ref.WeakReference

/**
 * 앱의 전체 라이프사이클을 모니터링하는 클래스.
 *
 * - Activity의 라이프사이클(onResumed/onStopped)를 추적
 * - Activity 재개 시 지정된 콜백 실행
 */
class AppForegroundStateMonitor : Application.ActivityLifecycleCallbacks {
    companion object {
        private const val TAG = "RichPushForegroundStateMonitor"
    }

    /**
     * Weak, so this monitor does not keep a stopped activity alive; it is cleared when that same
     * activity stops or is destroyed.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var appContext: Context? = null
    private var foregroundCallback: ((Context) -> Unit)? = null
    var foreground: Boolean = false
        private set
    private val resumedActivityKeys = HashSet<String>()
    private fun activityKey(activity: Activity): String = activity.hashCode().toString()

    /**
     * 라이프사이클 콜백을 등록하고 포그라운드 전환 콜백을 설정합니다.
     *
     * @param context Application 또는 Activity context
     * @param foregroundCallback 포그라운드 전환 시 실행할 콜백
     */
    fun register(
        context: Context,
        foregroundCallback: (Context) -> Unit
    ) {
        // A live activity passed in is counted as resumed now, since its resume already happened
        // before these callbacks were registered and would otherwise never be seen.
        if (context is Activity && ActivityUtil.isContextActivityAlive(context)) {
            activityRef = WeakReference(context)
            resumedActivityKeys.add(activityKey(context))
            foreground = true
        }
        appContext = context.applicationContext
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
        this.foregroundCallback = foregroundCallback
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        L.debug(TAG, "App went to foreground")
        resumedActivityKeys.add(activityKey(activity))
        activityRef = WeakReference(activity)
        foreground = true
        // Fires on every resume, including switches between two activities, not only on a return
        // from background.
        appContext?.let { foregroundCallback?.invoke(it) }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        resumedActivityKeys.remove(activityKey(activity))
        if (activityRef?.get() == activity) {
            activityRef = null
        }
        // For example, with A and B both resumed, stopping A leaves {B} and foreground stays true;
        // stopping B empties the set and sets it false.
        if (resumedActivityKeys.isEmpty()) {
            foreground = false
            L.debug(TAG, "App went to background")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    // 홈 화면이 종료되면 CustomNotificationUtils에 알림
    override fun onActivityPreDestroyed(activity: Activity) {
        resumedActivityKeys.remove(activityKey(activity))
        if (activityRef?.get() == activity) {
            activityRef = null
        }
        if (resumedActivityKeys.isEmpty()) {
            foreground = false
            L.debug(TAG, "App went to background")
        }
        if (activity is MainActivityInterface) {
            L.debug(TAG, "home finished")
            CustomNotificationUtils.trackHomeFinish()
        }
    }
}
