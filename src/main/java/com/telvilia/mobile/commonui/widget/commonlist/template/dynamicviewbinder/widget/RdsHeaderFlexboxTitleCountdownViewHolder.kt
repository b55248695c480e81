/*
 * Binds a countdown header widget into a list and drives its ticking from a shared
 * CarouselViewModel. onBind fills the view and attaches two observers. Each emission of the view
 * model's countEvents makes the view redraw its remaining time, and a lifecycle observer starts
 * and stops the view model's countdown for this view on resume and pause. When the view reports
 * the deadline has passed, the holder asks the view model to stop counting for it. setViewModel
 * and onReset detach these observers so a reused holder stops reacting to an old model or binding.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.legowidget.HeaderFlexboxTitleWithCountDownWidgetVO
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.CarouselViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

class RdsHeaderFlexboxTitleCountdownViewHolder(
    context: Context
) : LegoMVVMDynamicViewItemHolder<HeaderFlexboxTitleWithCountDownWidgetVO, RdsHeaderFlexboxTitleCountdownView, RdsHeaderFlexboxTitleCountdownViewHolder.HeaderUnitConfiguration, CarouselViewModel>(
    context,
    HeaderFlexboxTitleWithCountDownWidgetVO::class.java,
    RdsHeaderFlexboxTitleCountdownView::class.java,
    RdsHeaderFlexboxTitleCountdownViewHolder.HeaderUnitConfiguration::class.java
) {
    class HeaderUnitConfiguration protected constructor(): DynamicViewItemConfiguration(null, null)
    /**
     * Kept so its observers can be removed later. detachObservers does not clear it.
     */
    private var countdownLiveData: LiveData<Long>? = null
    private var viewModel: CarouselViewModel? = null

    // Pauses and resumes the countdown ticks with the view's lifecycle.
    private val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The view's hash code is the key this holder uses with the view model. The stop
                // calls pass the same key, so start and stop refer to the same countdown.
                viewModel?.startCountDown(view.hashCode())
            }

            Lifecycle.Event.ON_PAUSE -> {
                viewModel?.stopCountDown(view.hashCode())
            }

            else -> {
            }
        }
    }

    /**
     * Removes every countdown observer tied to this view's lifecycle owner, plus the resume and
     * pause observer.
     */
    private fun detachObservers() {
        countdownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
        view.getOrCreateLifecycleOwner().lifecycle.removeObserver(lifecycleObserver)
    }

    private fun attachObservers() {
        // With no view model nothing is observed. The view is still drawn once and the lifecycle
        // observer is still added.
        viewModel?.countEvents?.let { liveData ->
            countdownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
            countdownLiveData = liveData
            // The emitted value is ignored. Each tick only triggers a fresh read of the clock, and
            // once it reports expiry the countdown for this view key is stopped.
            liveData.observe(view.getOrCreateLifecycleOwner()) {
                view.updateCountdown().also {
                    if (it) {
                        viewModel?.stopCountDown(view.hashCode())
                    }
                }
            }
        }
        // Draws the current remaining time at once, before the first tick arrives.
        view.updateCountdown()
        // An observer added to an owner that is already resumed receives ON_RESUME straight away,
        // which starts the countdown.
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(lifecycleObserver)
    }

    override fun getViewModel(): CarouselViewModel? = viewModel

    override fun setViewModel(viewModel: CarouselViewModel?) {
        // Only a different model detaches the old observers. Observers for the new model are
        // attached on the next onBind.
        if (this.viewModel != viewModel) {
            detachObservers()
            this.viewModel = viewModel
        }
    }

    override fun onBind(
        vo: HeaderFlexboxTitleWithCountDownWidgetVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: HeaderUnitConfiguration?
    ) {
        // Missing data hides the view and attaches no observers.
        vo?.data?.let {
            view.visibility = View.VISIBLE
            view.bindData(it)
            attachObservers()
        } ?: run {
            view.visibility = View.GONE
        }
    }

    override fun onCreateView(context: Context): RdsHeaderFlexboxTitleCountdownView =
        RdsHeaderFlexboxTitleCountdownView(context)

    override fun canBind(
        vo: HeaderFlexboxTitleWithCountDownWidgetVO?,
        configuration: HeaderUnitConfiguration?
    ): Boolean = vo?.data != null

    override fun onGetActionVO(vo: HeaderFlexboxTitleWithCountDownWidgetVO?): ActionVO<*>? = vo?.data?.action

    override fun onGetLoggingVO(vo: HeaderFlexboxTitleWithCountDownWidgetVO?): Any? = vo?.data?.logging

    override fun onReset() {
        detachObservers()
    }
}
