package com.alvotia.internal;

public final class ReasonException extends BaseSdkException {
    public ReasonException(String reason) {
        super("Reason: ".concat(reason));
    }

}
