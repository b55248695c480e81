/*
 * Supplies the referrer handler; create returns a new CoupangAppInstallReferrerHandler for the
 * given context on each call.
 */
package com.telvilia.mobile.business.ecommerce

import android.content.Context

object InstallReferrerFactory {

    @JvmStatic
    fun create(context: Context): AppInstallReferrerHandler {
        return CoupangAppInstallReferrerHandler(context)
    }
}
