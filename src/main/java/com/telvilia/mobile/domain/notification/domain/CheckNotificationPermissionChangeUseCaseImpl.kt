/*
 * Reacts to a possible change in notification permission. When notifications are enabled, it turns
 * the restock push setting on and reports OnReceivedPermission with the saved URL, whether or not
 * the update succeeds. Otherwise it reports DoNothing.
 */
package com.telvilia.mobile.domain.notification.domain

import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.RestockNotificationPermissionRepository
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository
import com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase.CheckNotificationPermissionChangeUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Single

class CheckNotificationPermissionChangeUseCaseImpl(
    private val restockPermissionRepository: RestockNotificationPermissionRepository,
    private val updatePushSettingRepository: UpdatePushSettingRepository
) : CheckNotificationPermissionChangeUseCase {
    override fun invoke(params: VoidRequest): Single<Result> =
        if (restockPermissionRepository.isUserEnableNotification()) {
            updateRestockPushSetting()
                .map<Result> { Result.OnReceivedPermission(restockPermissionRepository.getSavedUrl()) }
                .onErrorReturnItem(
                    Result.OnReceivedPermission(restockPermissionRepository.getSavedUrl())
                )
        } else {
            Single.just(Result.DoNothing)
        }

    private fun updateRestockPushSetting(): Single<Int> {
        return updatePushSettingRepository.updatePushSetting(
            PushPurpose.RESTOCK_NOTIFICATION, true
        )
    }
}
