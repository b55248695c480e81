/*
 * Declares a use case that maps a nullable restock URL to one outcome: request a restock
 * notification with a URL, or show a permission popup.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import io.reactivex.rxjava3.core.Single

interface RequestRestockAfterPermissionCheckUseCase : SingleUseCase<RequestRestockAfterPermissionCheckUseCase.Params, RequestRestockAfterPermissionCheckUseCase.Result> {
    data class Params(val restockUrl: String?)

    sealed interface Result {
        data class RequestRestockNotification(val url: String?) : Result
        /**
         * A singleton with no data, unlike the notification result.
         */
        object ShowPermissionPopup : Result
    }

    fun invokeAfterCancel(): Single<Result>
}
