/*
 * Contract that fetches keep-adding data for a url as an Rx Single of KeepAddingVO.
 */
package com.telvilia.mobile.domain.cart.common.repository;

import com.telvilia.mobile.domain.cart.common.dto.KeepAddingVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface KeepAddingRepository extends Repository {
    @NotNull
    Single<KeepAddingVO> keepAdding(@NotNull String url);
}
