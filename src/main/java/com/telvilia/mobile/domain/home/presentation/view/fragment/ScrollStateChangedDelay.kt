package com.telvilia.mobile.domain.home.presentation.view.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the nudge's exposure delay (2 seconds when there is no nudge) before showing it.
internal class ScrollStateChangedDelay(
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val nudge = fragment.moreViewNudge
        // The nudge is read once, before waiting, so a nudge set during the delay does not change
        // the wait.
        val delayTime = if (nudge != null) nudge.exposeDelayInMillis else 2000L
        // If the scope is cancelled during the delay, the nudge is not shown.
        delay(delayTime)
        fragment.homeViewModel.showMoreViewNudge()
    }
}
