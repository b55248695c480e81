/*
 * Runs a promotion countdown for a BusinessPromotionTimerView, backed by a PromotionTimerViewModel
 * created in onCreateView. During onBind, the view model is asked for a LiveData of countdown
 * results for the item's countDownMillis and startTime. Each result is bound into the view until
 * leftTime reaches zero. The view's lifecycle owner drives the countdown: resume starts it and
 * pause stops it, both keyed by view.hashCode(). The single held LiveData is swapped per bind and
 * detached on reset or when the view model is replaced.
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
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessPromotionTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.PromotionTimerViewModel
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProviderImpl
import com.telvilia.mobile.commonui.widget.BusinessPromotionTimerView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class BusinessPromotionTimerViewHolder(context: Context) :
    DynamicViewItemViewHolder<BusinessPromotionTimerDynamicViewItemVO, BusinessPromotionTimerView, BusinessPromotionTimerViewHolder.CountDownTimerConfiguration>(
        context,
        BusinessPromotionTimerDynamicViewItemVO::class.java,
        BusinessPromotionTimerView::class.java,
        CountDownTimerConfiguration::class.java
    ) {
    /**
     * The source currently observed. Keeping it lets the next bind, onReset and the viewModel
     * setter remove its observers.
     */
    private var countDownLiveData: LiveData<CountDownResultModel>? = null

    /**
     * Assigning the instance already held is ignored. Any other value first detaches the current
     * LiveData, so a replaced view model can no longer update the view.
     */
    var viewModel : PromotionTimerViewModel? = null
        set(viewModel) {
            // 새로 호출하는 경우에만 처리
            if (field != viewModel) {
                detachLiveDataObserver()
                field = viewModel
            }
        }

    /**
     * The safe call skips view while no LiveData is held, so assigning viewModel in
     * onCreateView is fine before the view exists.
     */
    private fun detachLiveDataObserver() {
        countDownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
    }

    abstract class Configuration protected constructor() : DynamicViewItemConfiguration(null, null)

    class CountDownTimerConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    override fun onBind(
        vo: BusinessPromotionTimerDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: CountDownTimerConfiguration?
    ) {
        val dataVO = vo?.data
        /**
         * Null data skips binding entirely, but the lifecycle observer below is still added.
         */
        if (dataVO != null) {
            // let runs even on a null result, so the null check inside decides. When the view
            // model is null or returns null, the earlier source is left attached.
            viewModel?.getCountDownResult(
                CountDownTimerVO(
                    countDownMillis = dataVO.countDownMillis,
                    logging = dataVO.logging
                ), dataVO.startTime).let { liveData ->
                    if (liveData != null) {
                        countDownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                        // The previous source's observers were cleared on the line above before
                        // this swap, so ticks from an earlier item cannot overwrite this one.
                        countDownLiveData = liveData
                        liveData.observe(view.getOrCreateLifecycleOwner(),
                            Observer { model ->
                                view.bind(dataVO, model)
                                // A model with leftTime of zero or less, such as a final tick of
                                // 0, is rendered and then ends observation. The countdown for this
                                // view's key stops and all observers for this owner are removed.
                                if (model.leftTime <= 0) {
                                    viewModel?.stopCountDown(view.hashCode())
                                    countDownLiveData?.removeObservers(view.getOrCreateLifecycleOwner())
                                }
                            })
                    }
                }
            // Binds the data with a null model after the observer is attached, then calls setup on
            // the view.
            view.bind(dataVO, null)
            view.setup()
        }
        /**
         * A new observer is added on each bind. ON_RESUME calls startCountDown and ON_PAUSE calls
         * stopCountDown with view.hashCode(), and everything else is ignored. viewModel is looked
         * up at event time.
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
        vo: BusinessPromotionTimerDynamicViewItemVO?,
        configuration: CountDownTimerConfiguration?
    ): Boolean {
        // Checks only that data is present. Nothing inside it is validated.
        return vo?.data != null
    }


    override fun onCreateView(context: Context): BusinessPromotionTimerView {
        // A fresh view model, use case provider and repository are built each time. No LiveData
        // exists yet when the setter runs.
        viewModel =
            PromotionTimerViewModel(
                ProductUnitCountDownUseCaseProviderImpl(
                    countDownRepository = CountDownRepositoryImpl()
                )
            )
        return BusinessPromotionTimerView(context)
    }

    override fun onGetActionVO(vo: BusinessPromotionTimerDynamicViewItemVO?): ActionVO<*>? = null

    override fun onGetLoggingVO(vo: BusinessPromotionTimerDynamicViewItemVO?): Any? {
        // Mirrors the logging value that onBind passes to CountDownTimerVO.
        return vo?.data?.logging
    }

    override fun onReset() {
        // Removes the LiveData observers but keeps the reference until the next bind replaces it.
        detachLiveDataObserver()
    }
}
