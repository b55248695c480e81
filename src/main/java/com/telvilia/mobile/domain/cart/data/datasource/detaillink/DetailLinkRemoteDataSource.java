/*
 * Declares one call that fetches a given URL and emits the RDataDTO nested in JsonCartSchemeDTO
 * through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource.detaillink;

import com.telvilia.mobile.domain.cart.dto.JsonCartSchemeDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DetailLinkRemoteDataSource extends DataSource {
    @NotNull
    Single<JsonCartSchemeDTO.RDataDTO> invoke(@NotNull String url);
}
