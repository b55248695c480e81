/*
 * Binds a countdown data item to a BusinessCountDownTimerView and keeps the view updated from a
 * CountDownViewModel. onCreateView builds the view model and the view. onBind asks the view model
 * for a LiveData of results for the item's data, observes it on the view's lifecycle owner and
 * pushes each result into the view. When the remaining time reaches zero, it fires the end
 * listener, stops the countdown and drops the observers. A lifecycle observer starts the countdown
 * on resume and stops it on pause, keyed by the view's hashCode. Only one LiveData is tracked at a
 * time, and onReset or a view model swap removes its observers.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessCountDownTimerDynamicViewItemVO
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.CountDownViewModel
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.widget.BusinessCountDownTimerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessCountDownTimerViewHolder(
    context: Context
): DynamicViewItemViewHolder<BusinessCountDownTimerDynamicViewItemVO, BusinessCountDownTimerView, BusinessCountDownTimerViewHolder.CountDownTimerConfiguration>(
    context, BusinessCountDownTimerDynamicViewItemVO::class.java, BusinessCountDownTimerView::class.java, CountDownTimerConfiguration::class.java
) {

    /**
     * Source of countdown results; set once in onCreateView and otherwise replaced only through
     * setViewModel.
     */
    private var _countDowntimerViewModel: CountDownViewModel? = null
    /**
     * The LiveData currently feeding the view, kept so its observers can be removed on rebind,
     * reset, countdown end or a view model swap.
     */
    private var _observedLiveData: LiveData<CountDownResultModel>? = null

    fun getViewModel(): CountDownViewModel? = _countDowntimerViewModel

    /**
     * Removes every observer registered under the view's lifecycle owner from the tracked
     * LiveData; does nothing when no LiveData has been observed yet.
     */
    private fun clearObservers() {
        _observedLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
    }

    /**
     * Observers are cleared before the swap so the old view model's results stop reaching the
     * view; passing the current instance again changes nothing.
     */
    fun setViewModel(countDownTimerViewModel: CountDownViewModel?) {
        if(this._countDowntimerViewModel != countDownTimerViewModel) {
            clearObservers()
            this._countDowntimerViewModel = countDownTimerViewModel
        }
    }

    protected override fun onBind(
        item: BusinessCountDownTimerDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: CountDownTimerConfiguration?
    ) {
        // A null item or null data skips both the result observation and the line settings, but
        // the lifecycle observer below is still added.
        val countdownTimer = item?.data
        countdownTimer?.let { data ->
            getViewModel()?.let { viewModel ->
                val resultLiveData = viewModel.getCountDownResult(data)
                // If the view model returns no LiveData, the previously observed LiveData stays
                // attached.
                resultLiveData?.let {
                    // Dropping the previous LiveData's observers first keeps a single source
                    // driving the view, so results for an earlier item cannot overwrite the new
                    // one.
                    _observedLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                    _observedLiveData = resultLiveData
                    _observedLiveData?.observe(view.getOrCreateLifecycleOwner()) { result ->
                        (view as BusinessCountDownTimerView).bind(result)
                        // The countdown has run out: notify, stop it and stop observing
                        if (result.leftTime <= 0L) {
                            // The view's onTimerEnd callback is invoked inside the block given to
                            // FeatureControl.createFeature for the end-listener feature id.
                            FeatureControl.createFeature(CommonFeatureControl.BUSINESS_COUNT_DOWN_TIMER_END_LISTENER.featureId) {
                                view.onTimerEnd?.invoke()
                            }
                            // The countdown is keyed by the view's hashCode, the same key that the
                            // resume and pause handlers use.
                            _countDowntimerViewModel?.stopCountDown((view as BusinessCountDownTimerView).hashCode())
                            _observedLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                        }
                    }
                }
            }

            // For example, maxLines 2 with showEllipsis true gives two lines cut with a trailing
            // ellipsis, while maxLines 0 or below gives unlimited lines and no ellipsis.
            if (data.maxLines > 0) {
                (view as BusinessCountDownTimerView).maxLines = data.maxLines
                if (data.showEllipsis) {
                    (view as BusinessCountDownTimerView).ellipsize = TextUtils.TruncateAt.END
                } else {
                    (view as BusinessCountDownTimerView).ellipsize = null
                }
            } else {
                (view as BusinessCountDownTimerView).maxLines = Int.MAX_VALUE
                (view as BusinessCountDownTimerView).ellipsize = null
            }

        }

        // Ties the countdown to the view's lifecycle: ON_RESUME starts it, ON_PAUSE stops it, and
        // all other events are ignored.
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event) {
                    Lifecycle.Event.ON_RESUME -> {
                        _countDowntimerViewModel?.startCountDown((this@BusinessCountDownTimerViewHolder.view as BusinessCountDownTimerView).hashCode())
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        _countDowntimerViewModel?.stopCountDown((this@BusinessCountDownTimerViewHolder.view as BusinessCountDownTimerView).hashCode())
                    }
                    else-> {
                    }
                }
            }
        })


    }

    override fun canBind(
        item: BusinessCountDownTimerDynamicViewItemVO?,
        configuration: CountDownTimerConfiguration?
    ): Boolean {
        // Items without data are rejected here, although onBind still guards against null data on
        // its own.
        return item?.data != null
    }

    override fun onCreateView(context: Context): BusinessCountDownTimerView {
        // Each created view gets its own view model over a fresh repository; no LiveData is
        // tracked yet, so the observer clearing inside setViewModel has no effect.
        setViewModel(CountDownViewModel(ProductUnitCountDownUseCaseProviderImpl(CountDownRepositoryImpl())))
        return BusinessCountDownTimerView(context)
    }

    override fun onGetActionVO(item: BusinessCountDownTimerDynamicViewItemVO?): ActionVO<*>? {
        // The item has no click action.
        return null
    }

    override fun onGetLoggingVO(item: BusinessCountDownTimerDynamicViewItemVO?): Any? {
        // Null when the item or its data is null.
        return item?.data?.logging
    }

    override fun onReset() {
        // Lets a recycled holder stop receiving the previous item's countdown results.
        clearObservers()
    }

    abstract class Configuration protected constructor() :
        DynamicViewItemConfiguration(null, null) {
    }

    class CountDownTimerConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null)

}
