/*
 * Wraps an optional message box, null by default, as checkout Data and a VO.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutRdsMessageBoxVO(
    val messageBox: MessageBoxVO? = null
) : Data(), VO {

}
