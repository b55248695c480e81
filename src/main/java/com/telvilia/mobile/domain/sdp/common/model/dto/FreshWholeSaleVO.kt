/*
 * Groups an optional badge and an optional message box into one value object; either may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class FreshWholeSaleVO(
    val badge: BadgeVO?,
    val messageBox: MessageBoxVO?
) : VO
