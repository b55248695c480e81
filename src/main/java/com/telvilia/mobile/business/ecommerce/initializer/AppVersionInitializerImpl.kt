/*
 * Satisfies the app-version initializer contract; init performs no work.
 */
package com.telvilia.mobile.business.ecommerce.initializer

import android.content.Context

class AppVersionInitializerImpl : IAppVersionInitializer {

    override fun init(context: Context) {
    }
}
