/*
 * Extension helpers that turn a category tab into a CategoryVO for the product list and fill the
 * section's "categoryNavigation" request URI. That URI comes either from a placeholder template or
 * from a navigatorBrowsingUri asset. toCategoryVO builds a fresh SectionVO from the tab. When the
 * given categoryVO has a header, it then copies that categoryVO's resolved navigation URI and
 * header onto the result.
 */
package com.telvilia.mobile.domain.plp.util

import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO

object CategoryTabUtil {
    val CategoryTabVO.isRootDepth: Boolean
        get() = depthLevel == 0

    val CategoryTabEntityVO.hasRootComponentId: Boolean
        get() = rootComponentId.isNullOrEmpty().not()

    /**
     * Only the first placeholder kind found is substituted, so ".../{componentId}?c={campaignId}"
     * keeps {campaignId} as is.
     */
    fun CategoryVO.resolveCategoryNavigation(): String? = this.section?.extraRequestUris?.get("categoryNavigation")?.let { requestUri ->
        when {
            // 템플릿의 {componentId} 또는 {campaignId} 값을 치환해야 함
            requestUri.contains("{componentId}") -> requestUri.replace("{componentId}", this.id)
            requestUri.contains("{campaignId}") -> requestUri.replace("{campaignId}", this.campaignId)
            else -> requestUri
        }
    }

    /**
     * Returns true only for a non-empty asset value and a non-null section, and replaces
     * extraRequestUris entirely, dropping other keys.
     */
    fun CategoryVO.applyNavigatorBrowsingUri(): Boolean = this.extractAssetVal("navigatorBrowsingUri")?.takeIf { it.isNotEmpty() }?.let {
        this.section?.apply {
            extraRequestUris = mapOf("categoryNavigation" to it)
        } != null
    } ?: false

    @JvmStatic
    fun CategoryTabVO.toCategoryVO(
        categoryVO: CategoryVO?,
        placeHolderPath: String?,
        tag: String?,
    ): CategoryVO = CategoryVO().also { plpCategory ->
        with(plpCategory) {
            id = categoryId
            name = this@toCategoryVO.name
            type = placeHolderPath
            group = tag
            campaignId = this@toCategoryVO.campaignId
            section = SectionVO().also {
                it.componentId = this@toCategoryVO.categoryId
                it.requestUri = this@toCategoryVO.requestUri
                it.id = this@toCategoryVO.categoryId
                it.title = name
                it.tracking = this@toCategoryVO.tracking
                it.sourceType = this@toCategoryVO.sourceType
            }
            searchOption = this@toCategoryVO.searchOption
            header = categoryVO?.header
            categoryVO?.takeIf {
                it.header != null
            }?.apply {
                // Without a navigation URI, return@with exits early, skipping the sourceCategoryId
                // tag and the header assignment; header keeps the value set above.
                resolveCategoryNavigation()?.let { categoryNavigation ->
                    plpCategory.section?.extraRequestUris = mapOf("categoryNavigation" to categoryNavigation)
                } ?: return@with
                // Any null link in this chain skips the put.
                plpCategory.header
                    ?.plpHeaderLogo
                    ?.logging
                    ?.loggingBypass
                    ?.clickSchemas
                    ?.getOrNull(0)
                    ?.mandatory
                    ?.put("sourceCategoryId", this@toCategoryVO.categoryId)
                plpCategory.header = this.header
            }
        }
    }
}
