/*
 * Groups a text button with an optional preceding image, a link string and logging data; all
 * fields default to null, and it implements Serializable as well as VO.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTextButtonVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SdpTextButtonWithImagesVO(
  val textButton: RdsTextButtonVO? = null,
  val preImage: ImageVO? = null,
  val link: String? = null,
  val logging: LoggingVO? = null
) : VO, Serializable
