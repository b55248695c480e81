/*
 * Declares the add-to-cart request, which returns an Observable of Add2CartResponse, and a static
 * helper that fills in default arguments. In the helper, a bitmask picks which trailing parameters
 * get default values before the call goes to the interface method.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.data.model.AddCartException;
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddCartDataSource {
    @NotNull
    Observable<Add2CartResponse> requestAddToCart(
            @NotNull String url,
            @Nullable Map<String, ?> addParams,
            @NotNull List<? extends Interceptor<?>> backgroundInterceptors,
            @Nullable Map<String, String> headers) throws AddCartException;

    final class DefaultImpls {

        /**
         * Mask bit 4 replaces backgroundInterceptors with CollectionsKt.n(), and bit 8 sets
         * headers to null. url and addParams always pass through unchanged. For i = 12 both
         * defaults apply. For i = 4 only the list is replaced and the caller's headers are kept.
         */
        public static Observable requestAddToCart(
                AddCartDataSource addCartDataSource,
                String url,
                Map map,
                List list,
                Map map2,
                int i,
                Object obj) {
            try {
                // A non-null final argument stops the call with UnsupportedOperationException
                // before any request is made.
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestAddToCart");
                } else {
                    if ((i & 4) != 0) {
                        list = CollectionsKt.n();
                    }
                    if ((i & 8) != 0) {
                        map2 = null;
                    }
                    return (Observable) addCartDataSource.requestAddToCart(url, map, list, map2);
                }
            } catch (Throwable throwable) {
                // Rethrows whatever was caught, including AddCartException and the exception
                // above, unchanged and unwrapped. The throw keyword is there only for the
                // compiler, because sneakyThrow never returns normally.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows any exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates without
            // being declared or wrapped.
            throw (T) throwable;
        }
    }
}
