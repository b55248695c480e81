/*
 * Renders one round-bordered option row of a product option table and, when clicked, asks the page
 * to update its request params. The binding is inflated into this ConstraintLayout, and its views
 * back the BaseTableOptionItem properties; slots with no counterpart in this layout return null.
 * bindExtraData shows or hides the top label and installs the click handler. A click on an
 * unselected item builds a quantity-"1" RequestParamInfo with the item's action. That value is
 * sent to a LiveDataBus channel whose key is built from PageEvent, the updateRequestParams name
 * and the product detail instance id.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemRoundBorderBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.BaseTableOptionItem
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.flexbox.FlexboxLayout
import kotlin.reflect.KCallable

class TableOptionItemWithRoundBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTableOptionItem {

    /**
     * Both price-layout getters return null on every access, since this layout supplies neither
     * flexbox.
     */
    override val priceWidgetLayout: FlexboxLayout?
        get() = null

    override val legacyPriceLayout: FlexboxLayout?
        get() = null

    /**
     * Properties initialize in declaration order, so the binding must stay above the view
     * properties that read from it.
     */
    val binding = ProductDetailViewOptionTableOptionItemRoundBorderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override val itemNameView: TextView = binding.itemName
    override val finalUnitPriceView: TextView = binding.finalUnitPrice
    override val finalPriceView: TextView = binding.finalPrice
    override val finalPriceTitleView: TextView = binding.finalPriceTitle
    override val radioButton: RadioButton = binding.radioButton
    override val deliveryBadgeImageView: ImageView = binding.deliveryBadge
    override val sduiDeliveryBadgeView: LegoContainerView = binding.sduiBadge
    /**
     * The root is the click target, so the listener set in bindExtraData covers the whole row.
     */
    override val clickArea: View = binding.root
    override val topBadgeGroupInfoAboveItemName: FlexboxLayout? = null
    override val itemSubNameView: TextView? = null
    override val priceUnitViewInPriceArea: TextView? = null
    override val priceUnitViewUnderFinalPrice: TextView? = null
    override val divider: View = binding.divider
    override val bottomGuideline: Guideline = binding.layoutBottom
    override val topBadgeGroup: FlexboxLayout? = binding.topBadgeGroup
    override val bottomBadgeGroup: FlexboxLayout? = binding.bottomBadgeGroup
    override val benefitInfoFlexbox: FlexboxLayout? = null

    /**
     * Applies match-parent width and wrap-content height so the row has layout params even when
     * created without any.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setLabelBackground(view: View, color: Int) {
        // The 2 dp corner value is converted to pixels for the current display density.
        view.setBackground(LabelBgDrawable(color, dpToPixels(2, context)))
    }

    override fun bindExtraData(itemDTO: OptionItemInfo, position: Int) {
        // If itemBasicInfo or topLabel is null, the label container is hidden, so a reused view
        // never shows a previous item's label.
        itemDTO.itemBasicInfo?.topLabel?.let { label ->
            SdpTextUtil.setTextSimple(binding.topLabel, label.text, false)
            setLabelBackground(binding.labelContainer, WidgetUtil.parseColorOrDefault(label.bgColor, Color.TRANSPARENT))
            binding.labelContainer.visibility = View.VISIBLE
        } ?: kotlin.run { binding.labelContainer.visibility = View.GONE }

        // The listener is set again on each bind so the lambda captures the current itemDTO.
        ClickHookDispatcher.setOnClickListener(clickArea) {
            postQuantityEvent(itemDTO, this)
        }
    }

    companion object {
        private fun postQuantityEvent(
                info: OptionItemInfo,
                view: TableOptionItemWithRoundBorderView
        ) {
            // Only an explicit false sends the event; a null or true selected state makes a click
            // do nothing.
            if (info.selected == false) {
                val requestParamInfo = RequestParamInfo(
                    mapOf("quantity" to "1"),
                    info.action
                )
                // The function reference is only used for its name, which becomes part of the bus
                // key.
                val callable: KCallable<*> = PageEvent::updateRequestParams
                // On the main thread the value is set synchronously. From other threads it is
                // posted for later delivery, and an exception is reported to the error collector.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    findEventLiveData(view, callable)?.setValue(requestParamInfo)
                } else {
                    findEventLiveData(view, callable)?.postValue(requestParamInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }

        // Looks up the bus channel of the page event for the product detail instance the view belongs to
        @Suppress("UNCHECKED_CAST")
        private fun findEventLiveData(
                view: TableOptionItemWithRoundBorderView,
                callable: KCallable<*>
        ): LiveDataBus.BusMutableLiveData<RequestParamInfo>? {
            // A context hash of 0 is rejected with a null channel, so the caller's safe calls skip
            // the event.
            if (view.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                return null
            }
            val instanceId = ProductDetailInstanceManager.getInstanceId(view.contextHash)
            // For example, with instance id 3 the key is PageEvent's canonical name followed by
            // "/updateRequestParams/3".
            var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Without the annotation, or with another scope, no context suffix is appended.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + view.contextInfo
            }
            L.trace(
                "EventHelper",
                view.javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                    callable.name + " [" + key + "]"
            )
            // The cast is unchecked for the generic argument; as? yields null only when the
            // channel is not a BusMutableLiveData.
            return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
        }
    }
}
