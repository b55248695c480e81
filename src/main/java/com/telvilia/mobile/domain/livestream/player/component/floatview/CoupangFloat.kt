/*
 * Creates and shows floating windows. The companion keeps process-wide state set by init() and a
 * weak reference to the last Activity, and with() returns a Builder that fills a FloatConfig.
 * Builder.show() validates the config and hands it to ActivityFloatManager for an in-activity
 * float or to FloatManager for an app-wide overlay. The overlay path needs overlay permission,
 * which is requested through PermissionUtils and answered via permissionResult().
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview

import android.app.Activity
import android.app.Application
import android.content.Context
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.OnAppFloatAnimator
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.OnInvokeView
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.OnPermissionResult
import com.telvilia.mobile.domain.livestream.player.component.floatview.permission.PermissionUtils
import com.telvilia.mobile.domain.livestream.player.component.floatview.utils.LifecycleUtils
import com.telvilia.mobile.domain.livestream.player.component.floatview.widget.activityfloat.ActivityFloatManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.widget.activityfloat.FloatingView
import com.telvilia.mobile.domain.livestream.player.component.floatview.widget.appfloat.FloatManager
import com.telvilia.mobile.foundation.util.L
import java.lang.ref.WeakReference

/**
 * Floating window controller.
 */
class CoupangFloat {
    companion object {
        private var appFloatEnabled: Boolean = false // 앱 내 플로팅 뷰 가능 여부
        /**
         * Read by isUninitialized(); only init() sets it, and nothing here resets it.
         */
        private var appInitialized: Boolean = false // 앱 플로팅 모드 사용시 init 여부
        /**
         * Weak so the companion does not keep a finished Activity alive; show() falls back to it.
         */
        private var activityRef: WeakReference<Activity>? = null

        /**
         * Call during Application setup; it marks the app-wide path as initialised and registers
         * lifecycle callbacks.
         */
        fun init(application: Application, enableInteract: Boolean) {
            setAppFloatEnabled(enableInteract)
            appInitialized = true
            LifecycleUtils.setLifecycleCallbacks(application)
        }

        /**
         * Any Context is accepted, but only an Activity is remembered; the in-activity float and
         * the permission request report an error without one.
         */
        fun with(activity: Context): Builder {
            if (activity is Activity) {
                activityRef = WeakReference(activity)
            }
            return Builder(activity)
        }

        /**
         * The live player passes the same tag literal here that it gave to setTag().
         */
        fun dismissAppFloat(tag: String?) = FloatManager.dismiss(tag)

        @JvmStatic
        @JvmOverloads
        fun show(activity: Activity? = null, tag: String? = null): FloatingView? {
            // Uses the given Activity or the remembered one; returns null without error when
            // neither exists.
            return getActivityFloatManager(activity)?.setVisibility(tag, 0)
        }

        private fun getActivityFloatManager(holdActivity: Activity?): ActivityFloatManager? {
            val activity = holdActivity ?: activityRef?.get()
            return if (activity != null) ActivityFloatManager(activity) else {
                null
            }
        }

        fun setAppFloatEnabled(enabled: Boolean) {
            appFloatEnabled = enabled
        }
    }

    class Builder(activity: Context) : OnPermissionResult {

        private val context = activity
        private val config = FloatConfig()

        fun setAnimator(animator: OnAppFloatAnimator?): Builder {
            config.appFloatAnimator = animator
            return this
        }

        /**
         * Offsets default to zero, so setGravity(Gravity.END) stores (0, 0).
         */
        fun setGravity(gravity: Int, xOffset: Int = 0, yOffset: Int = 0) : Builder {
            config.gravity = gravity
            val offset = Pair(xOffset, yOffset)
            config.gravityOffset = offset
            return this
        }

        /**
         * yOffset defaults to xOffset, so setOffset(12) stores (12, 12) as the edge offset.
         */
        fun setOffset(xOffset: Int, yOffset: Int = xOffset) : Builder {
            val offset = Pair(xOffset, yOffset)
            config.edgeOffset = offset
            return this
        }

        /**
         * show() checks the layout id first and throws if this was never called.
         */
        fun setLayout(layoutId: Int, view: OnInvokeView) : Builder {
            config.layoutId = layoutId
            config.invokeView = view
            return this
        }

        fun setShowConfig(showConfigs: ShowConfigs) : Builder {
            config.showConfigs = showConfigs
            return this
        }

        fun setSideConfig(sideConfigs: SideConfigs) : Builder {
            config.sideConfigs = sideConfigs
            return this
        }

        fun setTag(tag: String?) : Builder {
            config.floatTag = tag
            return this
        }

        fun setMaxSize(width: Int, height: Int) : Builder {
            config.maxSize = Pair<Int, Int>(width, height)
            return this
        }

        /**
         * Layout and init checks run before any float is made, and CURRENT_ACTIVITY is matched
         * before the permission check, so in-activity floats never need overlay permission.
         */
        fun show() {
            when {
                config.layoutId == null -> showError("No layout exception. You need to set up the layout file.")
                isUninitialized() -> showError("Uninitialized exception. You need to initialize in the application.")
                config.showConfigs == ShowConfigs.CURRENT_ACTIVITY -> showActivityFloat()
                PermissionUtils.checkPermission(context) -> showAppFloat()
                else -> requestPermission()
            }
        }

        /**
         * Called back by PermissionUtils after requestPermission(); a denial is reported but does
         * not throw.
         */
        override fun permissionResult(result: Boolean) {
            if (result) showAppFloat() else showError("No permission exception. You need to turn on overlay permissions.")
        }

        /**
         * Tells whether the show mode needs init() and it has not run; for example, FOREGROUND
         * before init() gives true, while CURRENT_ACTIVITY never does.
         */
        private fun isUninitialized(): Boolean {
            return when(config.showConfigs) {
                ShowConfigs.CURRENT_ACTIVITY -> false
                ShowConfigs.FOREGROUND, ShowConfigs.BACKGROUND -> !appInitialized
                // ALL_TIME needs init() only when a filter set is configured; with an empty set it
                // passes.
                ShowConfigs.ALL_TIME -> {
                    if (config.filterSet.isNotEmpty()) {
                        !appInitialized
                    } else {
                        false
                    }
                }
            }
        }

        /**
         * The permission request needs an Activity; with another Context the error is reported
         * without throwing.
         */
        private fun requestPermission() {
            val currentActivity = context
            if (currentActivity is Activity) {
                PermissionUtils.requestPermission(currentActivity, this)
            } else {
                showError("Context exception. Request Permission need to pass in a activity context.")
            }
        }

        private fun showAppFloat() {
            FloatManager.create(context, config)
        }

        private fun showActivityFloat() {
            val currentActivity = context
            if (currentActivity is Activity) {
                val activityFloatManager = ActivityFloatManager(currentActivity)
                activityFloatManager.createFloat(config)
            } else {
                showError("Context exception. Activity float need to pass in a activity context.")
            }
        }

        /**
         * Reports the failure to both callback styles with a null view and logs it before any
         * throw.
         */
        private fun showError(message: String) {
            config.callbacks?.createdResult(false, message, null)
            config.floatCallbacks?.builder?.createdResult?.invoke(false, message, null)
            L.log(message)
            // Only the context, layout and init messages throw; the permission messages return
            // after reporting, so show() simply ends.
            when (message) {
                "Context exception. Activity float need to pass in a activity context." ->
                    throw Exception(message)
                "No layout exception. You need to set up the layout file." ->
                    throw Exception(message)
                "Uninitialized exception. You need to initialize in the application." ->
                    throw Exception(message)
            }
        }
    }
}
