/*
 * Groups an optional text button with an optional leading image, a link string and logging data.
 * Every field defaults to null, and the type implements Serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTextButtonVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SdpTextButtonWithImagesVO(val textButton: RdsTextButtonVO? = null,
                                     val preImage: ImageVO? = null,
                                     val link: String? = null,
                                     val logging: LoggingVO? = null) : VO, Serializable
