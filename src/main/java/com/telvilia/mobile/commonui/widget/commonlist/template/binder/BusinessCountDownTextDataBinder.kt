/*
 * Binds a countdown-timer item by asking the holder's CountDownViewModel for live countdown
 * results and observing them on the view's lifecycle. Each result redraws the text. Once time runs
 * out, it fires the view's end callback, stops the timer and clears the holder's stored live data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessCountDownTimerDynamicViewItemVO
import com.telvilia.mobile.commonui.business.mvvm.viewmodel.CountDownViewModel
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessCountDownTextViewHolder
import com.telvilia.mobile.platform.rds.openplatform.internal.util.getOrCreateViewLifecycleOwner

class BusinessCountDownTextDataBinder(override val dependenciesProvider: DependenciesProvider?) :
    LegoDataBinder<BusinessCountDownTimerDynamicViewItemVO, BusinessCountDownTextViewHolder>() {

    override fun bindViewContent(
        data: BusinessCountDownTimerDynamicViewItemVO,
        viewHolder: BusinessCountDownTextViewHolder
    ) {
        // Logging depends on the feature flag and runs before the payload check, so it may run
        // with null logging.
        if (dependenciesProvider?.legoFeatures?.isCommonMapFlagF() == true) {
            bindLog(viewHolder.view, data.data?.logging)
        }
        val countDownVO = data.data ?: return
        val viewModel = viewHolder.countDownViewModel

        // Without a view model, or if it returns no live data, nothing is observed and the view is
        // not updated.
        viewModel?.getCountDownResult(countDownVO)?.also { countDownLiveData ->
            viewHolder.setCountDownLiveData(countDownLiveData)
            // Observing with the view's own lifecycle owner ties the subscription's lifetime to
            // that view.
            countDownLiveData
                .observe(
                    viewHolder.view.getOrCreateViewLifecycleOwner()
                ) { countDownResultModel -> updateCountDown(viewHolder, viewModel, countDownResultModel) }
        }
    }

    private fun updateCountDown(
        viewHolder: BusinessCountDownTextViewHolder,
        viewModel: CountDownViewModel?,
        countDownResultModel: CountDownResultModel
    ) = with(viewHolder.view) {
        bind(countDownResultModel)
        // Any result with leftTime of zero or less, such as 0 or -1, counts as finished.
        if (countDownResultModel.leftTime <= 0) {
            onTimerEnd?.invoke()
            // Inside with(viewHolder.view), hashCode() is the view's hash code, so the timer is
            // stopped under that key.
            viewModel?.stopCountDown(hashCode())
            viewHolder.setCountDownLiveData(null)
        }
    }
}
