/*
 * Returns whatever options-status string the gift-wrapping repository assembles, with no checks or
 * changes added here.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping

import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepository

class ProcessOptionStatusUseCaseImpl(
    private val repository: GiftWrappingRepository
) : ProcessOptionStatusUseCase {

    override fun invoke(): String = repository.assembleOptionsStatus()
}
