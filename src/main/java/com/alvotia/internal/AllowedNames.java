package com.alvotia.internal;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AllowedNames {
    public static final String DEFAULT_NAME = (String) LazySingletonRegistry.allowedNameDefault.getValue();
    public static final Set ALLOWED_NAMES = SetsKt.setOf(new String[]{(String) LazySingletonRegistry.allowedNameA.getValue(), (String) LazySingletonRegistry.allowedNameB.getValue(), (String) LazySingletonRegistry.allowedNameC.getValue(), (String) LazySingletonRegistry.allowedNameD.getValue()});
    public final JsonConfig settings;

    public AllowedNames(JsonConfig settings) {
        super();
        this.settings = settings;
    }
}
