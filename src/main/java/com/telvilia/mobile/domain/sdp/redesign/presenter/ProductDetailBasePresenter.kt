/*
 * Base presenter for product-detail pages: attaching a view calls loadContent, which runs the
 * subclass's fetchContent, and the interactor answers through onSuccess or the error callbacks.
 * bindProductDetail publishes the response into the shared view model and refreshes this page's
 * widget list, so pages sharing the view model see one response and one metaData. Failures are
 * only reported to crash logging, and the only view event handled here is a landing link.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetailSharedResponse
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailBaseModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.view.ProductDetailBaseView
import com.telvilia.mobile.foundation.util.StringUtil

abstract class ProductDetailBasePresenter<V : ProductDetailBaseView, M : ProductDetailBaseModel>(
    contextHash: Int,
    open val pageName: String,
    open val sharedViewModel: ProductDetailSharedViewModel?,
) : ProductDetailMvpBasePresenterModel<V, M>(contextHash),
    ViewEventHandler,
    ProductDetailInteractor.Callback,
    ProductDetailInteractor.RestockCallback {

    override fun onRestockSuccess(restockConfirmInfo: RestockConfirmInfo) {

    }

    /**
     * Product-detail failure report; an empty code is logged as "0" and an empty message as
     * "Null".
     */
    override fun onError(code: String?, message: String?, url: String?) {
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(
            Exception(
                "Request ProductDetail Failed : ErrorCode : " +
                        StringUtil.defaultIfEmpty(code, "0") +
                        ", Url: " + StringUtil.checkEmpty(url) +
                        ", Error Message : " +
                        StringUtil.defaultIfEmpty(message, "Null")
            )
        )
    }

    /**
     * Restock failure report with the same defaults but no URL.
     */
    override fun onError(code: String?, message: String?) {
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(
            Exception(
                "Request Restock Failed : ErrorCode : " +
                        StringUtil.defaultIfEmpty(code, "0") +
                        ", Error Message : " +
                        StringUtil.defaultIfEmpty(message, "Null")
            )
        )
    }

    override fun onSuccess(productDetail: ProductDetail) {
        bindProductDetail(productDetail)
    }

    /**
     * Content is requested after super.attachView, so every attach of a view starts a new fetch.
     */
    override fun attachView(view: V) {
        super.attachView(view)
        loadContent()
    }

    protected fun bindProductDetail(productDetail: ProductDetail) {
        with(ProductDetailSharedResponse()) {
            fromPage = pageName
            responseData = productDetail
            sharedViewModel?.sharedResponse?.value = this
        }
        // Written even when properties is null, publishing a null blockInfo; every write in this
        // method is skipped when sharedViewModel is null.
        sharedViewModel?.blockInfo?.value = productDetail.properties?.blockInfo
        productDetail.properties?.apply {
            sharedViewModel?.sharedDataStore?.updateProperty(this)
            itemDetail?.logging?.let {
                sharedViewModel?.loggingInfo?.value = it
            }
        }
        // 해당 페이지 바인딩시 metaData가 null이 아닌 경우에만 sharedModel metaData 업데이트 처리
        productDetail.metaData?.let {
            sharedViewModel?.sharedDataStore?.run {
                metaData = it
            }
        }
        // Only the page whose name equals pageName is used; a response without it, or with a null
        // widget list, leaves the widgets as they are.
        productDetail.pageList?.find { it?.page == pageName }?.let {pdPage ->
            pdPage.widgetList?.let {
                // Compared by equality, so an identical list from a repeated response triggers no
                // rebuild or republish.
                if (it != getModel().displayList) {
                    updateWidgetList(it)
                    sharedViewModel?.getPageEntities(pageName)?.apply {
                        // Reads the model's list after updateWidgetList, so whatever that method
                        // stored in the model is what observers receive.
                        value = getModel().displayList
                    }
                }
            }
        }
    }

    abstract fun updateWidgetList(widgetList: List<CommonListEntity>)

    abstract fun fetchContent()

    protected open fun loadContent() {
        fetchContent()
    }

    protected fun getMetaDataOrEmpty(): String {
        return StringUtil.checkEmpty(sharedViewModel?.sharedDataStore?.metaData)
    }

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // Consumes only LANDING events on a ProductVitaminEntity whose displayItem holds a String
        // under "link"; the view opens it with logging built from the same displayItem, and
        // everything else returns false for other handlers.
        if (viewEvent?.action == ViewEvent.Action.LANDING) {
            (viewEvent.entity as? ProductVitaminEntity)?.displayItem?.let { displayItem ->
                (displayItem["link"] as? String)?.let { link ->
                    getView().openLink(link, DisplayItemData(displayItem).logging)
                    return true
                }
            }
        }

        return false
    }
}
