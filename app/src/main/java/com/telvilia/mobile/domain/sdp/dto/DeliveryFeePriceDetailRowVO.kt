/*
 * Describes one price row of that popup, with title, subtitle and value each as a nullable list of
 * rich-text items.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class DeliveryFeePriceDetailRowVO(
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val value: List<RichTextItemVO<*>>? = null
) : VO
