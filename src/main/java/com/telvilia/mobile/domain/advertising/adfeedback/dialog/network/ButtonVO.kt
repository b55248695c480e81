/*
 * A dialog button. SurveyInfoModuleEntityVO looks buttons up by their type string, and logging may
 * be null.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ButtonVO(
    val title: String,
    val type: String,
    val logging: LoggingVO?
): VO, Serializable
