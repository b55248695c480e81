/*
 * Models a checkout agreement selector whose content is a sealed SelectContent; Checkbox is the
 * variant declared here. Each variant passes a fixed type string to the base and supplies its own
 * click and update-parameter info.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * selectContent is a var, so the chosen content can be replaced after construction.
 */
@SubData(type = "CHECKOUT_AGREEMENT_SELECT")
data class CheckoutAgreementSelectVO(
    var selectContent: SelectContent? = null
) : Data(), VO {

    /**
     * The type string is set by each subclass's constructor call; Checkbox, for example, passes
     * "checkbox".
     */
    sealed class SelectContent(val type:String): VO, Serializable {

        data class Checkbox(
            val label: List<RichTextItemVO<*>>? = null,
            val isChecked: Boolean = false,
            val labelGap: Int = DEFAULT_LABEL_GAP,
            override val clickableInfo: ClickableInfo? = null,
            override val updateParamInfo: UpdateParamInfo? = null,
        ) : SelectContent(TYPE_CHECKBOX) {
            companion object {
                /**
                 * A checkbox built without a labelGap gets a gap of 8.
                 */
                private const val DEFAULT_LABEL_GAP = 8
            }
        }

        /**
         * Every subclass must override both properties; Checkbox takes them as constructor
         * parameters that default to null.
         */
        abstract val clickableInfo: ClickableInfo?

        abstract val updateParamInfo: UpdateParamInfo?

        companion object {
            private const val TYPE_CHECKBOX = "checkbox"
        }
    }
}
