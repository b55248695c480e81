/*
 * Declares how to read the version name and PackageInfo from a nullable Context; @Keep keeps both
 * methods through code shrinking, and TAG is the interface's simple name.
 */
package com.telvilia.mobile.domain.cart.util

import android.content.Context
import android.content.pm.PackageInfo
import androidx.annotation.Keep

interface AppInfoUtilProvider {
    companion object {
        val TAG = AppInfoUtilProvider::class.java.simpleName
    }

    @Keep
    fun getVersionName(context: Context?): String


    @Keep
    fun getPackageInfoFromContext(context: Context?): PackageInfo?
}
