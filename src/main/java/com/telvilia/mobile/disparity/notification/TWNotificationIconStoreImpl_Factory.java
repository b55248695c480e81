/*
 * Dagger factory that builds TWNotificationIconStoreImpl, which needs no dependencies; get
 * delegates to newInstance, so each call creates a fresh instance.
 */
package com.telvilia.mobile.disparity.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TWNotificationIconStoreImpl_Factory implements Factory<TWNotificationIconStoreImpl> {
    @Override
    public TWNotificationIconStoreImpl get() {
        return newInstance();
    }

    public static TWNotificationIconStoreImpl newInstance() {
        return new TWNotificationIconStoreImpl();
    }

    /**
     * Holder idiom: the JVM creates the shared factory only when InstanceHolder is first
     * initialized, which makes creation lazy and thread-safe.
     */
    private static final class InstanceHolder {
        static final TWNotificationIconStoreImpl_Factory INSTANCE = new TWNotificationIconStoreImpl_Factory();
    }
}
