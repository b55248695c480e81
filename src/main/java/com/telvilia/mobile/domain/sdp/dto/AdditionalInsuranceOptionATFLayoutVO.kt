/*
 * Holds the display data for one additional insurance option: styled title, price and description
 * text, icons, checked and enabled flags, an action, a change link, a flex box and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property has a default, so the class can be built with no arguments; reference fields
 * start as null and both flags start as false.
 */
data class AdditionalInsuranceOptionATFLayoutVO(
    val snackBarVO: SnackbarVO? = null,
    val icon: ProductDetailImage? = null,
    val title: List<TextAttributeVO>? = null,
    val titleEndIcon: ProductDetailImage? = null,
    val price: List<TextAttributeVO>? = null,
    val helpIcon: ImageButtonInfo? = null,
    val checked: Boolean = false,
    val enabled: Boolean = false,
    val action: ActionInfo? = null,
    val changeLink: TextButtonInfo? = null,
    val description: List<TextAttributeVO>? = null,
    val flexBox: FlexBoxVO? = null,
    val logging: LoggingVO? = null
) : DTO
