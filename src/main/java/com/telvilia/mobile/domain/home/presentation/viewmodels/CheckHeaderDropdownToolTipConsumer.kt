/*
 * Forwards a ToolTip result of the header dropdown tooltip check to the view model as a one-shot
 * Event.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.domain.home.domain.usecase.ShowHeaderDropdownToolTipUseCase
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.functions.Consumer

internal class CheckHeaderDropdownToolTipConsumer(
    private val model: HomeViewModel
) : Consumer<ShowHeaderDropdownToolTipUseCase.Result> {
    override fun accept(it: ShowHeaderDropdownToolTipUseCase.Result) {
        // Any other result kind is ignored, so the tooltip live data keeps whatever it last held.
        when (it) {
            is ShowHeaderDropdownToolTipUseCase.Result.ToolTip -> {
                model.headerDropdownToolTipLiveData.postValue(Event(it.toolTipVO))
            }
            else -> {
            }
        }
    }
}
