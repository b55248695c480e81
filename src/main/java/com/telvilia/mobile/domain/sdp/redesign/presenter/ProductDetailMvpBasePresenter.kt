/*
 * Base presenter for product detail screens that keeps a context hash. On attach, once
 * super.attachView has run and only if a lifecycle owner exists, it calls the observeLiveData hook
 * and then the onViewReady hook, which subclasses override.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import androidx.lifecycle.LiveData

import com.telvilia.mobile.domain.sdp.redesign.utility.PresenterEventHelper
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.mvp.MvpView

abstract class ProductDetailMvpBasePresenter<V : MvpView>(
    private val contextHash: Int
) : MvpBasePresenter<V>(), PresenterEventHelper {
    override fun getContextHash() = contextHash
    override fun attachView(view: V) {
        super.attachView(view)
        // Hooks run only when a lifecycle owner is available
        if (getLifecycleOwner() != null) {
            observeLiveData()
            onViewReady()
        }
    }

    open fun observeLiveData() {

    }

    open fun onViewReady() {

    }

    /**
     * Only delegates to the parent implementation.
     */
    override fun <T> observe(liveData: LiveData<T>?, listener: (t: T) -> Unit) {
        super.observe(liveData, listener)
    }

    override fun getMvpView(): MvpView {
        return view()
    }

}
