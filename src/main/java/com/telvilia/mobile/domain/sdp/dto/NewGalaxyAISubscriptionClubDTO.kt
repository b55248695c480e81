/*
 * Groups a title, image, rich-text description, flex-box content, snackbar, style and buttons into
 * one BaseItemDTO subclass, each nullable with a null default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper

/**
 * seeMore and bottomButton are var, so they can be replaced after construction; because data-class
 * equals and hashCode include them, doing so changes equality and hashing.
 */
data class NewGalaxyAISubscriptionClubDTO (
    val disable: Boolean? = null,
    var seeMore: TextButtonVO? = null,
    val snackBarVO: SnackbarVO? = null,
    val titleDescription: List<RichTextItemVO<*>>? = null,
    val titleImage: ProductDetailImage? = null,
    val contentDetails: FlexBoxVO? = null,
    val bottomFlexBox: FlexBoxVO? = null,
    var bottomButton: RdsButtonWrapper? = null,
    val style: ComponentStyleVO? = null,
) : BaseItemDTO()
