/*
 * Computes the app version on the first getAppVersion call and returns that same value afterwards.
 */
package com.telvilia.mobile.business.ecommerce

import android.content.Context
import com.telvilia.mobile.common.util.AppVersionUtil

class VersionInfo(private val context: Context) {
    private val appVersion: Lazy<String> = lazy { AppVersionUtil.getAppVersion(context) }
    fun getAppVersion(): String = appVersion.value
}
