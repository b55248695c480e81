/*
 * Dagger factory that calls the no-argument ResultShortcutBehaviorImpl constructor; nothing is
 * scoped, so each get() or newInstance() call yields a separate instance.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResultShortcutBehaviorImpl_Factory implements Factory<ResultShortcutBehaviorImpl> {

    /**
     * Initialised lazily on first use of INSTANCE, and holds the single factory object this class
     * shares.
     */
    private static final class InstanceHolder {
        static final ResultShortcutBehaviorImpl_Factory INSTANCE = new ResultShortcutBehaviorImpl_Factory();
    }

    public static ResultShortcutBehaviorImpl newInstance() {
        return new ResultShortcutBehaviorImpl();
    }

    @Override
    public ResultShortcutBehaviorImpl get() {
        return newInstance();
    }
}
