/*
 * Pairs a nullable entity type with an optional single entity or an optional list of wrapped
 * entities.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.foundation.dto.DTO

data class TypeAndEntityDto<T: CommonListEntity>(val type: EntityType?,
                                                 val entity: T? = null,
                                                 val entityList: List<EntityWrapper<*>>? = null) : DTO
