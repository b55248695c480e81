/*
 * Renders one optional insurance add-on row on a product detail screen from an InsuranceItemInfo,
 * and turns taps on its checkbox and change link into actions. bind fills the texts, images and
 * listeners from the item's atfItemInfo. The listeners read the URL's eventType query parameter
 * and then either post to an ActivityEvent channel on LiveDataBus or pass the URL to EventRouter.
 * getContextEvent finds those channels through this view's context hash, so nothing is posted
 * while that hash is zero. The listeners keep the values from the latest bind call, so bind must
 * run again before new data takes effect.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.additionalbundle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAssuranceAdditionalBundleAtfBinding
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
import java.net.URLDecoder
import kotlin.reflect.KCallable

class AssuranceAdditionalBundleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {

    /**
     * The generated binding inflates its layout with this view as the parent, so the row's child
     * views sit inside this RelativeLayout.
     */
    private val binding = ProductDetailViewAssuranceAdditionalBundleAtfBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * A null item hides the row. A non-null item is always made visible, even when atfItemInfo is
     * null and no fields are rebound.
     */
    fun bind(item: InsuranceItemInfo?, brandType: String) {
        if (item == null) {
            visibility = GONE
        } else {
            item.atfItemInfo?.let { vo ->
                ComponentLogFacade.logImpression(vo.logging)

                SdpTextUtil.setTextAttributes(binding.textTitle, vo.title)
                SdpTextUtil.setTextAttributes(binding.textPrice, vo.price)
                SdpTextUtil.setTextAttributes(binding.textDescription, vo.description)
                SdpTextUtil.setTextAttributes(binding.textChange, vo.changeLink?.description)

                ProductDetailUtil.loadImage(binding.imageIcon, vo.icon, null)
                ProductDetailUtil.bindImageButton(binding.imageInfo, vo.helpIcon)

                bindChangeLink(vo, item.popup)
                bindCheckbox(vo, item.popup)

                // This runs last so that the title layout change applies after the title text
                // attributes are set.
                applyTitleLayout(brandType, vo.title)
            }

            visibility = VISIBLE
        }
    }

    private fun bindCheckbox(vo: AdditionalInsuranceOptionATFLayoutVO, popup: InsurancePopupInfo?) {
        // The checked, clickable and enabled states all come from the layout VO, and vo.enabled
        // drives both the click flag and the enabled flag.
        binding.checkBox.isChecked = vo.checked
        binding.checkBox.isClickable = vo.enabled
        binding.checkBox.isEnabled = vo.enabled
        binding.checkBox.setOnClickListener {
            // The listener passes vo.checked as it was at bind time, not the checkbox state after
            // the tap. Without an action URL, a tap only toggles the box.
            vo.action?.event?.url?.let {
                handleCheckboxAction(it, vo.action?.logging, popup, vo.checked)
            }
        }
    }

    private fun bindChangeLink(vo: AdditionalInsuranceOptionATFLayoutVO, popup: InsurancePopupInfo?) {
        binding.textChange.setOnClickListener {
            vo.changeLink?.action?.event?.url?.let {
                handleLinkNavigation(it, vo.changeLink?.action?.logging, popup)
            }
        }
    }

    private fun handleCheckboxAction(url: String?, log: LoggingVO?, popup: InsurancePopupInfo?, isChecked: Boolean) {
        if (url == null) {
            return
        }

        val eventType: String? = SchemeUtil.getQueryParameter(url, "eventType")

        // An unknown or missing eventType falls through to EventRouter with the raw URL.
        when (eventType) {
            "requestInsurance" -> {
                val insuranceURL = URLDecoder.decode(SchemeUtil.getQueryParameter(url, "url"), "UTF-8")
                // The posted checked flag is the opposite of the bound state. For example, with
                // vo.checked false and a decoded url parameter "p=1", the posted value is
                // "p=1&checked=true".
                val newURL = if (isChecked) "${insuranceURL}&checked=false" else "${insuranceURL}&checked=true"

                getContextEvent(ActivityEvent::requestInsurance)?.postValue(newURL)

                ComponentLogFacade.logClick(log)
            }

            "openInsurancePopup" -> {
                getContextEvent(ActivityEvent::openInsuranceDialog)?.postValue(popup)

                // Setting the box back to the bound state undoes the toggle from the tap, so the
                // popup posted above decides the outcome.
                binding.checkBox.isChecked = isChecked
                ComponentLogFacade.logClick(log)
            }

            else -> EventRouter.routeUrl(context, url, log, null)
        }
    }

    private fun handleLinkNavigation(url: String?, log: LoggingVO?, popup: InsurancePopupInfo?) {
        if (url == null) {
            return
        }

        val eventType: String? = SchemeUtil.getQueryParameter(url, "eventType")

        // Only the popup event is handled here. Every other URL, including requestInsurance, goes
        // through EventRouter unchanged.
        if (eventType == "openInsurancePopup") {
            getContextEvent(ActivityEvent::openInsuranceDialog)?.postValue(popup)
            ComponentLogFacade.logClick(log)
        } else {
            EventRouter.routeUrl(context, url, log, null)
        }
    }

    // Resolves the event bus channel for an ActivityEvent member, keyed by this view's product detail instance.
    @Suppress("UNCHECKED_CAST")
    private fun getContextEvent(callable: KCallable<*>): LiveDataBus.BusMutableLiveData<Any>? {
        // A zero hash returns null, and each caller's ?.postValue then skips without posting.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // For requestInsurance with instance id 7, the key is the ActivityEvent canonical name
        // followed by "/requestInsurance/7". Fragment-scoped events add "/" plus contextInfo.
        var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.debug(
            "EventHelper",
            "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
        )
        // The as? cast gives null instead of throwing when the channel has another type.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
    }

    private fun applyTitleLayout(brandType: String, text: List<TextAttributeVO>?) {
        // Only APPLE_CARE changes the title. It allows multiple lines, and post delays the check
        // until after layout so that lineCount is known. Attributes are rebound only if the title
        // wraps past one line.
        if (brandType == "APPLE_CARE") {
            binding.textTitle.setSingleLine(false)
            binding.textTitle.post {
                if (binding.textTitle.lineCount > 1) {
                    SdpTextUtil.bindTextAttributes(binding.textTitle, text, null, false, true)
                }
            }
        }
    }
}
