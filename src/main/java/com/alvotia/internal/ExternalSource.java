package com.alvotia.internal;

public final class ExternalSource extends NamedEntity {
    public static final ExternalSource INSTANCE = new ExternalSource();

    public ExternalSource() {
        super("external");
    }
}
