/*
 * Reads the app's version name on the first request and returns that same string afterwards.
 */
package com.telvilia.mobile.application

import android.content.Context
import com.telvilia.mobile.foundation.util.device.AppInfoUtil

class VersionInfo(val context: Context) {

    private val curVersionLazy: Lazy<String> = lazy {
        AppInfoUtil.getVersionName(context)
    }

    fun getCurVersion(): String = curVersionLazy.value
}
