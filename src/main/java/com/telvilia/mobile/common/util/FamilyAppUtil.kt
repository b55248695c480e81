/*
 * Checks whether sibling apps are installed by asking PackageManager for their package info, and
 * recognises eats deep-link schemes. A null context or an unknown package yields false.
 */
package com.telvilia.mobile.common.util

import android.content.Context
import android.content.pm.PackageManager
import com.telvilia.mobile.common.dto.widget.FamilyAppType

/**
 * 패밀리앱 사용을 위한 유틸
 */
object FamilyAppUtil {

    const val PACKAGE_NAME_COUPANG = "com.telvilia.mobile"
    const val PACKAGE_NAME_EATS = "com.telvilia.mobile.eats"
    const val PACKAGE_NAME_PLAY = "com.telvilia.mobile.play"
    const val PACKAGE_NAME_RLUX = "com.telvilia.rlux"

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. The exception is
     * swallowed, so the flag stays false.
     */
    private fun isPackageInstalled(context: Context?, packageName: String): Boolean {
        var isInstalled = false
        if (context?.packageManager != null) {
            try {
                isInstalled = context.packageManager.getPackageInfo(packageName, 0) != null
            } catch (ignored: PackageManager.NameNotFoundException) {
            }
        }
        return isInstalled
    }

    fun isAppInstalled(context: Context?, app: FamilyAppType): Boolean {
        return isPackageInstalled(context, app.packageName)
    }

    fun isRluxInstalled(context: Context?): Boolean {
        return isPackageInstalled(context, PACKAGE_NAME_RLUX)
    }

    fun isEatsInstalled(context: Context?): Boolean {
        return isPackageInstalled(context, PACKAGE_NAME_EATS)
    }

    fun isEatsScheme(scheme: String?): Boolean {
        return scheme != null && (scheme.startsWith("eats://") || scheme.startsWith("coupangeats://"))
    }
}
