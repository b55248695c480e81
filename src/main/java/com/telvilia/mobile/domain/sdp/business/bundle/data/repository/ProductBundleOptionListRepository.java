/*
 * Defines the repository for the bundle option list. It mirrors the data source and returns
 * restock info for one vendor item id as a Single.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.data.repository;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductBundleOptionListRepository {
    @NotNull
    Single<SdpRestockVO> requestBundleSetOptionRestock(@NotNull String vendorItemId);
}
