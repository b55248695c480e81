/*
 * Describes one option row, with its title, price and saving info as text views, plus a background
 * color and selected-option text.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

open class OptionTableOptionItemVO(
    var backgroundColor: String? = null,
    var optionTitle: RdsTextViewVO? = null,
    var optionPrice: RdsTextViewVO? = null,
    var selectedOptionText: List<RichTextItemVO<*>>? = null,
    var savingInfo: RdsTextViewVO? = null,
    var replaceCartInfo: OptionTableReplaceCartVO? = null
) : Serializable
