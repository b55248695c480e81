/*
 * Keeps a registry of tooltip popups and optional callbacks keyed by nudge id, and shows the most
 * recently registered one. registerTooltip creates and binds a BusinessTooltipPopupView and
 * records that nudge and anchor as the current target. show() then displays that popup and runs
 * its callback, but only while the anchor's activity is alive. removeTooltip hides a popup and
 * drops it and its callback by id.
 */
package com.telvilia.mobile.commonui.business.tooltip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class BusinessTooltipManager {
    /**
     * Keyed by nudge id; registerTooltip ignores an id already present, so the first popup for an
     * id stays until removeTooltip drops it.
     */
    private val popupViews = hashMapOf<CharSequence, BusinessTooltipPopupView>()
    private val callbacks = linkedMapOf<String, () -> Unit>()

    private var container: ViewGroup? = null
    private var tooltipLayout: FrameLayout? = null
    private var anchor: View? = null
    private var tooltip: BusinessTooltip? = null
    private var nudgeData: TooltipNudgeDataVO? = null

    companion object {
        private val instanceLazy = lazy { BusinessTooltipManager() }
    }

    fun attachToContainer(container: ViewGroup?, params: ViewGroup.LayoutParams?) {
        // Also returns when both are null. Otherwise the layout leaves its old parent before a new
        // match-parent FrameLayout is added, unless params are given.
        if (tooltipLayout?.parent == container){
            return
        }

        (tooltipLayout?.parent as? ViewGroup)?.removeView(tooltipLayout)
        container?.context?.also {
            val layout = FrameLayout(it)
            this.container = container
            container.addView(layout, params ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            tooltipLayout = layout
        }
    }

    @Suppress("LongParameterList")
    fun registerTooltip(context: Context, nudge: TooltipNudgeDataVO?, anchorView: View, tooltip: BusinessTooltip?, callback: (() -> Unit)?) {
        nudge ?: return
        val id = nudge.id
        if(id.isNullOrEmpty() || popupViews.containsKey(id)){
            return
        }

        // These overwrite the previous registration, so show() only ever targets the last accepted
        // nudge.
        this.nudgeData = nudge
        this.anchor = anchorView
        this.tooltip = tooltip

        nudge.id?.also {id -> callback?.also{callbacks[id] = it } }

        // The popup is bound now but stays hidden until show() is called.
        popupViews[id] = BusinessTooltipPopupView(context) .apply{ bind(nudge, anchorView, tooltip) }
    }

    fun removeTooltip(id: String?) {
        // Hiding comes before removal, so the popup is dismissed while it can still be reached.
        id?.takeIf { it.isNotEmpty() }?.also {
            (popupViews[it] as? BusinessTooltipPopupView)?.hideTooltip()
            popupViews.remove(it)
            callbacks.remove(it)
        }
    }

    fun show() {
        nudgeData ?: return

        if(ActivityUtil.isContextActivityAlive(anchor?.context ?: return).not()){
            return
        }

        (popupViews[nudgeData?.id ?: return] as? BusinessTooltipPopupView)?.show()
        // The popup's show() only posts its display to the anchor's queue, so this callback runs
        // before the tooltip appears on screen.
        callbacks[nudgeData?.id ?: return]?.invoke()
    }
}
