/*
 * Renders one additional-insurance option as a row with a checkbox, title, price, description,
 * icon, help button and change link, and turns taps on them into events. bindInsuranceItem is the
 * entry point: it picks one of two layouts by font scale, fills texts and images, then wires the
 * change-link and checkbox listeners with the model's popup info and the row position. Taps read
 * the eventType query parameter of the action URL. Known types are posted to a LiveDataBus channel
 * keyed by event class, event name and instance id. Any other URL goes to EventRouter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAdditionbundleAtfBinding
import com.telvilia.mobile.domain.sdp.dto.AdditionalInsuranceOptionATFLayoutVO
import com.telvilia.mobile.domain.sdp.dto.InsuranceItemInfo
import com.telvilia.mobile.domain.sdp.dto.InsurancePopupInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.net.URLDecoder
import kotlin.reflect.KCallable

class AdditionalBundleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ContextEventHelper {
    /**
     * The two-argument inflate attaches the inflated layout to this view, so the option's child
     * views live directly inside this RelativeLayout.
     */
    private val binding: ProductDetailViewAdditionbundleAtfBinding =
        ProductDetailViewAdditionbundleAtfBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction, so a font-scale change only shows up in views created afterwards.
     */
    private val isLargeFontScale: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    init {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        // Fixed 16dp gap above each row; a parent that adds the view with its own LayoutParams
        // replaces this margin.
        layoutParams.topMargin = 16.dpToPixels(context)
        setLayoutParams(layoutParams)
    }

    private fun bindCheckBox(
        item: AdditionalInsuranceOptionATFLayoutVO,
        popupInfo: InsurancePopupInfo?,
        position: Int,
    ) {
        // Checked and enabled state come from the model on every bind.
        binding.checkboxOption.isChecked = item.checked
        binding.checkboxOption.isClickable = item.enabled
        binding.checkboxOption.isEnabled = item.enabled

        // A disabled checkbox takes no touches, so a visible overlay catches taps instead and
        // shows the option's snackbar message if it has one.
        if (!item.enabled) {
            binding.checkboxClickableOverlay.setVisible()
            ClickHookDispatcher.setOnClickListener(binding.checkboxClickableOverlay) {
                if (binding.checkboxOption.isSelected) {
                    return@setOnClickListener
                }
                item.snackBarVO?.let { snackBarVO ->
                    postEvent(
                        BodyEvent::class.java,
                        BodyEvent::showSnackBarMessage,
                        ShowSnackBarDetailModel(snackBarVO),
                    )
                }
            }
        } else {
            // The listener is cleared before the overlay is hidden, so a row rebound as enabled
            // keeps no snackbar handler from an earlier disabled bind.
            ClickHookDispatcher.setOnClickListener(binding.checkboxClickableOverlay, null)
            binding.checkboxClickableOverlay.setGone()
        }

        // The listener captures item and popupInfo from this bind and passes item.checked, the
        // bind-time state, as newChecked rather than the state after the click toggled the box.
        ClickHookDispatcher.setOnClickListener(binding.checkboxOption) {
            val dtoAction = item.action
            val logging: LoggingVO?
            val dtoEvent: EventInfo?
            if (dtoAction != null) {
                logging = dtoAction.logging
                dtoEvent = dtoAction.event
            } else {
                logging = null
                dtoEvent = null
            }

            // Without an event URL, the tap only toggles the box itself, and no implicit click is
            // logged.
            if (dtoEvent?.url != null) {
                handleCheckboxAction(dtoEvent.url, logging, popupInfo, item.checked)
                ImplicitLoggingUtil.logImplicitClick(
                    view = this,
                    fieldNames = arrayOf(),
                    elementType = "checkBox",
                    index = position,
                    fieldValues = null
                )
            }
        }
    }

    /**
     * Taps on the change text follow the link's action URL through handleLinkAction. Nothing
     * happens when the link, its action or its URL is missing.
     */
    private fun bindChangeLink(
        item: AdditionalInsuranceOptionATFLayoutVO,
        popupInfo: InsurancePopupInfo?,
        position: Int,
    ) {
        ClickHookDispatcher.setOnClickListener(binding.textChange) {
            val dtoChangeLink = item.changeLink
            val logging: LoggingVO?
            val dtoEvent: EventInfo?
            if (dtoChangeLink != null) {
                val dtoAction = dtoChangeLink.action
                if (dtoAction != null) {
                    logging = dtoAction.logging
                    dtoEvent = dtoAction.event
                } else {
                    logging = null
                    dtoEvent = null
                }

                if (dtoEvent?.url != null) {
                    handleLinkAction(dtoEvent.url, logging, popupInfo)
                    ImplicitLoggingUtil.logImplicitClick(
                        view = this,
                        fieldNames = arrayOf(),
                        elementType = "link",
                        index = position,
                        fieldValues = null
                    )
                }
            }
        }
    }

    /**
     * Dispatches a checkbox tap by the URL's eventType value. A missing or unrecognized eventType
     * falls through to EventRouter with the raw URL.
     */
    private fun handleCheckboxAction(
        url: String?,
        logging: LoggingVO?,
        popupInfo: InsurancePopupInfo?,
        newChecked: Boolean,
    ) {
        if (url == null) {
            return
        }
        val eventType = SchemeUtil.getQueryParameter2(url, "eventType")
        if (eventType != null) {
            when (eventType) {
                "openInsurancePopup" -> {
                    postEvent(
                        ActivityEvent::class.java,
                        ActivityEvent::openInsuranceDialog,
                        popupInfo,
                    )
                    // Puts the box back to its bind-time state, undoing the toggle the click had
                    // already applied.
                    binding.checkboxOption.isChecked = newChecked
                    ComponentLogFacade.sendClickLogs(logging)
                    return
                }
                "requestInsurance" -> {
                    // The target URL travels URL-encoded in the url query parameter and is decoded
                    // as UTF-8 before the flag is appended.
                    var updatedUrl = SchemeUtil.getQueryParameter2(url, "url")
                    updatedUrl = URLDecoder.decode(updatedUrl, "UTF-8")
                    val finalUrl = if (!newChecked) {
                        "$updatedUrl&checked=true"
                    } else {
                        "$updatedUrl&checked=false"
                    }
                    postEvent(
                        ActivityEvent::class.java,
                        ActivityEvent::requestInsurance,
                        finalUrl,
                    )
                    ComponentLogFacade.sendClickLogs(logging)
                    return
                }
            }
        }
        // EventRouter receives the logging itself here, instead of this method calling
        // sendClickLogs as the handled branches do.
        EventRouter.sendEvent(context, url, logging, null)
    }

    /**
     * Works like handleCheckboxAction but recognizes only openInsurancePopup, and opening the
     * popup leaves the checkbox untouched.
     */
    private fun handleLinkAction(
        url: String?,
        logging: LoggingVO?,
        popupInfo: InsurancePopupInfo?,
    ) {
        if (url == null) { return }
        val eventType = SchemeUtil.getQueryParameter2(url, "eventType")
        if (eventType == "openInsurancePopup") {
            postEvent(
                ActivityEvent::class.java,
                ActivityEvent::openInsuranceDialog,
                popupInfo,
            )
            ComponentLogFacade.sendClickLogs(logging)
            return
        }
        EventRouter.sendEvent(context, url, logging, null)
    }

    // Sets the value directly on the main thread, otherwise posts it and reports the off-thread call.
    private fun postEvent(eventClass: Class<*>, eventCallable: KCallable<*>, value: Any?) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // If findEventLiveData returns null, the event is dropped on both paths.
            findEventLiveData(eventClass, eventCallable)?.setValue(value)
        } else {
            findEventLiveData(eventClass, eventCallable)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    // Bus key: <event class>/<event name>/<instance id>, plus the context info for fragment-scoped events.
    @Suppress("UNCHECKED_CAST")
    private fun findEventLiveData(
        eventClass: Class<*>,
        eventCallable: KCallable<*>,
    ): LiveDataBus.BusMutableLiveData<Any?>? {
        // A contextHash of 0 is treated as invalid: the event is logged at debug level and
        // dropped.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        // With instance id 3, a snackbar event uses the key
        // "com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent/showSnackBarMessage/3".
        // Views whose contextHash maps to different instance ids therefore post to separate
        // channels.
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        var key = eventClass.canonicalName + "/" + eventCallable.name + "/" + instanceId
        val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.info(
            "EventHelper",
            javaClass.simpleName + " post " + eventClass.simpleName + "::" + eventCallable.name + " [" + key + "]"
        )
        // The as? cast yields null instead of throwing when the channel is of another type, and
        // postEvent then drops the event.
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
    }

    /**
     * The position is passed on as the help icon's tag value and as the index of the implicit
     * click logs.
     */
    fun bindInsuranceItem(model: InsuranceItemInfo?, position: Int) {
        // Layout visibility is chosen before the null check, so both branches leave one layout
        // shown even when the row ends up hidden.
        if (isLargeFontScale) {
            binding.layoutOptionNew.visibility = View.VISIBLE
            binding.layoutOption.visibility = View.GONE
        } else {
            binding.layoutOptionNew.visibility = View.GONE
            binding.layoutOption.visibility = View.VISIBLE
        }

        // A null model hides the whole row; only a later non-null bind makes it visible again.
        if (model == null) {
            visibility = View.GONE
            return
        }

        // When atfItemInfo is null nothing is rebound: texts and listeners from an earlier bind
        // stay, and the row is still made visible at the end.
        model.atfItemInfo?.let { vo ->
            ComponentLogFacade.sendExposureLogs(vo.logging)

            // Large font scale fills the views ending in New. The description and change text are
            // shared by both layouts, so they are set on either branch.
            if (isLargeFontScale) {
                SdpTextUtil.setPlainText(binding.textTitleNew, vo.title)
                SdpTextUtil.setPlainText(binding.textPriceNew, vo.price)
                SdpTextUtil.setPlainText(binding.textDescription, vo.description)
                SdpTextUtil.setPlainText(binding.textChange, vo.changeLink?.description)
                ProductDetailUtil.loadImage(binding.imageIconNew, vo.icon, null)
                ProductDetailUtil.bindImageButtonSimple(
                    binding.imageInfoNew,
                    vo.helpIcon,
                    true,
                    "helpIcon",
                    position.toString(),
                )
            } else {
                SdpTextUtil.setPlainText(binding.textTitle, vo.title)
                SdpTextUtil.setPlainText(binding.textPrice, vo.price)
                SdpTextUtil.setPlainText(binding.textDescription, vo.description)
                SdpTextUtil.setPlainText(binding.textChange, vo.changeLink?.description)
                ProductDetailUtil.loadImage(binding.imageIcon, vo.icon, null)
                ProductDetailUtil.bindImageButtonSimple(
                    binding.imageInfo,
                    vo.helpIcon,
                    true,
                    "helpIcon",
                    position.toString(),
                )
            }

            // Both listeners receive the model's popup info, which is what an openInsurancePopup
            // tap posts to the insurance dialog event.
            bindChangeLink(vo, model.popup, position)
            bindCheckBox(vo, model.popup, position)
        }

        visibility = View.VISIBLE
    }
}
