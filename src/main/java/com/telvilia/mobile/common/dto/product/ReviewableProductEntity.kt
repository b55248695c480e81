/*
 * Wraps a product that can be reviewed as a list item. The raw viewType string is resolved to a
 * CommonViewType, a divider is chosen from the resource or the entity, and logging data is passed
 * through. The group accessors return null, so the entity never reports a group.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.ProductReviewableWidgetVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 구매후기 작성 가능 상품 정보
 */

data class ReviewableProductEntity(val viewType: String?,
                                   val resource: ItemResourceVO?,
                                   val displayItem: HashMap<String, Any>?,
                                   val header: HeaderVO?,
                                   val footer: HeaderVO?,
                                   val divider: DividerVO?,
                                   val additionalProductReview: ProductReviewableWidgetVO?,
                                   val logging: LoggingVO?) : ListItemEntity, VO {

    /**
     * The JVM transient modifier keeps this listener out of Java serialization.
     */
    @Transient
    private var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    override fun getCommonViewType(): CommonViewType {
        // How an unknown or null viewType maps is decided by findCommonViewType.
        return CommonViewType.findCommonViewType(viewType)
    }

    /**
     * The Nothing? return type lets this override only ever return null.
     */
    override fun getGroupId(): Nothing? = null

    override fun getGroupName(): Nothing? = null

    override fun getGroupType(): Nothing? = null

    // the resource's divider takes precedence over the entity's own divider
    override fun getDividerVO(): DividerVO? {
        // For example, a null resource, or a resource with a null divider, falls back to the
        // entity's divider, and if both are absent the result is null.
        return resource?.divider ?: divider
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getItemEventListener(): Nothing? = null

    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener
    }
}
