/*
 * Abstract base for startup initializers producing Unit whose dependency list is fixed empty:
 * dependencies() is final, so subclasses cannot declare any.
 */
package com.telvilia.mobile.startup.initializer;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public abstract class IndependentInitializer implements Initializer<Unit> {
    @NonNull
    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.emptyList();
    }
}
