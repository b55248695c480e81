/*
 * Base MVP activity whose base context is first passed through a Context-to-Context function from
 * the CoupangPayment singleton before the framework attaches it.
 */
package com.telvilia.mobile.payment.internal.view

import android.content.Context
import com.telvilia.mobile.foundation.mvp.MvpActivity
import com.telvilia.mobile.foundation.mvp.MvpPresenter
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.payment.CoupangPayment

abstract class LocaleMvpActivity<V : MvpView, P : MvpPresenter<V>> : MvpActivity<V, P>() {
    /**
     * The initializer runs when the activity is constructed, before attachBaseContext. The
     * singleton's logCallback must therefore be available by then.
     */
    private val localeWrapper: (Context) -> Context = CoupangPayment.getInstance().logCallback

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeWrapper(newBase))
    }
}
