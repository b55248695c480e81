/*
 * Binds a delivery countdown timer. The holder's view model turns the countdown millis and created
 * time into observable results. The binder stores those results on the holder and observes them
 * with the view's lifecycle owner, redrawing the view on each result until time runs out. The
 * timer data is then also passed to the view directly.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessDeliveryTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoBusinessDeliveryTimerHolder
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class LegoBusinessDeliveryTimerDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<BusinessDeliveryTimerDynamicViewItemVO, LegoBusinessDeliveryTimerHolder>() {

    override fun bindViewContent(
        data: BusinessDeliveryTimerDynamicViewItemVO,
        viewHolder: LegoBusinessDeliveryTimerHolder
    ) {
        val view = viewHolder.view
        // When the timer data is null, nothing is bound or observed.
        data.data?.also { deliveryTimer ->
            val createdTime = deliveryTimer.createdTime
            val vm = viewHolder.viewModel
            val observedData = vm.getCountDownResult(CountDownTimerVO(deliveryTimer.countDownMillis), createdTime)
            // The holder keeps this observed data until the countdown ends, at which point it is
            // cleared to null below.
            viewHolder.setObservedData(observedData)
            view.getOrCreateViewLifecycleOwner().let { lifecycleOwner ->
                observedData.observe(lifecycleOwner) { countDownResult ->
                    view.bindCountDown(countDownResult)

                    // 추가로 카운트 다운 종료 처리
                    if (countDownResult.leftTime <= 0L) {
                        // Once leftTime reaches zero or goes below it, the view model stops the
                        // countdown keyed by this view's hash code.
                        vm.stopCountDown(view.hashCode())
                        viewHolder.setObservedData(null)
                    }
                }
            }
            // Runs right after the observer is registered, and falls back to the shared service
            // provider instance when none is given.
            view.setTimerData(
                deliveryTimer,
                dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
            )
        }
    }
}
