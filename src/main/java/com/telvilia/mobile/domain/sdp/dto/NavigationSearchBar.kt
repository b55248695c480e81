/*
 * Bundles layout, action, logging and identifier values into one immutable value object
 * implementing VO; every property is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

/**
 * Any property may be omitted; flexBoxData is marked deprecated in favour of sduiFlexBoxData but
 * can still be set, so both layouts may be present together.
 */
data class NavigationSearchBar(
    @Deprecated("Please use sduiFlexBoxData")
    val flexBoxData: FlexBoxVO? = null,
    val sduiFlexBoxData: UDynamicLayoutVO? = null,
    val action: ActionInfo? = null,
    val logging: LoggingVO? = null,
    val previousKeyword: String? = null,
    val previousCategoryId: String? = null,
    val sdpVisitKey: String? = null,
    val searchId: String? = null,
    val productId: Long? = null,
    val itemId: Long? = null,
    val vendorItemId: Long? = null,
) : VO
