/*
 * Adds the selected subscription period of the current product to the subscription cart. It reads
 * the period entity from the use case provider, picks the selected period, and passes its cart
 * payload to a handler made from the app's CartEntryPoint. That handler's callback may run
 * CloseCommand through the same executor.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.dto.PeriodInfo
import com.telvilia.mobile.domain.sdp.dto.PeriodInfoItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus
import com.telvilia.mobile.foundation.util.UrlUtil
import dagger.hilt.android.EntryPointAccessors
import java.net.URLDecoder

object AddSubscribeCartCommand : HandleBarCommand<EventInfo>() {

    /**
     * CloseCommand is run on executor.context, not the context passed to the command, and its
     * START and END events carry null data.
     */
    private fun closeIfNeeded(executor: HandleBarExecutor, shouldClose: Boolean, message: String?) {
        if (shouldClose) {
            val cmd = CloseCommand
            executor.dispatchEvent(cmd.event, HandleBarEventStatus.START, null)
            cmd.execute(executor, executor.context, null, null)
            executor.dispatchEvent(cmd.event, HandleBarEventStatus.END, null)
        }
    }

    fun addSubscriptionToCart(
        executor: HandleBarExecutor,
        context: HandleBarContext,
        eventInfo: EventInfo?,
        extra: Any?
    ) {
        var decodedUrl = eventInfo?.url
        // The URL is decoded as UTF-8 first, and then only its "url" query parameter is kept.
        // URLDecoder.decode throws IllegalArgumentException on a malformed percent escape.
        decodedUrl = if (!decodedUrl.isNullOrEmpty()) {
            UrlUtil.getQueryParam(URLDecoder.decode(decodedUrl, "UTF-8"), "url")
        } else {
            decodedUrl
        }

        // A missing entity, a missing DTO or a null period list ends the command silently.
        val periodInfoViewEntity = getUseCaseProvider(context).query.invoke().getPeriodInfoEntity() ?: return
        val periodInfo = periodInfoViewEntity.entity as PeriodInfoItemDTO? ?: return
        val periods = periodInfo.periods ?: return

        var selectedPeriod: PeriodInfo? = null
        // The list is searched from the end, so the last selected period wins: with flags [true,
        // false, true], index 2 is chosen.
        for (periodItem in periods.reversed()) {
            if (periodItem?.selected == true) {
                selectedPeriod = periodItem
                break
            }
        }

        // If no period is selected or it has no cart payload, nothing is added.
        val cartPayload = selectedPeriod?.cartPayload ?: return

        val handler = EntryPointAccessors.fromApplication(context.context, CartEntryPoint::class.java)
            .caratModelProvider
            .newSubscriptionCartHandler(ActivityUtil.findActivity(context.context)) { shouldClose, message ->
                closeIfNeeded(executor, shouldClose, message)
            }

        // A null quantity or a null interval value defaults to 1.
        handler.addItemToSubscriptionCartNew(
            cartPayload.productId.toString(),
            cartPayload.optionSrl.toString(),
            cartPayload.quantity ?: 1,
            cartPayload.intervalValue ?: 1,
            cartPayload.intervalUnit,
            cartPayload.productName,
            cartPayload.searchKeyword,
            cartPayload.checkoutChannel,
            decodedUrl
        )
    }

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, data: EventInfo?, extra: Any?) {
        addSubscriptionToCart(executor, context, data, extra)
    }
}
