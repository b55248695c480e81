/*
 * Two non-null strings, held as the confirmMessage of SurveyInfoModuleEntityVO.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ConfirmMessageVO(
    val subTitle: String,
    val description: String
): VO, Serializable
