/*
 * Stores the given item, or null, in OosRestockRepository's restockNotifyItem;
 * ReadRestockNotifyItemUseCaseImpl reads it back through that same repository property.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.domain.cart.data.repository.OosRestockRepository
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SaveRestockNotifyItemUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem

class SaveRestockNotifyItemUseCaseImpl(
    private val restockRepository: OosRestockRepository
) : SaveRestockNotifyItemUseCase {
    override fun invoke(item: CartProductItem?) {
        restockRepository.restockNotifyItem = item
    }
}
