/*
 * Fetches the home deal list from HomeListRepository and, on success, runs three side effects in
 * order: the caller's callback, storing the layout map, and the UI validator when the A/B flag is
 * on. It then writes the converted entities into the shared CommonListRepository, replacing them
 * on a fresh load and appending them on a paging load. Only after that write completes does it
 * emit the Result wrapping the original DealListVO.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.home.data.repository.HomeListRepository
import com.telvilia.mobile.domain.home.monitoring.validator.HomeUIAvailabilityValidator
import dagger.Lazy
import io.reactivex.rxjava3.core.Single

class RequestHomeListUseCaseImpl(
    private val homeListRepository: HomeListRepository,
    private val commonListRepository: CommonListRepository,
    private val schedulerProvider: SchedulersProvider,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    private val homeUIAvailabilityValidator: Lazy<HomeUIAvailabilityValidator>,
) : RequestHomeListUseCase {
    override fun invoke(params: RequestHomeListUseCase.Params): Single<RequestHomeListUseCase.Result> {
        return homeListRepository.getHomeList(
            params.isForce,
            params.isNextLoad,
            params.latencyInteractor
        )
            .doOnSuccess {
                params.onDataReceivedCallback?.invoke(it)
            }
            .doOnSuccess {
                // The second argument is true for a fresh load and false when a further page is
                // being loaded.
                novaUpdateLayoutMapConfigurationStoreUseCase.invoke(it.layoutMap, !params.isNextLoad)
            }
            .doOnSuccess {
                if (CommonABTestMap.isHomeUiValidatorEnable()) {
                    // Lazy defers creating the validator until the first get(), which happens only
                    // while the flag is on.
                    homeUIAvailabilityValidator.get().validateHomeUIComponents(it, !params.isNextLoad)
                }
            }
            .flatMap { dealListVO ->
                commonListRepository.updateItems { items ->
                    if (!params.isNextLoad) {
                        items.clear()   // 새로고침 시 화면 데이터는 리셋해준다.
                    }
                    // On a paging load the new page is appended after the rows already held.
                    items.addAll(convertDealList(dealListVO))
                    items
                }
                    .andThen(Single.w { RequestHomeListUseCase.Result(dealListVO) })
            }
    }

    /**
     * The resolved view type is passed as both the second and the last argument.
     */
    private fun convertDealList(vo: DealListVO) =
        ListItemEntityUtil.getConvertedProductEntityList(
            vo.entityList,
            resolveViewType(vo),
            null,
            null,
            resolveViewType(vo)
        )

    // Falls back to the first view toggle's type when the list view type is NONE
    private fun resolveViewType(vo: DealListVO): CommonViewType? {
        // Example: a list type of NONE with toggles [A, B] yields A's type, NONE with a null or
        // empty toggle list yields null, and any other type is returned unchanged.
        return CommonViewType.findCommonViewType(vo.getListViewType())
            .let {
                if (it == CommonViewType.NONE) {
                    vo.getViewToggleList()?.firstOrNull()?.let { firstToggle ->
                        return CommonViewType.findCommonViewType(firstToggle.type)
                    }
                } else {
                    return@let it
                }
            }
    }
}
