/*
 * Builds a list cell that shows a promotion countdown by pairing a BusinessPromotionTimerView with
 * a PromotionTimerViewModel whose countdown follows the view's lifecycle. The companion factory
 * creates and tags the view. Callers then read or swap the bound LiveData through the getter and
 * setter, and each swap detaches the old observers.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.PromotionTimerViewModel
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.BusinessPromotionTimerView

class LegoBusinessPromotionTimerHolder(view: BusinessPromotionTimerView) :
    ViewHolder<BusinessPromotionTimerView> by ViewHolderImpl(ViewType.BUSINESS_PROMOTION_TIMER_INFO, view) {

    private val timerView: BusinessPromotionTimerView = view
    /**
     * The lifecycle observer reads this property at each event, so a model assigned later receives
     * the start and stop calls for events that come after the assignment.
     */
    var viewModel: PromotionTimerViewModel = PromotionTimerViewModel(
        ProductUnitCountDownUseCaseProviderImpl(CountDownRepositoryImpl())
    )
    private var observedData: LiveData<*>? = null

    init {
        // Runs the countdown only while the view's lifecycle is resumed
        timerView.getOrCreateLifecycleOwner().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // timerView.hashCode() keys both start and stop, so the pause call targets the
                    // countdown that was begun on resume.
                    viewModel.startCountDown(timerView.hashCode())
                }
                Lifecycle.Event.ON_PAUSE -> {
                    viewModel.stopCountDown(timerView.hashCode())
                }
                else -> {}
            }
        })
    }

    /**
     * Returns the LiveData last passed to setObservedData, or null before any call.
     */
    fun getObservedData(): LiveData<*>? {
        return observedData
    }

    fun setObservedData(data: LiveData<*>?) {
        // Observers registered against the view's lifecycle owner are removed from the previous
        // LiveData first. A null old or new value is allowed, and the new one is only stored.
        observedData?.removeObservers(timerView.getOrCreateLifecycleOwner())
        observedData = data
    }

    companion object : ViewHolderFactory<BusinessPromotionTimerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            idName: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<BusinessPromotionTimerView>? {
            // Each call makes a new view tagged with idName, which may be null, and a new holder
            // with its own view model.
            val timerView = BusinessPromotionTimerView(context)
            timerView.tag = idName
            return LegoBusinessPromotionTimerHolder(timerView)
        }
    }
}
