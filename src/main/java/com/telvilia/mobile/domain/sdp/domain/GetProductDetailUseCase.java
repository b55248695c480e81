/*
 * Declares the product-detail fetch: a product id, request headers, HTTP method, optional body,
 * request tag and optional post-interceptor yield an Observable of ProductDetail. DefaultImpls
 * fills in Kotlin default arguments for Java callers. A bitmask picks which arguments get their
 * defaults, and the call is then forwarded to invoke.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetProductDetailUseCase extends UseCase {
  @NotNull
  Observable<ProductDetail> invoke(
      @NotNull String productId,
      @NotNull List<? extends Map.Entry<String, String>> headers,
      @NotNull HttpMethod httpMethod,
      @Nullable Object body,
      @NotNull String requestTag,
      @Nullable Interceptor<?> postInterceptor
  ) throws ProductDetailFailException;

  public static final class DefaultImpls {
    /**
     * Mask bits follow the parameter position after the receiver: 2 headers, 4 httpMethod, 8 body,
     * 32 postInterceptor. Any other bit leaves its argument as passed. For example, mask 6 sets
     * bits 2 and 4, so invoke gets an empty header list and GET, with body and interceptor as
     * given.
     */
    public static Observable invokeWithDefaults(GetProductDetailUseCase useCase, String productId, List headers, HttpMethod httpMethod, Object body, String requestTag, Interceptor postInterceptor, int defaultMask, Object superMarker) {
      try {
        // A non-null superMarker marks a super call, and this path refuses it.
        if (superMarker != null) {
           throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        } else {
           if ((defaultMask & 2) != 0) {
              headers = (List)CollectionsKt.emptyList();
           }

           if ((defaultMask & 4) != 0) {
              httpMethod = HttpMethod.GET;
           }

           if ((defaultMask & 8) != 0) {
              body = (Object)null;
           }

           if ((defaultMask & 32) != 0) {
              postInterceptor = (Interceptor)null;
           }

           return useCase.invoke(productId, headers, httpMethod, body, requestTag, postInterceptor);
        }
      } catch (Throwable thrown) {
        // Anything thrown by invoke, including the checked ProductDetailFailException, reaches the
        // caller unwrapped.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
