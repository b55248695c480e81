/*
 * Binds one option in a RecyclerView and turns a tap on it into bus events for the product detail
 * screen. bindData hands the item to the itemView, which must implement OptionItemAction, sizes it
 * with an image aspect ratio, and installs a click listener. A tap on an unselected option first
 * publishes the option's action to ActivityEvent.onChangeOption and sends its click logs. It then
 * publishes the option to InstantOptionPickerSwitchOptionEvent.onOptionChanged, the key that
 * InstantOptionPickerView observes. Bus keys are built from the holder's contextHash and
 * contextInfo, so both sides must resolve to the same screen instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.InstantOptionPickerSwitchOptionEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.view.OptionItemAction
import com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.view.OptionViewType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L

/**
 * fixedWidth and maxWidth are passed unchanged to adjustSize on every bind.
 */
open class OptionViewHolder(private var fixedWidth: Boolean, private var maxWidth: Int, itemView: View) : RecyclerView.ViewHolder(itemView), ContextEventHelper {
    private fun postSelectionEvent(originItem: OptionPickerItem, holder: OptionViewHolder, option: OptionPickerItem, view: View) {
        // NOTE: 이미 선택된 옵션을 선택한 경우 무시해야함
        if (originItem.selected == true) {
            return
        }

        // The action event is posted only when the option carries an action; the switch event
        // below is posted either way.
        originItem.action?.run {
            val callable = ActivityEvent::onChangeOption
            var liveData: LiveDataBus.BusMutableLiveData<ActionInfo>? = null
            if (holder.contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                // Event key: event class / event name / screen instance (/ fragment info for fragment scoped events)
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(holder.contextHash)
                // The key follows the same scheme as the observer side: class canonical name,
                // onChangeOption, instance index, plus contextInfo for fragment scope.
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceIndex
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + holder.contextInfo
                }
                L.log(
                    "EventHelper",
                    holder.javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                // A failed cast or a zero context hash leaves liveData null, and the post is
                // silently dropped.
                liveData = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            // On the main thread, setValue delivers to active observers immediately. Elsewhere,
            // postValue defers delivery to the main thread and an exception is reported to the
            // error collector.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                liveData?.value = this
            } else {
                liveData?.postValue(this)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }
        }
        // When the option has no action, null is passed as the logging value.
        ComponentLogFacade.sendClickLogs(originItem.action?.logging)

        // This post reaches the observer in InstantOptionPickerView, which re-sends the impression
        // logs of its item views.
        val callable = InstantOptionPickerSwitchOptionEvent::onOptionChanged
        var liveData: LiveDataBus.BusMutableLiveData<OptionPickerItem>? = null
        if (holder.contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
        } else {
            val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(holder.contextHash)
            var key = InstantOptionPickerSwitchOptionEvent::class.java.canonicalName + "/" + callable.name +
                "/" + instanceIndex
            val annotation = InstantOptionPickerSwitchOptionEvent::class.java
                .getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + holder.contextInfo
            }
            L.log(
                "EventHelper",
                holder.javaClass.simpleName + " post " +
                    InstantOptionPickerSwitchOptionEvent::class.java.simpleName + "::" + callable.name +
                    " [" + key + "]"
            )
            liveData = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<OptionPickerItem>
        }
        // Threads are handled the same way as in the action post above.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = option
        } else {
            liveData?.postValue(option)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * For an image option of 300 by 200 this returns 1.5. Non-image options, and images with a
     * missing or zero dimension, get 0f, which also avoids dividing by zero.
     */
    private fun getImageRatio(optionView: OptionItemAction, image: ProductDetailImage?): Float {
        return if (optionView.optionViewType == OptionViewType.IMAGE
            && image != null && image.height != 0 && image.width != 0) {
            image.width.toFloat() / image.height.toFloat()
        } else {
            0f
        }
    }

    fun bindData(item: OptionPickerItem?) {
        if (item == null) {
            return
        }

        val optionItemView = itemView
        // Views that do not implement OptionItemAction are neither bound nor made clickable.
        if (optionItemView is OptionItemAction) {
            val holder = this
            val originItem = item
            // Inside run, bindData and adjustSize resolve to the item view's members, not to this
            // holder's bindData.
            optionItemView.run {
                bindData(originItem)
                adjustSize(fixedWidth, maxWidth, getImageRatio(optionItemView, item.image))
            }
            // Each bind installs a listener that captures the item from that bind.
            ClickHookDispatcher.setOnClickListener(itemView) { v ->
                postSelectionEvent(originItem, holder, item, v)
            }
        }
    }

    /**
     * Supplies the item view's context as the ContextEventHelper context.
     */
    override fun provideContext(): Context {
        return itemView.context
    }
}
