/*
 * Abstract base for startup initializers producing Unit; it starts with no dependencies, and
 * subclasses may override dependencies() to declare some.
 */
package com.telvilia.mobile.startup.initializer;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class DependentInitializer implements Initializer<Unit> {
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.emptyList();
    }
}
