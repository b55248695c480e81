/*
 * Holds string keys used as field names. They can be reached as static constants or through the
 * single INSTANCE, and the private constructor keeps INSTANCE the only object.
 */
package com.telvilia.mobile.platform.member.biz.core.auth;

import org.jetbrains.annotations.NotNull;

final class FieldName {

    @NotNull
    public static final FieldName INSTANCE = new FieldName();
    private FieldName() {}

    @NotNull
    public static final String COMMON = "common";
    @NotNull
    public static final String APP_CODE = "appCode";
    @NotNull
    public static final String MARKET = "market";
    @NotNull
    public static final String MODE = "mode";
    @NotNull
    public static final String API_VERSION = "apiVersion";
}
