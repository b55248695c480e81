/*
 * Builds the set of cart tooltip types to give priority to. Gift wrapping is always included, and
 * the same-day delivery nudge joins it only when the repository holds that tooltip with
 * descriptions.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO.CartToolTipType
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.SetTooltipPriorityUseCase

class SetTooltipPriorityUseCaseImpl(
    private val cartPaginationRepository: ICartUseCaseRepository,
    private val exposurePresenter: ExposurePresenter
) : SetTooltipPriorityUseCase {
    override fun invoke(): HashSet<CartToolTipType> {
        val priorityHashSet = HashSet<CartToolTipType>()
        priorityHashSet.add(CartToolTipType.GIFT_WRAPPING)
        val toolTip = cartPaginationRepository.getToolTip(CartToolTipType.SAME_DAY_DELIVERY_NUDGE)
        // A null tooltip and a tooltip with a null or empty description list both leave the nudge
        // out, so the set then holds only gift wrapping.
        if (!toolTip?.descriptions.isNullOrEmpty()) {
            priorityHashSet.add(CartToolTipType.SAME_DAY_DELIVERY_NUDGE)
        }
        return priorityHashSet
    }
}
