/*
 * Loads a store product list for a URL kept in the presenter's model and passes the outcome to the
 * view. setUrl2 must store a non-null URL before requestProductList does anything. The interactor
 * then calls back this presenter, which forwards the entity or the error to the view. onDestroy
 * cancels loading through the interactor.
 */
package com.telvilia.mobile.domain.advertising.coumall

import com.telvilia.mobile.domain.advertising.coumall.data.StoreProductInterface
import com.telvilia.mobile.domain.advertising.coumall.data.StoreProductListInteractor
import com.telvilia.mobile.domain.advertising.coumall.dto.StoreProductModel
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class StoreProductPresenter(private var listInteractor: StoreProductListInteractor) : MvpBasePresenterModel<StoreProductInterface, StoreProductModel>(), StoreProductListInteractor.StoreProductListCallback{

    override fun createModel(): StoreProductModel {
        return StoreProductModel()
    }

    fun setUrl2(url2: String?) {
        model.url = url2
    }

    fun requestProductList() {
        model.url?.let { listInteractor.requestStoreProductList(it, this@StoreProductPresenter) }
    }

    fun onDestroy() {
        listInteractor.cancelLoadData()
    }

    override fun onRequestSuccess(entity: DynamicTemplateEntity?) {
        view.onRequestProductListSuccess(entity)
    }

    override fun onRequestError() {
        view.onRequestError()
    }
}
