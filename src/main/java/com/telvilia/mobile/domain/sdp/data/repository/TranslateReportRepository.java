/*
 * Declares one call that sends a request map to a given url and yields a TranslateErrorResponse
 * once, or an error, through a Single.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateErrorResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TranslateReportRepository {
    @NotNull
    Single<TranslateErrorResponse> requestReport(
        @NotNull String url,
        @NotNull Map<String, Object> request
    );
}
