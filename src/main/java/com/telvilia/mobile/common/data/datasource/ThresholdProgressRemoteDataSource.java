/*
 * Declares one call that loads a ProgressDTO from a request url. It sends the given list of string
 * key/value entries as headers, applies an optional list of interceptors, and returns the result
 * as a Single.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThresholdProgressRemoteDataSource {

    @NotNull
    Single<ProgressDTO> load(@NotNull String reqUrl, @NotNull List<? extends Map.Entry<String, String>> headers,
        @Nullable List<? extends Interceptor<?>> interceptors);
}
