/*
 * Declares the use case that, for a product id, returns a Single of one video item, extending the
 * shared UseCase type.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.domain;

import com.telvilia.mobile.domain.sdp.business.videolist.dto.SdpVideoItemVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestVideoListUseCase extends UseCase {
   @NotNull
   Single<SdpVideoItemVO> invoke(@NotNull String productId);
}
