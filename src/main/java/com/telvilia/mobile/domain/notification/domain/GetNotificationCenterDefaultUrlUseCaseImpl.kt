/*
 * Builds the notification-center URL by combining three repository lookups and appending them as
 * query parameters to the landing URL.
 */
package com.telvilia.mobile.domain.notification.domain

import android.net.Uri
import com.telvilia.mobile.domain.notification.data.repository.NotificationCenterRepository

import io.reactivex.rxjava3.core.Single

class GetNotificationCenterDefaultUrlUseCaseImpl(
    private val repository: NotificationCenterRepository
) : GetNotificationCenterDefaultUrlUseCase {

    override fun invoke(params: GetNotificationCenterDefaultUrlUseCase.Params) =
        Single.zip(
            repository.getNotificationCenterLastViewedAt(),
            repository.getNotificationCenterLandingUrl(params.defaultUrl),
            repository.getNotificationShowTraining(),
        ) { lastViewedAt, defaultUrl, isShowTraining ->
            Uri.parse(defaultUrl)
                .buildUpon()
                .appendQueryParameter("lastViewedAt", lastViewedAt)
                .appendQueryParameter("systemNoti", params.isNotificationEnabled.toString())
                .appendQueryParameter("isShowTraining", isShowTraining.toString())
                .toString()
        }
}
