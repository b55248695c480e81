/*
 * Keeps the current search id and pairs it with each tooltip id when checking or recording whether
 * a tooltip was seen. Closing tooltips and observing closed ones go to the repository by tooltip
 * id alone.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager

import com.telvilia.mobile.common.data.repository.TooltipStateRepository
import com.telvilia.mobile.common.data.repository.TooltipStateRepositoryImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import io.reactivex.rxjava3.core.Flowable

class TooltipStateProxyImpl : TooltipStateProxy {

    /**
     * Seen checks and marks use whatever value is current at call time, so calls made before
     * updateSearchId use this initial value.
     */
    private var searchId: String = ""
    /**
     * Each proxy instance creates its own repository.
     */
    private val repository: TooltipStateRepository = TooltipStateRepositoryImpl()

    override fun closeTooltip(tooltipId: String) {
        repository.closeTooltip(tooltipId)
    }

    override fun isTooltipSeenAlready(tooltipId: String) = repository.isTooltipSeenAlready(searchId, tooltipId)

    override fun markTooltipAsSeen(tooltipId: String) {
        repository.markTooltipAsSeen(searchId, tooltipId)
    }

    override fun observeClosedTooltips(): Flowable<Any> {
        return repository.observeClosedTooltips()
    }

    override fun updateSearchId(searchId: String) {
        this.searchId = searchId
    }
}
