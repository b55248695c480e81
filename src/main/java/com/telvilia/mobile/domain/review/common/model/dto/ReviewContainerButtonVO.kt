/*
 * Adds a nullable, mutable width to ContainerButtonVO; the generated equals and hashCode compare
 * only width, not inherited properties.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewContainerButtonVO(
    var width: Int? = null
) : ContainerButtonVO(), VO
