/*
 * Carries a block's title, description and button text runs, its image, and separate logging for
 * the block and its button; the class is Serializable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

import java.io.Serializable

/**
 * 블록 정보 모델
 */
data class SdpBlockInfoVO(
    val title: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?,
    val button: List<TextAttributeVO>?,
    val image: ImageVO?,
    val logging: LoggingVO?,
    val btnEventLogging: LoggingVO?,
    val implicitLog: ImplicitLogData?
) : VO, Serializable, ImplicitLogDataProvider {
    /**
     * Returns the stored implicitLog as is, so a null field means the block provides no implicit
     * log.
     */
    override fun provideImplicitLog() = implicitLog
}
