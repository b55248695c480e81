/*
 * Holds one card's display data, its optional list entity and a CompositeDisposable for its timer
 * subscription. createTime is read from a ProductVitaminEntity and is 0 otherwise; updateSoldOut
 * only affects that entity type.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.item

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import io.reactivex.disposables.CompositeDisposable

class ProductCardTimerModelItem(val displayItemData: DisplayItemData, val entity: CommonListEntity? = null) {
    var disposables = CompositeDisposable()
        private set
    val createTime = if (entity is ProductVitaminEntity) entity.createTime else 0L

    fun updateSoldOut(isSoldout: Boolean) {
        (entity as? ProductVitaminEntity)?.product?.setSoldOut(isSoldout)
    }
}
