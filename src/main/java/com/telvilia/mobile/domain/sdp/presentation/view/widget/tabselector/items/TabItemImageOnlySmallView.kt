/*
 * Renders one small, image-only option tab whose selected and disabled looks come from background
 * drawables instead of a drawn border. bind() sets isSelected, loads the image, chooses a valid or
 * invalid background with matching alpha, and registers a click handler. On click, the companion's
 * dispatchTabClick publishes the DTO on this view's OptionViewEvent::onChangeOption LiveDataBus
 * channel, sends the action's logging, and calls onTabSelectedListener. It does the same as in the
 * rounded new-style variant.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemImageOptionBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.OptionViewEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L

class TabItemImageOnlySmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {

    companion object {
        /**
         * Parameters arrive shifted: bind passes its index as position and its itemPosition as
         * index.
         */
        private fun dispatchTabClick(dto: CommonTabItemDTO, TabItemImageOnlySmallView: TabItemImageOnlySmallView, position: Int, index: Int, view: View) {
            // An already-selected tab ignores clicks completely.
            if (dto.selected == true) return

            // Resolves the OptionViewEvent::onChangeOption bus channel of this view's product detail instance
            val callable = OptionViewEvent::onChangeOption
            val channel: LiveDataBus.BusMutableLiveData<CommonTabItemDTO>? =
                if (TabItemImageOnlySmallView.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(TabItemImageOnlySmallView.contextHash)
                    var key = OptionViewEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                    val annotation = OptionViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Only when OptionViewEvent's ProductDetailEvent annotation has fragment scope
                    // is contextInfo added to the key.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + TabItemImageOnlySmallView.contextInfo
                    }
                    L.log(
                        "EventHelper",
                        TabItemImageOnlySmallView.javaClass.simpleName + " post " + OptionViewEvent::class.java.simpleName + "::" +
                            callable.name + " [" + key + "]"
                    )
                    @Suppress("UNCHECKED_CAST")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<CommonTabItemDTO>
                }
            // setValue is only valid on the main thread. Other threads fall back to postValue and
            // an exception is recorded for them.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                channel?.setValue(dto)
            } else {
                channel?.postValue(dto)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            val action: ActionInfo? = dto.action
            ComponentLogFacade.sendLog(action?.logging)
            // Listener callbacks run after the bus update, even when no channel was found.
            TabItemImageOnlySmallView.onTabSelectedListener?.onTabSelect(dto, position)
            TabItemImageOnlySmallView.onTabSelectedListener?.onTabItemClick(view, dto, index)
        }
    }

    /**
     * Attached to this FrameLayout on construction, and image loading targets its root.
     */
    val binding = ProductDetailViewItemImageOptionBinding.inflate(LayoutInflater.from(context), this, true)
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bind(
        dto: CommonTabItemDTO?,
        position: Int,
        TabSelectorType: TabSelectorType,
        index: Int,
        itemPosition: Int
    ) {
        // A null DTO is ignored and the previous state stays.
        dto ?: return
        // Selection is expressed only through isSelected. This view draws no border of its own.
        this.isSelected = dto.selected == true

        ProductDetailUtil.loadImage(binding.root, dto.image, null)

        // A sold-out or invalid option gets the invalid background and 0.41 alpha. Anything else
        // gets the valid background and full opacity.
        val alpha = if (dto.soldOut == true || dto.invalid == true) {
            setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
            0.41f
        } else {
            setBackgroundResource(R.drawable.product_detail_selector_option_item_valid)
            1f
        }
        this.alpha = alpha

        // Each bind registers a handler that captures that call's dto, index and itemPosition.
        ClickHookDispatcher.setOnClickListener(this) {
            dispatchTabClick(dto, this, index, itemPosition, it)
        }
    }

}
