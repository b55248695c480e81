/*
 * Checks whether a package is installed and starts its launcher activity, reporting each outcome
 * as a Boolean instead of throwing.
 */
package com.telvilia.mobile.payment.internal.utils

import android.content.Context

/**
 * 앱 설치 여부 확인.
 */
internal fun isPackageInstalled(context: Context, pkgName: String): Boolean {
    // getPackageInfo throws for an unknown package, which the catch turns into false.
    return try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(pkgName, 0) != null
    } catch (e: Exception) {
        false
    }
}

/**
 * 앱 실행.
 *
 * @return 성공: true, 실패: false
 */
internal fun launchApp(context: Context, packageName: String?): Boolean {
    return if (packageName != null) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let {
            context.startActivity(it)
            true
        } ?: kotlin.run {
            false
        }
    } else {
        false
    }
}
