/*
 * Declares a remote fetch of additional summary messages from a nullable URL and payload, emitting
 * one map keyed by string.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdditionalSummaryRemoteDataSource extends DataSource {
    /**
     * The emitted map fits the local store's setAdditionalSummary, which takes the same key and
     * value types.
     */
    @NotNull
    Single<Map<String, PromotionMessageSection>> invoke(
            @Nullable String url,
            @Nullable RequestPaginationParams.AdditionalSummaryPayload additionalSummaryPayload
    );
}
