/*
 * Wraps a CommonListEntity as an MlpLocalEntity, keeping it in realEntity.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.CommonListEntity

class RemoveItemEntity(val realEntity: CommonListEntity) : MlpLocalEntity()
