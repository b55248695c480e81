/*
 * Drives a product-detail bar by keeping a model of widget lists, selected option and request
 * parameters, and redrawing the view from it after each change. Widget lists arrive from the
 * constructor, from the shared view model's page entities or from detail requests issued through
 * the interactor with this presenter passed as the last argument. Request parameters, option
 * choices and subscription-cart events come in over a LiveDataBus, and each reload posts the
 * selected bottom button back out on it. Every bus key is the event class's canonical name, the
 * member name and the instance id for the context hash, with the context info appended for
 * fragment-scoped events. Parameters merged into the model's requestParams persist and are
 * appended to every later action URL.
 */
package com.telvilia.mobile.domain.sdp.redesign.presenter

import android.text.TextUtils
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarEgiftItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfoItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.HandleBarModel
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailInteractorImpl
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.view.HandleBarView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import java.net.URLDecoder
import kotlin.reflect.KCallable

/**
 * The constructor's widgetList is used only by showDefaultHandleBar, and only when landingUrl is
 * null or blank.
 */
class HandleBarPresenter(
    contextHash: Int,
    private val interactor: ProductDetailInteractorImpl,
    private val landingUrl: String?,
    pageName: String,
    sharedViewModel: ProductDetailSharedViewModel?,
    private val widgetList: List<CommonListEntity>?
) : ProductDetailBasePresenter<HandleBarView, HandleBarModel>(contextHash, pageName, sharedViewModel) {

    override fun createModel(): HandleBarModel {
        return HandleBarModel(sharedViewModel)
    }

    fun onDismiss() {
        val optionDismissedRefreshUrl =
            sharedViewModel?.sharedDataStore?.property?.itemUpdate?.optionDismissedRefreshUrl
        // checkEmpty normalises the refresh URL so the emptiness test below covers a missing one;
        // with no URL, no request is sent and the scroll event is not posted.
        val url = StringUtil.checkEmpty(optionDismissedRefreshUrl)
        if (StringUtil.isNotEmpty(url)) {
            interactor.requestProductDetail(
                url, StringUtil.checkEmpty(sharedViewModel?.sharedDataStore?.metaData),
                emptyList(), this
            )
            // Ask the body to scroll back to the top
            val callable: KCallable<*> = BodyEvent::gotoTop
            var data: LiveDataBus.BusMutableLiveData<Any>? = null
            // A zero hash has no instance id to build a key from, so the error is logged, data
            // stays null and the post below does nothing.
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = BodyEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " post " + BodyEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            // The payload is an empty string because only the arrival of the event matters; a
            // failed cast also leaves data null and skips the post.
            data?.postValue("")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reloadPage() {
        // Scrolling entities, fixed bottom and fixed top widgets are all redrawn on every reload,
        // so any model change followed by this call refreshes the whole bar.
        view().showEntities(model().scrollingList)
        view().showBottomWidgets(currentModel().fixedBottomList)
        view().showTopWidgets(currentModel().fixedTopList)
        val callable: KCallable<*> = PageEvent::onBottomButtonUpdate
        // Null when the selected item is not a BottomButtonItemDTO, and that null is still posted
        // and handed to showBottomButtons.
        val bottomButton = model().selectedItem as? BottomButtonItemDTO
        var data: LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>? = null
        if (contextHash == 0) {
            L.error("EventHelper", "Invalid context hash")
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug(
                "EventHelper",
                javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>
        }
        data?.postValue(bottomButton)
        view()
            .showBottomButtons(model().selectedItem as? BottomButtonItemDTO)
    }

    override fun observeSharedViewModel() {
        // Each emission goes through applyWidgetList, which drops empty lists and lists equal to
        // the one already displayed.
        observe(sharedViewModel?.getPageEntities(pageName)) { list -> applyWidgetList(list) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun registerEvent() {
        val requestParamsCallable: KCallable<*> = PageEvent::updateRequestParams
        val requestParamsOwner = lifecycleOwner
        // Subscriptions are made only when a lifecycle owner exists, so a call before one is set
        // registers nothing and is not retried here.
        if (requestParamsOwner != null) {
            var data: LiveDataBus.BusMutableLiveData<RequestParamInfo?>? = null
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = PageEvent::class.java.canonicalName + "/" + requestParamsCallable.name + "/" + instanceId
                val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " observe " + PageEvent::class.java.simpleName + "::" +
                        requestParamsCallable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo?>
            }
            // Delivery depends on the publisher building the same key, including the same instance
            // id and, for fragment scope, the same context info.
            data?.observe(requestParamsOwner) { requestParamInfo ->
                processRequestParams(requestParamInfo)
            }
        }

        val optionCallable: KCallable<*> = OptionViewEvent::onOptionChanged
        val optionOwner = lifecycleOwner
        if (optionOwner != null) {
            var data: LiveDataBus.BusMutableLiveData<OptionPickerItem?>? = null
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = OptionViewEvent::class.java.canonicalName + "/" + optionCallable.name + "/" + instanceId
                val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " observe " + OptionViewEvent::class.java.simpleName + "::" +
                        optionCallable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<OptionPickerItem?>
            }
            data?.observe(optionOwner) { item ->
                handleOptionSelected(item)
            }
        }

        val cartCallable: KCallable<*> = CartEvent::addSubscribeCart
        val cartOwner = lifecycleOwner
        if (cartOwner != null) {
            var data: LiveDataBus.BusMutableLiveData<EventInfo?>? = null
            if (contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = CartEvent::class.java.canonicalName + "/" + cartCallable.name + "/" + instanceId
                val annotation = CartEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.debug(
                    "EventHelper",
                    javaClass.simpleName + " observe " + CartEvent::class.java.simpleName + "::" +
                        cartCallable.name + " [" + key + "]"
                )
                data = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<EventInfo?>
            }
            // Subscription requests add the selected period to the cart through the view.
            data?.observe(cartOwner) { eventInfo ->
                var url: String? = eventInfo?.url
                if (!TextUtils.isEmpty(url)) {
                    // The event URL is UTF-8 decoded first, then its inner "url" query parameter
                    // replaces it; an empty or null URL skips this and passes through unchanged.
                    url = UrlUtil.getQueryParameter(URLDecoder.decode(url, "UTF-8"), "url")
                }
                // Without period info in the model, the event is ignored.
                val periodInfoItem = model().periodInfoEntity?.entity as PeriodInfoItemDTO?
                if (periodInfoItem == null) {
                    return@observe
                }

                // The last period marked as selected
                val periodInfo =
                    periodInfoItem.periods?.lastOrNull { it?.selected == true }
                        ?: return@observe

                // The selected period is passed with the extracted URL, which may be null.
                view()
                    .addSubscriptionToCart(periodInfo, url)
            }
        }
    }

    override fun showDefaultHandleBar() {
        // The model is cleared before any source is loaded, so the bar starts empty until the
        // request or widget list fills it.
        model().clearAll()
        if (!landingUrl.isNullOrBlank()) {
            interactor.requestProductDetail(
                landingUrl, metaDataOrEmpty,
                emptyList(), this
            )
        } else {
            // updateWidgetList returns Unit, so the shared view model's current value is used only
            // when the constructor list is null, not when it is empty.
            widgetList?.let { updateWidgetList(it) }
                ?: sharedViewModel?.getPageEntities(pageName)?.value?.let { updateWidgetList(it) }
        }
    }

    private fun handleOptionSelected(item: OptionPickerItem?) {
        item?.let {
            // The selection is applied and redrawn before any request, so the view reflects the
            // choice while the follow-up detail request is pending.
            model().selectOption(it)
            reloadPage()

            it.action?.let { action ->
                val url = action.event?.url
                if (!url.isNullOrBlank()) {
                    // All accumulated request parameters are added to the action URL, e.g. an
                    // action URL plus stored quantity=2 produces a request carrying quantity=2.
                    val requestUrl = UrlUtil.appendQueryParameters(url, model().requestParams)
                    interactor.requestProductDetail(requestUrl, metaDataOrEmpty, emptyList(), this)
                }
                // The action's logging is sent even when it has no URL.
                ComponentLogFacade.sendLog(action.logging)
            }
        }
    }

    private fun applyRequestParams(requestParamInfo: RequestParamInfo) {
        // Each incoming key overwrites the stored one, so the latest value wins and keys absent
        // from this event keep their earlier values.
        requestParamInfo.requestParams?.forEach { (key, value) ->
            model().requestParams.put(key, value)
        }
    }

    private fun processRequestParams(requestParamInfo: RequestParamInfo?) {
        if (requestParamInfo == null) return

        // Merging must come first: applyEgiftSelect reads egiftSelect and quantity back from the
        // model's merged map, and the request URL below is built from it.
        applyRequestParams(requestParamInfo)
        applyEgiftSelect(requestParamInfo)

        requestParamInfo.actionInfo?.let { actionInfo ->
            val url = actionInfo.event?.url
            if (!url.isNullOrBlank()) {
                val requestUrl = UrlUtil.appendQueryParameters(url, model().requestParams)
                interactor.requestProductDetail(requestUrl, metaDataOrEmpty, emptyList(), this)
            }
            ComponentLogFacade.sendLog(actionInfo.logging)
        }
    }

    private fun applyWidgetList(widgetList: List<CommonListEntity>?) {
        widgetList
            ?.takeIf {
                // The equality check stops a repeated emission of the displayed list from
                // triggering another full reload.
                it.isNotEmpty() && it != model().displayList
            }?.let { updateWidgetList(it) }
    }

    private fun applyEgiftSelect(requestParamInfo: RequestParamInfo) {
        requestParamInfo.requestParams?.let { requestParams ->
            val isEgift = model().requestParams["egiftSelect"]?.toBoolean() ?: false
            val quantity = NumberUtil.parseInt(model().requestParams["quantity"], 0)
            // The eGift state changes only when this event itself carries egiftSelect, e.g. an
            // event with just quantity=3 leaves it untouched.
            if (requestParams.containsKey("egiftSelect")) {
                if (isEgift) {
                    // The limit is checked only when switching to eGift, and a breach only shows
                    // an error: eGift is still selected and the page reloaded.
                    checkBuyableQuantity(quantity, isEgift)
                }
                model().setEgiftSelect(isEgift)
                reloadPage()
            }
        }
    }

    private fun checkBuyableQuantity(quantity: Int, isEgift: Boolean) {
        val egiftEntity = model().egiftEntity?.entity as HandlebarEgiftItemDTO?
        egiftEntity?.let {
            // With buyableQuantity 3 and a stored quantity of 5, the max-per-eGift error is shown;
            // an equal quantity of 3 passes, and without an eGift entity nothing is checked.
            if (it.buyableQuantity != null && quantity > it.buyableQuantity!!.toInt() && isEgift) {
                view().showMaxPerEGiftError(it.buyableQuantity)
            }
        }
    }

    override fun updateWidgetList(widgetList: List<CommonListEntity>) {
        // Every widget list source ends here, so the view is redrawn after each update.
        model().updateWidgets(widgetList)
        reloadPage()
    }
}
