/*
 * One product row in the sheet, with an optional image and price text. It is Serializable because
 * it travels inside the sheet's data.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TnplProductItemVO(
    val image: ImageVO? = null,
    val priceInfo: RdsTextViewVO? = null
) : VO, Serializable
