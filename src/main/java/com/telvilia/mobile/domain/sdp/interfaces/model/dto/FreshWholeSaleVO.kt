/*
 * Bundles an optional badge with an optional message box as a VO; neither property has a default,
 * so callers must pass both, even as null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class FreshWholeSaleVO (
    val badge: BadgeVO?,

    /**
     * 안내 메시지
     */
    val messageBox: MessageBoxVO?

) : VO
