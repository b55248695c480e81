/*
 * Declares one send call that takes a non-null JSON string and an optional checkout intent. It
 * delivers the ApiLogDTO reply through an RxJava Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.domain.checkout.dto.ApiLogDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 로그 서버 전송
 */
public interface ApiLogRemoteDataSource extends DataSource {

    @NotNull
    Single<ApiLogDTO> sendLog(@NotNull String jsonData, @Nullable CheckoutIntentDTO intentDTO);
}
