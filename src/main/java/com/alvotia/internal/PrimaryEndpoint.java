package com.alvotia.internal;

public final class PrimaryEndpoint extends LabeledValue {
    public static final PrimaryEndpoint INSTANCE = new PrimaryEndpoint();

    public PrimaryEndpoint() {
        super((String) LazyStrings.primaryName.getValue(), (String) LazyStrings.primaryUrl.getValue());
    }
}
