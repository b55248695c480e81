/*
 * Lays out a flexbox from a VO and attaches a tooltip nudge to it through a TooltipManager
 * supplied by the caller. bind applies the flexbox model, stores the manager, registers the view
 * as a lifecycle observer on the hosting FragmentActivity and shows the tooltip when the VO has
 * one. Clicks on the flexbox and on the tooltip's items both go to handleClickAction, which acts
 * only on the hide-tooltip scheme action: it opens the scheme, dismisses the tooltip, records the
 * dismissal with the exposure presenter and, for tooltip clicks only, sends click logs. Detaching
 * unregisters the observer and hides all of the manager's tooltips.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.rds.action.HideToolTipByCoupangSchemeActionVO
import com.telvilia.mobile.common.dto.widget.FlexboxWithTooltipVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.rds.extension.bindTooltipWithOptions
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout

import dagger.hilt.android.EntryPointAccessors

class FlexBoxWithTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), IFlexBoxWithTooltipView, DefaultLifecycleObserver {
    
    /**
     * Resolved from the Hilt entry point on every access instead of being cached in a field.
     */
    private val exposurePresenter: ExposurePresenter
        get() = EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).getExposurePresenter()
    
    private val schemeHandler: SchemeHandler
        get() = EntryPointAccessors.fromApplication(
            context,
            CommonModuleEntryPoint::class.java
        ).getSchemeHandler()
    
    /**
     * Last applied VO; setViewState compares against it to skip applying an equal model again.
     */
    private var viewState: FlexboxWithTooltipVO? = null
    /**
     * Supplied by the caller through bind and used to show this view's tooltip and later dismiss
     * it by id.
     */
    private var tooltipManager: TooltipManager? = null

    init {
        // Starts hidden at runtime, while the layout editor preview still shows it.
        if (!isInEditMode) {
            setGone()
        }
    }

    /**
     * Builds a medium tooltip that starts gone. The color is parsed only when a non-empty string
     * is given, and the show duration defaults to 500 ms. Item clicks go through the shared click
     * handler with logging on, and the end icon dismisses the tooltip.
     */
    private fun createTooltipView(vo: TooltipNudgeDataVO): TooltipV2 {
        val tooltipView = TooltipV2.createTooltip(context, TooltipV2.Style.MEDIUM).apply {
            bindTooltipWithOptions(
                vo.content,
                itemActionCallback = createClickListener(vo, true)
            )
            if (!vo.tooltipColor.isNullOrEmpty()) setTooltipColor(WidgetUtil.parseColor(vo.tooltipColor))
            showAnimationDuration = vo.animation?.showAnimationDuration ?: 500
            endIconTouchListener = View.OnClickListener { view ->
                dismissTooltip(this@FlexBoxWithTooltipView, vo, view)
            }
            setGone()
        }
        return tooltipView
    }

    /**
     * With a null manager the tooltip view is built but never shown.
     */
    private fun showTooltip(manager: TooltipManager?, vo: TooltipNudgeDataVO) {
        val tooltipView = createTooltipView(vo)
        manager?.createTooltip(context, vo, this@FlexBoxWithTooltipView, tooltipView)
        manager?.show()
    }

    /**
     * logClick decides whether a matching hide action also sends the tooltip's click logs.
     */
    private fun createClickListener(
        vo: TooltipNudgeDataVO?,
        logClick: Boolean
    ): com.telvilia.mobile.rds.extension.OnClickListener {
        return com.telvilia.mobile.rds.extension.OnClickListener { v, action ->
            handleClickAction(vo, this@FlexBoxWithTooltipView, logClick, v, action)
        }
    }

    /**
     * Removing before adding keeps a single observer registration when bind is called repeatedly.
     * The tooltip is shown on every bind that carries one, even when setViewState skipped an equal
     * state.
     */
    override fun bind(vo: FlexboxWithTooltipVO?, tooltipManager: TooltipManager?) {
        setViewState(vo)
        this.tooltipManager = tooltipManager
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.removeObserver(this)
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.addObserver(this)

        vo?.tooltip?.let { showTooltip(tooltipManager, it) }
    }

    override fun getViewState() = viewState

    override fun onDetachedFromWindow() {
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.removeObserver(this)
        // Hides every tooltip held by the manager, not only this view's.
        tooltipManager?.hideAllTooltips()
        super.onDetachedFromWindow()
    }

    /**
     * An equal VO returns early, so the flexbox isn't rebuilt for the same data. Flexbox clicks
     * are wired to the tooltip VO with logging off.
     */
    override fun setViewState(state: FlexboxWithTooltipVO?) {
        if (viewState == state) {
            return
        }

        applyDataModel(
            state?.flexBox,
            onClickListener = createClickListener(state?.tooltip, logClick = false)
        )
        viewState = state
    }

    object Factory : IFlexBoxWithTooltipView.Factory {
        override fun create(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): FlexBoxWithTooltipView {
            return FlexBoxWithTooltipView(context, attrs, defStyleAttr)
        }
    }

    companion object {
        /**
         * Dismisses by tooltip id through the current manager; nothing happens when no manager is
         * set or it has no popup with that id.
         */
        private fun dismissTooltip(view: FlexBoxWithTooltipView, tooltip: TooltipNudgeDataVO, clickedView: View) {
            view.tooltipManager?.getTooltipPopupView(tooltip.id)?.dismissWithAnimation()
        }

        /**
         * Returns false at once for a null tooltip, and false for any action other than the
         * hide-tooltip scheme action. Only that action is handled and returns true, after the
         * scheme is opened, the popup dismissed and the dismissal recorded.
         */
        private fun handleClickAction(tooltip: TooltipNudgeDataVO?, view: FlexBoxWithTooltipView, logClick: Boolean, clickedView: View, action: ActionVO<*>?): Boolean {
            tooltip ?: return false

            if (action is HideToolTipByCoupangSchemeActionVO) {
                view.schemeHandler.handleUrl(view.context, action.data?.scheme)
                view.tooltipManager?.getTooltipPopupView(tooltip.id)?.dismissWithAnimation()
                view.exposurePresenter.recordDismissal(tooltip.exposureStrategy)
                if (logClick) {
                    ComponentLogFacade.sendClickLogs(tooltip.logging)
                }
                return true
            }

            return false
        }
    }
}
