/*
 * Carries one drop entry: a rich-text title, an end image, see-more and fold buttons, the text
 * content with an optional message box, and logging data.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import android.os.Parcelable
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewDropVO(
    val title: List<RichTextItemVO<*>>? = null,
    val endImage: ImageVO? = null,
    val seeMoreButton: TextButtonVO? = null,
    val foldButton: TextButtonVO? = null,
    val dropContent: RdsTextViewVO? = null,
    val logging: LoggingVO? = null,
    val dropContentMessageBox: MessageBoxVO? = null,
    val expandTouchArea: Boolean? = null
) : VO, Parcelable
