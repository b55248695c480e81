/*
 * Single shared presenter whose bindView and unbindView do nothing. It can be used wherever an
 * MvpBasePresenter of MvpView is required.
 */
package com.telvilia.mobile.payment.internal.view

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.mvp.MvpView

class DummyPresenter private constructor() : MvpBasePresenter<MvpView>() {
    override fun bindView(view: MvpView) {}
    override fun unbindView() {}

    companion object {
        @JvmStatic
        val INSTANCE: DummyPresenter = DummyPresenter()
    }
}
