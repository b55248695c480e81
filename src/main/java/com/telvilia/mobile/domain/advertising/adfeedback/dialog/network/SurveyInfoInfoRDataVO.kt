/*
 * Response payload whose module.entity is what the interactor passes to its callback.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.foundation.dto.VO

data class SurveyInfoInfoRDataVO(
    val name: String,
    val module: SurveyInfoModuleVO
): VO
