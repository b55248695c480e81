package com.alvotia.internal;

public final class Version2Key extends NamedBase2 {
    public static final Version2Key INSTANCE = new Version2Key();

    public Version2Key() {
        super((String) LazySingletonRegistry.version2Name.getValue());
    }
}
