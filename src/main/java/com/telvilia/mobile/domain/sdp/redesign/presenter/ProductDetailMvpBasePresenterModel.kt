/*
 * Adds a lazily built model to the product detail presenter; createModel runs once, on the first
 * read of _model or getModel.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.foundation.mvp.MvpView

abstract class ProductDetailMvpBasePresenterModel<V : MvpView, M>(contextHash: Int):ProductDetailMvpBasePresenter<V>(contextHash) {
    val _model by lazy { createModel() }
    abstract fun createModel(): M

    fun getModel(): M {
      return _model
    }

}
