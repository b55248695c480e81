/*
 * Loads a category browser from a URL and turns its first navigable tab group into a first-depth
 * response, a second-depth response or Fail. A module counts as navigable when its type is the
 * category group, fashion store group or shoes group value. Before each load, the latency
 * interactor's log interceptors are handed to the category interactor. Any load error becomes Fail
 * instead of an error signal.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabGroupEntityVO
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.common.interactor.CategoryListInteractor
import com.telvilia.mobile.domain.plp.common.widget.CategoryNavigatorType

import io.reactivex.rxjava3.core.Single

class CategoryListLoadUseCase(
    private val categoryListInteractor: CategoryListInteractor,
    schedulersProvider: SchedulersProvider
) : SingleUseCase<CategoryListLoadUseCase.Response, CategoryListLoadUseCase.Params>(schedulersProvider) {

    /**
     * This must be assigned before buildUseCaseSingle runs, because reading a lateinit property
     * earlier throws.
     */
    lateinit var latencyInteractor: LatencyInteractor

    override fun buildUseCaseSingle(params: Params): Single<Response> {
        categoryListInteractor.logInterceptorList = latencyInteractor.logInterceptorList
        return categoryListInteractor.loadCategoryList(params.url).map { categoryBrowser ->
            val modules = categoryBrowser.modules.orEmpty().filter { it.isNavigableGroup }
            // The tab is the entity of the first navigable group. A null module list, no navigable
            // group or a null entity each give Fail.
            return@map when (val tabGroup = categoryBrowser.modules.orEmpty().firstOrNull { it.isNavigableGroup }?.entity) {
                null -> Response.Fail
                else -> when (params.depth) {
                    CategoryDepth.FIRST ->
                        Response.FirstDepthLoaded(
                            categoryTab = tabGroup,
                            categoryTabType = categoryBrowser.modules.orEmpty().firstOrNull { it.isNavigableGroup }?.type,
                            needGoBackHomeCategory = categoryBrowser.modules
                                .orEmpty()
                                .firstOrNull { it.isNavigableGroup }
                                .isShoesNavigableGroup,
                            allCategoryTabModules = modules
                        )
                    // The second depth carries no tab type and no go-back flag.
                    CategoryDepth.SECOND -> Response.SecondDepthLoaded(
                        categoryTab = tabGroup,
                        allCategoryTabModules = modules
                    )
                }
            }
        }.onErrorReturnItem(Response.Fail)
    }

    sealed class Response {
        data class FirstDepthLoaded(
            val categoryTab: CategoryTabEntityVO,
            val categoryTabType: String?,
            val needGoBackHomeCategory: Boolean,
            val allCategoryTabModules: List<CategoryTabGroupEntityVO>
        ) : Response()

        data class SecondDepthLoaded(
            val categoryTab: CategoryTabEntityVO,
            val allCategoryTabModules: List<CategoryTabGroupEntityVO>
        ) : Response()

        object Fail : Response()
    }

    enum class CategoryDepth {
        FIRST, SECOND
    }

    companion object {
        private val CategoryTabGroupEntityVO?.isNavigableGroup: Boolean
            get() = listOf(
                CategoryNavigatorType.LINK_CATEGORY_GROUP.value,
                CategoryNavigatorType.LINK_CATEGORY_FASHION_STORE_GROUP.value,
                CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.value
            ).contains(this?.type)

        /**
         * This is the same match as isNavigableGroup, without the fashion store group type.
         */
        private val CategoryTabGroupEntityVO?.isShoesNavigableGroup: Boolean
            get() = listOf(
                CategoryNavigatorType.LINK_CATEGORY_GROUP.value,
                CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.value
            ).contains(this?.type)
    }

    data class Params(
        val url: String,
        val depth: CategoryDepth
    )
}
