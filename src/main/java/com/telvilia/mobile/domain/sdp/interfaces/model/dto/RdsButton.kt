/*
 * Carries a button's text, styling and layout settings in a Serializable data class; only text and
 * textExpression can be reassigned, most strings default to empty, and weight defaults to 1.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class RdsButton(
    var text: String? = "",
    var textExpression : List<RichTextItemVO<*>>? = null,
    val style: String? = "",
    val size: String? = "",
    val startIcon: String? = "",
    val endIcon: String? = "",
    val colorStyle: String? = "",
    val tips: List<TextAttributeVO>? = null,
    val status: String? = "",
    val weight: Float? = 1f,
    val verticalPadding: Int? = null,
    val buttonType: ButtonType? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val maxLines: Int? = null,
) : DTO, Serializable {
    /**
     * Java serialization stores enum constants by name, so renaming one breaks buttons serialized
     * earlier.
     */
    enum class ButtonType {
        TEXT_BUTTON,
        CONTAINER_BUTTON;
    }
}
