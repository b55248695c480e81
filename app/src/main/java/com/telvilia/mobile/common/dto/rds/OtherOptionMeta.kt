/*
 * Holds optional attribute and link metadata; it is Serializable as well as a VO.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field has a default, and isOTLinkEligible starts as false rather than null.
 */
data class OtherOptionMeta(
        val attributeCount: Int? = null,
        val attributeOriginalName: String? = null,
        val attributeTransferName: String? = null,
        val otLinkLabelText: String? = null,
        val otLinkButtonStyle: String? = null,
        val isOTLinkEligible: Boolean? = false
) : Serializable, VO
