/*
 * String constants naming search error conditions, held in a class with a private constructor and
 * one shared INSTANCE; each value is a camel-case identifier.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import org.jetbrains.annotations.NotNull;

/**
 * Only constants live here, so callers read the static fields directly and never need INSTANCE
 * itself.
 */
public final class ErrorName {
    @NotNull
    public static final String SEARCH_VIEW_MODEL_IS_NULL = "searchViewModelIsNull";
    @NotNull
    public static final String SEARCH_HOME_NOT_INITIALIZED = "searchHomeNotInitialized";
    @NotNull
    public static final String PRODUCT_CLICK_DATA_NOT_EXIST = "productClickDataNotExist";
    @NotNull
    public static final String REQUIRED_DATA_NOT_EXIST = "requiredDataNotExist";
    @NotNull
    public static final String REQUIRED_VIEW_TYPE_NOT_EXIST = "requiredViewTypeNotExist";
    @NotNull
    public static final String INVALID_ENTITY_LIST = "invalidEntityList";
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();

    private ErrorName() {
    }
}
