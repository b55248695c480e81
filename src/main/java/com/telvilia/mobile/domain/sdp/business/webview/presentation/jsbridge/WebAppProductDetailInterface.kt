/*
 * Handles product-detail calls made from page JavaScript. The JSON arguments are parsed on the
 * bridge thread, and the real work is posted to the WebView so that routing, dialogs and the
 * add-to-cart animation run on the UI thread. Parse failures go to the optional error listener and
 * carry on with a null value instead of throwing back into JavaScript. On success, stopping the
 * animation saves the sid and cart count, finishes the animation, then runs the page's callback
 * and posts a cart-count animation event on this product detail instance's LiveDataBus channel.
 * Any other outcome cancels the animation.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge

import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.sdp.business.webview.dto.StopAddToCartAnimationVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartAnimation
import com.telvilia.mobile.domain.sdp.presentation.view.widget.addcart.CartCompleteDialog
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgeError
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgetErrorListener
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import kotlin.reflect.KCallable

class WebAppProductDetailInterface(
    private val webView: WebView,
    private val eventHelper: EventHelper?,
    private val addCartAnimation: AddCartAnimation,
    private val cartDataStore: CartDataStore,
    private val badgeSharedPref: BadgeSharedPref,
    private val errorListener: WebAppJsBridgetErrorListener?
) {
    /**
     * Lazy initialization uses the default synchronized mode, so concurrent first calls from
     * bridge threads share one Gson instance.
     */
    private val gson: Gson by lazy { GsonBuilder().create() }

    /**
     * Builds a new dialog on each call, using the WebView's context.
     */
    fun createCartCompleteDialog(): CartCompleteDialog {
        return CartCompleteDialog(webView.context, false)
    }

    @JavascriptInterface
    fun processAction(actionJson: String?) {
        // With no errorListener, parse errors are silently dropped.
        val onError: (Throwable) -> Unit = {
            errorListener?.onJsBridgeError(WebAppJsBridgeError("processAction", it.message))
        }
        val actionInfo: ActionInfo? = if (actionJson.isNullOrEmpty()) {
            onError(Throwable("empty json string"))
            null
        } else {
            try {
                gson.fromJson(actionJson, ActionInfo::class.java)
            } catch (e: JsonSyntaxException) {
                onError(e)
                null
            }
        }
        // This is posted even when parsing failed, so EventRouter.route receives a null ActionInfo
        // in that case.
        webView.post {
            EventRouter.route(webView.context, actionInfo)
        }
    }

    @JavascriptInterface
    fun showGoToCartPopup() {
        webView.post {
            // A freshly created CartCompleteDialog is shown each time the page asks.
            TouchHookDispatcher.showDialog(createCartCompleteDialog())
        }
    }

    @JavascriptInterface
    fun startAddToCartAnimation() {
        webView.post {
            addCartAnimation.start()
        }
    }

    @JavascriptInterface
    fun stopAddToCartAnimation(stopAddToCartAnimationJson: String?) {
        val onError: (Throwable) -> Unit = {
            errorListener?.onJsBridgeError(WebAppJsBridgeError("stopAddToCartAnimation", it.message))
        }
        val stopAddToCartAnimation: StopAddToCartAnimationVO? =
            if (stopAddToCartAnimationJson.isNullOrEmpty()) {
                onError(Throwable("empty json string"))
                null
            } else {
                try {
                    gson.fromJson(stopAddToCartAnimationJson, StopAddToCartAnimationVO::class.java)
                } catch (exception: JsonSyntaxException) {
                    onError(exception)
                    null
                }
            }
        // All branches act on the animation, so the decision is made on the UI thread after
        // parsing has finished on the bridge thread.
        webView.post {
            when {
                // Missing or malformed JSON cancels the animation rather than completing it.
                stopAddToCartAnimation == null -> addCartAnimation.cancelAnimation()

                stopAddToCartAnimation.success -> {
                    // Cart state is saved before the completion animation starts, so the stored
                    // sid and badge count are already updated when the completion block runs.
                    updateCartState(stopAddToCartAnimation.sid, stopAddToCartAnimation.cartItemCount)
                    addCartAnimation.completeAnimation {
                        stopAddToCartAnimation.run {
                            // If the page supplied a callback, it is run through WebviewUtil with
                            // an empty string parameter.
                            callback?.let { WebviewUtil.loadJsWithStringParam(webView, it, "") }
                            eventHelper?.let { helper ->
                                // Posts CartEvent::startCartCountAnimation to the bus channel of this product detail instance
                                val callable: KCallable<*> = CartEvent::startCartCountAnimation
                                // A zero contextHash cannot identify an instance, so it is only
                                // logged, and liveData stays null so nothing is posted.
                                val liveData = if (helper.contextHash == 0) {
                                    L.d("EventHelper", "Invalid context hash")
                                    null
                                } else {
                                    val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
                                    // For example, instance id 3 gives "<CartEvent canonical
                                    // name>/startCartCountAnimation/3", which keeps events from
                                    // separate product detail screens on separate channels.
                                    var key = "${CartEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                                    val annotation = CartEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                                    // In fragment scope, contextInfo is appended so that each
                                    // fragment of the same instance gets its own channel.
                                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                                        key = "$key/${helper.contextInfo}"
                                    }
                                    L.info(
                                        "EventHelper",
                                        "${helper.javaClass.simpleName} post ${CartEvent::class.java.simpleName}::" +
                                            "${callable.name} [$key]"
                                    )
                                    // The safe cast yields null if the channel is some other type,
                                    // in which case nothing is posted.
                                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                                }
                                // setValue is only allowed on the main thread. Off it, postValue
                                // queues the value, and the off-thread call is reported to crash
                                // collection.
                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    liveData?.setValue("")
                                } else {
                                    liveData?.postValue("")
                                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                                        Exception("EventHelper.postEvent() not in main Thread!")
                                    )
                                }
                            }
                        }
                    }
                }
                else -> addCartAnimation.cancelAnimation()
            }
        }
    }

    /**
     * Each argument is applied independently. A null sid leaves the stored sid untouched. A count
     * of "12" sets the badge to 12, while a null count or one that is not a whole number, such as
     * "abc", skips the badge update, the changed flag and the refresh event.
     */
    private fun updateCartState(sid: String?, cartItemCount: String?) {
        sid?.let { cartDataStore.setSid(it) }
        cartItemCount?.toLongOrNull()?.let {
            badgeSharedPref.cartCount = it
            cartDataStore.setCartItemChanged(true)
            // Queues a cart.refresh web event with no payload, stamped with the current time.
            val event = WebEvent("cart.refresh", null, System.currentTimeMillis())
            WebEventManager.getEventQueue().addEvent(event)
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "WebAppProductDetail"
    }
}
