/*
 * A RelativeLayout that shows a delivery or shipping line, a quantity picker and a message box for
 * one handlebar quantity item, and sends accepted quantity changes over a LiveDataBus. bindView
 * either hides the view when there is no entity or fills each part and shows it. Before the picker
 * changes value it asks checkQuantityLimit, which can block the change and show a toast. An
 * allowed change goes to postQuantityChanged, which builds a bus key from contextHash and
 * contextInfo and posts the new quantity as a request parameter.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewHandlebarQuanityinfoBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarQuantityEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarQuantityItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.QuantityPicker
import java.util.Locale

class HandlebarQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr), IViewHolder<HandlebarQuantityEntity>, ContextEventHelper {
    /**
     * The layout inflates straight into this view, and the 16dp side padding is set once at
     * construction with no top or bottom padding.
     */
    val binding = ProductDetailViewHandlebarQuanityinfoBinding.inflate(
        LayoutInflater.from(context), this
    ).also {
        val padding = dpToPx(16, context)
        setPadding(padding, 0, padding, 0)
    }

    override fun bindView(item: HandlebarQuantityEntity?, viewEventSender: ViewEventSender?) {
        val entity = item?.entity
        // A missing item and an item with no entity both hide the whole view, so later binds must
        // set it visible again.
        if (entity == null) {
            visibility = View.GONE
            return
        }

        // The row shows when either the delivery date or the shipping fee has text. The date wins
        // when both have text, and the fee appears only when the date is empty.
        binding.deliveryInfo.visibility = if (SpannedUtil.makePlainText(entity.deliveryDate).isNotEmpty() || SpannedUtil.makePlainText(entity.shippingFee).isNotEmpty()) View.VISIBLE else View.GONE
        binding.deliveryInfo.let {
            val txt = if (SpannedUtil.makePlainText(entity.deliveryDate).isNotEmpty()) entity.deliveryDate else entity.shippingFee
            SdpTextUtil.setTextAttributes(it, txt)
        }

        bindQuantityPicker(entity)
        MessageBoxUtil.setMessageBox(binding.messageBox, entity.messageBox)

        visibility = View.VISIBLE
    }

    override fun updateView(item: HandlebarQuantityEntity?) {}

    private fun bindQuantityPicker(entity: HandlebarQuantityItemDTO) {
        binding.quantityPicker.apply {
            // The maximum is one above buyableQuantity, so buyable 5 gives 6 and a null gives 1. A
            // step to 6 reaches shouldBlockValueChange, and checkQuantityLimit rejects it because
            // 6 is greater than 5.
            maximumValue = (entity.quantityPicker?.buyableQuantity ?: 0) + 1

            val quantity = entity.quantityPicker?.quantity ?: 0
            if (value != quantity) {
                value = quantity
            }

            // Each bind replaces the listener, so callbacks always use the entity from the most
            // recent bind.
            setListener(object : QuantityPicker.QuantityPickerListener {
                override fun onValueChanged(quantityPicker: QuantityPicker, newValue: Int) {
                    postQuantityChanged(entity.quantityPicker?.action, newValue)
                }

                override fun shouldBlockValueChange(quantityPicker: QuantityPicker, oldValue: Int, newValue: Int): Boolean {
                    return checkQuantityLimit(entity, newValue)
                }
            })
        }
    }

    /**
     * Returns true to block the change. The remaining stock is checked before the per-buyer limit,
     * so with remain 3, buyable 10 and newValue 4 the remaining-count toast appears.
     */
    private fun checkQuantityLimit(quantityItemDTO: HandlebarQuantityItemDTO,
                                   newValue: Int): Boolean {

        quantityItemDTO.quantityPicker?.remainQuantity?.let {
            val canPurchaseCount = it.toInt()
            if(newValue > canPurchaseCount) {
                ToastUtil.show(context, String.format(Locale.KOREA, context.getString(R.string.fashion_remain_count_format), canPurchaseCount), false)
                return true
            }
        }

        quantityItemDTO.quantityPicker?.buyableQuantity?.let {
            val maxPurchaseCount = it.toInt()
            if(newValue > maxPurchaseCount) {
                // Above the limit the change is blocked in every case. The toast is skipped when
                // this is not an e-gift and hideQuantityLimitToast is true or null.
                if (quantityItemDTO.isEgiftSelect == true) {
                    ToastUtil.show(context, String.format(Locale.KOREA, context.getString(R.string.msg_option_max_per_e_gift_error), maxPurchaseCount), false)
                } else if (quantityItemDTO.hideQuantityLimitToast == false){
                    ToastUtil.show(context, String.format(Locale.KOREA, context.getString(R.string.msg_option_max_per_person_error), maxPurchaseCount), false)
                }
                return true
            }
        }

        return false
    }

    /**
     * The quantity is sent as a string map entry together with the picker's action, which may be
     * null.
     */
    private fun postQuantityChanged(action: ActionInfo?, number: Int) {
        val param = RequestParamInfo(mapOf("quantity" to "$number"), action)
        val callable = PageEvent::updateRequestParams
        var liveData: LiveDataBus.BusMutableLiveData<RequestParamInfo>? = null
        // A zero contextHash leaves liveData null, so a warning is logged and nothing is posted.
        if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
        } else {
            // Bus key: event class / event name / page instance, plus the fragment info for fragment-scoped events
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
            val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // Only events that PageEvent's annotation marks as fragment-scoped add contextInfo to
            // the key.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.debug("EventHelper", javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
            // The safe cast yields null when the bus entry has another type, and then the post is
            // skipped.
            @Suppress("UNCHECKED_CAST")
            liveData = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<RequestParamInfo>
        }
        liveData?.postValue(param)
    }
}
