package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginSchemeCallbackActionMapper {

    /**
     * Must equal Companion.START_NUMBER. UNKNOWN_ACTION_CODE is its negative, so keep both copies
     * in step.
     */
    int START_NUMBER = 1000000;

    /**
     * [LoginSchemeCallbackAction]을 찾지 못할 경우 반한되는 코드
     * */
    int UNKNOWN_ACTION_CODE = -1000000;

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * [requestCode] 에 매핑되는 콜백 액션 반환 (없으면 null)
     */
    @Nullable
    LoginSchemeCallbackAction getCallbackAction(int requestCode);

    /**
     * [callbackKey] 에 해당하는 콜백 액션 [requestCode] 반환 (없으면 [UNKNOWN_ACTION_CODE], null일 경우 [UNKNOWN_ACTION_CODE])
     */
    int getRequestCode(@Nullable final String callbackKey);

    /**
     * Mirrors the interface constants, and the values must stay identical.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        public static final int START_NUMBER = 1000000;
        public static final int UNKNOWN_ACTION_CODE = -1000000;

        private Companion() {}
    }
}
