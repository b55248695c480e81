/*
 * Holds one bottom sheet's content as an immutable value: two rich-text lists, a head image, two
 * InvalidCouponItem rows, a container button and logging data.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a partial payload still constructs, and
 * callers must null-check each part before use.
 */
data class FirstPurchaseInvalidCouponBottomSheetVO(val title: List<RichTextItemVO<*>>? = null,
                                                   val headImage: ImageVO? = null,
                                                   val subTitle: List<RichTextItemVO<*>>? = null,
                                                   val lowPriceTip: InvalidCouponItem? = null,
                                                   val fastDelivery: InvalidCouponItem? = null,
                                                   val continueBtn: ContainerButtonVO? = null,
                                                   val logging: LoggingVO? = null) : VO, Serializable
