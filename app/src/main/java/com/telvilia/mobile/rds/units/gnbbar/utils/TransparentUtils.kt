/*
 * Switches a window's status bar between transparent edge-to-edge mode and normal mode, and checks
 * which mode it is in. Each of the three methods first clears the translucent status flag. Setting
 * overwrites the whole system UI visibility, but clearing removes only the layout-stable and
 * layout-fullscreen bits.
 */
package com.telvilia.mobile.rds.units.gnbbar.utils

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

internal object TransparentUtils {

    @JvmStatic
    fun isWindowFullscreen(window: Window): Boolean {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val uiOptions = window.decorView.systemUiVisibility
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Returns true only when the layout-fullscreen bit is set, whatever the other bits are.
        return flags == (uiOptions and flags)
    }

    @JvmStatic
    fun setWindowTransparent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // This is a plain assignment, not an OR, so other visibility flags, such as the light
        // status bar bit from StatusBarCompat, are dropped.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun clearWindowTransparent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        var systemUiVisibility = window.decorView.systemUiVisibility
        systemUiVisibility = systemUiVisibility and
                              View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() and
                              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        window.decorView.systemUiVisibility = systemUiVisibility
        // Removing this flag also stops any color set through
        // StatusBarCompat.setWindowStatusBarColor from being drawn, until that flag is added
        // again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
