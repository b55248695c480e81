/*
 * Carries the result of an add-to-cart request: whether the cart is overwritten and its message,
 * item count and id, follow-up URLs and page hints, several logging payloads, snackbar and action
 * info, and a per-entity list of quantities. Every property is nullable and defaults to null, so
 * an instance can be built with any subset of fields.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class Add2CartResponse(
    val isOverWriteCart: Boolean? = null,
    val overWriteMsg: String? = null,
    val retryEvent: EventInfo? = null,
    val sid: String? = null,
    val cartItemCount: String? = null,
    val cartItemId: Long? = null,
    val pacUrl: String? = null,
    val pacRequest: Any? = null,
    val logging: LoggingVO? = null,
    val cancelLogging: LoggingVO? = null,
    val confirmLogging: LoggingVO? = null,
    val preLandingContext: String? = null,
    val nextNativePage: String? = null,
    val snackBar: SnackbarVO? = null,
    val action: ActionInfo? = null,
    val implicitLog: ImplicitLogData? = null,
    val asyncParallelRefreshInfo: ActionInfo? = null,
    val thresholdLink: String? = null,
    val entityList: List<Add2CartEntityItem>? = null
) : DTO, ImplicitLogDataProvider {

    /**
     * Hands back the implicitLog property unchanged, so it yields null whenever that field was not
     * set.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog

    data class Add2CartEntityItem(
        val quantity: Int? = null,
        val maximumBuyForPerson: Int? = null
    ) : VO
}
