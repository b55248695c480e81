/*
 * Carries logging values, a map of JSON variables and nested facades for carousel items, with a
 * check for whether all three are absent.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.JsonElement

data class VariableFacade(val logging: HashMap<String, Any>? = null,
                          val variableMap: Map<String, JsonElement>? = null,
                          val carouselItemVariableFacades: List<VariableFacade>? = null) : VO {

    val isEmpty: Boolean
        get() {
            val isEmptyLogging = logging == null || logging.isEmpty()
            val isEmptyVariableMap = variableMap == null || variableMap!!.isEmpty()
            val isEmptyCarouselItemVariableFacades = carouselItemVariableFacades == null || carouselItemVariableFacades!!.isEmpty()
            // True only when each of the three parts is null or empty; nested facades are not
            // inspected.
            return isEmptyLogging && isEmptyVariableMap && isEmptyCarouselItemVariableFacades
        }
}
