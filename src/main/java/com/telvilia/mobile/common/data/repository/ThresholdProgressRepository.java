/*
 * Declares a repository contract that loads progress data for a key, given mapping entries and
 * optional interceptors, as an RxJava Single. The nested DefaultImpls helper lets callers omit the
 * last two arguments by setting bits in a mask.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ThresholdProgressRepository extends Repository {
    @NotNull
    Single<ProgressDTO> loadProgressInfo(@NotNull String progressKey, @NotNull List<? extends Map.Entry<String, String>> mappingData, @Nullable List<? extends Interceptor<?>> interceptors);

    public static final class DefaultImpls {
        // Substitutes empty lists for the arguments flagged as omitted in the mask.
        public static Single loadProgressInfoWithDefaults(ThresholdProgressRepository repository, String progressKey, List mappingData, List interceptors, int mask, Object handler) {
            // A non-null handler always throws before any argument is examined, so only a null
            // handler reaches the repository call.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadProgressInfo");
            }
            // Bit 2 marks mappingData and bit 4 marks interceptors. With mask 6, both are replaced
            // by CollectionsKt.n(). With mask 2, only mappingData is replaced and interceptors
            // pass through unchanged. Bit 1 is never tested, so progressKey is always passed as
            // given.
            mappingData = (mask & 2) != 0 ? CollectionsKt.n() : mappingData;
            if ((mask & 4) != 0) {
                interceptors = CollectionsKt.n();
            }
            return repository.loadProgressInfo(progressKey, mappingData, interceptors);
        }
    }
}
