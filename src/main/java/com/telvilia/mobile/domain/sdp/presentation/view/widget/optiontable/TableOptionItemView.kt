/*
 * Shows one compact row for a better-value option with its name, prices, delivery badge and radio
 * button. A tap on an unselected row becomes an onChangeOption event. The tap handler builds an
 * event-bus key from the product detail instance, posts the option's action on that LiveDataBus
 * channel, and then sends the click log. The name's width and line count come from the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemBinding
import com.telvilia.mobile.domain.sdp.dto.BetterValueOption
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * itemNameWidth is in pixels; its default converts ITEM_NAME_WIDTH_DEFAULT from dp.
 */
class TableOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    itemNameWidth: Int = ITEM_NAME_WIDTH_DEFAULT.dpToPixels(context),
    itemNameLine: Int = ITEM_NAME_LINES_DEFAULT
) : ConstraintLayout(context, attrs, defStyleAttr), TableOptionItem {
    val binding: ProductDetailViewOptionTableOptionItemBinding =
        ProductDetailViewOptionTableOptionItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(16.dpToPixels(context)) {
            setPadding(this, 0, this, 0)
        }
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Width and max lines are applied to the inflated name view once, at construction, not on
        // each bind.
        binding.itemName.layoutParams?.let {
            it.width = itemNameWidth
        }
        binding.itemName.maxLines = itemNameLine
    }

    override fun bind(option: BetterValueOption) {
        // A null soldOut or selected flag counts as false for display.
        val soldOut = option.soldOut ?: false
        val selected = option.selected ?: false

        SdpTextUtil.setPlainText(binding.itemName, option.itemName)
        SdpTextUtil.setTextAttributes(binding.finalUnitPrice, option.finalUnitPrice, soldOut)
        SdpTextUtil.setTextAttributes(binding.finalPrice, option.finalPrice, soldOut)
        binding.finalPriceTitle.renderRichTextWithFlag(option.finalPriceTitle)

        // The badge is shown and bound only when present; otherwise it is gone and takes no space.
        option.finalDeliveryBadge?.let {
            binding.deliveryBadge.setVisible()
            SdpImageUtil.bindImage(binding.deliveryBadge, it, soldOut)
        } ?: run {
            binding.deliveryBadge.setGone()
        }

        binding.radioButton.isChecked = selected

        // The listener captures this option, so each bind replaces it with a listener for the
        // current option.
        ClickHookDispatcher.setOnClickListener(binding.touchArea) {
            // This is a strict comparison: a null selected shows an unchecked radio but posts no
            // event on tap.
            if (option.selected == false) {
                val event = ActivityEvent::onChangeOption
                val action = option.action
                // Look up the event channel bound to this product detail instance
                val liveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                    // With instanceId 7, the key is ActivityEvent's canonical name followed by
                    // /onChangeOption/7. A fragment-scoped annotation adds contextInfo as one more
                    // segment.
                    var key = "${ActivityEvent::class.java.canonicalName}/${event.name}/$instanceId"
                    if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/$contextInfo"
                    }
                    L.log(
                        "EventHelper",
                        "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${event.name} [$key]"
                    )
                    // If the channel is not a BusMutableLiveData, the cast gives null and nothing
                    // is posted.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
                }
                // On the main thread the value is set synchronously. On any other thread,
                // postValue hands it to the main thread and an exception is reported for
                // collection.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = action
                } else {
                    liveData?.postValue(action)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
                ComponentLogFacade.sendClickLogs(option.action?.logging)
            }
        }
    }

    /**
     * Widths are in dp, and line counts are maxLines values.
     */
    companion object {
        const val ITEM_NAME_WIDTH_DEFAULT = 60
        const val ITEM_NAME_WIDTH_FRUIT = 50
        const val ITEM_NAME_WIDTH_MAX = 100
        const val ITEM_TOP_BADGE_ABOVE_NAME_WIDTH_MAX = 104
        const val ITEM_NAME_LINES_DEFAULT = 1
        const val ITEM_NAME_LINES_FRUIT = 2
    }
}
