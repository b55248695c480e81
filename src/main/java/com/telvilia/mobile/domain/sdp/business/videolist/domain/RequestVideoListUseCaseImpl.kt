/*
 * Lets callers invoke the use case like a function with a URL and hands back the repository's
 * Single for that URL as is.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.domain

import com.telvilia.mobile.domain.sdp.business.videolist.data.repository.SdpVideoListRepository
import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO

import io.reactivex.rxjava3.core.Single

class RequestVideoListUseCaseImpl constructor(
    private val repository: SdpVideoListRepository
): RequestVideoListUseCase {
    override fun invoke(url: String): Single<SdpVideoItemVO> =
        repository.requestVideoList(url)
}
