/*
 * Collects string constants that name monitoring error cases: a missing required view type,
 * missing required data, and an invalid entity list. The private constructor leaves INSTANCE as
 * the only object.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();
    @NotNull
    public static final String REQUIRED_VIEW_TYPE_NOT_EXIST = "requiredViewTypeNotExist";
    @NotNull
    public static final String REQUIRED_DATA_NOT_EXIST = "requiredDataNotExist";
    @NotNull
    public static final String INVALID_ENTITY_LIST = "invalidEntityList";

    private ErrorName() {

    }
}
