/*
 * Describes a feedback bottom sheet as plain data, with every property nullable and defaulting to
 * null.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Also Serializable, so writing an instance with Java serialization needs each non-null property
 * value to be serializable too.
 */
data class FeedbackBottomSheet(
    val header: HeaderVO? = null,
    val placeholderText: String? = null,
    val disclaimer: RdsTextViewDynamicViewItemVO? = null,
    val submission: ButtonVO? = null,
    val options: List<String>? = null,
    val optionsType: FeedbackOptionType? = null,
    val logging: LoggingVO? = null,
    val maxFeedbackLength: Int? = null
): VO, Serializable
