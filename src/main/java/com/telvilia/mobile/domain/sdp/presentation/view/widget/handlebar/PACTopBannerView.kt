/*
 * Acts as a flexbox banner that rebuilds its children from the entity's data model and refreshes
 * their text views. When the entity carries a tooltip, a CustomTooltip is filled with its text and
 * theme and shown after a delay on the main thread. The delayed run gets a wrapper from
 * ToolTipManagerV2, centers the tooltip above this view and attaches it, then shows it. Each new
 * tooltip cancels any show that is still pending.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.Align
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.TooltipWrapper
import com.telvilia.mobile.rds.extension.updateTextViewsRecursively
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout

class PACTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val toolTipManager: ToolTipManagerV2? by createLazy(
        ToolTipManagerV2::class,
        moduleContainer = { findModuleContainer() })
    private var tooltipWrapper: TooltipWrapper? = null
    /**
     * The handler is bound to the main looper, so the delayed show runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingShow: Runnable? = null
    private val customTooltip = CustomTooltip(context)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setData(entity: BannerEntity) {
        removeAllViews()
        applyDataModel(
            data = entity.flexBox
        )
        updateTextViewsRecursively()
        applyTooltip(entity.tooltip)
    }

    private fun applyTooltip(tooltipVO: TooltipVO?) {
        // A null tooltip returns early, which leaves any already scheduled show and the earlier
        // text in place.
        if (tooltipVO == null) return
        customTooltip.setText(tooltipVO.textExpression)
        customTooltip.setTheme(tooltipVO.theme)
        // removeCallbacks has an effect only if the earlier show has not run yet.
        pendingShow?.let { handler.removeCallbacks(it) }
        scheduleShow()
    }

    private fun createTooltipWrapper(): TooltipWrapper? {
        // When no manager is available this returns null, and showTooltip then skips the wrapper
        // setup.
        return toolTipManager?.create18(
            context = context
        )?.also { wrapper ->
            tooltipWrapper = wrapper
        }
    }

    private fun PACTopBannerView.showTooltip() {
        createTooltipWrapper()?.apply {
            setContent(customTooltip)
            setAlignment(Align.Horizontal.CENTER, Align.Vertical.ABOVE)
            // The height is read when the delayed show runs, after layout, so a 120 px tall banner
            // gives a 60 px offset.
            setOffsetYPx(this@showTooltip.height / 2)
            attachTo(this@showTooltip)
        }
        // show is called even when no wrapper was created.
        customTooltip.show()
    }

    // Shows the tooltip after a short delay, replacing any pending show
    private fun scheduleShow() {
        val r = Runnable { showTooltip() }
        // The show is delayed by 1000 ms.
        handler.postDelayed(r, 1000L)
        pendingShow = r
    }

}
