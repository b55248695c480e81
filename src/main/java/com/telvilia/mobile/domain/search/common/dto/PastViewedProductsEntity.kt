/*
 * Bundles past-viewed products, product group thumbnails and a header into one autocomplete list
 * section, with every field optional.
 */
package com.telvilia.mobile.domain.search.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.widget.CommonViewType

/**
 * Data-class equality over these fields replaces the type-only equals inherited from
 * AutoCompleteVO, and the inherited type stays null.
 */
data class PastViewedProductsEntity(
    val header: HeaderVO? = null,
    val headerSection: HeaderSection<*>? = null,
    val products: List<PastViewedProductEntity>? = null,
    val productGroups: List<Thumbnail>? = null,
    val logging: LoggingVO? = null,
) : AutoCompleteVO(), CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.PAST_VIEWED_PRODUCTS

    override fun getLoggingVO(): LoggingVO? = logging
}
