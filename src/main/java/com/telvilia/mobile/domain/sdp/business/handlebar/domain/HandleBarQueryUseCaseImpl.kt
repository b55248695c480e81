/*
 * Hands back the repository's current handle bar data synchronously, with no request or copy made
 * here.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain

import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.HandleBarRepository
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarData

class HandleBarQueryUseCaseImpl(
        private val repository: HandleBarRepository
) : HandleBarQueryUseCase {
    override fun invoke(): HandleBarData {
        return repository.handleBarData
    }

}
