package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CollapsibleBottomSheetLogger {
    /**
     * These constants repeat the values in Companion. The two sets must stay equal, since callers
     * may refer to either one.
     */
    @NotNull
    String LOG_CLICK_TYPE_EXPAND = "expand";
    @NotNull
    String LOG_CLICK_TYPE_CLOSE = "close";
    @NotNull
    Companion Companion = CollapsibleBottomSheetLogger.Companion.INSTANCE;
    /**
     * 클릭 로그를 발생하기 위한 함수
     * logType : "expand" (Bottom Sheet를 펼칠 때 발생하는 로그), "close" (Bottom Sheet를 닫을 때 발생하는 로그)
     */
    void logClickEvent(@NotNull String logType, @Nullable LoggingVO data);

    /**
     * BottomSheet 로그를 별도의 로깅 타입으로 처리하는 함수
     */
    void handleByPassLogAsType(@NotNull String alternativeType, @Nullable LoggingVO data);

    /**
     * Has no state and a single private instance. It exists only so the constants can also be
     * reached as Companion members.
     */
    public static final class Companion {
        @NotNull
        public static final String LOG_CLICK_TYPE_CLOSE = "close";
        @NotNull
        public static final String LOG_CLICK_TYPE_EXPAND = "expand";
        @NotNull
        static final CollapsibleBottomSheetLogger.Companion INSTANCE = new CollapsibleBottomSheetLogger.Companion();

        private Companion() {
        }
    }
}
