package com.alvotia.internal;

public final class DefaultEndpoint2 extends LabeledValue {

    public static final DefaultEndpoint2 INSTANCE = new DefaultEndpoint2();

    public DefaultEndpoint2() {
        super((String) LazyStrings.defaultName.getValue(), (String) LazyStrings.defaultValue.getValue());
    }
}
