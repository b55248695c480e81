/*
 * Declares how one tab's item list is cached locally. The outcome comes back as a Success or Error
 * value instead of a failed Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.updatelocal

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface CartWishListUpdateLocalUseCase : UseCase {
    sealed class Response {
        data class Error(val throwable: Throwable) : Response()
        object Success : Response()
    }

    operator fun invoke(tabId: String, list: List<CommonListEntity>?): Single<Response>
}
