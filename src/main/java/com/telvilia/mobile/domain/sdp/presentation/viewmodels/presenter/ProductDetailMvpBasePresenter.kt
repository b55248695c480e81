/*
 * Base for product-detail presenters that adds two hooks run when a view is bound. bindView calls
 * onLifecycleAttached and then onViewAttached, but only if lifecycleOwner is non-null after
 * binding; otherwise neither hook fires.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.presenter

import com.telvilia.mobile.domain.sdp.util.PresenterEventHelper
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter
import com.telvilia.mobile.foundation.mvp.MvpView

/**
 * product detail base mvp presenter
 */
abstract class ProductDetailMvpBasePresenter<V : MvpView>(override val contextHash: Int) :
        MvpBasePresenter<V>(), PresenterEventHelper {

    override val mvpView: MvpView
        get() = view()

    override fun bindView(view: MvpView) {
        super.bindView(view)
        lifecycleOwner?.let {
            onLifecycleAttached()
            onViewAttached()
        }
    }

    open fun onViewAttached() {}

    open fun onLifecycleAttached() {}
}
