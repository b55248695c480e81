/*
 * Renders a FlexboxLayout from either a server-driven flex box or a data-model payload, and shows
 * an optional tooltip through a tooltip manager. bind stores the data, chronometer, manager and
 * listener. It subscribes to the chronometer only when the refresh time has already passed,
 * registers as a lifecycle observer of the hosting FragmentActivity and shows the tooltip. After
 * the cutoff, a chronometer tick swaps in the refresh payload and stops the ticks. On activity
 * resume, an expired refresh time asks the listener to reload. Attach, detach and visibility
 * changes keep the chronometer subscription and tooltips in step with the view being on screen.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.rds.action.HideToolTipByCoupangSchemeActionVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.notification.interfaces.model.ImageLogoPosition
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindTooltipWithDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class RefreshFlexBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
    FlexboxLayout(context, attrs, defStyleAttr), IRefreshFlexBoxView, DefaultLifecycleObserver, ChronometerSubscriber {
    private var refreshListener: RefreshFlexBoxListener? = null
    private var chronometer: Chronometer? = null
    private var tooltipManager: TooltipManager? = null
    /**
     * When true and the intercept A/B flag is on, tooltips are not shown from bind and not
     * re-shown on resume; null input to shouldInterceptShowTooltip resets it to false.
     */
    private var interceptShowTooltip: Boolean = false

    override var viewState: RefreshFlexBoxVO? = null
        set(value) {
            // Assigning a value equal to the current one does nothing, so binding the same data
            // twice does not rebuild the layout.
            if (field != value) {
                // A server-driven flex box wins over flexBox; with neither, or with a null value,
                // the view is hidden.
                when {
                    value?.sduiFlexBox != null -> {
                        val clickListener = provideBaseClickListener(value.tooltip)
                        // An action goes to the tooltip handler first; when that returns false (no
                        // tooltip, or not a hide-tooltip action) it falls through to the globally
                        // registered ActionHandleService.
                        val actionHandleService = object : ActionHandleService {
                            override fun handleAction(context: Context?, actionVO: ActionVO) {
                                if (!clickListener.onClick(this@RefreshFlexBoxView, actionVO)) {
                                    val service = RdsExtensionServiceProvider.getServiceProvider().get(ActionHandleService::class.java)
                                    service.handleAction(context, actionVO)
                                }
                            }
                        }
                        val commonGsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
                            .commonGsonProvider
                        // A per-view service provider registers this view's action handler under
                        // ActionHandleService so the bound layout is given it.
                        val serviceProvider = RdsCustomExtensionServiceProvider().apply {
                            register(ActionHandleService::class.java, actionHandleService)
                        }
                        bindFlexLayoutSized(
                            value.sduiFlexBox,
                            DependenciesProviderImpl(
                                commonGsonProvider,
                                rdsCustomExtensionServiceProvider = serviceProvider,
                                actionHandleService = actionHandleService,
                                protocol = Protocol.UNIFIED_PROTOCOL
                            ),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        )
                    }
                    value?.flexBox != null -> applyDataModel(
                        payload = value.flexBox,
                        onClickListener = provideBaseClickListener(value.tooltip)
                    )
                    else -> setGone()
                }
                // The field is updated only after binding, so the comparison above always sees the
                // previously rendered value.
                field = value
            }
        }

    init {
        // Starts hidden at runtime, while the layout editor still draws it.
        if (!isInEditMode) {
            setGone()
        }
    }

    private fun buildTooltip(tooltipNudgeDataVO: TooltipNudgeDataVO): TooltipV2 {
        val tooltipView = TooltipV2.createTooltip(context, TooltipV2.Style.MEDIUM).apply {
            // Clicks inside the tooltip pass sendLog as true, so they also send click logs.
            bindTooltipWithDefaults(tooltipNudgeDataVO.content, onClickListener = provideBaseClickListener(tooltipNudgeDataVO, true))
            // Set Tooltip custom tooltip color
            tooltipNudgeDataVO.tooltipColor?.run {
                // A null or empty color string keeps the tooltip's default color.
                if (isNotEmpty()) {
                    tooltipColor = WidgetUtil.parseColor(tooltipNudgeDataVO.tooltipColor)
                }
            }
            // Falls back to 500 ms when the data has no animation settings.
            showAnimationDuration = tooltipNudgeDataVO.animation?.showAnimationDuration ?: 500L
            // The end icon dismisses the popup the manager holds under this tooltip's id.
            setEndIconTouchListener {
                this@RefreshFlexBoxView.tooltipManager?.run {
                    getTooltipPopupView(tooltipNudgeDataVO.id)?.dismissWithAnimation()
                }
            }
            setGone()
        }
        return tooltipView
    }

    private fun showTooltip(tooltipManager: TooltipManager?, tooltipNudgeDataVO: TooltipNudgeDataVO) {
        // Each call that is not skipped builds a fresh tooltip view and hands it to the manager
        // together with this view.
        if (shouldSkipTooltip()) return
        val tooltipView = buildTooltip(tooltipNudgeDataVO)

        // Only hide the existing tooltips first when the A/B test is enabled.
        if (CommonABTest.isTopSectionProductionBugFixEnabled()) {
            tooltipManager?.hideAllTooltips()
            tooltipManager?.createTooltip(context, tooltipNudgeDataVO, this, tooltipView)
            tooltipManager?.show()
        } else {
            tooltipManager?.createTooltip(context, tooltipNudgeDataVO, this, tooltipView)
            tooltipManager?.show()
        }
    }

    /**
     * sendLog defaults to false, so clicks on the flex box content only run the hide-tooltip
     * handling without sending click logs.
     */
    private fun provideBaseClickListener(data: TooltipNudgeDataVO?, sendLog: Boolean = false): OnClickListener =
        OnClickListener { view, actionVO ->
            handleTooltipAction(data, this@RefreshFlexBoxView, sendLog, view, actionVO)
        }

    // Opens the scheme of a hide-tooltip action and dismisses the tooltip; other actions are not handled.
    private fun handleTooltipAction(
        data: TooltipNudgeDataVO?,
        refreshFlexBoxView: RefreshFlexBoxView,
        sendLog: Boolean,
        view: View,
        actionVO: ActionVO?
    ): Boolean {
        // With no tooltip data this returns false even for a hide-tooltip action, so the caller
        // falls back to the global action service; on a match it also records the dismissal for
        // the tooltip's exposure strategy.
        data?.let {
            when (actionVO) {
                is HideToolTipByCoupangSchemeActionVO -> {
                    refreshFlexBoxView.schemeHandler.handleUrl(refreshFlexBoxView.context, actionVO.data?.scheme)
                    refreshFlexBoxView.tooltipManager?.run {
                        getTooltipPopupView(it.id)?.dismissWithAnimation()
                    }
                    refreshFlexBoxView.exposurePresenter.recordDismissal(it.exposureStrategy)
                    if (sendLog) {
                        ComponentLogFacade.sendClickLogs(it.logging)
                    }
                    return true
                }
                else -> return false
            }
        } ?: return false
    }

    private val exposurePresenter: ExposurePresenter
        get() {
            // Looked up from the application entry point on each access rather than cached.
            val entryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            return entryPoint.exposurePresenter
        }

    private val schemeHandler: SchemeHandler
        get() = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .schemeHandler

    /**
     * cutoffTime is an offset added to createTime; with createTime 1000 and cutoffTime 500 the
     * cutoff counts as expired once the clock reads more than 1500. A null cutoff never expires.
     */
    private fun isCutoffExpired(refreshFlexBoxVO: RefreshFlexBoxVO): Boolean {
        return with(refreshFlexBoxVO) {
            cutoffTime != null && cutoffTime.toLong() + createTime < SystemClockProvider.currentTimeMillis()
        }
    }

    /**
     * Same rule as the cutoff check, using needRefreshTime; a null value never expires.
     */
    private fun isRefreshTimeExpired(refreshFlexBoxVO: RefreshFlexBoxVO): Boolean {
        return with(refreshFlexBoxVO) {
            needRefreshTime != null && needRefreshTime.toLong() + createTime < SystemClockProvider.currentTimeMillis()
        }
    }

    private fun isLogoOnLeft(refreshFlexBoxVO: RefreshFlexBoxVO): Boolean {
        return with(refreshFlexBoxVO) {
            imageLogoPosition == ImageLogoPosition.LEFT
        }
    }

    /**
     * Both the A/B flag and the intercept field must be true to skip.
     */
    private fun shouldSkipTooltip(): Boolean = CommonABTestMap.isTooltipInterceptEnabled() && interceptShowTooltip

    private fun subscribeChronometer() {
        // Subscribes only while the refresh time has passed; with no view state or a refresh time
        // still ahead, no ticks arrive.
        viewState?.let {
            if (isRefreshTimeExpired(it)) {
                chronometer?.subscribe(this)
            }
        }
    }

    private fun unsubscribeChronometer() {
        chronometer?.unsubscribe(this)
    }

    override fun bind(
        refreshFlexBoxVO: RefreshFlexBoxVO?,
        chronometer: Chronometer?,
        tooltipManager: TooltipManager?,
        refreshFlexBoxListener: RefreshFlexBoxListener?,
    ) {
        // viewState is set first so the chronometer check below reads the new data.
        viewState = refreshFlexBoxVO
        this.chronometer = chronometer
        this.refreshListener = refreshFlexBoxListener
        this.tooltipManager = tooltipManager
        // The subscription is dropped and taken again against the chronometer just stored.
        unsubscribeChronometer()
        subscribeChronometer()
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.removeObserver(this)
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.addObserver(this)
        // The tooltip is shown on every bind that carries one, subject to interception.
        refreshFlexBoxVO?.tooltip?.let {
            showTooltip(tooltipManager, it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-subscribes when the view returns to a window, as detaching removed the subscription.
        subscribeChronometer()
    }

    override fun onDetachedFromWindow() {
        // Undoes what bind set up: stops ticks, stops lifecycle callbacks and hides all of the
        // manager's tooltips before the superclass detaches.
        unsubscribeChronometer()
        (ActivityUtil.findActivity(context) as? FragmentActivity)?.lifecycle?.removeObserver(this)
        tooltipManager?.hideAllTooltips()
        super.onDetachedFromWindow()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewState?.let {
            // An expired refresh time wins: the listener is asked to reload and the tooltip is not
            // re-shown.
            if (isRefreshTimeExpired(it)) {
                refreshListener?.onRefreshFlexBox()
            } else if (isLogoOnLeft(it) && !shouldSkipTooltip()) {
                exposurePresenter.recordVisit(viewState?.tooltip?.exposureStrategy)
                tooltipManager?.show()
            }
        }
    }

    override fun onTick() {
        viewState?.let {
            // Once the cutoff passes, the refresh payload replaces the content.
            if (isCutoffExpired(it)) {
                applyDataModel(payload = it.refreshFlexBox)
                unsubscribeChronometer()
                // Clearing the reference makes later subscribe calls do nothing until the next
                // bind supplies a chronometer.
                chronometer = null
                // Without a refresh payload, the listener is asked to reload instead.
                if (viewState?.refreshFlexBox == null) {
                    refreshListener?.onRefreshFlexBox()
                }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // A hidden or gone view stops receiving ticks; becoming visible subscribes again under the
        // refresh-time rule.
        if (visibility != View.VISIBLE) {
            unsubscribeChronometer()
        } else {
            subscribeChronometer()
        }
    }

    override fun shouldInterceptShowTooltip(intercept: Boolean?) {
        interceptShowTooltip = intercept ?: false
    }

    object Factory : IRefreshFlexBoxView.Factory {
        override fun create(
            context: Context,
            attributeSet: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ): RefreshFlexBoxView {
            // Builds the view through the three-argument constructor.
            return RefreshFlexBoxView(context, attributeSet, defStyleAttr)
        }
    }
}
