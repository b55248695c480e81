/*
 * Contract for changing a cart item's option. A nullable URL, parameters and headers go in, and an
 * Observable emits Add2CartResponse values.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 장바구니 상품상세 옵션변경 API 관련 repository
 */
public interface ChangeOptionInCartRepository {
    @NotNull
    Observable<Add2CartResponse> changeOptionInCart(@Nullable final String url,
                                                    @Nullable final Map<String, ? extends Object> params,
                                                    @Nullable final Map<String, String> headers);

    /**
     * Has no members, so callers must pass all three arguments of changeOptionInCart.
     */
    final class DefaultImpls {
    }
}
