/*
 * Holds the data for a popup: an optional title badge and content image, two optional bottom
 * buttons, and two logging payloads, one of them kept for closing.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpWOWHomeFittingPopupVO(
    val titleBadge: ImageVO?,
    val contentImage: ImageVO?,
    val leftBottomButton: BottomButtonVO?,
    val rightBottomButton: BottomButtonVO?,
    val logging: LoggingVO?,
    val closeLogging: LoggingVO?
): VO
