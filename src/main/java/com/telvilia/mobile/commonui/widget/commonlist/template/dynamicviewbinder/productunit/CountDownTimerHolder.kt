/*
 * Binds a countdown-timer item of a product unit to a ProductUnitCountDownTimerView, taking its
 * ticks from the ProductUnitViewModel. onBind asks the view model for a LiveData of countdown
 * results for the item data. It observes that LiveData on the view's lifecycle owner, replacing
 * any earlier observation, and setViewModel and onReset drop the observation. The view model's
 * countdown is started on resume and stopped on pause, keyed by the view's hash code.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.rds.productunit.widget.ProductUnitCountDownTimerView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMDynamicViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

class CountDownTimerHolder(context: Context) : LegoMVVMDynamicViewItemHolder<CountDownTimerDynamicViewItemVO, ProductUnitCountDownTimerView, CountDownTimerHolder.CountDownTimerConfiguration, ProductUnitViewModel>(context, CountDownTimerDynamicViewItemVO::class.java, ProductUnitCountDownTimerView::class.java, CountDownTimerHolder.CountDownTimerConfiguration::class.java) {
    private var viewModel: ProductUnitViewModel? = null
    private var countDownLiveData: LiveData<CountDownResultModel>? = null

    private fun stopCountDownObserving() {
        countDownLiveData?.let {
            it.removeObservers(view.getOrCreateLifecycleOwner())
        }
    }

    override fun setViewModel(productUnitViewModel: ProductUnitViewModel?) {
        // A different view model owns a different LiveData, so old observers are removed before
        // switching; passing the same view model keeps the current observation.
        if (viewModel != productUnitViewModel) {
            stopCountDownObserving()
            viewModel = productUnitViewModel
        }
    }

    override fun onReset() {
        stopCountDownObserving()
    }

    override fun onCreateView(context: Context): ProductUnitCountDownTimerView {
        return ProductUnitCountDownTimerView(context)
    }

    override fun getViewModel(): ProductUnitViewModel? {
        return viewModel
    }

    override fun onBind(
        vo: CountDownTimerDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: CountDownTimerConfiguration?
    ) {
        vo?.data?.let {
            getViewModel()?.observeCountDown(it)?.let { countDownLiveData ->
                this.countDownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                this.countDownLiveData = countDownLiveData

                countDownLiveData.observe(view.getOrCreateLifecycleOwner()) {
                    view.bindCountDown(it!!)
                    // Once the left time reaches zero or below, the countdown for this view is
                    // stopped and observation ends, so the last bound value is the final one.
                    if (it.leftTime <= 0) {
                        getViewModel()?.stopCountDown(view.hashCode())
                        this.countDownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                    }
                }
            }
        }

        // Each bind adds a lifecycle observer: ON_RESUME starts and ON_PAUSE stops the view
        // model's countdown for this view's hash code, and other events are ignored.
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(LifecycleEventObserver {
            _, event ->
            when(event) {
                Lifecycle.Event.ON_RESUME -> getViewModel()?.startCountDown(view.hashCode())
                Lifecycle.Event.ON_PAUSE -> getViewModel()?.stopCountDown(view.hashCode())
                else -> { }
            }
        })
    }

    /**
     * Items without data are never bound, which matches onBind skipping the LiveData when data is
     * null.
     */
    override fun canBind(vo: CountDownTimerDynamicViewItemVO?, configuration: CountDownTimerConfiguration?): Boolean {
        return vo?.data != null
    }

    /**
     * The countdown item has no click action.
     */
    override fun onGetActionVO(vo: CountDownTimerDynamicViewItemVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(vo: CountDownTimerDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }

    class CountDownTimerConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)
}
