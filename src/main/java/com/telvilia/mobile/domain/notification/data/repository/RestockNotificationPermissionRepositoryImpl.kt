/*
 * Passes restock permission checks and the saved URL straight through to the local permission data
 * source.
 */
package com.telvilia.mobile.domain.notification.data.repository

import com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource.NotificationPermissionLocalDataSource
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.RestockNotificationPermissionRepository

class RestockNotificationPermissionRepositoryImpl(private val localDataSource: NotificationPermissionLocalDataSource) :
    RestockNotificationPermissionRepository {

    override fun getSavedUrl(): String? = localDataSource.getUrl()

    /**
     * The vendorItemId argument is stored as the URL and is what getSavedUrl later returns.
     */
    override fun saveUrl(vendorItemId: String?) = localDataSource.setUrl(vendorItemId)

    override fun hasPermission(): Boolean = localDataSource.hasPermission()

    /**
     * With NotificationPermissionLocalDataSourceImpl, each call consumes the off-to-on change, so
     * two calls in a row can return true and then false.
     */
    override fun isUserEnableNotification(): Boolean = localDataSource.isUserEnableNotification()
}
