/*
 * Holds a popup's image and its accept and reject buttons; each is nullable, so code that shows
 * the popup must handle missing parts.
 */
package com.telvilia.mobile.domain.home.main.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class PopupNudgingContentVO(
        val imageResource: ImageVO?,
        val acceptButton: RdsButtonVO?,
        val rejectButton: RdsButtonVO?
) : VO
