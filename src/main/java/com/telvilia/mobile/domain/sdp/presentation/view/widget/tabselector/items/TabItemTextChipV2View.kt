/*
 * Renders one tab-selector option as a small chip that shows its text in bold when selected, and
 * turns a tap on an unselected option into an option-change event. bind sets the text, selected
 * state and style, then installs a click listener that captures the bound item and its selected
 * flag. handleClick notifies the OnTabSelectedListener, publishes the item's action on a
 * LiveDataBus channel keyed by the page instance, and sends click logs. Nothing changes after bind
 * until the view is bound again.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.Chip

/**
 * Text-only chip tab (v2). Renders the option name only.
 *
 * The style is resolved from the item's `selectedChipStyle`/`unselectedChipStyle`
 * (enum name matches `com.telvilia.mobile.rds.parts.Chip.Style`); null/unknown values keep
 * the current style so the view never crashes on a missing/invalid enum.
 */
class TabItemTextChipV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Chip(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {

    /**
     * Set by the owning selector. When it is null, taps still publish the event and send logs but
     * notify no listener.
     */
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        // Wrap content in both directions sizes each chip to its option text.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This is the starting style. applyChipStyle keeps it whenever the response gives no
        // usable style name.
        setStyle(Style.BASE_MEDIUM)
    }

    override fun bind(dto: CommonTabItemDTO?, position: Int, tabType: TabSelectorType?, verticalPosition: Int, verticalSpace: Int) {
        // A null item leaves the previous text, style and click listener in place.
        if (dto == null) return
        // A missing selected flag counts as unselected.
        val isSelected = dto.selected ?: false

        text = dto.valueName
        setSelected(isSelected)

        // Drive the chip style from the response's chip style enums.
        if (isSelected) {
            applyChipStyle(dto.selectedChipStyle?.chipStyle)
        } else {
            applyChipStyle(dto.unselectedChipStyle?.chipStyle)
        }

        // The lambda captures isSelected and dto at bind time, so a tap reflects the last bind.
        // Arguments are positional: verticalPosition arrives as handleClick's position and
        // verticalSpace as its verticalPosition.
        ClickHookDispatcher.setOnClickListener(this) { v -> handleClick(isSelected, dto, verticalPosition, verticalSpace, v) }
    }

    override fun applyTheme(theme: Theme?) {}

    private fun applyChipStyle(chipStyle: String?) {
        // A null name throws on the !! and an unknown name makes valueOf throw; runCatching turns
        // both into null. For example "BASE_MEDIUM" maps to Style.BASE_MEDIUM, while a misspelled
        // name yields null.
        val style = runCatching { Style.valueOf(chipStyle!!) }.getOrNull()
        // With no match the chip keeps its current style, which on a reused view can be the style
        // from its previous bind.
        if (style != null) {
            setStyle(style)
        }
    }

    private fun handleClick(isSelected: Boolean, dto: CommonTabItemDTO, position: Int, verticalPosition: Int, v: View?) {
        // Tapping the already selected tab does nothing: no callbacks, no event and no click log.
        if (isSelected) return
        onTabSelectedListener?.onTabSelect(dto, position)
        onTabSelectedListener?.onTabItemClick(v!!, dto, verticalPosition)

        val callable = ActivityEvent::onChangeOption
        val action = dto.action
        // Event channel key: event class / event name / instance id, plus context info for fragment-scoped events.
        val liveData: LiveDataBus.BusMutableLiveData<ActionInfo?>? = if (contextHash == 0) {
            // A zero context hash means no instance can be resolved. liveData stays null, so
            // nothing is published, but the click logs below are still sent.
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For example, an instance id of 7 gives the ActivityEvent canonical name followed by
            // /onChangeOption/7. The middle part is the function reference's name.
            var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // The scope is read from ActivityEvent's class annotation, so the suffix applies to
            // every posting of this event, not per item.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.log(
                "EventHelper",
                "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            // The as? cast yields null if the channel has another type, which skips publishing
            // without an error.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
        }
        // LiveData setValue must run on the main thread. Elsewhere postValue delivers
        // asynchronously, and the off-thread call is also reported as an error.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(action)
        } else {
            liveData?.postValue(action)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }

        // This runs whether or not an event was published. A null action passes null logging.
        ComponentLogFacade.sendClickLogs(dto.action?.logging)
    }
}
