/*
 * Wraps an optional MessageBoxVO, null by default, as a CheckoutSubData entry.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutMessageBoxInfo(val messageBox: MessageBoxVO? = null) : CheckoutSubData(), VO
