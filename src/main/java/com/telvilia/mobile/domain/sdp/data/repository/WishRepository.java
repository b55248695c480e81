/*
 * Declares two wish calls, both able to throw IOException. One fetches a DealListVO for a string
 * of wish ids; the other sends wish arguments with a chosen HttpMethod and returns a
 * WishChangeDTO.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.sdp.dto.WishChangeDTO;
import com.telvilia.mobile.network.HttpMethod;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface WishRepository {
    @NotNull
    Observable<DealListVO> requestWishFSP(@NotNull String wishIds) throws IOException;

    @NotNull
    Observable<WishChangeDTO> checkWish(@NotNull String wishArgs, @NotNull HttpMethod httpMethod) throws IOException;
}
