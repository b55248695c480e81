/*
 * Data source contract for file upload. One call loads upload info, and another sends a
 * FileUploadRequestParam and returns an Optional wrapping a byte array. The nested DefaultImpls
 * lets callers leave out the interceptor list by passing a bitmask.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.foundation.util.data.Optional;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileUploadInfoDataSource extends DataSource {

    @NotNull
    Single<FileUploadInfoVO> loadFileUploadInfo(@Nullable List<? extends Interceptor<?>> maybeInterceptors);

    @NotNull
    Single<com.telvilia.mobile.foundation.util.data.Optional<byte[]>> requestFileUpload(@NotNull FileUploadRequestParam fileUploadRequestParam);

    // Kotlin 기본 인자 호출용 브리지: mask 의 첫 비트가 켜져 있으면 interceptors 를 null 로 대체한다
    final class DefaultImpls {
        /**
         * Bit 0 of mask marks that interceptors was left out, so null is passed in its place. For
         * example, mask 1 turns any given list into null, while mask 0 passes the list through
         * unchanged.
         */
        public static Single loadFileUploadInfo(FileUploadInfoDataSource source, List interceptors, int mask, Object superCall) {
            if (superCall != null) {
                // A non-null superCall is refused at once, before the mask is read.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadFileUploadInfo");
            } else {
                if ((mask & 1) != 0) {
                    interceptors = (List)null;
                }

                return source.loadFileUploadInfo((List)interceptors);
            }
        }
    }
}
