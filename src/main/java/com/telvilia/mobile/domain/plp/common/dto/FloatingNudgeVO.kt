/*
 * Value object bundling a floating nudge's message box, style and ExposureStrategy limits.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * closeable is nullable but defaults to false rather than null.
 */
data class FloatingNudgeVO(
    val messageBox: MessageBoxVO? = null,
    val style: StyleVO? = null,
    val exposureStrategy: ExposureStrategy? = null,
    val closeable: Boolean? = false,
) : VO
