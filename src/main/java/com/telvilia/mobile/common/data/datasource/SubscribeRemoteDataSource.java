/*
 * Declares two asynchronous calls keyed by a nullable request url. One reads the current subscribe
 * state as a SubscribeCheckVO, and the other changes it and returns a SubscribeVO. Both results
 * arrive as a Single.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.subscribe.SubscribeCheckResponse;
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscribeRemoteDataSource extends DataSource {

    @NotNull
    Single<SubscribeCheckResponse.SubscribeCheckVO> getSubscribeState(@Nullable String reqUrl);

    @NotNull
    Single<SubscribeResponse.SubscribeVO> changeSubscribeState(@Nullable String reqUrl);
}
