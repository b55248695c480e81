/*
 * Sealed load states: Prepare wraps the request, RawResponse keeps the request and its list
 * together, Success keeps only the list, and Error wraps the throwable.
 */
package com.telvilia.mobile.domain.home.dto.homelist

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.dto.VO

sealed class State {
    data class Prepare(val data: Request): State(), VO

    data class RawResponse(val request: Request, val response: DealListVO): State(), VO
    data class Success(val data: DealListVO): State(), VO

    data class Error(val error: Throwable): State(), VO
}
