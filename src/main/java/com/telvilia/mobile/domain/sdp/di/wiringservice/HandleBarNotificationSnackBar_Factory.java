/*
 * Dagger factory for HandleBarNotificationSnackBar: get() delegates to newInstance(), which calls
 * the no-argument constructor, so each call yields a fresh object and nothing is cached.
 */
package com.telvilia.mobile.domain.sdp.di.wiringservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HandleBarNotificationSnackBar_Factory implements Factory<HandleBarNotificationSnackBar> {
    @Override
    public HandleBarNotificationSnackBar get() {
        return newInstance();
    }

    public static HandleBarNotificationSnackBar newInstance() {
        return new HandleBarNotificationSnackBar();
    }

    /**
     * The JVM initializes this holder only on first access, so its single factory instance is
     * created lazily.
     */
    private static final class InstanceHolder {
        static final HandleBarNotificationSnackBar_Factory INSTANCE = new HandleBarNotificationSnackBar_Factory();
    }
}
