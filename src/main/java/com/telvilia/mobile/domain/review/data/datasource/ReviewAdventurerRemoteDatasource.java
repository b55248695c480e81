/*
 * Data source contract that requests ReviewAdventurerVO as a Single from an int retryCount and an
 * interceptor list that may be null.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.ReviewAdventurerVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewAdventurerRemoteDatasource extends DataSource {

    @NotNull
    Single<ReviewAdventurerVO> requestReviewAdventurer(int retryCount, @Nullable List<? extends Interceptor<?>> interceptors);

    /**
     * An empty nested class that adds nothing to calls on this interface.
     */
    final class DefaultImpls {
    }
}
