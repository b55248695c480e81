/*
 * Declares the repository request for a product's video list, returned as a Single of one video
 * item.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.data.repository;

import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SdpVideoListRepository {
   @NotNull
   Single<SdpVideoItemVO> requestVideoList(@NotNull String productId);
}
