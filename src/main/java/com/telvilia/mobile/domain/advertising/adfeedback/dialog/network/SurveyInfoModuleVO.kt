/*
 * Holds a module's type string together with its entity.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.network

import com.telvilia.mobile.foundation.dto.VO

data class SurveyInfoModuleVO(val type: String, val entity: SurveyInfoModuleEntityVO):VO
