/*
 * Keeps tooltip state in memory: a stream of closed tooltip ids, and, for each search id, the one
 * tooltip already seen.
 */
package com.telvilia.mobile.common.data.repository

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class TooltipStateRepositoryImpl : TooltipStateRepository {

    /**
     * BehaviorProcessor replays the latest set to each new subscriber, starting with the empty
     * set.
     */
    private val stateProcessor: BehaviorProcessor<Set<String>> =
        BehaviorProcessor.createDefault(emptySet<String>())

    // searchId to tooltipId
    private val seenTooltips: MutableMap<String, String> = mutableMapOf()

    override fun closeTooltip(tooltipId: String) {
        // Builds a new set instead of mutating, so earlier emissions stay unchanged; closing the
        // same id twice emits an equal set again.
        val prevClosed = stateProcessor.value ?: emptySet()
        stateProcessor.onNext(prevClosed + tooltipId)
    }

    override fun observeClosedTooltips(): Flowable<Set<String>> {
        return stateProcessor
    }

    override fun isTooltipSeenAlready(searchId: String, tooltipId: String): Boolean {
        return seenTooltips[searchId] == tooltipId
    }

    override fun markTooltipAsSeen(searchId: String, tooltipId: String) {
        // Only one tooltip is kept per search id: marking a second tooltip for the same search
        // replaces the first, which then no longer counts as seen.
        seenTooltips[searchId] = tooltipId
    }
}
