/*
 * Use-case contract that sends a report for the given id with a non-null map of parameters and
 * emits one translate-error response through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateErrorResponse;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TranslateReportUseCase extends UseCase {
    @NotNull
    Single<TranslateErrorResponse> invoke(@NotNull String id, @NotNull Map<String, Object> params);
}
