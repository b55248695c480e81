/*
 * Groups the detail parts of one event, each of them nullable: a single condition progress and a
 * list of them, the result, a simple detail, a progress extension and an abTests string.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class EventDetailDTO(val conditionProgress: ConditionProgress?,
                          val conditionProgressGroups: List<ConditionProgress>?,
                          val eventResult: EventResultDetail?,
                          val eventSimple: EventSimpleDetail?,
                          val progressExt: ProgressExtDTO?,
                          val abTests: String?) : DTO
