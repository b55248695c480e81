/*
 * Fetches the video list JSON for a URL through the shared network client and emits only its first
 * item as a Single.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.videolist.dto.JsonSdpVideoVO
import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO

import io.reactivex.rxjava3.core.Single

class SdpVideoListRemoteDataSourceImpl constructor(
    private val network: CoupangNetwork
): SdpVideoListRemoteDataSource {
    override fun requestVideoList(url: String): Single<SdpVideoItemVO> =
        network.get(url, JsonSdpVideoVO::class.java).body().toSingle()
            .flatMap {
                // Only the first entry of rData is used, so a null or empty list gives null here.
                val data = it.rData?.firstOrNull()
                if (data != null) {
                    Single.just(data)
                } else {
                    // A missing item fails the Single with a message-less Throwable, so
                    // subscribers see an error instead of an empty result.
                    Single.error(Throwable())
                }
            }
}
