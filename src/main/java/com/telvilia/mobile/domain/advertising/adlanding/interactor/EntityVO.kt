/*
 * Value object pairing a type string with an untyped entity map.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.foundation.dto.VO

data class EntityVO(
        val type : String = "",
        val entity: HashMap<String, Any> = HashMap()
): VO
