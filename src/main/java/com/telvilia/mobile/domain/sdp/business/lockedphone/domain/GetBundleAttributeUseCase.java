/*
 * Use case contract that, given a non-null URL, returns a Single emitting the bundle product
 * attribute page.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductAttributeVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetBundleAttributeUseCase extends UseCase {

    @NotNull
    Single<BundleProductAttributeVO> invoke(@NotNull String url);
}
