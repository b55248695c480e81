package com.alvotia.internal;

public final class SourceResultUnknown extends ConstantsHolder {
    public static final SourceResultUnknown instance = new SourceResultUnknown();

    public SourceResultUnknown() {
        super();
        String value = (String) LazySingletonRegistry.sourceResultUnknownName.getValue();
    }
}
