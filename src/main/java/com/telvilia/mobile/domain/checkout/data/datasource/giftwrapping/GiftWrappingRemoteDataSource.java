/*
 * Declares the remote landing call for gift wrapping. The caller passes an endpoint URL and a
 * typed GiftWrappingLandingParam, not a loose map, and gets one asynchronous JsonGiftWrappingDTO.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping;

import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingParam;
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.JsonGiftWrappingDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GiftWrappingRemoteDataSource extends DataSource {

    @NotNull
    Single<JsonGiftWrappingDTO> landing(
            @NotNull String url,
            @NotNull GiftWrappingLandingParam requestParams
    );
}
