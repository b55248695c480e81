/*
 * Carries the optional pieces of a delivery-option banner as one immutable value that can stand
 * wherever a BaseItemDTO is expected.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Every property has a default, so an empty constructor call works; only the deadline defaults to
 * 0 instead of null, so an unset deadline and an explicit null differ.
 */
data class WowDeliveryOptionBannerDTO(
    val image: ProductDetailImage? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val benefitLabel: ContainerButtonVO? = null,
    val action: ActionInfo? = null,
    val countDown: CountDownInfo? = null,
    val orderDeadlineEpochSeconds: Long? = 0,
    val style: StyleVO? = null,
) : BaseItemDTO()
