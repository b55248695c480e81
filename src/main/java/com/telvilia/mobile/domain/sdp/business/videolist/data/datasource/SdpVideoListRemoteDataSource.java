/*
 * Declares the remote source that, given a product id, returns a Single emitting one video item
 * value.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.data.datasource;

import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SdpVideoListRemoteDataSource {
   @NotNull
   Single<SdpVideoItemVO> requestVideoList(@NotNull String productId);
}
