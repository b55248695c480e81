/*
 * Pairs a nullable request url with an optional ContainerButtonVO for success, and both default to
 * null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class CtaDownloadCouponRequestDataVO(
    val url: String? = null,
    val successContainerButton: ContainerButtonVO? = null
) : VO
