/*
 * Checkbox state tied to vendor, product and item ids; isChecked is the only mutable field and
 * defaults to true.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class BTCRdsCheckBox(
    var isChecked: Boolean? = true,
    val vendorId: String? = null,
    val productId: String? = null,
    val vendorItemId: String? = null,
    val itemId: String? = null,
    val logging: LoggingVO? = null
) : DTO
