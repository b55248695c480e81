/*
 * Holds a popup's content, which is a title badge, a content image and left and right bottom
 * buttons, plus a general logging payload and a separate one for closing. All fields are nullable
 * and read-only, and unlike the trade-in VO it does not implement Serializable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class SdpWOWHomeFittingPopupVO(val titleBadge: ImageVO?,
                                    val contentImage: ImageVO?,
                                    val leftBottomButton: BottomButtonVO?,
                                    val rightBottomButton: BottomButtonVO?,
                                    val logging: LoggingVO?,
                                    val closeLogging: LoggingVO?) : VO
