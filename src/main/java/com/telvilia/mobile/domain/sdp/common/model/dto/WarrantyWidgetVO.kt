/*
 * Holds the data for one warranty widget: an optional header, warranty and insurance details that
 * share the WarrantyInfoVO type, and logging data, all nullable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class WarrantyWidgetVO (
        val header: HeaderVO?,
        val warrantyInfo: WarrantyInfoVO?,
        val insuranceInfo: WarrantyInfoVO?,
        val logging: LoggingVO?) : VO, Serializable {
}
