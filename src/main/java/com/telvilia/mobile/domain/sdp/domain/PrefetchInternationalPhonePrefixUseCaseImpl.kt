/*
 * Starts the repository's prefetch of the international phone prefix list and exposes only whether
 * it finished or failed.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.InternationalPhonePrefixRepository

import io.reactivex.rxjava3.core.Completable

/**
 * [PrefetchInternationalPhonePrefixUseCase] 구현체.
 *
 * 국제 전화 국가번호 리스트를 가져오기 위해 [InternationalPhonePrefixRepository.prefetch] 에게 요청합니다.
 */
internal class PrefetchInternationalPhonePrefixUseCaseImpl(
    private val repository: InternationalPhonePrefixRepository,
) : PrefetchInternationalPhonePrefixUseCase {
    override fun invoke(): Completable {
        // ignoreElement drops the fetched value, so callers get completion or the error but never
        // the list.
        return repository.prefetch()
            .ignoreElement()
    }
}
