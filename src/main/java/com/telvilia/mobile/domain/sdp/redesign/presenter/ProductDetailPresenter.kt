/*
 * Drives a product detail page by drawing the cached model into the view, listening to the shared
 * view model and the event bus, and sending follow-up requests. New page entities from the shared
 * view model pass through updateWidgetList into mCachedModel, then reloadPage redraws the page
 * from that cache. sendIntegratedRequests then tries the queued integrated items. These requests
 * wait until the ttiSubmitted event sets isReady, so entities that arrive earlier are only cached
 * and drawn. Each alternatives response updates the model and redraws the page again.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.redesign.dto.AlternativesItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.observe
import com.telvilia.mobile.domain.sdp.redesign.utility.post
import com.telvilia.mobile.domain.sdp.redesign.view.ProductDetailView
import com.telvilia.mobile.foundation.util.CollectionUtil

/**
 * Holds no state of its own beyond the interactor; page content lives in mCachedModel and shared
 * state in sharedViewModel, both from the base presenter.
 */
class ProductDetailPresenter(contextHash: Int, private val interactor: ProductDetailInteractorImpl, pageName: String, sharedViewModel: ProductDetailSharedViewModel?) : ProductDetailBasePresenter<ProductDetailView, ProductDetailModel>(contextHash, pageName, sharedViewModel), ProductDetailInteractor.Callback {

    override fun createModel(): ProductDetailModel {
        // The model gets the same shared view model as the presenter, which may be null.
        return ProductDetailModel(sharedViewModel)
    }

    // 페이지 새로고침
    fun reloadPage() {
        // This redraws everything from the cache and runs after every widget update, every
        // refreshBody event and every alternatives response. A multi-nudge bar request URL is
        // therefore requested again on each call.
        mView.showEntities(mCachedModel.scrollingList)
        val targetPostingList = mCachedModel.webViewItem

        mView.hideFloatingButton()
        post(WebInfoEvent::onWebInfoUpdated, targetPostingList)

        val floatingCoupon = mCachedModel.floatingCouponInfo
        floatingCoupon?.let {
            mView.showFloatingCoupon(it)
        }
        mCachedModel.multiNudgeBarItem?.let {
            it.requestUrl?.let { requestUrl ->
                interactor.requestMultiNudgeBar(requestUrl, object : ProductDetailInteractor.MultiNudgeBarCallback {
                    override fun onSuccess(vo: SdpMultiNudgeBarVO?) {
                        // A null response or an empty nudge bar list hides the floating area.
                        // Otherwise the area is shown and the data goes to the activity.
                        if (vo == null || CollectionUtil.isEmpty(vo.nudgeBarList)) {
                            mView.setFloatingVisible(false)
                            return
                        }
                        mView.setFloatingVisible(true)
                        post(ActivityEvent::updateMultiNudgeBarData, vo)
                    }
                })
            }
        }
        mCachedModel.navigationItem?.let {
            mView.showNavigation(it)
        }

        // The safe cast posts null when the selected item is not a BottomButtonItemDTO.
        post(PageEvent::onBottomButtonUpdate, mCachedModel.selectedItem as? BottomButtonItemDTO)
    }

    override fun observeLiveData() {
        observeData(sharedViewModel?.getPageEntities(pageName)) { items ->
            items?.let {
                // Empty lists and lists equal element by element to the current displayList are
                // ignored. A re-emitted identical list then causes no redraw and no new integrated
                // requests.
                if (it.isNotEmpty() && it != mCachedModel.displayList) {
                    updateWidgetList(it)
                }
            }
        }

        observeData(sharedViewModel?.loggingInfo) { loggingInfo ->
            loggingInfo?.let {
                // Copies sourceType from the landing parameters into the exposure schema's
                // mandatory map before the log is sent. Nothing is copied when either the schema
                // or the map is null.
                it.exposureSchema?.apply {
                    this.mandatory?.set("sourceType", sharedViewModel?.dataStore?.landingParam?.params?.get("sourceType"))
                }
            }
            ComponentLogFacade.sendLog(loggingInfo)
        }

        observeData(sharedViewModel?.finalPriceLiveData) { finalPrice ->
            finalPrice?.let {
                mView.updateCartCount(it)
            }
        }
    }

    override fun registerEvent() {
        // Each handler forwards an event to the view or to a request. Handlers with a nullable
        // payload skip a null value.
        observe(ActivityEvent::openAsyncPage) { info ->
            handleAsyncPageEvent(info)
        }
        observe(BodyEvent::refreshBody) {
            reloadPage()
        }
        observe(BodyEvent::gotoTop) {
            mView.scrollToTop()
        }
        observe(BodyEvent::registerScrollWidget) { view ->
            view?.let {
                mView.registerScrollWidget(it)
            }
        }
        observe(ActivityEvent::onTopBannerShown) { value ->
            value?.let {
                mView.onTopBannerShown()
            }
        }
        observe(BodyEvent::updateBtfToolBarPusher) { value ->
            value?.let {
                mView.updateBtfToolBarPusher(it)
            }
        }
        observe(ActivityEvent::openInsuranceDialog) { info ->
            info?.let {
                mView.showInsuranceDialog(it)
            }
        }
        observe(ActivityEvent::requestInsurance) { url ->
            url?.let {
                handleProductDetailUrl(it)
            }
        }
        observe(ActivityEvent::openSellerReviewPopup) { info ->
            info?.let {
                mView.showSellerReviewPopup(it)
            }
        }
        observe(ActivityEvent::showMultiNudgeBar) { visible ->
            visible?.let {
                mView.setFloatingVisible(it)
            }
        }
        observe(CartEvent::startCartCountAnimation) {
            mView.startCartCountAnimation()
        }
        observe(BodyEvent::ttiSubmitted) {
            // This event is the only place that opens the gate for integrated requests.
            beginIntegratedRequests()
        }
        observe(ActivityEvent::showBtfToolbar) { show ->
            mView.showBtfToolbar(show == true)
        }
        observe(PageEvent::onBottomButtonMeasured) { value ->
            mView.onBottomButtonMeasured(value)
        }
        observe(ActivityEvent::onTitleBarMeasured) { value ->
            mView.onTitleBarMeasured(value)
        }
    }

    override fun onViewReady() {
        // Nothing happens until the data store holds an entity list. After that, content is shown
        // even when drawing is skipped because page entities already exist.
        sharedViewModel?.dataStore?.entityList?.let { list ->
            // 이미 페이지 엔티티가 있으면 다시 그리지 않음
            if (sharedViewModel?.getPageEntities(pageName)?.value.isNullOrEmpty()) {
                mView.showEntities(list)
            }
            mView.showContent()
        }
    }

    /* 상품 위젯 리스트를 받아오는 경우 본 로직 이용 */
    override fun updateWidgetList(widgetList: List<CommonListEntity>) {
        mCachedModel.updateWidgets(widgetList)
        reloadPage()
        sendIntegratedRequests()
    }

    private fun sendIntegratedRequests() {
        // Before beginIntegratedRequests sets isReady, queued items stay in integratedItems
        // untouched.
        if (!mCachedModel.isReady) {
            return
        }

        mCachedModel.integratedItems.apply {
            if (isEmpty()) {
                return
            }
            // Only AlternativesItemDTO entries send a request; items of any other type stay in the
            // list. An item leaves the list only from its success or error callback. An item still
            // waiting for its response is requested again if this method runs before that response
            // arrives.
            for (item in this) {
                when (item) {
                    is AlternativesItemDTO -> {
                        interactor.requestAlternatives(item.requestUrl, {
                            // The model is updated before the redraw, so reloadPage shows the new
                            // alternatives data.
                            mCachedModel.updateAlternativesData(item, it)
                            reloadPage()
                            mCachedModel.integratedItems.remove(item)
                        }, {
                            mCachedModel.integratedItems.remove(item)
                        })
                    }
                }
            }
        }
    }

    /**
     * Setting the flag first lets sendIntegratedRequests pass its guard on this call and on every
     * later widget update.
     */
    private fun beginIntegratedRequests() {
        mCachedModel.isReady = true
        sendIntegratedRequests()
    }

    private fun handleProductDetailUrl(url: String) {
        // The request carries the current metadata, or the empty fallback, and an empty list. On
        // success the result goes to bindProductDetail, and an error leaves the page unchanged.
        interactor.requestProductDetail(url, metaDataOrEmpty, emptyList(), object : ProductDetailInteractor.Callback {
            override fun onSuccess(productDetail: ProductDetail) {
                bindProductDetail(productDetail)
            }

            override fun onError(code: String?, message: String?, url: String?) {}

        })
    }

    private fun handleAsyncPageEvent(event: EventInfo?) {
        val url: String? = event?.url
        if (url.isNullOrEmpty()) {
            return
        }

        // Both the "url" and "page" parameters must be non-blank. For example, a link with "url"
        // but no "page" posts nothing and leaves the item id as it is.
        val pageKey: String? = SchemeUtil.getParameter(url, "url")
        val pageParam: String? = SchemeUtil.getParameter(url, "page")
        if (!pageKey.isNullOrBlank() && !pageParam.isNullOrBlank()) {
            post(ActivityEvent::openPage, event)
            // The "url" parameter value becomes the shared item id after openPage is posted with
            // the original event.
            sharedViewModel?.setItemId(pageKey)
        }
    }
}
