/*
 * Defines the data source that requests restock info for a bundle-set option by vendor item id,
 * emitted once as an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductBundleOptionListDataSource {
    @NotNull
    Single<SdpRestockVO> requestBundleSetOptionRestock(@NotNull String vendorItemId);
}
