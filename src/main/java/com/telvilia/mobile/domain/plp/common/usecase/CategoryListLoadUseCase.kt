/*
 * Loads a category list from a URL and maps it to a Response for the requested depth. buildSingle
 * first hands the latency interceptors to the interactor, so latencyInteractor must be set before
 * it runs, and then maps the loaded browser data. Only the first module is examined: it must have
 * one of three navigator types and a non-null entity, or the result is Fail. FIRST depth adds the
 * tab type and two flags derived from it, while SECOND carries just the tab.
 */
package com.telvilia.mobile.domain.plp.common.usecase

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.category.CategoryBrowserVO
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabGroupEntityVO
import com.telvilia.mobile.common.usecase.SingleUseCase
import com.telvilia.mobile.common.usecase.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.common.interactor.CategoryListInteractor
import com.telvilia.mobile.domain.plp.common.widget.CategoryNavigatorType
import io.reactivex.Single

class CategoryListLoadUseCase(
        private val categoryListInteractor: CategoryListInteractor,
        schedulersProvider: SchedulersProvider
): SingleUseCase<CategoryListLoadUseCase.Response, CategoryListLoadUseCase.Params>(schedulersProvider) {

    enum class CategoryDepth {
        FIRST, SECOND
    }

    data class Params(
            val url: String,
            val depth: CategoryDepth
    )

    sealed class Response {
        data class FirstDepthLoaded(
                val categoryTab: CategoryTabEntityVO,
                val categoryTabType: String?,
                val showSubCategoryOnSearchBar: Boolean,
                val needGoBackHomeCategory: Boolean
        ): Response()
        data class SecondDepthLoaded(val categoryTab: CategoryTabEntityVO): Response()
        object Fail: Response()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * surfaces as soon as buildSingle is called.
     */
    lateinit var latencyInteractor: LatencyInteractor

    override fun buildSingle(params: Params): Single<Response> {
        categoryListInteractor.setInterceptorList(latencyInteractor.logInterceptorList)

        // Network and API errors come through as Single errors; Fail only covers loaded data whose
        // content does not match.
        return categoryListInteractor.loadCategoryList(params.url)
                .map { buildResponse(params, it) }
    }

    private fun buildResponse(params: Params, categoryBrowserVO: CategoryBrowserVO): Response = with(categoryBrowserVO) {
        // If modules is null or empty, or the first module's type is not allowed, the result is
        // Fail; later modules are never checked.
        val categoryTabGroup = modules?.firstOrNull()?.takeIf { isValidCategoryTabType(it) }
                ?: return@with Response.Fail
        val category = categoryTabGroup.entity ?: return@with Response.Fail
        return@with when (params.depth) {
            // Shoes group type gives true for both flags, fashion store group gives false for
            // both, and plain category group sets only needGoBackHomeCategory.
            CategoryDepth.FIRST -> Response.FirstDepthLoaded(
                    categoryTab = category,
                    categoryTabType = categoryTabGroup.type,
                    showSubCategoryOnSearchBar = categoryTabGroup.type == CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.value,
                    needGoBackHomeCategory = shouldGoBackHomeCategory(categoryTabGroup)
            )
            CategoryDepth.SECOND -> Response.SecondDepthLoaded(categoryTab = category)
        }
    }

    /**
     * Compares the group's type string with the value of each allowed navigator type.
     */
    private fun isValidCategoryTabType(vo: CategoryTabGroupEntityVO) = listOf(CategoryNavigatorType.LINK_CATEGORY_GROUP, CategoryNavigatorType.LINK_CATEGORY_FASHION_STORE_GROUP, CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP)
            .map { it.value }.contains(vo.type)

    private fun shouldGoBackHomeCategory(vo: CategoryTabGroupEntityVO) = listOf(CategoryNavigatorType.LINK_CATEGORY_GROUP, CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP)
            .map { it.value }.contains(vo.type)
}
