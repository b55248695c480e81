/*
 * Carries one user preference entry: its type, rich text and its position, a selected flag,
 * logging data, a floating-on-scroll flag and an id.
 */
package com.telvilia.mobile.common.dto.userpreference

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field defaults to null, so an omitted selected or floatingWhenScroll is null rather than
 * false.
 */
data class UserPreferenceVO (
    val type : UserPreferenceType? = null,
    val listTextExpression: List<RichTextItemVO<*>>? = null,
    val textPosition  : TextPosition? = null,
    val selected : Boolean? = null,
    val logging  : LoggingVO? = null,
    val floatingWhenScroll : Boolean? = null,
    val id : String? = null
): Serializable, VO
