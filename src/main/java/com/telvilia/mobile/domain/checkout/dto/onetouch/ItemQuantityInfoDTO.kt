/*
 * Carries an item's buyable and current quantities, a refresh URL with request data, and optional
 * snackbar and logging.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * All properties are optional; only shouldSyncQuantity defaults to false instead of null.
 */
data class ItemQuantityInfoDTO(
    val buyableQuantity: Int? = null,
    val currentQuantity: Int? = null,
    val refreshUrl: String? = null,
    val requestData: Map<String, Any>? = null,
    val snackBar: SnackbarVO? = null,
    val logging: LoggingVO? = null,
    val shouldSyncQuantity: Boolean? = false
) : DTO
