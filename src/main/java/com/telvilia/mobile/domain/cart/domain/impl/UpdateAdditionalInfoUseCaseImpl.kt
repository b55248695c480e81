/*
 * Hands the given CartAdditionalInfo to the cart repository to store. It returns nothing and makes
 * no checks of its own.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateAdditionalInfoUseCase
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo

class UpdateAdditionalInfoUseCaseImpl(private val repository: ICartUseCaseRepository) :
    UpdateAdditionalInfoUseCase {

    override fun invoke(additionalInfo: CartAdditionalInfo) {
        repository.updateAdditionalInfo(additionalInfo)
    }
}
