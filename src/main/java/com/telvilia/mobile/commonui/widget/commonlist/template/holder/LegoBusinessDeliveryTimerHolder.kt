/*
 * Builds a list cell that shows a delivery countdown by pairing a BusinessDeliveryTimerView with
 * its own DeliveryTimerViewModel. The companion factory creates and tags the view, the holder ties
 * the countdown to the view's lifecycle, and setObservedData swaps which LiveData the cell is
 * bound to.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.DeliveryTimerViewModel
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.BusinessDeliveryTimerView

/**
 * ViewHolder calls are delegated to a ViewHolderImpl fixed to ViewType.BUSINESS_DELIVERY_TIMER, so
 * this class adds only the timer behaviour.
 */
class LegoBusinessDeliveryTimerHolder(view: BusinessDeliveryTimerView) :
    ViewHolder<BusinessDeliveryTimerView> by ViewHolderImpl(ViewType.BUSINESS_DELIVERY_TIMER, view) {

    private val timerView: BusinessDeliveryTimerView = view
    /**
     * Each holder constructs its own view model, use case provider and repository instead of
     * receiving them from outside.
     */
    val viewModel: DeliveryTimerViewModel = DeliveryTimerViewModel(
        ProductUnitCountDownUseCaseProviderImpl(
            CountDownRepositoryImpl()
        )
    )
    private var observedData: LiveData<*>? = null

    init {
        // Runs the countdown only while the view's lifecycle is resumed
        timerView.getOrCreateLifecycleOwner().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when(event){
                // The view's hashCode keys both calls, so the stop on pause targets the same
                // countdown that the start on resume began.
                Lifecycle.Event.ON_RESUME -> viewModel.startCountDown(timerView.hashCode())
                Lifecycle.Event.ON_PAUSE -> viewModel.stopCountDown(timerView.hashCode())
                else -> {}
            }
        })
    }
    fun setObservedData(data: LiveData<*>?) {
        // Observers tied to the view's lifecycle owner are detached from the old LiveData before
        // the reference is replaced. A null old or new value is allowed, and the new data is only
        // stored, not observed here.
        observedData?.removeObservers(timerView.getOrCreateLifecycleOwner())
        observedData = data
    }


    companion object : ViewHolderFactory<BusinessDeliveryTimerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            idName: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessDeliveryTimerView>? {
            val timerView = BusinessDeliveryTimerView(context)
            timerView.tag = idName
            return LegoBusinessDeliveryTimerHolder(timerView)
        }
    }
}
