/*
 * Describes one consent nudging popup: its image, title, expression lists, optional accept,
 * reject, terms and confirm buttons, and the logging payloads.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor and keys missing from
 * the JSON keep these defaults; topContents and contents hold ExpressionVO subtypes resolved by
 * PushOptInExtractor.
 */
data class PopupNudgingContentVO(
    val hasCloseButton: Boolean = false,
    val isVerticalButton: Boolean = false,
    val imageResource: ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val topContents: List<ExpressionVO>? = null,
    val contents: List<ExpressionVO>? = null,
    val acceptButton: RdsButtonVO? = null,
    val rejectButton: RdsButtonVO? = null,
    val tncButton: TncButtonVO? = null,
    val confirmButton: RdsButtonVO? = null,
    val contentTopPadding: Int? = null,
    val acceptLogging: LoggingVO? = null,
    val rejectLogging: LoggingVO? = null,
    val logging: LoggingVO? = null,
) : VO
