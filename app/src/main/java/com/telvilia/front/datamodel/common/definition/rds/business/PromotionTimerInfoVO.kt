/*
 * Serializable data for a promotion timer: rich-text lists before and after the countdown, an
 * optional flex box for the prefix, a benefit type, a nested style, a logging payload and a
 * system-font setting kept as a string. Instances are built empty and filled later, or set in one
 * call through the eight-argument constructor.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class PromotionTimerInfoVO: Serializable {

    var prefixTitle: List<RichTextItemVO<*>>? = null
    var prefixFlexbox: FlexBoxVO? = null
    /**
     * A Long that defaults to 0L; nothing here keeps it non-negative.
     */
    var countDownMillis: Long = 0L
    var suffixTitle: List<RichTextItemVO<*>>? = null
    var benefitType: String? = null
    var style: PromotionTimerInfoStyleVO? = null
    var logging: Any? = null
    var applySystemFontSize: String? = null

    constructor() {}

    constructor(prefixTitle: List<RichTextItemVO<*>>?, prefixFlexbox: FlexBoxVO?, countDownMillis: Long, suffixTitle: List<RichTextItemVO<*>>?, benefitType: String?, style: PromotionTimerInfoStyleVO?, logging: Any?, applySystemFontSize: String?) {
        this.prefixTitle = prefixTitle
        this.prefixFlexbox = prefixFlexbox
        this.countDownMillis = countDownMillis
        this.suffixTitle = suffixTitle
        this.benefitType = benefitType
        this.style = style
        this.logging = logging
        this.applySystemFontSize = applySystemFontSize
    }
}
