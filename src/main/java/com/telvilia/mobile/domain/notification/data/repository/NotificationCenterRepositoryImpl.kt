/*
 * Wraps each notification-center setting from the local data source in a Single.
 */
package com.telvilia.mobile.domain.notification.data.repository

import com.telvilia.mobile.domain.notification.data.datasource.NotificationCenterLocalDataSource

import io.reactivex.rxjava3.core.Single

class NotificationCenterRepositoryImpl(private val dataSource: NotificationCenterLocalDataSource) :
    NotificationCenterRepository {

    /**
     * The value is read when this method is called, not when the Single is subscribed, because
     * Single.just takes an already computed value.
     */
    override fun getNotificationShowTraining(): Single<*> = Single.just(dataSource.getNotificationShowTraining())

    override fun getNotificationCenterLandingUrl(defaultLandingUrl: String): Single<*> =
        Single.just(dataSource.getNotificationCenterLandingUrl(defaultLandingUrl))

    override fun getNotificationCenterLastViewedAt(): Single<*> =
        Single.just(dataSource.getNotificationCenterLastViewedAt())
}
