/*
 * Presents the option-picker page of a product detail screen and keeps it in step with shared page
 * state and with event-bus channels. Widget lists reach the model either from the shared view
 * model's per-page entities or from a fresh product-detail request, and every change ends in
 * refreshPage, which draws either the option list or the full page. Option selections, vendor-item
 * changes and option-list reloads arrive as channel events subscribed in registerEvent. Successful
 * requests come back through onSuccess, which records the loaded item so that showDefaultHandleBar
 * stops requesting it again.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.OptionListEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.OptionPickerModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractor
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.EventHelper
import com.telvilia.mobile.domain.sdp.redesign.view.OptionPickerView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil

import kotlin.reflect.KCallable

/**
 * The constructor's widgetList is only a fallback in showDefaultHandleBar, used when no request is
 * needed; later lists come from the shared view model or from requests.
 */
class OptionPickerPresenter(contextHash: Int,
                            private val interactor: ProductDetailInteractor,
                            pageName: String,
                            sharedViewModel: ProductDetailSharedViewModel?,
                            private val widgetList: List<CommonListEntity>?)
    : ProductDetailBasePresenter<OptionPickerView, OptionPickerModel>(contextHash, pageName, sharedViewModel) {

    /**
     * Both subscriptions go through observe, and each is skipped when sharedViewModel is null.
     */
    override fun onViewReady() {
        observe(sharedViewModel?.getPageEntities(pageName)) { widgetList: List<CommonListEntity>? ->
            updateWidgetListIfChanged(widgetList)
        }
        // A restock confirmation is acted on only when this presenter runs the
        // "PAGE_OPTION_PICKER" page: the matching item's alert is switched off and the view's
        // selection is cleared.
        observe(sharedViewModel?.restockConfirmInfo) { restockConfirmInfo: RestockConfirmInfo? ->
            if (pageName == "PAGE_OPTION_PICKER" && restockConfirmInfo != null) {
                deactivateRestockAlert(restockConfirmInfo.vendorItemId)
                view().clearOptionSelection()
            }
        }
    }

    /**
     * A null item is ignored. Otherwise the page is redrawn from the model before any request goes
     * out, so the choice shows at once.
     */
    private fun onOptionItemSelected(item: OptionPickerItem?) {
        if (item != null) {
            model().selectOption(item)
            refreshPage()
            // The action is logged whenever it exists, even with no URL. The request runs only for
            // a non-blank event URL.
            item.action?.also {
                it.event?.url?.let { requestUrl ->
                    if (requestUrl.isNotBlank()) {
                        // The model's request parameters are appended as query parameters. The
                        // presenter is the callback, so the reply lands in onSuccess or onError
                        // below.
                        val addRequestParams = UrlUtil.appendQueryParameters(requestUrl, model().requestParams)
                        interactor.requestProductDetail(addRequestParams, metaDataOrEmpty, listOf(), this)
                    }
                }
                ComponentLogFacade.log(it.logging)
            }
        }
    }

    /**
     * The first item whose vendorItemId equals the given id has its restock alert set inactive in
     * place. Because the comparison is plain equality on nullable values, a null id matches an
     * item whose id or basic info is absent. Nothing happens when no item matches.
     */
    private fun deactivateRestockAlert(vendorItemId: Long?) {
        (model().optionListItem?.items?.find { it?.itemBasicInfo?.vendorItemId == vendorItemId })?.also {
            it.stockInfo?.restockAlert?.active = false
        }
    }

    /**
     * Hides the empty view and repeats the initial load.
     */
    fun reloadOptions() {
        view().showEmptyView(false)
        showDefaultHandleBar()
    }

    /**
     * A request is sent only when itemId is non-null and differs from vendorId. For example,
     * itemId "A" with vendorId "B" triggers a request, and onSuccess then sets vendorId to "A", so
     * the next call falls through to cached widgets.
     */
    override fun showDefaultHandleBar() {
        sharedViewModel?.itemId?.takeIf { it != sharedViewModel?.vendorId }?.also {
            // Setting the page entities to null does not redraw anything, because
            // updateWidgetListIfChanged ignores null or empty lists.
            sharedViewModel?.getPageEntities(pageName)?.value = null
            interactor.requestProductDetail(it, metaDataOrEmpty, listOf(), this, true)
        }?: run {
            // With no request needed, the constructor list is preferred; the shared view model's
            // current page entities are used only when that list is null.
            widgetList?.also {
                updateWidgetList(it)
            }?: run {
                sharedViewModel?.getPageEntities(pageName)?.value?.also {
                    updateWidgetList(it)
                }
            }
        }
    }

    override fun createModel(): OptionPickerModel {
        return OptionPickerModel(sharedViewModel)
    }

    /**
     * Replaces the model's widgets, then redraws. Callers here rely on refreshPage running every
     * time.
     */
    override fun updateWidgetList(widgetList: List<CommonListEntity>) {
        model().updateWidgets(widgetList)
        refreshPage()
    }

    /**
     * Skips null, empty and unchanged lists. A list equal to the model's displayList causes no
     * redraw when the observer fires again with the same data.
     */
    private fun updateWidgetListIfChanged(widgetList: List<CommonListEntity>?) {
        if (!widgetList.isNullOrEmpty() && widgetList != model().displayList) {
            updateWidgetList(widgetList)
        }
    }

    /**
     * The two branches are exclusive. A non-null optionListItem shows only the option list with
     * content hidden, and a null one shows the full page instead.
     */
    fun refreshPage() {
        model.optionListItem?.also {
            view().showOptionList(it)
            view().setContentHidden(true)
        }
        // The full page is drawn piece by piece and then the bottom button is broadcast on the
        // PageEvent channel for other listeners.
        if (model.optionListItem==null) {
            view().setContentHidden(false)
            view().showNavigation(model.navigationItem)
            view().showEntities(model().scrollingList)
            view().showTopWidgets(model.fixedTopList)
            // A selected item that is not a BottomButtonItemDTO becomes null, both for the view
            // and for the value posted below.
            view().showBottomButton(model().selectedItem as? BottomButtonItemDTO)
            view().showBottomWidgets(model.fixedBottomList)
            val bottomButtonEvent: KCallable<*> = PageEvent::onBottomButtonUpdate
            val bottomButton = model().selectedItem as? BottomButtonItemDTO
            var bus: LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>? = null
            // A context hash of 0 yields no channel. The error is logged and nothing is posted.
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                // Channel key: event class, event name and instance id, plus the context for fragment-scoped events
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // With an instance id of 3, the key reads PageEvent's canonical name, then
                // "/onBottomButtonUpdate/3". A fragment-scoped annotation adds "/" and
                // contextInfo. Posters and observers must build identical keys to meet.
                var key = PageEvent::class.java.canonicalName + "/" + bottomButtonEvent.name + "/" + instanceId
                val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                                bottomButtonEvent.name + " [" + key + "]")
                bus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>
            }
            // postValue delivers asynchronously on LiveData, so listeners may see the button after
            // this method returns.
            bus?.postValue(bottomButton)
        }
    }

    /**
     * Subscribes to three channels: vendor-item updates, option-list updates and option changes.
     * Each subscription is made only if lifecycleOwner is non-null at this moment and contextHash
     * is non-zero. LiveData ties each observer to that owner's lifecycle.
     */
    override fun registerEvent() {
        val vendorItemEvent: KCallable<*> = OptionListEvent::updateVendorItem
        // Empty scheme URLs are dropped first, and then only a non-blank "url" query parameter
        // leads to a request.
        val onVendorItemUpdated: (String?) -> Unit = { schemeUrl ->
            if (StringUtil.isNotEmpty(schemeUrl)) {
                val requestUrl = SchemeUtil.getQueryParameter(schemeUrl, "url") ?: ""
                if (requestUrl.isNotBlank()) {
                    interactor.requestProductDetail(requestUrl, metaDataOrEmpty, listOf(), object: ProductDetailInteractor.Callback {
                        override fun onSuccess(productDetail: ProductDetail) {
                            // This request uses its own callback, so the presenter's onSuccess and
                            // onError do not run and vendorId is not updated here.
                            bindProductDetail(productDetail)

                            // The same key scheme as refreshPage is applied to three events,
                            // posted in this order: close the activity, refresh the body, scroll
                            // to top. Each payload is an empty string.
                            val helper: EventHelper = this@OptionPickerPresenter
                            val closeEvent: KCallable<*> = ActivityEvent::close
                            var closeBus: LiveDataBus.BusMutableLiveData<String?>? = null
                            if (helper.contextHash == 0) {
                                L.error("EventHelper", "Invalid context hash")
                            } else {
                                val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
                                var key = ActivityEvent::class.java.canonicalName + "/" + closeEvent.name + "/" + instanceId
                                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                                if (annotation?.scope == "SCOPE_FRAGMENT") {
                                    key = key + "/" + helper.contextInfo
                                }
                                L.debug("EventHelper",
                                        helper.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                                                closeEvent.name + " [" + key + "]")
                                closeBus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
                            }
                            // A missing channel from a zero context hash or a failed cast turns
                            // the post into a no-op.
                            closeBus?.postValue("")

                            val refreshBodyEvent: KCallable<*> = BodyEvent::refreshBody
                            var refreshBodyBus: LiveDataBus.BusMutableLiveData<String?>? = null
                            if (helper.contextHash == 0) {
                                L.error("EventHelper", "Invalid context hash")
                            } else {
                                val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
                                var key = BodyEvent::class.java.canonicalName + "/" + refreshBodyEvent.name + "/" + instanceId
                                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                                if (annotation?.scope == "SCOPE_FRAGMENT") {
                                    key = key + "/" + helper.contextInfo
                                }
                                L.debug("EventHelper",
                                        helper.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                                refreshBodyEvent.name + " [" + key + "]")
                                refreshBodyBus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
                            }
                            // The body refresh is posted before gotoTop so that scrolling applies
                            // to the refreshed content.
                            refreshBodyBus?.postValue("")

                            val gotoTopEvent: KCallable<*> = BodyEvent::gotoTop
                            var gotoTopBus: LiveDataBus.BusMutableLiveData<String?>? = null
                            if (helper.contextHash == 0) {
                                L.error("EventHelper", "Invalid context hash")
                            } else {
                                val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
                                var key = BodyEvent::class.java.canonicalName + "/" + gotoTopEvent.name + "/" + instanceId
                                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                                if (annotation?.scope == "SCOPE_FRAGMENT") {
                                    key = key + "/" + helper.contextInfo
                                }
                                L.debug("EventHelper",
                                        helper.javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                                                gotoTopEvent.name + " [" + key + "]")
                                gotoTopBus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
                            }
                            // This is the last of the three posts. None depends on the others
                            // having been delivered.
                            gotoTopBus?.postValue("")
                        }

                        // A failed vendor-item request posts nothing and shows no empty view.
                        override fun onError(code: String?, message: String?, url: String?) {

                        }
                    })
                }
            }
        }
        // The owner is read once, so a later lifecycleOwner is not picked up by this subscription.
        val vendorItemOwner: LifecycleOwner? = lifecycleOwner
        if (vendorItemOwner != null) {
            var bus: LiveDataBus.BusMutableLiveData<String?>? = null
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = OptionListEvent::class.java.canonicalName + "/" + vendorItemEvent.name + "/" + instanceId
                val annotation = OptionListEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + OptionListEvent::class.java.simpleName + "::" +
                                vendorItemEvent.name + " [" + key + "]")
                bus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
            }
            bus?.observe(vendorItemOwner) { onVendorItemUpdated(it) }
        }

        val optionListEvent: KCallable<*> = OptionListEvent::updateOptionList
        // Unlike the vendor-item handler, there is no empty check before extracting "url". Only a
        // blank result is filtered out.
        val onOptionListUpdated: (String?) -> Unit = { schemeUrl ->
            val requestUrl = SchemeUtil.getQueryParameter(schemeUrl, "url") ?: ""
            if (requestUrl.isNotBlank()) {
                // The presenter is the callback here, so success updates vendorId through
                // onSuccess and failure shows the empty view.
                interactor.requestProductDetail(requestUrl, metaDataOrEmpty, listOf(), this)
            }
        }
        val optionListOwner: LifecycleOwner? = lifecycleOwner
        if (optionListOwner != null) {
            var bus: LiveDataBus.BusMutableLiveData<String?>? = null
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = OptionListEvent::class.java.canonicalName + "/" + optionListEvent.name + "/" + instanceId
                val annotation = OptionListEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + OptionListEvent::class.java.simpleName + "::" +
                                optionListEvent.name + " [" + key + "]")
                bus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
            }
            bus?.observe(optionListOwner) { onOptionListUpdated(it) }
        }

        // Option changes from the view are routed to onOptionItemSelected, which ignores null
        // options.
        val optionChangedEvent: KCallable<*> = OptionViewEvent::onOptionChanged
        val onOptionChanged: (OptionPickerItem?) -> Unit = { option ->
            onOptionItemSelected(option)
        }
        val optionChangedOwner: LifecycleOwner? = lifecycleOwner
        if (optionChangedOwner != null) {
            var bus: LiveDataBus.BusMutableLiveData<OptionPickerItem?>? = null
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = OptionViewEvent::class.java.canonicalName + "/" + optionChangedEvent.name + "/" + instanceId
                val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug("EventHelper",
                        javaClass.simpleName + " observe " + OptionViewEvent::class.java.simpleName + "::" +
                                optionChangedEvent.name + " [" + key + "]")
                bus = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<OptionPickerItem?>
            }
            bus?.observe(optionChangedOwner) { onOptionChanged(it) }
        }
    }

    /**
     * Records itemId as vendorId after the base handling, which makes the two equal so
     * showDefaultHandleBar stops re-requesting the same item.
     */
    override fun onSuccess(productDetail: ProductDetail) {
        super.onSuccess(productDetail)
        sharedViewModel?.setVendorId(sharedViewModel?.itemId)
    }

    /**
     * After the base error handling the empty view is shown. reloadOptions hides it again and
     * retries.
     */
    override fun onError(code: String?, message: String?, url: String?) {
        super.onError(code, message, url)
        view().showEmptyView()
    }
}
