package com.telvilia.mobile.domain.plp.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCaseContract;

import org.jetbrains.annotations.NotNull;

/**
 * 할인 프로모션 플로팅 넛지의 공통 상수와 결과 타입을 제공한다.
 */
public interface DiscountPromotionFloatingNudgeUseCase {

    /**
     * Exposes the companion so callers can reach the constants either way. The companion's copies
     * must keep the same values as the interface constants.
     */
    @NotNull
    public static final Companion COMPANION = Companion.INSTANCE;

    /** 할인 프로모션 메시지 dismiss 관련 key. */
    @NotNull
    public static final String KEY_DISMISS_DISCOUNT_MESSAGE = "dismiss_discount_message";

    /** 할인 프로모션 플로팅 넛지의 최대 dismiss 횟수. */
    public static final int MAX_DISMISS_COUNT = 1;

    public static final class Companion {
        @NotNull
        public static final String KEY_DISMISS_DISCOUNT_MESSAGE = "dismiss_discount_message";
        public static final int MAX_DISMISS_COUNT = 1;

        /**
         * The only instance. The private constructor prevents any others.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    /** 할인 프로모션 넛지 UseCase의 결과 타입. */
    public interface Result extends UseCaseContract.Response {

        /** 성공 결과. */
        public final class Success implements Result {

            @NotNull
            public static final Result.Success INSTANCE = new Result.Success();

            /**
             * Private, so INSTANCE stays the only Success and results can be compared by identity.
             */
            private Success() {
            }
        }

        /** 실패 결과. */
        public final class Failed implements Result {

            @NotNull
            public static final Failed INSTANCE = new Failed();

            /**
             * Private, so INSTANCE stays the only Failed, mirroring Success.
             */
            private Failed() {
            }
        }
    }
}
