/*
 * Binds a promotion countdown item to its timer view. It optionally attaches logging, then asks
 * the holder's view model for a countdown LiveData built from the item's remaining millis and
 * start time. Observers on the holder's previous LiveData are detached, and the new one is stored
 * in the holder and observed on the view's lifecycle owner. Each emission redraws the view, and
 * the countdown is stopped once time runs out.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessPromotionTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.widget.BusinessPromotionTimerView
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoBusinessPromotionTimerHolder
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner

/**
 * Promotion Timer
 */
class LegoBusinessPromotionTimerDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessPromotionTimerDynamicViewItemVO, LegoBusinessPromotionTimerHolder>() {

    override fun bindViewContent(
        data: BusinessPromotionTimerDynamicViewItemVO,
        viewHolder: LegoBusinessPromotionTimerHolder
    ) {
        val view: BusinessPromotionTimerView = viewHolder.view

        // Logging is attached only when the features object exists and the flag returns true; a
        // null features object skips it.
        if (dependenciesProvider.getLegoFeatures()?.isCommonMapFlagF() == true) {
            bindLog(viewHolder.view, data.data?.logging)
        }

        data.data?.let { vo ->

            val viewModel = viewHolder.viewModel
            // The holder remembers the LiveData it is currently observing, so a rebind of a reused
            // holder can first remove the observers that the earlier bind attached.
            val liveData = viewHolder.getObservedData()

            viewModel.getCountDownResult(
                CountDownTimerVO(
                countDownMillis = vo.countDownMillis,
                logging = vo.logging
                ),
                vo.startTime
            )?.let { newLivedata ->
                val lifecycleOwner = view.getOrCreateViewLifecycleOwner()

                // 이전 liveData의 observer를 제거한다.
                liveData?.removeObservers(lifecycleOwner)

                viewHolder.setObservedData(newLivedata)

                // Each countdown value redraws the view; once leftTime is zero or negative, the
                // view model's countdown keyed by this view's hashCode is stopped.
                val onTick: (value: CountDownResultModel) -> Unit = { model ->
                    view.bind(vo, model)

                    if (model.leftTime <= 0) {
                        viewModel.stopCountDown(view.hashCode())
                        liveData?.removeObservers(lifecycleOwner)
                    }
                }

                newLivedata.observe(
                    lifecycleOwner
                ) { value ->
                    onTick.invoke(value)
                }
            }

            // Runs whether or not a countdown LiveData was returned, so the view is drawn from the
            // item alone before setup runs.
            view.bind(vo, null)

            view.setup()
        }
    }
}
