/*
 * Dagger factory for HandleBarNotificationToast: get() delegates to newInstance(), which calls the
 * no-argument constructor, so each call yields a fresh object and nothing is cached.
 */
package com.telvilia.mobile.domain.sdp.di.wiringservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandleBarNotificationToast_Factory implements Factory<HandleBarNotificationToast> {
    @Override
    public HandleBarNotificationToast get() {
        return newInstance();
    }

    public static HandleBarNotificationToast newInstance() {
        return new HandleBarNotificationToast();
    }

    /**
     * The JVM initializes this holder only on first access, so its single factory instance is
     * created lazily.
     */
    private static final class InstanceHolder {
        static final HandleBarNotificationToast_Factory INSTANCE = new HandleBarNotificationToast_Factory();
    }
}
