/*
 * Contract for loading an SdpRestockVO for a non-null product URL, delivered once, or as an error,
 * through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductBundleOptionListUseCase {
  @NotNull
  Single<SdpRestockVO> invoke(@NotNull String productUrl);
}
