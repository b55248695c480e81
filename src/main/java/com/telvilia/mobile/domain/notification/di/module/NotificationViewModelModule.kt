/*
 * Hilt module for the ViewModel component that wires the notification-permission and restock
 * interfaces to their implementations, so these objects are created in a ViewModel's graph instead
 * of the app-wide one. Only the permission local data source is @ViewModelScoped; the repository
 * and the two use cases add no scope. The companion object provides a
 * NotificationCenterFragmentModel seeded with the current notification-enabled flag from
 * PushBehavior.
 */
package com.telvilia.mobile.domain.notification.di.module

import com.telvilia.mobile.domain.notification.data.datasource.NotificationPermissionLocalDataSourceImpl
import com.telvilia.mobile.domain.notification.data.repository.RestockNotificationPermissionRepositoryImpl
import com.telvilia.mobile.domain.notification.domain.CheckNotificationPermissionChangeUseCaseImpl
import com.telvilia.mobile.domain.notification.domain.RequestRestockAfterPermissionCheckUseCaseImpl
import com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource.NotificationPermissionLocalDataSource
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.RestockNotificationPermissionRepository
import com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase.CheckNotificationPermissionChangeUseCase
import com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase.RequestRestockAfterPermissionCheckUseCase
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.model.NotificationCenterFragmentModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface NotificationViewModelModule {

    /**
     * One instance per ViewModel: every binding resolved for the same ViewModel that needs
     * NotificationPermissionLocalDataSource gets the same object, and a new ViewModel gets a fresh
     * one.
     */
    @Binds
    @ViewModelScoped
    abstract fun bindNotificationPermissionLocalDataSource(
        impl: NotificationPermissionLocalDataSourceImpl,
    ): NotificationPermissionLocalDataSource

    @Binds
    abstract fun bindNotificationPermissionRepository(
        impl: RestockNotificationPermissionRepositoryImpl

    ): RestockNotificationPermissionRepository

    @Binds
    abstract fun bindCheckNotificationChangeUseCase(impl: CheckNotificationPermissionChangeUseCaseImpl): CheckNotificationPermissionChangeUseCase

    @Binds
    abstract fun bindRequestRestockAfterPermissionCheckUseCase(impl: RequestRestockAfterPermissionCheckUseCaseImpl): RequestRestockAfterPermissionCheckUseCase

    companion object {
        /**
         * NotificationCenterFragmentModel을 생성하여 제공
         */
        @Provides
        fun createNotificationCenterFragmentModel(pushBehavior: PushBehavior): NotificationCenterFragmentModel {
            // The flag is read when the model is provided; since this provider is unscoped, each
            // injection reads PushBehavior again rather than reusing an earlier value.
            return NotificationCenterFragmentModel(pushBehavior.isNotificationEnabled)
        }
    }
}
