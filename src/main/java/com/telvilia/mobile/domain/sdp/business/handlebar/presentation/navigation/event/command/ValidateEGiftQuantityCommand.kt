/*
 * Syncs the request params and eGift params carried by a RequestParamInfo into the context's use
 * case provider. While the eGift params sync, it caps the quantity at the item's buyable quantity
 * when the user raises it past that limit. execute passes its data straight to
 * validateEGiftQuantity, and a null info does nothing.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.util.syncEGiftParam
import com.telvilia.mobile.domain.sdp.business.handlebar.util.syncRequestParams
import com.telvilia.mobile.domain.sdp.dto.HandlebarEgiftItemDTO
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo

object ValidateEGiftQuantityCommand :
    HandleBarCommand() {

    /**
     * Reads the eGift item from the query side and stops if there is no item or no
     * buyableQuantity. It posts the cap only for an increase: with buyable 5, raising to 6 posts
     * index 5, but lowering to 6 posts nothing.
     */
    private fun clampToBuyableQuantity(
        handleBarContext: HandleBarContext,
        targetContext: HandleBarContext,
        quantityItem: Int,
        isIncreased: Boolean,
    ) { 
        (getUseCaseProvider(handleBarContext).query().eGiftItem()?.entity as HandlebarEgiftItemDTO?)
            ?.buyableQuantity?.toInt()?.let { buyableQuantity ->
                if (quantityItem > buyableQuantity && isIncreased) {
                    targetContext.model.postIndex(buyableQuantity)
                }
            }
    }

    fun validateEGiftQuantity(executor: HandleBarExecutor, context: HandleBarContext, info: RequestParamInfo?, data: Any?) {
        info?.let {
            // Request params are synced before the eGift params. The eGift sync callback gives the
            // quantity and whether it went up, and the same context serves as both source and
            // target for the clamp.
            it.syncRequestParams(getUseCaseProvider(context).update)
            it.syncEGiftParam(
                getUseCaseProvider(context).query,
                getUseCaseProvider(context).update
            ) {quantityItem, isIncreased ->
                clampToBuyableQuantity(context, context, quantityItem, isIncreased) 
            }
        }
    }

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, data: RequestParamInfo?, breedId: Any?) {
        validateEGiftQuantity(executor, context, data, breedId)
    }
}
