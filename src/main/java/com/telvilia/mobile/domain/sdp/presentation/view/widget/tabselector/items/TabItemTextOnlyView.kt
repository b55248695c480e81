/*
 * Renders one text option tab in a tab selector and reports a tap on it. bind sets the selected
 * state and a bold label capped at half the screen width with a configurable line limit. It picks
 * the text color from selection and the background from sold-out state, letting sold-out override
 * the color. Its click listener ignores taps while the view is selected; otherwise it first
 * notifies the tab listener, then posts the DTO's action to the ActivityEvent::onChangeOption
 * channel of LiveDataBus under a key built from contextHash and, for fragment scope, contextInfo,
 * and finally sends the click logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTabItemTextOnlyItemBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

import kotlin.reflect.KCallable

/**
 * Tab item that shows only the option text.
 */
class TabItemTextOnlyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {

    private val binding: ProductDetailViewItemOptionTabItemTextOnlyItemBinding =
        ProductDetailViewItemOptionTabItemTextOnlyItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var tabSelectedListener: OnTabSelectedListener? = null

    /**
     * Get and set just forward to the private backing field above.
     */
    override var onTabSelectedListener: OnTabSelectedListener?
        get() = tabSelectedListener
        set(tabSelectedListener) {
            this.tabSelectedListener = tabSelectedListener
        }

    /**
     * Wraps the width but matches the parent's height, so the item takes the height of its
     * container.
     */
    init {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setLayoutParams(layoutParams)
        // Integer half of the screen width, e.g. a width of 1080 caps the label at 540; bind
        // applies the same cap again.
        binding.textView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2

    }

    /**
     * position and type are not read; a null dto leaves the view and any earlier click listener as
     * they were.
     */
    override fun bind(dto: CommonTabItemDTO?, position: Int, type: TabSelectorType, tabPosition: Int, tabVisibleItemCount: Int) {
        dto?.let {
            // A null soldOut or selected counts as false.
            val isSoldOut = dto.soldOut ?: false

            val isSelected = dto.selected ?: false
            setSelected(isSelected)

            binding.textView.maxWidth = DeviceInfoUtil.getScreenWidth(context) / 2
            // Passing the current typeface keeps its family and changes only the style, so every
            // label is bold whether selected or not.
            binding.textView.setTypeface(binding.textView.typeface, Typeface.BOLD)
            binding.textView.text = dto.valueName
            // Falls back to two lines when the DTO gives no limit.
            binding.textView.maxLines = dto.valueNameMaxLines ?: 2

            if (isSelected) {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.rds_blue_600))
            } else {
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            }

            // Runs after the selection color, so a selected sold-out item still shows
            // rds_bluegray_400 text.
            if(isSoldOut) {
                setBackgroundResource(R.drawable.product_detail_selector_option_tab_item_invalid)
                binding.textView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_400))
            } else {
                setBackgroundResource(R.drawable.product_detail_selector_option_tab_item_valid)
            }

            // The guard reads the view's selected state at click time, which bind set through
            // setSelected, so a selected tab ignores taps.
            ClickHookDispatcher.setOnClickListener(this) { view ->
                if (this.isSelected) return@setOnClickListener
                // The callbacks run before the event is posted, so they see the tap before any bus
                // observer.
                onTabSelectedListener?.onTabSelect(dto, tabPosition)
                onTabSelectedListener?.onTabItemClick(view, dto, tabVisibleItemCount)

                // post the option action to the event bus
                val callable: KCallable<*> = ActivityEvent::onChangeOption
                // The posted value is dto.action, which may be null; a null action is still passed
                // to setValue or postValue.
                val action = dto.action
                // setValue is allowed only on the main thread, so other threads use postValue and
                // report an exception; both branches build the same key.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    val data: LiveDataBus.BusMutableLiveData<ActionInfo>?
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        data = null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        // For an instance id of 7 the key ends in ActivityEvent/onChangeOption/7,
                        // with contextInfo added as a fourth segment for fragment scope.
                        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.log(
                            "EventHelper",
                            javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        // The as? cast yields null for a channel of another type, and then nothing
                        // is posted; the generic type is not checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
                    }
                    data?.setValue(action)
                } else {
                    val data: LiveDataBus.BusMutableLiveData<ActionInfo>?
                    if (contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        data = null
                    } else {
                        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                        var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                        val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + contextInfo
                        }
                        L.log(
                            "EventHelper",
                            javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                                callable.name + " [" + key + "]"
                        )
                        @Suppress("UNCHECKED_CAST")
                        data = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
                    }
                    data?.postValue(action)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }

                // Sent last, after the listeners and the bus post, whether or not anything was
                // posted.
                ComponentLogFacade.sendClickLogs(dto.action?.logging)

            }

        }
    }

}
