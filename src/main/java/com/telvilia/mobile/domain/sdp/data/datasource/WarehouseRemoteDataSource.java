/*
 * Declares one warehouse request that takes a URL and returns an RxJava Observable.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface WarehouseRemoteDataSource extends DataSource {

    /**
     * Takes a URL, unlike the product-id-keyed requestWarehouse in ProductDetailDataSource, and
     * declares IOException for failures raised at call time.
     */
    @NotNull
    Observable<WarehouseVO> requestWarehouse(@NotNull final String url) throws IOException;
}
