/*
 * Binds a delivery-timer data item to a BusinessDeliveryTimerView and drives its countdown from a
 * DeliveryTimerViewModel. onCreateView builds the view model and the view. onBind wraps the item's
 * countDownMillis in a CountDownTimerVO and passes it with the item's createdTime to get a
 * LiveData of results. It observes that LiveData on the view's lifecycle owner, pushes each result
 * into the view, and stops and unobserves once time runs out. It then hands the data and a service
 * provider to the view. A lifecycle observer starts the countdown on resume and stops it on pause,
 * keyed by the view's hashCode.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessDeliveryTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.DeliveryTimerViewModel
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.widget.BusinessDeliveryTimerView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class BusinessDeliveryTimerViewHolder(
    context: Context
): DynamicViewItemViewHolder<BusinessDeliveryTimerDynamicViewItemVO, BusinessDeliveryTimerView, BusinessDeliveryTimerViewHolder.DeliveryTimerConfiguration>(
    context, BusinessDeliveryTimerDynamicViewItemVO::class.java, BusinessDeliveryTimerView::class.java, DeliveryTimerConfiguration::class.java
) {

    /**
     * Source of countdown results, created in onCreateView; changes go through setViewModel so
     * stale observers are dropped.
     */
    private var viewModel: DeliveryTimerViewModel? = null
    /**
     * The LiveData currently feeding the view, tracked so its observers can be removed before
     * another is observed or on reset.
     */
    private var observedLiveData: LiveData<CountDownResultModel>? = null

    private fun clearObservers() {
        observedLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
    }

    /**
     * A different instance clears the observers before replacement; the same instance is ignored.
     */
    private fun setViewModel(deliveryTimerViewModel: DeliveryTimerViewModel?) {
        if(this.viewModel != deliveryTimerViewModel) {
            clearObservers()
            this.viewModel = deliveryTimerViewModel
        }
    }

    protected override fun onBind(
        item: BusinessDeliveryTimerDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: DeliveryTimerConfiguration?
    ) {
        val deliveryTimer = item?.data
        // With null data no countdown is observed and setTimerData is not called, yet the
        // lifecycle observer below is still registered.
        deliveryTimer?.let { data ->
            val createdTime = deliveryTimer.createdTime
            viewModel?.let { viewModel ->
                val resultLiveData = viewModel.getCountDownResult(CountDownTimerVO(deliveryTimer.countDownMillis), createdTime)
                // When no LiveData is returned, the earlier observation is left as it was.
                resultLiveData?.let {
                    // Only one LiveData may feed the view, so the previous one is detached before
                    // the new one is observed.
                    observedLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                    observedLiveData = resultLiveData
                    observedLiveData?.observe(view.getOrCreateLifecycleOwner()) { result ->
                        (view as BusinessDeliveryTimerView).bindCountDown(result)
                        // The countdown has run out: stop it and stop observing
                        if (result.leftTime <= 0L) {
                            // Unlike the generic countdown holder, reaching zero fires no end
                            // listener; it only stops the countdown keyed by the view's hashCode
                            // and detaches observers.
                            this@BusinessDeliveryTimerViewHolder.viewModel?.stopCountDown((view as BusinessDeliveryTimerView).hashCode())
                            observedLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                        }
                    }
                }
            }
            // A provider from the configuration takes precedence; without one, the shared
            // RdsExtensionServiceProvider instance is used.
            val provider = configuration?.serviceProvider ?: RdsExtensionServiceProvider.getInstance()
            (view as BusinessDeliveryTimerView).setTimerData(data, provider)
        }

        // ON_RESUME starts and ON_PAUSE stops the countdown for this view's hashCode; other
        // lifecycle events do nothing.
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event) {
                    Lifecycle.Event.ON_RESUME -> {
                        this@BusinessDeliveryTimerViewHolder.viewModel?.startCountDown((this@BusinessDeliveryTimerViewHolder.view as BusinessDeliveryTimerView).hashCode())
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        this@BusinessDeliveryTimerViewHolder.viewModel?.stopCountDown((this@BusinessDeliveryTimerViewHolder.view as BusinessDeliveryTimerView).hashCode())
                    }
                    else-> {
                    }
                }
            }
        })


    }

    override fun canBind(
        item: BusinessDeliveryTimerDynamicViewItemVO?,
        configuration: DeliveryTimerConfiguration?
    ): Boolean {
        // Only items that carry data are accepted for binding.
        return item?.data != null
    }

    override fun onCreateView(context: Context): BusinessDeliveryTimerView {
        // Every created view is paired with a new view model built over a fresh repository and use
        // case provider.
        setViewModel(DeliveryTimerViewModel(ProductUnitCountDownUseCaseProviderImpl(CountDownRepositoryImpl())))
        return BusinessDeliveryTimerView(context)
    }

    override fun onGetActionVO(item: BusinessDeliveryTimerDynamicViewItemVO?): ActionVO<*>? {
        return null
    }

    override fun onGetLoggingVO(item: BusinessDeliveryTimerDynamicViewItemVO?): Any? {
        // This item reports no logging data.
        return null
    }

    override fun onReset() {
        // Detaches the tracked LiveData so a recycled holder no longer updates from the previous
        // item.
        clearObservers()
    }

    abstract class Configuration protected constructor() :
        DynamicViewItemConfiguration(null, null) {
    }

    /**
     * Unlike the countdown holder's configuration, this class has a public no-argument
     * constructor, which createDefaultConfiguration relies on.
     */
    class DeliveryTimerConfiguration :
        DynamicViewItemConfiguration()

    companion object {
        /**
         * Returns a new configuration that holds no service provider of its own, so onBind falls
         * back to the shared RdsExtensionServiceProvider instance.
         */
        fun createDefaultConfiguration(): DeliveryTimerConfiguration {
            return DeliveryTimerConfiguration()
        }
    }
}
