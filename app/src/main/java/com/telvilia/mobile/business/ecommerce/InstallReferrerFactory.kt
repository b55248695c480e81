@file:JvmName("InstallReferrerFactory")

package com.telvilia.mobile.business.ecommerce

import android.content.Context

/**
 * Because of the file's JvmName, Java callers reach this as InstallReferrerFactory.create.
 */
fun create(context: Context): AppInstallReferrerHandler {
    return CoupangAppInstallReferrerHandler(context)
}
