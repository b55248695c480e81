package com.alvotia.internal;

public final class EmptySuffixEndpoint extends LabeledValue {
    public static final EmptySuffixEndpoint INSTANCE = new EmptySuffixEndpoint();

    public EmptySuffixEndpoint() {
        super((String) LazyStrings.suffixName.getValue(), "");
    }
}
