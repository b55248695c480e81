/*
 * Contract for cart request handlers: they ask for the cart and subscription item counts or the
 * cut-off tooltip for a session id, and stopRequest halts requests in flight. NoOpImpl is a single
 * shared instance whose methods all have empty bodies, for places where no real handler is
 * available.
 */
package com.telvilia.mobile.domain.cart.common.module;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 1. 역할/책임
 *      - 장바구니 관련 핸들러 기능 정의 인터페이스
 *          ex) 장바구니 아이템 수 요청, 장바구니 Cutoff Tooltip 요청
 */
public interface CartHandler {
    /**
     * Full form: the call source, the response callback and the progress handler are all nullable,
     * so callers may pass any of them as null.
     */
    void requestCartCountAndSubscriptionCount(@Nullable String sid, @Nullable String orgCallSource,
                                              @Nullable HttpResponseCallback<?> cartResponseCallback,
                                              @Nullable NetworkProgressHandler<?> networkProgressHandler);

    /**
     * Shorter form that takes only the session id, which may itself be null.
     */
    void requestCartCountAndSubscriptionCount(@Nullable String sid);

    void requestCartCutOffTooltip(@Nullable String sid);

    void stopRequest();

    /**
     * 아무 동작도 하지 않는 구현
     */
    final class NoOpImpl implements CartHandler {
        /**
         * The only instance, since the private constructor blocks creating any other.
         */
        @NotNull
        public static final CartHandler.NoOpImpl INSTANCE = new CartHandler.NoOpImpl();

        private NoOpImpl() {
        }

        @Override
        public void requestCartCountAndSubscriptionCount(@Nullable String sid, @Nullable String orgCallSource,
                                                         @Nullable HttpResponseCallback<?> cartResponseCallback,
                                                         @Nullable NetworkProgressHandler<?> networkProgressHandler) {
        }

        @Override
        public void requestCartCountAndSubscriptionCount(@Nullable String sid) {
        }

        @Override
        public void requestCartCutOffTooltip(@Nullable String sid) {
        }

        @Override
        public void stopRequest() {
        }
    }
}
