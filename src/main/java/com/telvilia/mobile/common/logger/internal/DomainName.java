package com.telvilia.mobile.common.logger.internal;

import org.jetbrains.annotations.NotNull;

/**
 * Common Service 내의 Logging 에서 사용하는 Domain 명칭 정의
 */
public final class DomainName {

    /**
     * String constants. The private constructor leaves INSTANCE as the only instance.
     */
    @NotNull
    public static final String COMMON = "Common";
    @NotNull
    public static final DomainName INSTANCE = new DomainName();

    private DomainName() {}
}
