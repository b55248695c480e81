/*
 * Integer error codes for the IM layer, held as constants on one shared instance, plus a fixed
 * list of ignored codes.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.error;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ImErrorCode {

    @NotNull
    public static final ImErrorCode INSTANCE = new ImErrorCode();

    /**
     * Private, so INSTANCE is the only object created in code.
     */
    private ImErrorCode() {
    }

    public static final int ERROR_IGNORE = 1000000000;
    /**
     * Same value as the literal -1 that ImExceptionBuilder.build uses when neither code nor
     * originalCode is set.
     */
    public static final int ERROR = -1;

    public static final int ERROR_USER_SIG_EMPTY = 1000000001;
    public static final int ERROR_LOGIN_PROCESSING = 1000000002;

    public static final int ERROR_LOGOUT_EXIT = 1000000003;
    public static final int ERROR_LOGOUT_KICKED = 1000000004;

    public static final int ERROR_LOGOUT_EXPIRED = 1000000005;
    public static final int ERROR_LOGOUT_ID_CHANGED = 1000000006;
    public static final int ERROR_LOGOUT_SIG_EXPIRED = 1000000007;
    public static final int ERROR_LOGOUT_USER_CHANGED = 1000000008;

    public static final int ERROR_SESSION_CONNECT_ERROR = 1000000009;
    public static final int ERROR_SESSION_UNREADY = 1100000000;

    public static final int ERROR_SESSION_FORBIDDEN = 10017;

    public static final int ERROR_SIG_MATCH_ERROR = 70014;

    /**
     * Holds 7015 and 80001; getIgnoredErrorCodes returns this same list object on every call.
     */
    private static final List ignoredErrorCodes = CollectionsKt.q(new Integer[]{7015, 80001});

    public final List getIgnoredErrorCodes() {
        return ignoredErrorCodes;
    }
}
