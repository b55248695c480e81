/*
 * Base edge-to-edge activity that routes its base context through the CoupangPayment singleton's
 * logCallback function before attaching it.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.Context
import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeFragmentActivity
import com.telvilia.mobile.payment.CoupangPayment

abstract class LocaleMvvmActivity: BaseEdgeToEdgeFragmentActivity() {
    private val localeWrapper: (Context) -> Context = CoupangPayment.getInstance().logCallback

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeWrapper(newBase))
    }
}
