/*
 * Dagger factory for ProgressNotificationManagerImpl. get pulls an application context and a
 * notification icon store from its two providers on every call and passes them to newInstance,
 * which calls the constructor, so each get returns a new instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;

import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProgressNotificationManagerImpl_Factory implements Factory<ProgressNotificationManagerImpl> {
    private Provider<Context> contextProvider;

    private Provider<NotificationIconStore> iconStoreProvider;

    /**
     * Can be called directly with ready dependencies, bypassing the providers.
     */
    public static ProgressNotificationManagerImpl newInstance(Context context,
                                                              NotificationIconStore notificationIconStore) {
        return new ProgressNotificationManagerImpl(context, notificationIconStore);
    }

    @Override
    public ProgressNotificationManagerImpl get() {
        return newInstance(
            this.contextProvider.get(),
            this.iconStoreProvider.get()
        );
    }
}
