/*
 * Sets every non-hidden push purpose to the given status, emitting one Success or Fail for each
 * purpose.
 */
package com.telvilia.mobile.domain.notification.domain

import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository

import io.reactivex.rxjava3.core.Observable

class UpdateAllPushSettingsOnUseCaseImpl(private val updatePushSettingRepository: UpdatePushSettingRepository) :
    UpdateAllPushSettingsOnUseCase {
    override fun invoke(newStatus: Boolean): Observable<UpdateAllPushSettingsOnUseCase.Result> =
        Observable.fromIterable(PushPurpose.values().filter { !it.isHidden })
            .flatMap<UpdateAllPushSettingsOnUseCase.Result> { purpose ->
                updatePushSettingRepository
                    .updatePushSetting(purpose, newStatus)
                    .map<UpdateAllPushSettingsOnUseCase.Result> { UpdateAllPushSettingsOnUseCase.Result.Success }
                    .toObservable()
                    .onErrorReturnItem(UpdateAllPushSettingsOnUseCase.Result.Fail)
            }.onErrorReturnItem(UpdateAllPushSettingsOnUseCase.Result.Fail)
}
