/*
 * Relays results and requests from this product detail screen onto a LiveDataBus, whose channels
 * are keyed by event class, member name and a per-instance id, so that listeners in the same
 * screen instance receive them. Web popup results arrive as a JSON string extra and become
 * ShareEvent acceptance values, and a reset request fans out to the header, body, footer, options
 * and logging resets. The file also sets the window up to draw under a transparent status bar and
 * attaches a floating video to the fragment container. Bus posts are meant to happen on the main
 * thread; from any other thread the value is delivered later and the call is reported.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr
import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.commonui.rds.protocal.TopSnackBarContainer
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.BundleSetOptionSelectFragment
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.net.ApplicationStatus
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KCallable

@AndroidEntryPoint
@ImplicitPageInfo(domain = "sdp", pageName = "sdp")
class ProductDetailActivity : Hilt_ProductDetailActivity(), CartCountMvpView, ContextEventHelper, BundleSetOptionSelectFragment.Callback, StackLimitationMgr.StackLimitPage,
    LoyaltyPopupWebDismissCallback, ApplicationStatus.ApplicationStateListener, WebViewErrorPopupFinishListener, SnackBarContainer, TopSnackBarContainer,
    SearchSdpFontScaledActivity, AdsSnackBarListener {

    private var primaryFragment: Fragment? = null
    private var secondaryFragment: Fragment? = null

    /**
     * Delivers [value] to the LiveDataBus channel of event class [T] and member [callable].
     * Off the main thread the value is posted asynchronously and the call is reported.
     */
    private inline fun <reified T : Any> postBusEvent(callable: KCallable<*>, value: Any?) {
        // A contextHash of 0 yields no channel, so the value is dropped without notice. Otherwise
        // the key is built as canonical name, then "/", the member name, "/" and the instance id;
        // for example, BodyEvent::property in instance 3 gives "<BodyEvent canonical
        // name>/property/3".
        val data: LiveDataBus.BusMutableLiveData<Any?>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = T::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = T::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Fragment-scoped events also append contextInfo, so each fragment context inside one
            // screen instance gets its own channel.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.info(
                "EventHelper",
                javaClass.simpleName + " post " + T::class.java.simpleName + "::" + callable.name + " [" + key + "]"
            )
            // If the bus returns something other than a BusMutableLiveData, the safe cast gives
            // null and the value is dropped.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        // setValue dispatches at once on the main looper. postValue only schedules delivery, and
        // several posts made before the main thread runs deliver only the last value.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            data?.setValue(value)
        } else {
            data?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun postBodyProperty(property: Property?) {
        postBusEvent<BodyEvent>(BodyEvent::property, property)
    }

    private fun runPendingUpdate() {
        performPendingUpdate()
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other result code posts nothing.
     */
    private fun onPopWebViewOptionResult(result: Int, data: Intent?) {
        when (result) {
            RESULT_OK -> {
                // A RESULT_OK with no Intent, or with an empty "data" extra, posts nothing at all.
                if (data != null) {
                    try {
                        val dataJson = data.getStringExtra("data")
                        if (StringUtil.isNotEmpty(dataJson)) {
                            // Malformed JSON, or JSON that is not an object, throws here and is
                            // caught below, which posts isAccepted as false.
                            val jsonObject = JsonParser.parseString(dataJson).asJsonObject
                            if (jsonObject != null && jsonObject.has("isAccepted")) {
                                val isAccepted: Boolean = jsonObject["isAccepted"].asBoolean
                                postBusEvent<ShareEvent>(ShareEvent::isAccepted, isAccepted)
                            }
                            // The affiliate flag is read only while the referral-program A/B test
                            // is on; otherwise the key is ignored even when present.
                            if (CommonABTest.isReferralProgramDesignEnabled() && jsonObject != null && jsonObject.has("isAffiliateAccepted")) {
                                val isAccepted: Boolean = jsonObject["isAffiliateAccepted"].asBoolean
                                postBusEvent<ShareEvent>(ShareEvent::isAffiliateAccepted, isAccepted)
                            }
                        }
                    } catch (e: Exception) {
                        postBusEvent<ShareEvent>(ShareEvent::isAccepted, false)
                    }
                }
            }
            // A cancelled popup counts as a decline.
            RESULT_CANCELED -> postBusEvent<ShareEvent>(ShareEvent::isAccepted, false)
        }
    }

    private fun updateActionInfo(info: ActionInfo?) {
        sharedViewModel.actionInfo.value = info
    }

    private fun runPendingRefresh() {
        performPendingRefresh()
    }

    private fun makeStatusBarTransparent() {
        window?.apply {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect, and
            // translucent status must be cleared first for the same reason.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val visibility = decorView.systemUiVisibility
            statusBarColor = getColorSafely(this@ProductDetailActivity, R.color.rds_transparent)
            // The new flags are OR'd onto the current visibility, so bits already set are kept.
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw beneath the status bar, and
            // LIGHT_STATUS_BAR gives dark icons on the transparent bar.
            decorView.systemUiVisibility = visibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * The event payload is ignored; every reset runs each time, in this order.
     */
    private fun onResetEvent(value: String?) {
        resetHeader()
        resetBody()
        resetFooter()
        resetOptions()
        resetLogging()
    }

    private fun onEmptyEvent(v: Void?) {
        handleEmptyEvent()
    }

    private fun attachFloatVideo(map: Map<String, String>?) {
        val installer = floatVideoInstaller
        val view: View = findViewById(R.id.fragment_container)
        val group = view as ViewGroup
        // The map must be non-null or this throws a NullPointerException, and fragment_container
        // must be a ViewGroup or the cast above throws.
        installer.attach(this, group, map!!)
    }

    private fun runPendingLayout() {
        performPendingLayout()
    }
}
