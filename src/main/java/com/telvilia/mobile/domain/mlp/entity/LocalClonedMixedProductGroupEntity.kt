/*
 * A cloned mixed product group whose list identity is a random UUID made per instance, so two
 * instances match only when they share that id.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import java.util.UUID

open class LocalClonedMixedProductGroupEntity : ClonedMixedProductGroupEntity(), UpdatableItem {
    var uniqueId: String = UUID.randomUUID().toString()

    override fun isContentSameWith(entity: CommonListEntity?): Boolean = this == entity
    override fun isItemSameWith(entity: CommonListEntity?): Boolean = entity is LocalClonedMixedProductGroupEntity && uniqueId == entity.uniqueId
    override fun reInit() {
        // Passes the current product list back through setProductEntities, with an empty list when
        // none is set.
        setProductEntities(productEntities ?: emptyList())
    }
}
