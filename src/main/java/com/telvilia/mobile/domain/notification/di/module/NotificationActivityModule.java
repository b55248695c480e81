/*
 * Hilt module installed in the activity component. It binds two interfaces to their
 * implementations, so an activity-level injection site that asks for either interface receives the
 * matching Impl class.
 */
package com.telvilia.mobile.domain.notification.di.module;

import com.telvilia.mobile.domain.notification.badge.inbox.CartCountObserverImpl;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate;
import com.telvilia.mobile.domain.notification.view.NotificationPermissionPopupViewDelegateImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface NotificationActivityModule {
    @Binds
    @NotNull
    CartCountObserver bindCartCountObserver(@NotNull CartCountObserverImpl delegate);

    @Binds
    @NotNull
    NotificationPermissionPopupViewDelegate bindNotificationPermissionPopupViewDelegate(@NotNull NotificationPermissionPopupViewDelegateImpl delegate);
}
