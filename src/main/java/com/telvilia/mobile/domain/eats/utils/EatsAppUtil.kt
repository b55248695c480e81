/*
 * Checks whether a fixed app package is installed, and whether a scheme string contains either of
 * two deep-link prefixes.
 */
package com.telvilia.mobile.domain.eats.utils

import android.content.Context
import android.content.pm.PackageManager

@Deprecated("Use FamilyAppUtil instead")
object EatsAppUtil {
    fun isEatsAppInstalled(context: Context) =
        try {
            // If the package is absent this throws NameNotFoundException, which is caught below
            // and returns false.
            context.packageManager.getPackageInfo("com.telvilia.mobile.eats", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun isEatsScheme(scheme: String?) =
        scheme?.contains("eats://") == true || scheme?.contains("coupangeats://") == true
}
