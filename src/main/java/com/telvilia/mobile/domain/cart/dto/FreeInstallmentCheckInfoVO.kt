/*
 * Holds a checked flag, flex-box contents and logging data for a free-installment check item; by
 * default it is unchecked and the other fields are absent.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class FreeInstallmentCheckInfoVO(
    val isChecked: Boolean = false,
    val contentsFlexBox: FlexBoxVO? = null,
    val logging: LoggingVO? = null
) : VO
