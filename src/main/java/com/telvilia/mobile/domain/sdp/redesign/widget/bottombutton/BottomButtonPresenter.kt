/*
 * Drives the product detail bottom button bar by keeping its data in cachedModel, pushing it to
 * the view and toggling the wish (favorite) state through the interactor. observeLiveData
 * subscribes to two LiveDataBus channels. One is a sticky page channel that replaces and redraws
 * the cached bottom button. The other is a body-reload channel that finishes a wish after login.
 * Channel keys join the event class name, the event property name and the instance id for the
 * context hash, plus the context info for fragment-scoped events; a context hash of 0 means no
 * channel is used. Free-return tooltip closes are counted in shared preferences to limit how often
 * that tooltip shows.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton

import androidx.lifecycle.Observer
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.redesign.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.presenter.ProductDetailMvpBasePresenterModel
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailSharedPref
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.HttpMethod

class BottomButtonPresenter constructor(
    contextHash: Int,
    private val interactor: BottomButtonInteractor
) :
    ProductDetailMvpBasePresenterModel<BottomButtonInterface, BottomButtonModel>(contextHash), BottomButtonInteractor.Callback {

    /**
     * Fetched once at construction; onWishClicked uses it to decide whether login must come first.
     */
    private val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)

    /**
     * Overwrites eventName in place on each non-null click schema, using the favorite flag as it
     * is at call time: a favorited item logs "remove_favorite", a false or null flag logs
     * "add_favorite".
     */
    private fun logWishEvents(loggingVO: LoggingVO) {
        loggingVO.loggingBypass?.clickSchemas?.filterNotNull()?.forEach {
            it.mandatory["eventName"] = if (cachedModel.bottomButton?.wishButton?.favorite ?: false) "remove_favorite" else "add_favorite"
        }
        ComponentLogFacade.sendLog(loggingVO)
    }

    /**
     * A null or blank url sends nothing. A favorite flag of true sends DELETE, while false or null
     * sends POST; this presenter is passed as the callback, so onResult follows.
     */
    private fun requestWish(url: String?, isFavorite: Boolean?) {
        if (url.isNullOrBlank()) return
        interactor.request(url, if (isFavorite == true) HttpMethod.DELETE else HttpMethod.POST, this)
    }

    /**
     * Flips the cached flag, treating null as false, so null becomes true. Both view calls then
     * receive the new value.
     */
    override fun onResult() {
        val isFavorite = cachedModel.bottomButton?.wishButton?.favorite ?: false
        cachedModel.bottomButton?.wishButton?.favorite = !isFavorite
        getView().showWishInfo(cachedModel.bottomButton?.wishButton)
        getView().showWishState(!isFavorite)
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeLiveData() {
        val bodyReloaded = BodyEvent::bodyReloaded
        // Only the "favoriteLogin" key is handled. An item already favorited just shows the filled
        // state without a request; otherwise a request is sent. Logging is sent in both cases.
        val onBodyReloaded: (String?) -> Unit = { rawKey ->
            if (rawKey == "favoriteLogin") {
                cachedModel.bottomButton?.wishButton?.let { wishInfo ->
                    if (wishInfo.favorite == true) {
                        getView().showWishState(true)
                    } else {
                        wishInfo.url?.let { url ->
                            requestWish(url, wishInfo.favorite)
                        }
                    }
                    wishInfo.logging?.let { logging ->
                        logWishEvents(logging)
                    }
                }
            }
        }
        // With no lifecycle owner, nothing is subscribed.
        getLifecycleOwner()?.let { lifecycleOwner ->
            val data: LiveDataBus.BusMutableLiveData<String?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // channel key: event class / event name / instance, plus context info for fragment-scoped events
                var key = "${BodyEvent::class.java.canonicalName}/${bodyReloaded.name}/$instanceId"
                // If BodyEvent has no ProductDetailEvent annotation, the scope is null and the key
                // gets no context info.
                if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${getContextInfo()}"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} observe ${BodyEvent::class.java.simpleName}::${bodyReloaded.name} [$key]"
                )
                // If the channel is not a BusMutableLiveData, the safe cast yields null and
                // nothing is observed.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String?>
            }
            // Subscribed with observe, unlike the page channel below, which uses observeSticky.
            data?.observe(lifecycleOwner, Observer<String?> { onBodyReloaded(it) })
        }
        val onBottomButtonUpdate = PageEvent::onBottomButtonUpdate
        // Replaces the whole bottom button, wish button included; a null value clears it.
        val onBottomButtonUpdated: (BottomButtonItemDTO?) -> Unit = {
            cachedModel.bottomButton = it
            getView().showBottomButton(cachedModel.bottomButton)
        }
        getLifecycleOwner()?.let { lifecycleOwner ->
            val data: LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>? = if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = "${PageEvent::class.java.canonicalName}/${onBottomButtonUpdate.name}/$instanceId"
                if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${getContextInfo()}"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} observeSticky ${PageEvent::class.java.simpleName}::${onBottomButtonUpdate.name} [$key]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>
            }
            // Subscribed with observeSticky.
            data?.observeSticky(lifecycleOwner, Observer<BottomButtonItemDTO?> { onBottomButtonUpdated(it) })
        }
    }

    override fun createModel(): BottomButtonModel = BottomButtonModel()

    /**
     * Only the FASHION_FREE_RETURN type is limited, and it shows while the stored close count is
     * below displayCount, or 3 when displayCount is null. For example, a count of 2 with no
     * displayCount shows (2 < 3), and a count of 3 hides it. Every other type returns true.
     */
    fun shouldShowTooltip(tooltipVO: ToolTip): Boolean {
        if ("FASHION_FREE_RETURN" == tooltipVO.type) {
            return ProductDetailSharedPref.getIntValue("PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT", 0) < (tooltipVO.displayCount ?: 3)
        }
        return true
    }

    /**
     * Logs the close and, for the free-return type, adds one to the stored count; a count of 2
     * becomes 3, after which shouldShowTooltip returns false under the default limit.
     */
    fun onTooltipClosed(toolTipVO: ToolTip) {
        ComponentLogFacade.sendLog(toolTipVO.logging)
        if ("FASHION_FREE_RETURN" == toolTipVO.type) {
            ProductDetailSharedPref.putIntValue(
                "PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT",
                ProductDetailSharedPref.getIntValue("PRODUCT_DETAIL_FREE_RETURN_TOOLTIP_CLOSE_COUNT", 0) + 1
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onWishClicked() {
        // When signed out, posts "favorite" on the login channel and returns without any wish
        // request or log; the body-reload handler acts on the "favoriteLogin" key.
        if (!deviceUser.isLoggedIn()) {
            val login = LoginEvent::login
            var data: LiveDataBus.BusMutableLiveData<String>? = null
            // A context hash of 0 leaves data null, so nothing is posted and the click has no
            // effect.
            if (getContextHash() == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = "${LoginEvent::class.java.canonicalName}/${login.name}/$instanceId"
                if (LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${getContextInfo()}"
                }
                L.log(
                    "EventHelper",
                    "${javaClass.simpleName} post ${LoginEvent::class.java.simpleName}::${login.name} [$key]"
                )
                data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            data?.postValue("favorite")
            return
        }
        // When logged in, the request is sent and then the click log; both are skipped if there is
        // no wish button.
        cachedModel.bottomButton?.wishButton?.let { wishInfo ->
            wishInfo.url?.let { url ->
                requestWish(url, wishInfo.favorite)
            }
            wishInfo.logging?.let { logging ->
                logWishEvents(logging)
            }
        }
    }
}
