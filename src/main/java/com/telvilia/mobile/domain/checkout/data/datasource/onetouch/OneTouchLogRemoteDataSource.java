/*
 * Declares a remote call that sends a log keyed by a request ID. It resolves to
 * JsonEmptyResponseDTO, so callers only observe success or failure.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch;

import com.telvilia.mobile.domain.checkout.dto.JsonEmptyResponseDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OneTouchLogRemoteDataSource extends DataSource {

    @NotNull
    Single<JsonEmptyResponseDTO> sendApiLog(
            @NotNull String requestId
    );
}
