/*
 * Carries an optional expand button and an optional collapse button as a serializable value
 * object.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ReviewRepurchaseProductsButtonVO(
    val expandButton: ButtonVO? = null,
    val collapseButton: ButtonVO? = null
) : VO, Serializable
