/*
 * Forwards each message box event to the home view model, so its handler can be passed as a plain
 * (Event) -> Unit callback.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.mobile.domain.home.presentation.view.widget.EatsBenefitMessageBoxNudging.Event
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel

private class EatsBenefitMessageBoxEventHandler(private val viewModel: HomeViewModel) : Function1<Event, Unit> {
    public override fun invoke(it: Event) {
        viewModel.handleEatsBenefitMessageBoxEvent(it)
    }
}
