/*
 * Holds one attribute section's type, text entries, icon and action type as a serializable value
 * object; every field is nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AttributeSectionVO(
        val type: String?,
        val text: List<TextAttributeVO>?,
        val icon: ImageVO?,
        val actionType: AttributeActionType?
) : Serializable, VO
