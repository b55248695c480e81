/*
 * Holds the bottom button data: button wrappers, a wish button and a message box.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.common.model.dto.RdsButtonWrapper

data class BottomButtonItemDTO(
    val bottomButtonList: List<RdsButtonWrapper>? = null,
    val wishButton: WishInfo? = null,
    var messageBoxClosed: Boolean? = false,
    val messageBox: MessageBoxVO? = null
) : BaseItemDTO()
