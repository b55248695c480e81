/*
 * On app termination, stops the shared RequestManager instance; the Application argument goes
 * unused.
 */
package com.telvilia.mobile.business.ecommerce

import android.app.Application
import com.telvilia.mobile.network.core.RequestManager

object ECommerceBusinessTerminateListener {
    fun onAppTerminate(application: Application) {
        RequestManager.getInstance().stop()
    }
}
