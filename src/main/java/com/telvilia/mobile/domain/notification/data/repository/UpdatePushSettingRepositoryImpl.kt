/*
 * Forwards push-setting updates to the data source without changing the arguments or the result.
 */
package com.telvilia.mobile.domain.notification.data.repository

import com.telvilia.mobile.domain.notification.data.datasource.UpdatePushSettingDataSource
import com.telvilia.mobile.domain.notification.interfaces.model.PushPurpose
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository

import io.reactivex.rxjava3.core.Single

class UpdatePushSettingRepositoryImpl(private val dataSource: UpdatePushSettingDataSource) : UpdatePushSettingRepository {

    /**
     * Errors from UpdatePushSettingDataSourceImpl, such as ApiError on a non-success code, reach
     * subscribers through this Single unchanged.
     */
    override fun updatePushSetting(purpose: PushPurpose, agreement: Boolean): Single<*> {
        return dataSource.updatePushSetting(purpose, agreement)
    }
}
