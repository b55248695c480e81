/*
 * Shows a promotion countdown in a BusinessPromotionSimpleTimerView. onCreateView builds a
 * SimpleTimerViewModel, and onBind asks it for a LiveData of countdown results, sending each
 * emitted model into the view until the time runs out. A lifecycle observer on the view's
 * lifecycle owner starts the countdown on resume and stops it on pause. The held LiveData is the
 * shared state. It is replaced on each bind and detached on reset or when the view model changes,
 * so only the newest source feeds the view. view.hashCode() is the key passed to startCountDown
 * and stopCountDown.
 */
package com.telvilia.mobile.commonui.business

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessPromotionSimpleTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.SimpleTimerViewModel
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.widget.BusinessPromotionSimpleTimerView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessPromotionSimpleTimerViewHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessPromotionSimpleTimerDynamicViewItemVO, BusinessPromotionSimpleTimerView, BusinessPromotionSimpleTimerViewHolder.CountDownTimerConfiguration>(
        context,
        BusinessPromotionSimpleTimerDynamicViewItemVO::class.java,
        BusinessPromotionSimpleTimerView::class.java,
        CountDownTimerConfiguration::class.java
    ) {
    /**
     * The last source taken in onBind. It is kept so its observers can be removed before a new
     * source replaces it, on onReset, and when viewModel is reassigned.
     */
    private var countDownLiveData: LiveData<CountDownResultModel>? = null

    /**
     * Reassigning the same instance does nothing. A different instance first loses the old
     * LiveData's observers, so results from the previous view model stop reaching the view.
     */
    var viewModel: SimpleTimerViewModel? = null
        set(viewModel) {
            // 새로 호출하는 경우에만 처리
            if (field != viewModel) {
                detachLiveDataObserver()
                field = viewModel
            }
        }

    /**
     * The safe call skips view when no LiveData is held yet. This is why the first assignment
     * in onCreateView works before the view exists.
     */
    private fun detachLiveDataObserver() {
        countDownLiveData?.removeObservers(
            view.getOrCreateLifecycleOwner()
        )
    }

    abstract class Configuration protected constructor() : DynamicViewItemConfiguration(null, null)

    class CountDownTimerConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onBind(
        vo: BusinessPromotionSimpleTimerDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: CountDownTimerConfiguration?
    ) {
        val dataVO = vo?.data
        /**
         * With null data nothing is bound. The lifecycle observer below is still registered.
         */
        if (dataVO != null) {
            // If viewModel is null or returns no LiveData, the let block is skipped and any source
            // held earlier stays attached.
            viewModel?.getCountDownResult(
                CountDownTimerVO(
                    countDownMillis = dataVO.countDownMillis,
                    logging = dataVO.logging
                ), dataVO.startTime
            )?.let { liveData ->
                countDownLiveData?.removeObservers(
                    view.getOrCreateLifecycleOwner()
                )
                // The old source's observers were removed just above, before the new one is
                // stored. A reused holder therefore stops getting ticks from the previous item's
                // countdown.
                countDownLiveData = liveData
                liveData.observe(view
                    .getOrCreateLifecycleOwner(),
                    Observer { model ->
                        view.bind(dataVO, model)
                        // Once leftTime is zero or below, for example a tick carrying 0, the
                        // countdown for this view's key is stopped and every observer on this
                        // owner is removed. That tick is the last model the view renders.
                        if (model.leftTime <= 0) {

                            viewModel?.stopCountDown(view.hashCode())
                            countDownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                        }
                    })
            }
            // Runs after the observer is attached. It binds the static data with a null model,
            // then calls initWrapDetection on the bound view.
            view.bind(dataVO, null)
            view.initWrapDetection()
        }
        /**
         * Every bind adds an observer: ON_RESUME starts and ON_PAUSE stops the countdown keyed by
         * view.hashCode(), and other events are ignored. viewModel is read when the event fires,
         * so a later reassignment is used.
         */
        view.getOrCreateLifecycleOwner().lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        viewModel?.startCountDown(view.hashCode())
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel?.stopCountDown(view.hashCode())
                    }
                    else -> Unit
                }
            }
        })
    }

    override fun canBind(
        vo: BusinessPromotionSimpleTimerDynamicViewItemVO?,
        configuration: CountDownTimerConfiguration?
    ): Boolean {
        // Only data must be non-null. Its fields are not checked.
        return vo?.data != null
    }


    override fun onCreateView(context: Context): BusinessPromotionSimpleTimerView {
        // Every call builds a new view model, use case provider and repository. No LiveData is
        // held yet at this point.
        viewModel =
            SimpleTimerViewModel(
                ProductUnitCountDownUseCaseProviderImpl(
                    countDownRepository = CountDownRepositoryImpl()
                )
            )
        return BusinessPromotionSimpleTimerView(context)
    }

    override fun onGetActionVO(vo: BusinessPromotionSimpleTimerDynamicViewItemVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(vo: BusinessPromotionSimpleTimerDynamicViewItemVO?): Any? {
        // The same logging value that onBind passes into CountDownTimerVO.
        return vo?.data?.logging
    }

    override fun onReset() {
        // Only the LiveData observers are removed. The reference itself stays until the next bind
        // replaces it.
        detachLiveDataObserver()
    }

    companion object
}
