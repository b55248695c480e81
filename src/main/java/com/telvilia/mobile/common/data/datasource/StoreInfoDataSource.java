/*
 * Declares two asynchronous lookups that each return a Single: a DeliveryTimeVO for a given url,
 * and a store id string for a given vendor id.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.address.DeliveryTimeVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface StoreInfoDataSource {
    @NotNull
    Single<DeliveryTimeVO> getDeliveryTime(@NotNull String url);

    @NotNull
    Single<String> getStoreId(@NotNull String vendorId);
}
