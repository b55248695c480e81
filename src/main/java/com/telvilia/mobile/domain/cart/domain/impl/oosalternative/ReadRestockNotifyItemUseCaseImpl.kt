/*
 * Exposes whatever OosRestockRepository currently holds in restockNotifyItem, which may be null;
 * SaveRestockNotifyItemUseCaseImpl writes that same property.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.domain.cart.data.repository.OosRestockRepository
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.ReadRestockNotifyItemUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem

class ReadRestockNotifyItemUseCaseImpl(
    private val restockRepository: OosRestockRepository
) : ReadRestockNotifyItemUseCase {
    override fun invoke(): CartProductItem? = restockRepository.restockNotifyItem
}
