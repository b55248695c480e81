/*
 * Builds a CategoryVO, together with its SectionVO, from a CategoryTabVO and offers small checks
 * on tab data. buildCategoryVO fills the fields first and then hands over to applySourceCategory.
 * That step may copy a source category's header and its navigation URI, with placeholders filled
 * by resolveCategoryNavigationUri.
 */
package com.telvilia.mobile.domain.plp.redesign.util

import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO

object CategoryTabUtil {

    /**
     * Key used both by resolveCategoryNavigationUri to read the navigation URI and by
     * applySourceCategory to write it, so the two stay in step.
     */
    private const val CATEGORY_NAVIGATION_URI_KEY = "categoryNavigation"

    @JvmStatic
    fun CategoryTabVO.buildCategoryVO(
        sourceCategoryVO: CategoryVO?,
        categoryType: String?,
        categoryGroup: String?
    ): CategoryVO {

        return CategoryVO().apply {
            this.id = this@buildCategoryVO.categoryId
            this.name = this@buildCategoryVO.name
            this.type = categoryType
            this.group = categoryGroup
            this.campaignId = this@buildCategoryVO.campaignId
            // The section reuses the tab's categoryId as both componentId and id, and the tab name
            // as its title.
            this.section = SectionVO().apply {
                componentId = this@buildCategoryVO.categoryId
                requestUri = this@buildCategoryVO.requestUri
                id = this@buildCategoryVO.categoryId
                title = this@buildCategoryVO.name
                tracking = this@buildCategoryVO.tracking
                sourceType = this@buildCategoryVO.sourceType
            }
            applySourceCategory(this, sourceCategoryVO, this@buildCategoryVO.categoryId)
        }
    }

    private fun applySourceCategory(
        categoryVO: CategoryVO,
        sourceCategory: CategoryVO?,
        categoryId: String
    ) {
        // Nothing is copied unless the source has a header and its URI resolves to non-null; the
        // bare return leaves the new category without header or extra URIs.
        sourceCategory?.header?.let {
            val categoryNavigationUri = sourceCategory.resolveCategoryNavigationUri()
                ?: return
            categoryVO.section?.extraRequestUris = mapOf(CATEGORY_NAVIGATION_URI_KEY to categoryNavigationUri)
            categoryVO.header?.plpHeaderLogo?.logging?.loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.set(
                "sourceCategoryId", categoryId)
            categoryVO.header = sourceCategory.header
        }
    }

    // Fills in the first placeholder found in the category navigation URI
    fun CategoryVO.resolveCategoryNavigationUri(): String? {
        val extraRequestUris = this.section?.extraRequestUris
        val uri = if (this.section == null || extraRequestUris == null) null
            else extraRequestUris[CATEGORY_NAVIGATION_URI_KEY]
        // Placeholders are filled from the receiver, here the source category: with id 55,
        // "/nav/{componentId}" becomes "/nav/55"; {campaignId} is replaced only when no
        // {componentId} appears.
        return if (uri?.contains("{componentId}") == true) {
            uri.replace("{componentId}", this.id)
        } else if (uri?.contains("{campaignId}") == true) {
            uri.replace("{campaignId}", this.campaignId)
        } else uri

    }

    fun CategoryTabEntityVO.hasRootComponentId(): Boolean {
        // False for both null and an empty string.
        return !rootComponentId.isNullOrEmpty()
    }

    fun CategoryTabVO.isTopLevel(): Boolean {
        return depthLevel == 0
    }
}
