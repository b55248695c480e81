package com.alvotia.internal;

public final class DefaultSpec extends LabeledValue {
    public static final DefaultSpec INSTANCE = new DefaultSpec();

    public DefaultSpec() {
        super((String) LazyHolder.NAME.getValue(), (String) LazyHolder.VALUE.getValue());
    }
}
