/*
 * Carries an optional button title plus layout in either of two formats, the older flexBox being
 * deprecated in favour of sduiFlexBox.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class ResultDataVO(
    val buttonTitle: String? = null,
    @Deprecated("Please use sduiFlexBox")
    val flexBox: FlexBoxVO? = null,
    val sduiFlexBox: UDynamicLayoutVO? = null
): VO
