package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

public final class CallbackRegistry extends TokenRequestHandler {
    public static final String primaryKey;
    public static final String secondaryKey;

    static {
        primaryKey = (String) LazySingletonRegistry.callbackPrimaryKey.getValue();
        secondaryKey = (String) LazySingletonRegistry.callbackSecondaryKey.getValue();
    }

    @Override // com.alvotia.internal.TokenRequestHandler
    public final void requestToken(Function1 callback) {
        super.requestToken(new ResultForwarder((CallbackResultAdapter) callback));
    }
}
