/*
 * Lists the possible outcomes of an add-to-cart use case as a sealed set of responses.
 */
package com.telvilia.mobile.domain.sdp.data.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.foundation.arch.UseCaseContract

sealed class AddCartResponse : UseCaseContract.Response {
    data class Success(val data: Add2CartResponse) : AddCartResponse()

    data class ProcessNextPage(val nextPage: String) : AddCartResponse()

    /**
     * Holds an overwrite message, an optional retry event, and logging for exposure, confirm and
     * cancel, and every field is nullable.
     */
    data class OverrideCartBundle(
        val overWriteMsg: String?,
        val retryEvent: EventInfo?,
        val exposureLogging: LoggingVO?,
        val confirmLogging: LoggingVO?,
        val cancelLogging: LoggingVO?,
    ) : AddCartResponse()
}
