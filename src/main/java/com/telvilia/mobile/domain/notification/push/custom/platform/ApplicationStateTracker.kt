/*
 * Reports dark-mode state by registering a ComponentCallbacks on the application context whose
 * onConfigurationChanged passes the new night flag to a callback; the companion helper reads the
 * current flag from any context.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

/**
 * config(uiMode) 변경을 공식 API로 추적하는 클래스
 */
class ApplicationStateTracker {
    private var uiModeCallbacks: ComponentCallbacks? = null

    fun trackUiMode(context: Context, callback: (Context, isDarkMode: Boolean) -> Unit) {
        val applicationContext = context.applicationContext
        val cc = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                // Runs on every configuration change, such as a rotation, so the same dark-mode
                // value can be delivered repeatedly.
                callback.invoke(applicationContext, isDarkMode(newConfig))
            }

            override fun onLowMemory() {
            }
        }
        applicationContext.registerComponentCallbacks(cc)
        uiModeCallbacks = cc
    }

    companion object {
        private fun isDarkMode(config: Configuration): Boolean {
            // Only the night bits are compared, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
            // both count as light.
            return (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        fun isContextDarkMode(context: Context): Boolean {
            return isDarkMode(context.resources.configuration)
        }
    }
}
