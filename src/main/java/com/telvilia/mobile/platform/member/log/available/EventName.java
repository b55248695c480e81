/*
 * Event name constants for sign-up and login; INSTANCE is the only object because the constructor
 * is private.
 */
package com.telvilia.mobile.platform.member.log.available;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final String SIGN_UP = "signUp";
    @NotNull
    public static final String LOGIN = "login";
    @NotNull
    public static final EventName INSTANCE = new EventName();

    private EventName() {
    }
}
