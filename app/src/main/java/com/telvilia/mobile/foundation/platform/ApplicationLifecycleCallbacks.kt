/*
 * Declares hooks receiving the Application on create, destroy, foreground and background events.
 */
package com.telvilia.mobile.foundation.platform

import android.app.Application

interface ApplicationLifecycleCallbacks {
    fun onCreate(app: Application)
    fun onDestroy(app: Application)
    fun onForeground(app: Application)
    fun onBackground(app: Application)
}
