/*
 * Declares a remote fetch of cart additional info from a nullable URL and a nullable pagination
 * payload.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdditionalInfoRemoteDataSource extends DataSource {
    /**
     * The emitted type is the one the local pagination store keeps through setAdditionalInfo and
     * setCouponBadge.
     */
    @NotNull
    Single<CartAdditionalInfo> invoke(
            @Nullable String url,
            @Nullable RequestPaginationParams.AdditionalInfoPayload additionalParams
    );
}
