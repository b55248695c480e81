/*
 * Pairs an optional message box with an optional margin; both default to null, and the class is
 * Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class FreshBagMessageBox(
    val messageBox: MessageBoxVO? = null,
    val margin: MarginVO? = null
) : Serializable, VO
