/*
 * Manages tooltips keyed by nudge id. attach adds a full-size FrameLayout overlay to a supported
 * root layout, and createTooltip builds either a popup view for HIDE scroll behavior or a nudge
 * view placed in that overlay. The other methods look up views by id to configure, show or remove
 * them. The manager also keeps the most recently created nudge data, anchor and tooltip, so show
 * acts only on that last tooltip and only after its exposure check passes. attach should run
 * before createTooltip, because nudge views are added to, and bound with, the container and root
 * it stores.
 */
package com.telvilia.mobile.commonui.widget.tooltip.redesign

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.TooltipV2

class TooltipManagerImpl(
    private val exposurePresenter: ExposurePresenter,
    private val exposureTempStore: LegoCommonExposureTempStore? = null
) : TooltipManager {

    private var tooltipContainer: FrameLayout? = null
    private var rootView: ViewGroup? = null
    private var tooltip: TooltipV2? = null
    private var anchorView: View? = null
    private var nudgeData: TooltipNudgeDataVO? = null
    /**
     * Holds a TooltipPopupView or a TooltipNudgeView for each id; the value type is Any, so every
     * lookup branches on is-checks.
     */
    private val tooltipViews = HashMap<CharSequence, Any>()

    override fun attach(rootView: ViewGroup?, params: LayoutParams?) {
        // Only these four layout types receive the overlay. Any other root, or null, only logs and
        // leaves the container and rootView null, so nudge views created later are not added to
        // any parent.
        if (rootView != null && (rootView is FrameLayout || rootView is CoordinatorLayout
            || rootView is ConstraintLayout || rootView is RelativeLayout)
        ) {
            val flContainer = FrameLayout(rootView.context)
            // Without caller params, the container matches the root's width and height and so
            // overlays the whole root.
            flContainer.layoutParams = params ?: LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            tooltipContainer = flContainer

            this.rootView = rootView
            rootView.addView(flContainer)
        } else {
            L.k(javaClass.name, "Use the root view where the tooltip container should be overlapped.")
        }
    }

    override fun createTooltip(
        context: Context,
        nudgeData: TooltipNudgeDataVO?,
        anchorView: View,
        tooltip: TooltipV2?
    ) {
        nudgeData?.let {
            val id = it.id
            // A null or empty id, or one already registered, skips creation entirely. A repeated
            // createTooltip with the same id therefore keeps the first view and leaves the
            // last-created fields unchanged.
            if (id.isNullOrEmpty() || tooltipViews.containsKey(id)) return@let
            this.nudgeData = it
            this.anchorView = anchorView
            this.tooltip = tooltip

            // HIDE tooltips become popups that are not added to the container; all others become
            // nudge views inside the overlay, bound with the root view and exposure presenter.
            if (it.scrollBehavior == TooltipNudgeDataVO.ScrollBehavior.HIDE) {
                tooltipViews[id] = TooltipPopupView(context)
                    .also { view -> view.bind(it, anchorView, tooltip) }
            } else {
                tooltipViews[id] = TooltipNudgeView(context)
                    .also { view ->
                        view.bind(
                            nudgeData = it,
                            anchorView = anchorView,
                            tooltip = tooltip,
                            rootView = rootView,
                            exposurePresenter = exposurePresenter
                        )
                        tooltipContainer?.addView(view)
                    }
            }
        }
    }

    override fun evaluate(vo: ExposureStrategyVO?): Boolean {
        // A null vo or null id falls through to true, so tooltips without a strategy always pass.
        // If the temp store holds a strategy for the id, that one is evaluated without recording a
        // visit; otherwise a visit is recorded first and then the given vo is evaluated.
        vo?.id?.let {
            exposureTempStore?.getExposureStrategyVO(it)?.let { eventHandler ->
                return exposurePresenter.evaluateVo(eventHandler)
            } ?: run {
                exposurePresenter.recordVisit(vo)
                return exposurePresenter.evaluateVo(vo)
            }
        }
        return true
    }

    override fun getTooltipContainerLayoutParams(): LayoutParams? = tooltipContainer?.layoutParams

    override fun getTooltipPopupView(id: String?): TooltipPopupView? {
        if (id == null || id.isEmpty()) return null
        var popupView: TooltipPopupView? = null

        tooltipViews[id]?.let {
            if (it is TooltipPopupView) {
                popupView = it
            }
        }
        return popupView
    }

    override fun getTooltipView(id: String?): TooltipNudgeView? {
        if (id == null || id.isEmpty()) return null
        var view: TooltipNudgeView? = null

        tooltipViews[id]?.let {
            if (it is TooltipNudgeView) {
                view = it
            }
        }
        return view
    }

    override fun hideAllTooltips() {
        tooltipContainer?.removeAllViews()

        // Popups are not children of the container, so removeAllViews alone would leave them open;
        // each is dismissed before the map is cleared.
        tooltipViews.values.filterIsInstance<TooltipPopupView>()
            .forEach { popupView -> popupView.dismissWithAnimation() }
        tooltipViews.clear()
    }

    override fun hideTooltip(id: String?) {
        if (id == null || id.isEmpty()) return

        // The entry stays in tooltipViews, so a later createTooltip with this id is still skipped.
        tooltipViews[id]?.let {
            when (it) {
                is TooltipNudgeView -> tooltipContainer?.removeView(it)
                is TooltipPopupView -> it.dismissWithAnimation()
            }
        }
    }

    override fun setEndIconClickAction(id: String?, action: () -> Unit) {
        if (id == null || id.isEmpty()) return

        tooltipViews[id]?.let {
            when (it) {
                is TooltipNudgeView -> it.tooltipV2?.setEndIconTouchListener { _ -> action() }
                is TooltipPopupView -> (it.contentView as? TooltipV2)
                    ?.setEndIconTouchListener { _ -> action() }
            }
        }
    }

    /**
     * Applies only to popups; ids of nudge views are ignored.
     */
    override fun setIsOutsideTouchable(id: String?, isTouchable: Boolean) {
        val tooltipView = id?.let { tooltipViews[it] }
        if (tooltipView is TooltipPopupView) {
            tooltipView.setDismissOnOutsideTouch(isTouchable)
        }
    }

    override fun setTooltipTouchable(id: String?, isTouchable: Boolean) {
        val tooltipView = id?.let { tooltipViews[it] }
        if (tooltipView is TooltipPopupView) {
            tooltipView.setTouchableEnabled(isTouchable)
        }
    }

    override fun show() {
        // Uses only the data from the last createTooltip, and shows nothing unless the anchor's
        // activity is still alive and the exposure check passes.
        nudgeData?.let { tooltipData ->
            anchorView?.let { anchorView ->
                if (ActivityUtil.isContextActivityAlive(anchorView.context)
                    && evaluate(tooltipData.exposureStrategy)
                ) {
                    tooltipData.id?.let { tooltipViews[it] }?.let {
                        when (it) {
                            is TooltipNudgeView -> it.show()
                            is TooltipPopupView -> it.show()
                        }
                    }
                }
            }
        }
    }
}
