/*
 * Holds the images and styled texts shown in a brand validation popup; every field is nullable and
 * defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.DTO

data class BrandValidationPopupDto(
        val brandLogo: ProductDetailImage? = null,
        val brandImage: ProductDetailImage? = null,
        val brandNameTitle: RdsTextViewVO? = null,
        val brandLink: RdsTextViewVO? = null
) : DTO
