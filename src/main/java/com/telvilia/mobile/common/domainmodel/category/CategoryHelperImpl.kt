/*
 * Builds category objects from links, loads a single category through the request use case, and
 * answers yes/no questions about a category's type, group and section flags. At most one load is
 * in flight: each new request disposes the earlier one, so only the latest listener can be called.
 * A loaded category reaches the listener only on success; an empty result or an error shows a
 * short toast instead, and the listener is not called. The predicate methods read only fields of
 * the passed objects and hold no state.
 */
package com.telvilia.mobile.common.domainmodel.category

import android.content.Context
import android.widget.Toast

import com.telvilia.mobile.common.domain.RequestCategoryUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryPool.CategoryKeyType
import com.telvilia.mobile.common.domainmodel.category.CategoryPool.ListCategoryCallback
import com.telvilia.mobile.common.dto.category.CategoryGroupType
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.TrackingVO
import com.telvilia.mobile.common.dto.logging.ViewTrackingVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.foundation.util.Predicate

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class CategoryHelperImpl(
        private val requestCategoryUseCase: RequestCategoryUseCase,
        private val resourceWrapper: ResourceWrapper
) : CategoryHelperV2 {
    /**
     * Handle of the one outstanding category request; null when none has been started or after
     * cancelRequest.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Disposes the current request if it is still running and clears the handle, so its result is
     * dropped and its listener is never called.
     */
    private fun cancelRequest() {
        requestDisposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
            requestDisposable = null
        }
    }

    private fun requestCategory(context: Context?, keyType: CategoryKeyType, categoryKey: String, page: Int,
                                categoryTypes: String?, listener: ListCategoryCallback) {
        // Cancelling first means two fast calls leave only the second request alive.
        cancelRequest()

        requestDisposable = requestCategoryUseCase.invoke(
                keyType,
                categoryKey,
                page,
                categoryTypes
        )
                .S(Schedulers.d())
                .subscribe({ result ->
                    when (result) {
                        is RequestCategoryUseCase.Result.Success -> {
                            // The fashion navigation is copied onto the category only when this
                            // check passes; otherwise the field is left as the use case set it.
                            if (CommonABTestMap.Q1()) {
                                result.categoryVO.fashionCategoryNavigation = result.fashionCategoryNavigation
                            }
                            listener.onLoadedCategory(result.categoryVO)
                        }

                        is RequestCategoryUseCase.Result.EmptyCategory -> {
                            // On an empty result the listener is not called, so callers get no
                            // callback at all for this case.
                            Toast.makeText(context, resourceWrapper.messageForCategoryRequestFailed, Toast.LENGTH_SHORT).show()
                        }
                    }
                }, {
                    // Network or other errors also end without calling the listener.
                    Toast.makeText(context, resourceWrapper.messageForCategoryRequestNetworkFailed, Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * Copies link fields into a new category and its section; header, name, id and type are set on
     * both levels so either can be read later.
     */
    override fun buildCategory(link: LinkVO): CategoryVO {
        return CategoryVO().apply {
            header = link.header
            section = SectionVO().apply section@ {
                tracking = TrackingVO().apply tracking@ {
                    view = ViewTrackingVO().apply view@ {
                        code = link.trackingCode
                    }
                }
                title = link.name
                requestUri = link.requestUri
                id = link.id
                type = link.categoryType
                // Extra request URIs and the keep-page flag are copied only when the link has a
                // section; otherwise the new section keeps its defaults.
                link.section?.also {
                    extraRequestUris = it.extraRequestUris
                    isKeepPage = it.isKeepPage
                }
            }
            id = link.id
            group = link.group
            name = link.name
            type = link.categoryType
            campaignId = link.campaignId
            searchOption = link.getSearchOption()
        }
    }

    override fun findCategoryById(context: Context?, categoryId: String, callback: ListCategoryCallback) {
        // A null context ends the call silently with no request and no callback; this also keeps
        // the toasts below from getting a null context.
        context ?: return
        requestCategory(context, CategoryKeyType.CATEGORY, categoryId, 1, null, callback)
    }

    override fun findCategoryById(context: Context?, categoryId: String, categoryTypes: String?, callback: ListCategoryCallback) {
        context ?: return
        // Null and empty type strings are both sent as null; for example "" gives null and "FOOD"
        // gives "FOOD".
        categoryTypes?.takeUnless { it.isNullOrEmpty() }?.also {
            requestCategory(context, CategoryKeyType.CATEGORY, categoryId, 1, it, callback)
        } ?: run {
            requestCategory(context, CategoryKeyType.CATEGORY, categoryId, 1, null, callback)
        }
    }

    override fun findCategoryByLinkCode(context: Context?, linkCode: String, callback: ListCategoryCallback) {
        context ?: return
        requestCategory(context, CategoryKeyType.LINK_CODE, linkCode, 1, null, callback)
    }

    /**
     * Returns the first map value the predicate accepts, in the map's iteration order; null if
     * either argument is null or nothing matches.
     */
    override fun findCategoryByPredicate(categories: Categories?, predicate: Predicate?): CategoryVO? {
        if (categories != null && predicate != null) {
            categories.categoryMap.forEach {
                if (predicate.apply(it.value)) {
                    return it.value
                }
            }
        }

        return null
    }

    override fun hasCategoryHome(category: CategoryVO?): Boolean = when {
        // True only for an INTERNAL node whose section has a request URI; a null category or
        // section gives false.
        category?.nodeType == "INTERNAL" && category.section?.requestUri != null -> true
        else -> false
    }

    override fun isAvailableInCategorySearchCategory(category: CategoryVO?): Boolean {
        category ?: return false
        // A null search option counts as not disabled; after that, three groups pass on group
        // alone, and any other group passes only when the type is CAMPAIGN.
        return category.searchOption?.isDisableCategorySearch != true && when (category.group) {
            "SHOPPING",
            CategoryGroupType.SERVICE.name,
            "CATEGORY" -> true
            else -> when (category.type) {
                "CAMPAIGN" -> true
                else -> false
            }
        }
    }

    override fun isAvailableNewCategory(category: CategoryVO?): Boolean {
        category ?: return false
        return isNotExcludedType(category.type)
    }

    override fun isHiddenCategory(category: CategoryVO?): Boolean = when {
        // Both a section and a non-empty id are required before the hide flag is read, which is
        // why the !! below cannot meet a null section.
        category?.section == null -> false
        category.id.isNullOrEmpty() -> false
        category.section!!.isHideCategoryAllArea -> true
        else -> false
    }

    override fun isTravelCategory(category: CategoryVO?): Boolean = "TRAVEL" == category?.type
    override fun isCultureCategory(category: CategoryVO?): Boolean = "CULTURE" == category?.type

    override fun isMvpPlp(type: String?): Boolean = "TRAVEL" == type || "LOCAL" == type || "CULTURE" == type
    override fun isMvpSnS(category: CategoryVO?): Boolean = "SUBSCRIPTION_DELIVERY" == category?.type

    override fun isComprehensiveCategory(categoryList: List<CategoryVO>?): Boolean {
        // An empty list returns false here because all would return true for it.
        if (categoryList.isNullOrEmpty()) return false
        return categoryList.all { "CATEGORY_HOME" == it.section?.type }
    }

    /**
     * The excluded set is the three types of isMvpPlp plus SUBSCRIPTION_DELIVERY.
     */
    private fun isNotExcludedType(type: String): Boolean {
        return "SUBSCRIPTION_DELIVERY" != type && "TRAVEL" != type && "LOCAL" != type && "CULTURE" != type
    }
}
