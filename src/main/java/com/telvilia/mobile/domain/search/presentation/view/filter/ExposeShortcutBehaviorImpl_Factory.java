/*
 * Builds ExposeShortcutBehaviorImpl for Dagger. The empty scope and qualifier metadata mean
 * nothing is cached, and get() returns a fresh object on every call.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExposeShortcutBehaviorImpl_Factory implements Factory<ExposeShortcutBehaviorImpl> {

    /**
     * Holds one shared factory, created when INSTANCE is first accessed.
     */
    private static final class InstanceHolder {
        static final ExposeShortcutBehaviorImpl_Factory INSTANCE = new ExposeShortcutBehaviorImpl_Factory();
    }

    public static ExposeShortcutBehaviorImpl newInstance() {
        return new ExposeShortcutBehaviorImpl();
    }

    @Override
    public ExposeShortcutBehaviorImpl get() {
        return newInstance();
    }
}
