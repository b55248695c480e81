/*
 * Status bar helpers in three layers: Context variants find an Activity through getActivity,
 * Activity variants take its window, and Window variants do the actual work. Transparency checks
 * and changes go to TransparentUtils, while color and icon tint are set here directly. When a
 * context does not lead to an Activity, the Context variants do nothing, and isContextTransparent
 * returns false. Calling setWindowTransparent replaces the decor view's system UI flags, so apply
 * dark icon mode after it.
 */
package com.telvilia.mobile.rds.units.gnbbar.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import android.view.WindowManager

object StatusBarCompat {

    /**
     * Unwraps only one level, checking the context itself and then the direct base of a
     * ContextWrapper; any deeper wrapper chain gives null.
     */
    private fun getActivity(context: Context): Activity? {
        if (context is Activity) return context
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) return baseContext
        }
        return null
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's status_bar_height dimension; if that read fails, the catch below
        // leaves the height at 0.
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var height = 0
        try {
            height = context.resources.getDimensionPixelSize(resourceId)
        } catch (ignore: Exception) {
        }
        return height
    }


    /**
     * Here "transparent" means the window has the layout-fullscreen flag. The check in
     * TransparentUtils also clears the translucent status flag on the window.
     */
    @JvmStatic
    fun isActivityTransparent(activity: Activity) = isWindowTransparent(activity.window)

    @JvmStatic
    fun isContextTransparent(context: Context): Boolean {
        val activity = getActivity(context) ?: return false
        return isActivityTransparent(activity)
    }

    @JvmStatic
    fun isWindowTransparent(window: Window): Boolean {
        return TransparentUtils.isWindowFullscreen(window)
    }

    @JvmStatic
    fun setActivityStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window ?: return
        setWindowStatusBarColor(window, color)
    }

    @JvmStatic
    fun setContextStatusBarColor(context: Context, color: Int) {
        val activity = getActivity(context) ?: return
        setActivityStatusBarColor(activity, color)
    }

    @JvmStatic
    fun setWindowStatusBarColor(window: Window, color: Int) {
        // The window only paints statusBarColor while it draws system bar backgrounds, so this
        // flag is added before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    @JvmStatic
    fun setActivityDarkIconMode(activity: Activity, darkIconMode: Boolean) {
        val window = activity.window ?: return
        setWindowDarkIconMode(window, darkIconMode)
    }

    // 0x2000 is the light status bar flag, which draws dark status bar icons
    @JvmStatic
    fun setWindowDarkIconMode(window: Window, darkIconMode: Boolean) {
        // Reads the current flags and writes them back, so only the light status bar bit changes
        // and all other system UI flags are kept.
        var systemUiFlags = window.decorView.systemUiVisibility
        if (darkIconMode) {
            systemUiFlags = systemUiFlags or 0x2000
            window.decorView.systemUiVisibility = systemUiFlags
        } else {
            // Clearing with inv() removes only that bit; for example, flags 0x2400 become 0x0400.
            systemUiFlags = systemUiFlags and 0x2000.inv()
            window.decorView.systemUiVisibility = systemUiFlags
        }
    }

    @JvmStatic
    fun setContextDarkIconMode(context: Context, darkIconMode: Boolean) {
        val activity = getActivity(context) ?: return
        setActivityDarkIconMode(activity, darkIconMode)
    }

    @JvmStatic
    fun setActivityTransparent(activity: Activity) {
        setWindowTransparent(activity.window)
    }

    @JvmStatic
    fun setContextTransparent(context: Context) {
        // Like every Context variant here, this returns silently when no Activity is found.
        val activity = getActivity(context) ?: return
        setActivityTransparent(activity)
    }

    @JvmStatic
    fun setWindowTransparent(window: Window) {
        TransparentUtils.setWindowTransparent(window)
    }

    @JvmStatic
    fun clearActivityTransparent(activity: Activity) {
        clearWindowTransparent(activity.window)
    }

    @JvmStatic
    fun clearContextTransparent(context: Context) {
        val activity = getActivity(context) ?: return
        clearActivityTransparent(activity)
    }

    @JvmStatic
    fun clearWindowTransparent(window: Window) {
        TransparentUtils.clearWindowTransparent(window)
    }
}
