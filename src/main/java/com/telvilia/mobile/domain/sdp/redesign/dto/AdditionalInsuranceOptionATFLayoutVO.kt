/*
 * Display data for one additional insurance option: an icon, a help button, styled title, price
 * and description text, a change link, an action and logging data, plus checked and enabled flags
 * that both default to false.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class AdditionalInsuranceOptionATFLayoutVO(
    val icon: ProductDetailImage? = null,
    val helpIcon: ImageButtonInfo? = null,
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val action: ActionInfo? = null,
    val changeLink: TextButtonInfo? = null,
    val description: List<TextAttributeVO>? = null,
    val logging: LoggingVO? = null
) : DTO
