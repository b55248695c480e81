/*
 * Wraps one GroupBase as an MlpLocalEntity through its read-only group property.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.product.GroupBase

class GroupNexPageEntity(val group: GroupBase) : MlpLocalEntity()
