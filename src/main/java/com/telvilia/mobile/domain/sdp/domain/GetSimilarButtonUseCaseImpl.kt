/*
 * Passes the URL straight to the similar-button repository and returns its Single unchanged, with
 * no logic of its own.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.SimilarButtonRepository
import io.reactivex.rxjava3.core.Single

class GetSimilarButtonUseCaseImpl(
    private val repository: SimilarButtonRepository
) : GetSimilarButtonUseCase {

    override fun invoke(url: String): Single<*> {
       return repository.getSimilarButtonData(url = url)
    }
}
