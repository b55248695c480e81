/*
 * Concrete share view for product detail screens that connects share events and landing parameters
 * to the presenter during construction. It subscribes to two LiveDataBus channels that carry
 * results from a popup web view: a plain share result continues sharing after agreement, and a
 * share-with-option result drives the blacklist check. Each channel is keyed by event class, event
 * name and product detail instance id, plus the context info when ShareEvent is fragment scoped.
 * Popups open by appending a requestCode query parameter to a scheme URL and passing it to the
 * common scheme handler.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.share

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ShareEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.foundation.util.L

class ProductDetailShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : BaseShareView(context, attrs, defStyleAttr), ContextEventHelper {

    init {
        // Runs once per view; when there is no lifecycle owner, no channel is observed.
        registerEvents()
        getActivityParamsAndSet2Presenter()
    }

    private fun registerEvents() {
        val shareResult = ShareEvent::onPopupWebViewShareResult
        // Null results are ignored, so only true or false reaches the presenter.
        val onShareResult: (Boolean?) -> Unit = {
            it?.let { presenter.openShareAfterAgreement(it) }
        }
        getLifecycleOwner()?.let { lifecycleOwner ->
            val data = if (getContextHash() == 0) {
                L.error("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                // The key is canonicalName/eventName/instanceId, for example
                // …ShareEvent/onPopupWebViewShareResult/3 for instance 3; a publisher must build
                // the same string for this observer to receive the value.
                var key = ShareEvent::class.java.canonicalName + "/" + shareResult.name + "/" + instanceId
                // Fragment scoped events are keyed per fragment as well
                if (ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.debug("EventHelper", javaClass.simpleName + " observe " + ShareEvent::class.java.simpleName + "::" + shareResult.name + " [" + key + "]")
                // If the channel is of another type, the safe cast yields null and the event stays
                // unobserved.
                LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<Boolean>
            }
            // Delivery is bound to the lifecycle owner, so the observer is dropped when the owner
            // is destroyed.
            data?.observe(lifecycleOwner) { onShareResult(it) }
        }

        // Uses the same key scheme as above, with the event name
        // onPopupWebViewShareWithOptionResult.
        val shareWithOptionResult = ShareEvent::onPopupWebViewShareWithOptionResult
        val onShareWithOptionResult: (Boolean?) -> Unit = {
            it?.let { presenter.handleBlacklistCheck(it) }
        }
        getLifecycleOwner()?.let { lifecycleOwner ->
            val data = if (getContextHash() == 0) {
                L.error("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                var key = ShareEvent::class.java.canonicalName + "/" + shareWithOptionResult.name + "/" + instanceId
                if (ShareEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + getContextInfo()
                }
                L.debug("EventHelper", javaClass.simpleName + " observe " + ShareEvent::class.java.simpleName + "::" + shareWithOptionResult.name + " [" + key + "]")
                LiveDataBus.get().getChannel(key) as? LiveDataBus.BusMutableLiveData<Boolean>
            }
            data?.observe(lifecycleOwner) { onShareWithOptionResult(it) }
        }
    }

    private fun getActivityParamsAndSet2Presenter() {
        if (context is ViewModelStoreOwner) {
            // Uses the ViewModel instance scoped to the context's store owner; a context that is
            // not a ViewModelStoreOwner sets no landing parameter.
            val sharedVM = ViewModelProvider(context as ViewModelStoreOwner).get(ProductDetailSharedViewModel::class.java)
            // A null data-store value leaves the presenter's landing parameter untouched.
            sharedVM.getDataStore().get()?.let { presenter.setLandingParam(it) }
        }
    }

    override fun getLayoutResourceId() : Int { return R.layout.inc_sdp_base_info_share_view }

    override fun openPopupScheme(popupUrlScheme: String, requestCode: Int) {
        // Non-activity contexts drop the request silently.
        if (context is Activity) {
            // Uses & when the URL already has a query and ? otherwise: with code 7, "scheme?x=1"
            // becomes "scheme?x=1&requestCode=7" and "scheme" becomes "scheme?requestCode=7".
            val usedScheme = popupUrlScheme + (if (popupUrlScheme.contains("?")) "&" else "?") + "requestCode=" + requestCode
            ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get().handle(context, usedScheme)
        }
    }
}
