/*
 * Declares one request that posts an error body to a caller-given API, emitting the response once
 * through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateErrorResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TranslateReportDataSource {
    /**
     * Both the API string and the error body map are required.
     */
    @NotNull
    Single<TranslateErrorResponse> requestReport(@NotNull final String translateErrorApi, @NotNull final Map<String, Object> errorBody);
}
