/*
 * Declares the remote source that fetches an affiliate marketing result as an RxJava Single from a
 * URL and query params, plus a static helper that fills in omitted trailing arguments before
 * delegating to the interface method.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface AffiliateMarketingRemoteSource extends DataSource {

    /**
     * Takes the request URL, a string map of params, the interceptors to apply and a limit; the
     * helper below uses -1 as the limit when it is omitted.
     */
    @NotNull
    Single<AffiliateMarketingVO> requestMarketingLink(@NotNull String url, @NotNull Map<String, String> params, @NotNull List<? extends Interceptor<?>> interceptors, int limit);

    public static final class DefaultImpls {
        // Applies the default interceptors and limit for the bits set in the mask
        public static Single requestMarketingLink$default(AffiliateMarketingRemoteSource source, String url, Map params, List interceptors, int limit, int mask, Object handler) {
            // A non-null handler is rejected with an exception, so callers must pass null here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestMarketingLink");
            } else {
                // Bit 4 marks the third argument as omitted and bit 8 the fourth; for example,
                // mask 12 sends an empty interceptor list and limit -1, while url and params
                // always pass through unchanged.
                if ((mask & 4) != 0) {
                    interceptors = CollectionsKt.emptyList();
                }

                if ((mask & 8) != 0) {
                    limit = -1;
                }

                return source.requestMarketingLink(url, params, interceptors, limit);
            }
        }
    }
}
