/*
 * Describes one selectable insurance option: its vendor item id, styled title, price and
 * description text, a checked flag and an optional action.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * A plain class rather than a data class, so equality and hashing are by reference.
 */
class InsuranceRecommendOption(
    val vendorItemId: Long = 0,
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null,
    var checked: Boolean = false,
    var action: ActionInfo? = null
) : DTO
