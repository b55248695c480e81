/*
 * When the restock permission repository reports that the user enabled notifications, turns on the
 * restock push setting and answers with that repository's saved item; otherwise it answers
 * DoNothing. The Int from the update is ignored. A failed update still yields
 * OnReceivedPermission, so the caller gets the saved item whether or not the setting was stored.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase.Result.DoNothing
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase.Result.OnReceivedPermission
import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class CheckNotificationPermissionChangeWithCartItemUseCaseImpl(
    private val restockPermissionRepository: CartRestockNotificationPermissionRepository,
    private val updatePushSettingRepository: UpdatePushSettingRepository,
) : CheckNotificationPermissionChangeWithCartItemUseCase {

    private fun enableRestockPushSetting(): Single<Int> {
        return updatePushSettingRepository.updatePushSetting(PushPurpose.RESTOCK_NOTIFICATION, true)
    }

    override operator fun invoke(params: VoidRequest): Single<CheckNotificationPermissionChangeWithCartItemUseCase.Result> {
        return if (restockPermissionRepository.isUserEnableNotification) {
            // The map lambda reads savedItem when the update emits, but the onErrorReturnItem
            // argument is built right away when invoke runs, so the two paths may carry different
            // items if savedItem changes in between.
            enableRestockPushSetting()
                .map { OnReceivedPermission(restockPermissionRepository.savedItem) as CheckNotificationPermissionChangeWithCartItemUseCase.Result }
                .onErrorReturnItem(OnReceivedPermission(restockPermissionRepository.savedItem))
        } else {
            // No push setting is touched when notifications are off.
            Single.just(DoNothing)
        }
    }
}
