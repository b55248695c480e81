/*
 * Renders one add-on insurance option as a checkbox row with a title, price, description, icons
 * and a change link, and turns taps on it into events for the hosting product detail screen.
 * setData fills the views from InsuranceItemInfo and wires both click handlers: a checkbox tap
 * goes through dispatchAction, and a change-link tap goes through handleLinkNavigation. Both read
 * the eventType query parameter of the action URL. Popup and insurance requests are posted to
 * LiveDataBus channels found by findActivityEvent, and any other URL goes to EventRouter. Each
 * channel key includes the product detail instance of this view's context, so posts are scoped to
 * that instance.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAdditionbundleAtfBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.AdditionalInsuranceOptionATFLayoutVO
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPx
import java.net.URLDecoder
import kotlin.reflect.KFunction1

class AdditionalBundleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {
    private val binding = ProductDetailViewAdditionbundleAtfBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Gives the row full width, content height and a 24 dp top margin, which separates it from
        // the option above it.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = 24.dpToPx(context)
        }
    }

    /**
     * Copies the bundle's checked and enabled flags onto the checkbox. The click handler captures
     * bundle.checked as the state before the tap, and it does nothing when the action or its event
     * URL is missing.
     */
    private fun bindItems(bundle: AdditionalInsuranceOptionATFLayoutVO, popupInfo: InsurancePopupInfo?) {
        binding.checkbox.run {
            isChecked = bundle.checked
            isClickable = bundle.enabled
            isEnabled = bundle.enabled
            setOnClickListener {
                bundle.action?.let { action ->
                    action.event?.url?.let {
                        dispatchAction(it, action.logging, popupInfo, bundle.checked)
                    }
                }
            }
        }
    }

    private fun bindChangeLink(bundle: AdditionalInsuranceOptionATFLayoutVO, popupInfo: InsurancePopupInfo?) {
        binding.textChangeLink.run {
            setOnClickListener {
                // The link does nothing unless changeLink has an action with an event URL.
                bundle.changeLink?.action?.let { action ->
                    action.event?.url?.let {
                        handleLinkNavigation(it, action.logging, popupInfo)
                    }
                }
            }
        }
    }

    private fun dispatchAction(url: String, logging: LoggingVO?, popupInfo: InsurancePopupInfo?, previousChecked: Boolean) {
        val eventType = SchemeUtil.getQueryParameter(url, "eventType")
        // The branch is chosen by the eventType query parameter of url.
        when (eventType) {
            "openInsurancePopup" -> {
                getInsurancePopupEvent()?.postValue(popupInfo)
                // The checkbox has already toggled itself on the tap, and opening the popup must
                // not change the selection, so the earlier state is restored.
                binding.checkbox.isChecked = previousChecked
                ComponentLogFacade.logClick(logging)
            }
            "requestInsurance" -> {
                // The request URL travels URL-encoded in the url parameter. The new state is
                // appended as the inverse of previousChecked; for example, previousChecked false
                // yields "...&checked=true".
                var newUrl = URLDecoder.decode(SchemeUtil.getQueryParameter(url, "url"), "UTF-8")
                newUrl = if (previousChecked.not()) {
                    "$newUrl&checked=true"
                } else {
                    "$newUrl&checked=false"
                }
                // The checkbox stays toggled here, and the consumer learns the requested state
                // from the checked parameter.
                getRequestInsuranceEvent()?.postValue(newUrl)
                ComponentLogFacade.logClick(logging)
            }
            else -> {
                // Other event types, or none, go to the generic router. No click is logged here;
                // the logging data is handed to routeUrl instead.
                EventRouter.routeUrl(context, url, logging, null)
            }
        }
    }

    /**
     * Matches dispatchAction's popup branch but leaves the checkbox alone, and it never issues an
     * insurance request.
     */
    private fun handleLinkNavigation(url: String, logging: LoggingVO?, popupInfo: InsurancePopupInfo?) {
        when {
            SchemeUtil.getQueryParameter(url, "eventType") == "openInsurancePopup" -> {
                getInsurancePopupEvent()?.postValue(popupInfo)
                ComponentLogFacade.logClick(logging)
            }
            else -> {
                EventRouter.routeUrl(context, url, logging, null)
            }
        }
    }

    private fun getInsurancePopupEvent(): LiveDataBus.BusMutableLiveData<InsurancePopupInfo>? =
        findActivityEvent(ActivityEvent::openInsuranceDialog)

    private fun getRequestInsuranceEvent(): LiveDataBus.BusMutableLiveData<String>? =
        findActivityEvent(ActivityEvent::requestInsurance)

    /**
     * Looks up the bus channel of an [ActivityEvent] for the product detail instance this view belongs to.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> findActivityEvent(
        callable: KFunction1<ActivityEvent, LiveDataBus.BusMutableLiveData<T>>
    ): LiveDataBus.BusMutableLiveData<T>? {
        // With a zero context hash no instance id can be resolved, so null is returned and callers
        // skip their postValue through the safe call.
        if (getContextHash() == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
        // The key joins the event class name, the property name and the instance id, for example
        // ".../openInsuranceDialog/<id>". Fragment-scoped events also append getContextInfo(), so
        // each fragment gets its own channel.
        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + getContextInfo()
        }
        L.debug(
            "EventHelper",
            javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                callable.name + " [" + key + "]"
        )
        // If the bus entry has another type, as? yields null instead of throwing.
        return LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    fun setData(item: InsuranceItemInfo?) {
        // A null item hides the row. A non-null item whose atfItemInfo is null is shown but left
        // unbound.
        if (item == null) {
            visibility = GONE
            return
        }

        val data = item.atfItemInfo
        if (data != null) {
            // An impression is logged on every setData call with data, including rebinding.
            ComponentLogFacade.logImpression(data.logging)

            SdpTextUtil.setTextAttributes(binding.textTitle, data.title)
            SdpTextUtil.setTextAttributes(binding.textPrice, data.price)
            SdpTextUtil.setTextAttributes(binding.textDescription, data.description)
            SdpTextUtil.setTextAttributes(binding.textChangeLink, data.changeLink?.description)
            ProductDetailUtil.loadImage(binding.imageIcon, data.icon, null)
            ProductDetailUtil.bindImageButton(binding.imageInfo, data.helpIcon)
            // Both handlers receive the same popup info, which is used only for openInsurancePopup
            // events.
            bindChangeLink(data, item.popup)
            bindItems(data, item.popup)
        }
        visibility = VISIBLE
    }
}
