/*
 * Drives the status bar of the Activity behind the given context, looking it up on each call and
 * doing nothing when there is none. The light and dark styles set a bar color unless the window is
 * laid out fullscreen, then switch the light-status-bar flag for the icon style. saveWindowState
 * snapshots the flags, color and system UI visibility, and restoreWindowState writes that snapshot
 * back, so save must be called first.
 */
package com.telvilia.mobile.commonui.promotionheader

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class PromotionHeaderStatusBarController(
    private val context: Context,
) {
    private var savedWindowFlags: Int? = null
    private var savedStatusBarColor: Int? = null
    private var savedSystemUiVisibility: Int? = null

    var lightColor = 0

    /**
     * Both styles default to "LIGHT". Any other string sets the light-status-bar flag.
     */
    var lightStyle: String = "LIGHT"

    var darkColor = 0

    var darkStyle: String = "LIGHT"

    private val statusBarColor: Int get() {
        val activity = ActivityUtil.findActivity(context)
        // -1 when no activity is found.
        return activity?.window?.statusBarColor ?: -1
    }

    val isLightColorApplied: Boolean get() = statusBarColor == lightColor

    val isDarkColorApplied: Boolean get() = statusBarColor == darkColor

    val isFullscreen: Boolean get() {
        val activity = ActivityUtil.findActivity(context)
        val decorView = activity?.window?.decorView ?: return false
        return (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun applyStatusBarColor(statusBarColor: Int) {
        val activity = ActivityUtil.findActivity(context)
        activity?.window?.apply {
            // The translucent flag must be cleared and the bar-background flag added, or the color
            // assignment has no visible effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = statusBarColor
        }
    }

    private fun applyIconStyle(style: String) {
        val activity = ActivityUtil.findActivity(context)
        activity?.window?.apply {
            val visibility =
                when (style) {
                    "LIGHT" -> {
                        // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives light icons. Setting it
                        // gives dark icons.
                        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                    else -> decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            decorView.systemUiVisibility = visibility
        }
    }

    /**
     * Apply the light status bar color and icon style.
     */
    fun applyLightStyle() {
        // When fullscreen, only the icon style changes.
        if (!isFullscreen) applyStatusBarColor(lightColor)
        applyIconStyle(lightStyle)
    }

    /**
     * Apply the dark status bar color and icon style.
     */
    fun applyDarkStyle() {
        if (!isFullscreen) applyStatusBarColor(darkColor)
        applyIconStyle(darkStyle)
    }

    fun saveStatusBarColor() {
        val activity = ActivityUtil.findActivity(context)
        if (activity != null) {
            savedStatusBarColor = activity.window.statusBarColor
        }
    }

    fun saveWindowState() {
        val activity = ActivityUtil.findActivity(context) ?: return
        savedWindowFlags = activity.window.attributes.flags
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        // A color saved earlier is kept. Calling saveStatusBarColor directly always overwrites it.
        if (savedStatusBarColor == null) saveStatusBarColor()
    }

    /**
     * Restores the window flags, status bar color and system UI visibility saved by [saveWindowState].
     */
    fun restoreWindowState() {
        val activity = ActivityUtil.findActivity(context) ?: return

        // addFlags only ORs bits back in, so flags cleared since the save return, but flags added
        // since stay.
        savedWindowFlags?.run { activity.window.addFlags(this) }
        savedStatusBarColor?.run { activity.window.statusBarColor = this }
        savedSystemUiVisibility?.run { activity.window.decorView.systemUiVisibility = this }
    }
}
