/*
 * Holds two error type strings, one for loading the paybox home and one for handling an event. The
 * private constructor leaves INSTANCE as the single instance.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;

public final class ErrorType {

    @NotNull
    public static final String GET_PAYBOX_HOME = "get_paybox_home";
    @NotNull
    public static final String HANDLE_EVENT_ERROR = "handle_event_error";
    @NotNull
    public static final ErrorType INSTANCE = new ErrorType();

    private ErrorType() {}
}
