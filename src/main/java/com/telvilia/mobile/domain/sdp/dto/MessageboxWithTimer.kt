/*
 * Pairs an optional message box with optional countdown data; both default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.DTO

data class MessageboxWithTimer(val messageBox: MessageBoxVO? = null, val countDown: CountDownInfoItemDTO? = null) : DTO
