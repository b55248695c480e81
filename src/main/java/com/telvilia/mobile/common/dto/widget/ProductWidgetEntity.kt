/*
 * Holds one product widget row for a list, with its product, grid product, header, footer, style,
 * divider, logging, extra info and a mutable state. List diffing identifies a row by uniqueId and
 * compares its content by data-class equality. Ad logs, and the click logging that a feature
 * switch picks, come from the product's display item.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.foundation.dto.VO

import java.util.UUID

data class ProductWidgetEntity(
    val type: String? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    val viewType: String? = null,
    val headerSection: HeaderSection<*>? = null,
    val product: ProductVitaminEntity? = null,
    val gridProduct: ProductVitaminEntity? = null,
    val footer: ProductFooter? = null,
    val style: StyleVO? = null,
    val logging: LoggingVO? = null,
    val disableRipple: Boolean = true,
    val divider: DividerVO? = null,
    val additionalInfo: WidgetAdditionalInfo? = null,
    var state: Any? = null
) : CommonListEntity, UpdatableItem, IImpressionLoggable, Widget, AdditionalInfoProvider, AdLogList, VO {

    /**
     * Declared in the body, so equals, hashCode and copy() ignore it, and a copy starts as false.
     */
    private var flag: Boolean = false

    /**
     * Holds at most one entry, and is empty when any link in the chain is null.
     */
    override val adLogList: List<LoggingItemVO>
        get() = product?.getDisplayItemVO()?.logging?.adLog?.let {
            listOf(it)
        } ?: emptyList()

    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)

    override fun getDividerVO(): DividerVO? = divider

    override fun getImpressionLoggingVO(): LoggingVO? = logging

    /**
     * FeatureControl picks one of two lambdas for this key: the product display item's logging or
     * the widget's own logging.
     */
    override fun getLoggingVO(): LoggingVO? = FeatureControl.runFeature("MLP-2374", {
        product?.getDisplayItemVO()?.logging
    }, {
        logging
    })

    override fun getName(): String? = type

    override fun getImpressionSectionsLoggingVO(): List<LoggingVO>? = null

    override fun hasDirtyFlag(): Boolean = flag

    /**
     * Equality covers uniqueId and the mutable state but not the dirty flag.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean = equals(entity)

    /**
     * Two rows with the same product but different ids count as different items.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean =
            entity is ProductWidgetEntity && uniqueId == entity.uniqueId

    override fun provideAdditionalInfo(): WidgetAdditionalInfo? = additionalInfo

    override fun setDirtyFlag(flag: Boolean) {
        this.flag = flag
    }
}
