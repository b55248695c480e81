/*
 * Relays checkout widget-location changes to a listener, reduced to one target widget. On
 * construction it fetches a CheckoutBizEvent from LiveDataBus, looked up by event class and the
 * context's activity hash code, and observes that event's widget-location stream under the
 * context's lifecycle. Each emission becomes one callback saying whether the target template
 * location is in the change list and how it moved. stopObserving removes the observer that
 * construction registered.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.widgetlocation

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.WidgetVisibilityChangeInfo
import com.telvilia.mobile.domain.checkout.exposurestrategy.CheckoutExposureStrategyConfig
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class WidgetLocationObserver(
    private val context: Context,
    private val data: Data,
    private val listener: WidgetVisibilityChangeListener
) {
    private val liveData: LiveDataBus.BusMutableLiveData<WidgetVisibilityChangeInfo> =
        (LiveDataBus.getInstance().of(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(context)) as CheckoutBizEvent).handleWidgetLocationChange()
    /**
     * Kept only so stopObserving can remove it; it stays null when the context is not a
     * LifecycleOwner, and then stopObserving does nothing.
     */
    private var observer: Observer<WidgetVisibilityChangeInfo>? = null

    interface WidgetVisibilityChangeListener {
        fun onTargetWidgetVisibilityChanged(
            isVisible: Boolean,
            isLastPosition: Boolean,
            hasMovement: Boolean,
            isAnimationExposure: Boolean,
            isTooltipStyle: Boolean
        )
    }

    /**
     * Observation starts inside the constructor, so the listener may be called as soon as the
     * object exists.
     */
    init {
        startObserving()
    }

    private fun startObserving() {
        // Observation is only possible when the context carries a lifecycle
        if (context is LifecycleOwner) {
            val observer = Observer { info: WidgetVisibilityChangeInfo ->
                info.widgetVisibilityChangeList?.let { changeList ->
                    val targetWidgetInfo =
                        changeList.find { it.templateLocationId == data.targetTemplateLocationId }
                    // An emission with a null list produces no callback. When the target is
                    // missing, the first three flags are all false. When it is present with dy 0,
                    // isVisible is true and hasMovement is false. The animation and tooltip flags
                    // come from data and do not depend on the emission.
                    listener.onTargetWidgetVisibilityChanged(
                        targetWidgetInfo != null,
                        targetWidgetInfo?.isLastPosition ?: false,
                        targetWidgetInfo != null && targetWidgetInfo.dy != 0,
                        CheckoutExposureStrategyConfig.isAnimationExposure(data.targetTemplateLocationId),
                        data.isTooltipStyle
                    )
                }
            }
            liveData.observe(context as LifecycleOwner, observer)
            this.observer = observer
        }
    }

    fun stopObserving() {
        observer?.let { liveData.removeObserver(it) }
    }
}
