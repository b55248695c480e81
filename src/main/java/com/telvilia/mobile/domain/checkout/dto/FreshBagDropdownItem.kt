/*
 * Holds one dropdown entry's checked state, styled item and dropdown names, click info and
 * selection type; it is unchecked and otherwise null by default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class FreshBagDropdownItem(
    val isChecked: Boolean = false,
    val itemName: List<RichTextItemVO<*>>? = null,
    val dropdownName: List<RichTextItemVO<*>>? = null,
    val clickableInfo: ClickableInfo? = null,
    val selectType: String? = null
) : Serializable, VO
