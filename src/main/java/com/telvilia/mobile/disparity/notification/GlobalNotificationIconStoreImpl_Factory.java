/*
 * Dagger factory that builds GlobalNotificationIconStoreImpl, which needs no dependencies; get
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
public final class GlobalNotificationIconStoreImpl_Factory implements Factory<GlobalNotificationIconStoreImpl> {
    @Override
    public GlobalNotificationIconStoreImpl get() {
        return newInstance();
    }

    public static GlobalNotificationIconStoreImpl newInstance() {
        return new GlobalNotificationIconStoreImpl();
    }

    /**
     * Holder idiom: the JVM creates the shared factory only when InstanceHolder is first
     * initialized, which makes creation lazy and thread-safe.
     */
    private static final class InstanceHolder {
        static final GlobalNotificationIconStoreImpl_Factory INSTANCE = new GlobalNotificationIconStoreImpl_Factory();
    }
}
