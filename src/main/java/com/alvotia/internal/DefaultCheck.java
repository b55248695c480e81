package com.alvotia.internal;

public final class DefaultCheck extends NamedBase {
    public static final DefaultCheck INSTANCE = new DefaultCheck();

    public DefaultCheck() {
        super((String) LazyHolder.CHECK_NAME.getValue());
    }
}
