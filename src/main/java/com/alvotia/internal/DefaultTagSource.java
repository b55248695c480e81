package com.alvotia.internal;

public final class DefaultTagSource extends ConnectionState {
    public static final DefaultTagSource INSTANCE = new DefaultTagSource();

    public DefaultTagSource() {
        super((String) LazyStrings.defaultTag.getValue());
    }
}
