/*
 * Reads the system screen brightness and reads or sets an Activity's window brightness, both on a
 * 0.0–1.0 scale.
 */
package com.telvilia.mobile.livestream.media.framework.device

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.telvilia.mobile.livestream.clog.CLog
import kotlin.math.max

object Brightness {

    /* * 应用内部视图亮度 * */
    fun getWindowBrightness(activity: Activity): Float {
        val window = activity.window
        val lp = window.attributes
        return lp.screenBrightness
    }

    /* * 获取系统屏幕亮度 * */
    fun getScreenBrightness(context: Context): Float {
        val contentResolver = context.contentResolver
        return try {
            // The system setting runs 0–255, so 128 becomes about 0.502; a missing setting falls
            // back to -1, giving about -0.004.
            Settings.System.getInt(contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, -1) / 255f
        } catch (e: Settings.SettingNotFoundException) {
            CLog.error("BrightnessHelper", "getScreenBrightness :$e")
            -1f
        }
    }

    /* * 恢复当前亮度 * */
    fun resetBrightness(activity: Activity) {
        // Copies the system level onto the window; a negative fallback is raised to 0.01 by
        // setWindowBrightness.
        setWindowBrightness(activity, getScreenBrightness(activity))
    }

    /* * 设置亮度 * 0.0f -1.0f * */
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val lp = window.attributes
        // Values below 0.01, including negatives, are raised to 0.01; higher values pass through
        // unchanged.
        lp.screenBrightness = max(brightness, 0.01f)
        // The attributes must be assigned back for the window to apply the change.
        activity.window.attributes = lp
    }
}
