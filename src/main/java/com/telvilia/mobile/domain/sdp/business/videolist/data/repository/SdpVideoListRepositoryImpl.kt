/*
 * Forwards each video list request for a URL straight to the remote data source and returns its
 * Single unchanged, with no caching or mapping.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.data.repository

import com.telvilia.mobile.domain.sdp.business.videolist.data.datasource.SdpVideoListRemoteDataSource
import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO

import io.reactivex.rxjava3.core.Single

class SdpVideoListRepositoryImpl constructor(
    private val videoListRemoteDataSource: SdpVideoListRemoteDataSource
): SdpVideoListRepository {
    override fun requestVideoList(url: String): Single<SdpVideoItemVO> = videoListRemoteDataSource.requestVideoList(url)
}
