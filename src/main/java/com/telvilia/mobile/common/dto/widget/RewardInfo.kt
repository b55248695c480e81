/*
 * Carries reward details as optional values: an image URL or image object, a popup template,
 * product data, a list of rich text items and an action.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property defaults to null, and unlike the other types shown, this class does not implement
 * Serializable.
 */
data class RewardInfo(
    val imageUrl: String? = null,
    val popupInfo: PopupTemplateVO? = null,
    val productInfo: ProductVitaminEntity? = null,
    val image: ImageVO? = null,
    val textExpression: List<RichTextItemVO<Any>>? = null,
    val action: ActionVO<Any>? = null
) : VO
