/*
 * Gathers the parts of an IM error through setters and turns them into one exception in build. It
 * makes an ImActionException when an action is set, an ImSessionException when only a session id
 * is set, and otherwise a plain ImException. build reads but never changes the fields, so repeated
 * calls give new exceptions with the same values.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im.error;

import com.telvilia.mobile.domain.livestream.liveroom.im.ImActionStep;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImExceptionBuilder {

    private ImActionStep action;

    private String sessionId;

    private Integer code;

    private Throwable cause;

    private String message;

    private Integer originalCode;

    private Function1 configurer;

    public final ImActionStep getAction() {
        return this.action;
    }

    public final void setAction(@Nullable ImActionStep va) {
        this.action = va;
    }

    public final void setCode(@Nullable Integer va) {
        this.code = va;
    }

    public final void setCause(@Nullable Throwable va) {
        this.cause = va;
    }

    public final void setMessage(@Nullable String va) {
        this.message = va;
    }

    public final void setOriginalCode(@Nullable Integer va) {
        this.originalCode = va;
    }

    public final void setSessionId(@Nullable String va) {
        this.sessionId = va;
    }

    @NotNull
    public final ImException build() {
        // code and originalCode fall back to each other, then to -1
        Integer code = this.code;
        int code1;
        // Example: code unset and originalCode 42 gives code1 42; both unset gives -1.
        if (code == null && (code = this.originalCode) == null) {
            code1 = -1;
        } else {
            code1 = code;
        }

        Integer originalCode = this.originalCode;
        int originalCode1 = -1;
        // Example: code 7 with no originalCode gives originalCode1 7, so the two ints end up equal
        // unless both were set.
        if (originalCode != null || (originalCode = this.code) != null) {
            originalCode1 = originalCode;
        }

        String message = this.message;
        // An empty message counts as missing and falls back to the cause's non-empty message, else
        // to an empty string, so it is never null.
        if (message == null || message.length() == 0) {
            Throwable cause = this.cause;
            String causeMessage = cause != null ? cause.getMessage() : null;
            message = causeMessage != null && causeMessage.length() != 0 ? causeMessage : "";
        }

        ImException exception;
        // The action takes precedence: with both action and session id set, the result is an
        // ImActionException and the session id is not stored.
        if (this.action != null) {
            ImActionException actionException = new ImActionException(code1, message, this.cause);
            actionException.setAction$domain_livestream_release(this.action);
            exception = actionException;
        } else if (this.sessionId != null) {
            ImSessionException sessionException = new ImSessionException(code1, message, this.cause);
            sessionException.setSessionId$domain_livestream_release(this.sessionId);
            exception = sessionException;
        } else {
            exception = new ImException(code1, message, this.cause);
        }

        exception.setOriginalCode$domain_livestream_release(originalCode1);
        Function1 configurer = this.configurer;
        if (configurer != null) {
            configurer.invoke(exception);
        }

        return exception;
    }
}
