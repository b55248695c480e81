/*
 * Repository contract that loads message box nudging data from a URL with key-value parameters and
 * optional interceptors, emitting it once through an Rx Single.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageboxNudgingRepository extends Repository {
    @NotNull
    Single<MessageBoxNudgingVO> loadMessageboxNudging(@NotNull String url, @NotNull List<? extends Map.Entry<String, String>> params, @Nullable List<? extends Interceptor<?>> interceptors);

    /**
     * Java-side bridge for the Kotlin default arguments of loadMessageboxNudging.
     */
    public static final class DefaultImpls {
        /**
         * mask marks omitted arguments by position: bit 2 stands for params and bit 4 for
         * interceptors, while url has no default; a non-null marker means a super call and is
         * rejected.
         */
        public static Single loadMessageboxNudging$default(MessageboxNudgingRepository messageboxNudgingRepository, String url, List params, List interceptors, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMessageboxNudging");
            }
            // Example: mask 6 sets both bits, so params and interceptors are each replaced by
            // CollectionsKt.n() even if values were passed; mask 4 replaces only interceptors.
            if ((mask & 2) != 0) {
                params = CollectionsKt.n();
            }
            if ((mask & 4) != 0) {
                interceptors = CollectionsKt.n();
            }
            return messageboxNudgingRepository.loadMessageboxNudging(url, params, interceptors);
        }
    }
}
