/*
 * Builds a vertical list of option item views from an InstantOptionPickerEntity and keeps their
 * impression logs in step with option changes. The constructor subscribes to the bus key for
 * InstantOptionPickerSwitchOptionEvent.onOptionChanged on this screen instance. A selection that
 * OptionViewHolder posts under the same key then triggers sendImpressionLog. setData rebuilds the
 * children from scratch, with an optional divider above and below, then logs impressions;
 * adjustStyle only sets horizontal padding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.InstantOptionPickerEntity
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.InstantOptionPickerSwitchOptionEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INSTANT_OPTION_PICKER")
class InstantOptionPickerView : LinearLayout, IViewHolder<InstantOptionPickerEntity>, ContextEventHelper {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Only the function reference's name is used, to build the bus key; it is never invoked
        // here.
        val callable = InstantOptionPickerSwitchOptionEvent::onOptionChanged
        val owner = lifecycleOwner
        // Without a lifecycle owner nothing is observed, so option changes never reach this view.
        if (owner != null) {
            var liveData: LiveDataBus.BusMutableLiveData<OptionPickerItem>? = null
            // A zero context hash leaves liveData null, which skips the observe call below.
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                // Event key: event class / event name / screen instance (/ fragment info for fragment scoped events)
                val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(contextHash)
                // For instance index 3 the key is the event class's canonical name followed by
                // /onOptionChanged/3. OptionViewHolder builds the identical string when posting,
                // which is what connects the two classes.
                var key = InstantOptionPickerSwitchOptionEvent::class.java.canonicalName + "/" + callable.name +
                    "/" + instanceIndex
                val annotation = InstantOptionPickerSwitchOptionEvent::class.java
                    .getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events also append contextInfo, so only views with the same
                // fragment info share the key.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " observe " +
                        InstantOptionPickerSwitchOptionEvent::class.java.simpleName + "::" + callable.name +
                        " [" + key + "]"
                )
                // The safe cast gives null if the bus returns a LiveData of another type, and then
                // no observer is registered.
                liveData = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<OptionPickerItem>
            }
            // The observer is tied to the owner's lifecycle, so LiveData drops it when the owner
            // is destroyed.
            liveData?.observe(owner, Observer<OptionPickerItem> { item ->
                notifyOptionChanged(item)
            })
        }
    }

    /**
     * The selected item itself is ignored; a change only re-sends impressions for the item views
     * currently shown.
     */
    private fun notifyOptionChanged(item: OptionPickerItem) {
        sendImpressionLog()
    }

    private fun sendImpressionLog() {
        // The type filter skips the divider views, so only option items log impressions.
        children.filterIsInstance<InstantOptionPickerItemView>().forEach {
            it.sendImpressionLog()
        }
    }

    override fun provideContext(): Context {
        return context
    }

    @SuppressLint("AndroidLogDetector")
    override fun setData(data: InstantOptionPickerEntity?) {
        context?.let { viewContext ->
            removeAllViews()
            data?.entity?.run {
                if (showTopDivider == true) {
                    val divider = InstantOptionPickerDividerView(viewContext)
                    // The top margin is applied through the layout params the divider has once it
                    // is added; if they are not MarginLayoutParams, the margin is silently
                    // skipped.
                    addView(divider)
                    (divider.layoutParams as? MarginLayoutParams)?.topMargin =
                        dpToPixels(16, divider.context)
                }

                optionList?.forEach { dto ->
                    val optionItemView = InstantOptionPickerItemView(viewContext)
                    optionItemView.setData(dto)
                    addView(optionItemView)
                }

                if (showBottomDivider == true) {
                    val divider = InstantOptionPickerDividerView(viewContext)
                    addView(divider)
                    (divider.layoutParams as? MarginLayoutParams)?.topMargin =
                        dpToPixels(16, divider.context)
                }
            }

            // This runs even when data or entity is null; with no children it logs nothing.
            sendImpressionLog()
        }
    }

    override fun adjustStyle(data: InstantOptionPickerEntity?) {
        // The data argument is unused; 16dp becomes the left and right padding, while top and
        // bottom stay 0.
        dpToPixels(16, context).run {
            setPadding(this, 0, this, 0)
        }
    }
}
