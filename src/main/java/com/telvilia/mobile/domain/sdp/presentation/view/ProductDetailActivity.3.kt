/*
 * Connects this product detail screen's handler methods to channels of a shared event bus. The
 * registration method pairs each event class with one handler, and the observing method turns each
 * pair into a string key. That key is built from the event class name, the handler's name and a
 * per-instance id taken from the context hash, plus the context info when the event class is
 * fragment-scoped. The method then fetches that channel from the singleton bus and observes it
 * under the lifecycle owner. A lifecycle owner and a nonzero context hash must both be present
 * when registration runs, or no channel is observed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LogSDPDuration
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VerifyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.VideoEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WishEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KFunction1

@AndroidEntryPoint
@ImplicitPageInfo(domain = "sdp",
    pageName = "sdp"
)
/**
 * Besides the bus handlers, the activity acts as the callback target for the bundle option
 * fragment, stack limiting, loyalty popups, application state, web view error popups, snack bars
 * and font scaling.
 */
class ProductDetailActivity : TaskChainActivity(), CartCountMvpView, ContextEventHelper,
    BundleSetOptionSelectFragment.Callback, StackLimitationMgr.StackLimitPage,
    LoyaltyPopupWebDismissCallback, ApplicationStatus.ApplicationStateListener,
    WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer,
    SearchSdpFontScaledActivity, AdsSnackBarListener {

    private var fragment: Fragment? = null

    /**
     * Holds the activity's default ViewModel factory in a Lazy, so the factory is read on the
     * first access of value rather than when the activity is constructed.
     */
    private val sharedViewModelLazy = lazy { this.defaultViewModelProviderFactory }

    /**
     * Every call yields a separate channel because the handler name is part of the key. The eleven
     * ActivityEvent handlers therefore each listen on their own channel, and a sender must post to
     * the key of the exact handler it targets.
     */
    private fun registerGlobalObserving() {
        observeGlobalEvent(ActivityEvent::class.java, ::onActivityEventInfo)
        observeGlobalEvent(ActivityEvent::class.java, ::onActivityString)
        observeGlobalEvent(ActivityEvent::class.java, ::onStringActionReceived)
        observeGlobalEvent(CartEvent::class.java, ::handleEventWithUrl)
        observeGlobalEvent(CheckoutEvent::class.java, ::handleVerificationEvent)
        observeGlobalEvent(CheckoutEvent::class.java, ::handleBundleEvent)
        observeGlobalEvent(CartEvent::class.java, ::handleEventInfoAction)
        observeGlobalEvent(BodyEvent::class.java, ::applyPageState)
        observeGlobalEvent(BodyEvent::class.java, ::handleStringEvent)
        observeGlobalEvent(VideoEvent::class.java, ::applyVideoConfig)
        observeGlobalEvent(ShareEvent::class.java, ::handleShare)
        observeGlobalEvent(ActivityEvent::class.java, ::processStringAction)
        observeGlobalEvent(LoginEvent::class.java, ::forwardStringToViewModel)
        observeGlobalEvent(LoginEvent::class.java, ::forwardEventInfo)
        observeGlobalEvent(LoginEvent::class.java, ::handleSchemeAction)
        observeGlobalEvent(ActivityEvent::class.java, ::postActionInfo)
        observeGlobalEvent(ActivityEvent::class.java, ::refreshAllSections)
        observeGlobalEvent(ActivityEvent::class.java, ::forwardActivityString)
        observeGlobalEvent(ActivityEvent::class.java, ::passStringToViewModel)
        observeGlobalEvent(ActivityEvent::class.java, ::forwardStringEvent)
        observeGlobalEvent(ActivityEvent::class.java, ::forwardLoggingToViewModel)
        observeGlobalEvent(WishEvent::class.java, ::forwardBooleanToViewModel)
        observeGlobalEvent(WishEvent::class.java, ::forwardWishBoolean)
        observeGlobalEvent(BodyEvent::class.java, ::forwardPopupToHandler)
        observeGlobalEvent(LogSDPDuration::class.java, ::forwardDurationToHandler)
        observeGlobalEvent(ActivityEvent::class.java, ::forwardEventInfo2)
        observeGlobalEvent(WishEvent::class.java, ::forwardWishToast)
        observeGlobalEvent(WishEvent::class.java, ::forwardDealListPair)
        observeGlobalEvent(VerifyEvent::class.java, ::onEventInfoReceived)
        observeGlobalEvent(ActivityEvent::class.java, ::onNullableEventInfoReceived)
        observeGlobalEvent(ActivityEvent::class.java, ::onFeatureFlagString)
        observeGlobalEvent(ActivityEvent::class.java, ::onSimilarDrawerToggle)
        observeGlobalEvent(BodyEvent::class.java, ::onPermissionResult)
        observeGlobalEvent(BodyEvent::class.java, ::onLoadingStateChanged)
    }

    // Looks up the bus channel keyed by event class, callable name and instance id
    // (plus context info for fragment-scoped events) and observes it with the handler.
    @Suppress("UNCHECKED_CAST")
    private fun <T> observeGlobalEvent(eventClass: Class<*>, handler: KFunction1<T, Unit>) {
        // With no lifecycle owner the method returns before any key is built, so that handler
        // stays unsubscribed even if the context hash is valid.
        val owner = lifecycleOwner ?: return
        val data: LiveDataBus.BusMutableLiveData<T>?
        if (contextHash == 0) {
            // A zero hash counts as having no context: the case is logged, and data stays null so
            // the final observe call is skipped.
            L.d("EventHelper", "Invalid context hash")
            data = null
        } else {
            // The id is looked up by context hash, so two open instances of this screen get
            // different keys and events posted for one do not reach the other.
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For example, CartEvent with handleEventWithUrl and instance id 3 gives
            // "com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent/handleEventWithUrl/3".
            // A class with no canonical name contributes the text "null".
            var key = eventClass.canonicalName + "/" + handler.name + "/" + instanceId
            // getAnnotation returns null for a class without the annotation; the comparison on the
            // next line is then false and the key stays activity-wide.
            val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            // The trace uses the runtime simple class name, which may be a subclass name, together
            // with the full key so subscriptions can be matched against posts.
            L.trace("EventHelper",
                javaClass.simpleName + " observe " + eventClass.simpleName + "::" +
                    handler.name + " [" + key + "]")
            // Because generics are erased, as? checks only the raw BusMutableLiveData type; a
            // channel of any other type gives null and nothing is observed, while a wrong element
            // type is not caught here.
            data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<T>
        }
        // Each value delivered on the channel is passed straight to the handler function, and the
        // subscription is bound to the owner's lifecycle.
        data?.observe(owner, Observer { handler(it) })
    }

}
