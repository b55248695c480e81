/*
 * Stores a restock URL, then either requests the restock notification at once when permission is
 * held, or tells the caller to show a permission popup.
 */
package com.telvilia.mobile.domain.notification.domain

import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.RestockNotificationPermissionRepository
import com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase.RequestRestockAfterPermissionCheckUseCase

import io.reactivex.rxjava3.core.Single

class RequestRestockAfterPermissionCheckUseCaseImpl(private val repository: RestockNotificationPermissionRepository) :
    RequestRestockAfterPermissionCheckUseCase {
    override fun invoke(params: RequestRestockAfterPermissionCheckUseCase.Params): Single<RequestRestockAfterPermissionCheckUseCase.Result> {
        // Saving happens before the permission check so that invokeAfterCancel, and the
        // permission-change use case through getSavedUrl, can reuse this URL after the popup.
        repository.saveUrl(params.restockUrl)
        return if (repository.hasPermission()) {
            Single.just(RequestRestockAfterPermissionCheckUseCase.Result.RequestRestockNotification(params.restockUrl))
        } else {
            Single.just(RequestRestockAfterPermissionCheckUseCase.Result.ShowPermissionPopup)
        }
    }

    /**
     * Proceeds with the restock request using the last saved URL, without checking permission
     * again.
     */
    override fun invokeAfterCancel(): Single<RequestRestockAfterPermissionCheckUseCase.Result> {
        return Single.just(
            RequestRestockAfterPermissionCheckUseCase.Result.RequestRestockNotification(
                repository.getSavedUrl()
            )
        )
    }
}
