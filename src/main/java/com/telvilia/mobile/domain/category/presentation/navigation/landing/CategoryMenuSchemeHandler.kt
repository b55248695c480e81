/*
 * Turns a category-menu scheme URI into a screen launch. handleUri reads five query values through
 * LinkParser and stores them in fields. handleContext then picks a builder: the RLUX theme opens
 * the Rplus menu with the parsed ids and source types. Any other theme, or no theme, opens the
 * plain category menu with no extras. handleUri must run before handleContext, because every field
 * starts as null.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.category.presentation.navigation.deeplink.CategoryMenuRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.category.presentation.navigation.deeplink.RplusCategoryMenuRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import javax.inject.Provider

/**
 * The builders are fetched through get() only when a launch happens; they are not held directly.
 */
class CategoryMenuSchemeHandler(
    private val rplusCategoryMenuRemoteIntentBuilderImplProvider: Provider<RplusCategoryMenuRemoteIntentBuilderImpl>,
    private val categoryMenuRemoteIntentBuilderImplProvider: Provider<CategoryMenuRemoteIntentBuilderImpl>,
    private val linkParser: LinkParser,
) : SchemeAction() {
    private var selectedCategoryId: String? = null
    private var theme: Theme? = null
    private var categoryId: String? = null
    private var sourceType: String? = null
    private var subSourceType: String? = null

    override fun handleUri(uri: Uri?) {
        selectedCategoryId = linkParser.getValueFromScheme(uri.toString(), "selectedCategoryId")
        // parseThemeSafely turns the raw value into a Theme. Any result other than RLUX sends
        // handleContext to the plain menu.
        theme = parseThemeSafely(linkParser.getValueFromScheme(uri.toString(), "theme"))
        categoryId = linkParser.getValueFromScheme(uri.toString(), "categoryId")
        sourceType = linkParser.getValueFromScheme(uri.toString(), "sourceType")
        subSourceType = linkParser.getValueFromScheme(uri.toString(), "subSourceType")
    }

    override fun handleContext(context: Context?) {
        // Without a context nothing is launched, and the parsed fields are kept.
        context ?: return

        if (theme == Theme.RLUX) {
            rplusCategoryMenuRemoteIntentBuilderImplProvider.get().apply {
                // The this@ label is needed because the builder has fields with the same names.
                // Each setter runs only when its value was present in the URI.
                this@CategoryMenuSchemeHandler.selectedCategoryId?.let { setSelectedCategoryId(it) }
                this@CategoryMenuSchemeHandler.categoryId?.let { setRequestCategoryId(it) }
                this@CategoryMenuSchemeHandler.sourceType?.let { setSourceType(it) }
                this@CategoryMenuSchemeHandler.subSourceType?.let { setSubSourceType(it) }
            }.start(context)
        } else {
            // This branch ignores every parsed value, including the ids and source types.
            categoryMenuRemoteIntentBuilderImplProvider.get().start(context)
        }
    }

    /**
     * No URI is rejected here.
     */
    override fun accepts(uri: Uri) = true
}
