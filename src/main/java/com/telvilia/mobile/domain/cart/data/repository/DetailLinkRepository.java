/*
 * Declares one call that takes a required request URL and yields a Single of the nested
 * JsonCartSchemeDTO.RDataDTO, not the outer DTO.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.JsonCartSchemeDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DetailLinkRepository extends Repository {
    @NotNull
    Single<JsonCartSchemeDTO.RDataDTO> invoke(@NotNull String requestUrl);
}
