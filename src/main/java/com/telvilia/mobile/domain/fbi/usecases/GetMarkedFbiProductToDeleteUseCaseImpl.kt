/*
 * Returns the repository's map of products marked for deletion, without processing it.
 */
package com.telvilia.mobile.domain.fbi.usecases

import com.telvilia.mobile.domain.fbi.data.repository.FbiRepository

class GetMarkedFbiProductToDeleteUseCaseImpl(private val fbiRepository: FbiRepository) : GetMarkedFbiProductToDeleteUseCase {
    override fun invoke(): Map<*, *> = fbiRepository.getMarkedFbiProductList()
}
