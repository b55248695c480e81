/*
 * Opens the destination for a link category group, but only when the group holds exactly one
 * category; any other categorySize matches no branch, so nothing opens. The checks run in order. A
 * TRAVEL category with a link code opens a list deep link. A FASHION section URI in the brand
 * sub-category form is opened as it is. A category that passes requiredFields and the helper's
 * new-category check opens the category product list. Anything else goes to the deal list by id.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.content.Context

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.StringUtil

import javax.inject.Provider

class LinkCategoryGroupNavigatorImpl(
    private val context: Context,
    private val schemeHandler: SchemeHandler,
    private val globalDispatcher: GlobalDispatcher,
    private val categoryProductListRemoteIntentBuilderProvider: Provider<CategoryProductListRemoteIntentBuilder>,
    private val categoryHelper: CategoryHelperV2,
) : LinkCategoryGroupNavigator {

    /**
     * True only when section.requestUri, type and name are all non-null and non-empty; a null
     * section counts as a missing requestUri.
     */
    private fun requiredFields(category: CategoryVO): Boolean {
        val requestUri = category.section?.requestUri
        val type = category.type
        val name = category.name
        return when {
            requestUri.isNullOrEmpty() -> false
            type.isNullOrEmpty() -> false
            name.isNullOrEmpty() -> false
            else -> true
        }
    }

    override fun landing(entity: LinkCategoryGroupEntity) {
        when (entity.categorySize) {
            1 -> {
                val category = entity.categoryList[0]
                val section = category.section
                // The constant is on the left, so a null type simply fails the comparison.
                if ("TRAVEL" == category.type && StringUtil.t(category.linkCode)) {
                    schemeHandler.handleUrl(context, "coupang://list?linkcode=${category.linkCode}")
                } else if ("FASHION" == category.type && section != null
                    && schemeHandler.isCoupangScheme(section.requestUri)
                    && section.requestUri.startsWith("coupang://brandShopSubCategory")
                ) {
                    // Reached only when the section exists, its URI passes the handler's scheme
                    // check, and the URI starts with the brandShopSubCategory path.
                    schemeHandler.handleUrl(context, section.requestUri)
                } else {
                    val has_new_category_info =
                        requiredFields(category) && categoryHelper.isAvailableNewCategory(category)
                    if (has_new_category_info) {
                        val option = category.searchOption
                        val code = category.linkCode
                        // Without a search option, resolve the full category by its link code first
                        if (!StringUtil.o(code) && option == null) {
                            // Navigation runs inside the callback, so nothing opens until the
                            // lookup answers. Only searchOption is copied from the found category;
                            // the rest of the category stays as it was passed in.
                            categoryHelper.findCategoryByLinkCode(context, code!!) { categoryVO ->
                                category.searchOption = categoryVO.searchOption

                                categoryProductListRemoteIntentBuilderProvider.get()
                                    .singleTop(section?.isKeepPage ?: false)
                                    .category(category)
                                    .start(context)
                            }
                        } else {
                            categoryProductListRemoteIntentBuilderProvider.get()
                                .singleTop(section?.isKeepPage ?: false)
                                .category(category)
                                .start(context)
                        }
                    } else {
                        val id = category.id
                        // Only the category id is passed; the remaining arguments are fixed as
                        // null, 0 and false.
                        globalDispatcher.moveToDealList2(context, id, null, 0, false, null)
                    }
                }
            }
        }
    }
}
