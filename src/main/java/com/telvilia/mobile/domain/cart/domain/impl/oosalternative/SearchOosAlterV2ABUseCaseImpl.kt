/*
 * Returns the repository's isOosAlternativeV2GroupB flag unchanged, reading it again on every call
 * with no caching here.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosAlterV2ABUseCase

class SearchOosAlterV2ABUseCaseImpl(
    private val repository: MiveLioAlternativeRepository
) : SearchOosAlterV2ABUseCase {

    override fun invoke(): Boolean = repository.isOosAlternativeV2GroupB


}
