/*
 * Contract for turning a list entity into a product link URI plus parameters, with optional size,
 * for a given request source.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.producturi

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface ProductLinkUriUseCase : UseCase {
    open fun invoke(
        commonListEntity: CommonListEntity,
        width: String?,
        height: String?,
        requestSourceType: RequestSourceType
    ): Single<Response>

    sealed class Response {
        data class Success(val url: String, val paramMap: Map<String, String>) : Response()
        // Fail carries no reason, so callers cannot tell why no link was produced.
        object Fail : Response()
    }
}
