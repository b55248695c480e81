/*
 * Picks the app version string: for the RLUX application code it reads the stored current version
 * from shared preferences, otherwise it returns a default the caller supplies. getAppVersion uses
 * the package version name as that default.
 */
package com.telvilia.mobile.common.util

import android.annotation.SuppressLint
import android.content.Context
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode
import com.telvilia.mobile.foundation.util.device.AppInfoUtil
import dagger.hilt.android.EntryPointAccessors

@SuppressLint("CoupangRestrictedPackage")
object AppVersionUtil {

    private fun isRluxApp(context: Context?): Boolean {
        // A null context counts as not RLUX, so the caller gets the default.
        context ?: return false
        // Reads the application code through the Hilt entry point of the application.
        return EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).applicationCodeDataSource.getApplicationCode() == ApplicationCode.RLUX
    }

    // ECFS-89982 자동 로깅
    private fun logUnexpectedVersion(context: Context?, appver: String) {
        // appver 값이 비정상적이거나 context 가 없으면 로그를 남긴다
        if (appver == "0.0.0" || context == null) {
            UnusedChecking.logCheckingUnused(
                key = "ECFS-89982",
                value = "check rlux app version",
                pageName = "",
                extra = mapOf(
                    "appver" to appver,
                    "context" to (context == null).toString()
                )
            )
        }
    }

    fun getAppVersionOrDefault(context: Context?, default: String): String {
        // The stored version is returned unchanged, even "0.0.0"; logging is only a side effect.
        return if (isRluxApp(context)) AppInfoSharedPref.getAppCurrentVersion().also {
            logUnexpectedVersion(context, it)
        } else default
    }

    fun getAppVersion(context: Context?): String {
        // If the version name is null, the fallback is an empty string.
        return getAppVersionOrDefault(context, AppInfoUtil.getVersionName(context) ?: "")
    }
}
