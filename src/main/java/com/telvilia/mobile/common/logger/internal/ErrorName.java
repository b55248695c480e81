package com.telvilia.mobile.common.logger.internal;

import org.jetbrains.annotations.NotNull;

/**
 * Common Service 내에서 사용하는 Error 명칭 별 정의
 */

public final class ErrorName {
    /**
     * Error name constants. The private constructor keeps INSTANCE the only instance.
     */
    @NotNull
    public static final String ACTIVITY_IS_NULL = "ActivityIsNull";
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();

    private ErrorName() {}
}
