/*
 * Turns category shortcut and category bottom-sheet interactions on the best-seller product list
 * into tracking events and sends each one at once through FluentLogger. Every method follows the
 * same path: it builds a schema event from the category name and id, attaches the optional section
 * name, then passes the event to a fresh event builder and sends it. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpBestSellerPageCategoryClick
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpBestSellerPageCategoryImpression
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpBestSellerPageCategorySearchClick
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpBestSellerPageCategorySearchImpression

class CategoryShortcutLoggerImpl : CategoryShortcutLogger {

    override fun logCategoryBottomSheetClick(categoryName: String, categoryId: String, sectionName: String?) {
        val click = PlpBestSellerPageCategorySearchClick.Builder(
            categoryName,
            categoryId
        ).setSectionName(sectionName)
            .build()
        FluentLogger.createEventBuilder().withEvent(click).send()
    }

    override fun logCategoryBottomSheetImpression(categoryName: String, categoryId: String, sectionName: String?) {
        val impression = PlpBestSellerPageCategorySearchImpression.Builder(
            categoryName,
            categoryId
        ).setSectionName(sectionName)
            .build()
        FluentLogger.createEventBuilder().withEvent(impression).send()
    }

    override fun logCategoryShortcutClick(
        categoryName: String,
        categoryId: String,
        sectionName: String?,
        isSticky: Boolean
    ) {
        // Shortcut clicks also carry a section value, which bottom-sheet clicks do not:
        // "stickyTab" when isSticky is true, otherwise null is passed to setSection.
        val click = PlpBestSellerPageCategoryClick.Builder(
            categoryName,
            categoryId
        ).setSectionName(sectionName)
            .setSection(if (isSticky) "stickyTab" else null)
            .build()
        FluentLogger.createEventBuilder().withEvent(click).send()
    }

    override fun logCategoryShortcutImpression(
        selectedCategoryIdOverride: String?,
        categoryName: String,
        categoryId: String,
        selectedCategoryName: String,
        selectedCategoryId: String,
        sectionName: String?
    ) {
        // setSelectedCategoryId runs after the constructor, so selectedCategoryIdOverride is
        // applied on top of the selectedCategoryId already given to the builder.
        val builder = PlpBestSellerPageCategoryImpression.Builder(
            categoryName,
            categoryId,
            selectedCategoryName,
            selectedCategoryId
        ).setSelectedCategoryId(selectedCategoryIdOverride).setSectionName(sectionName)
        FluentLogger.createEventBuilder().withEvent(builder.build()).send()
    }
}
