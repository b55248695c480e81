/*
 * Abstract DTO base that pairs an optional type string with an optional CommonListEntity subtype.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.DTO

abstract class EntityWrapper<T : CommonListEntity>(
        val type: String? = null,
        val entity: T? = null
) : DTO
