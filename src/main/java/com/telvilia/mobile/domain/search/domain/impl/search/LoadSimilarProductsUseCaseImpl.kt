/*
 * Requests similar products for the pinned or last-selected product and turns the answer into a
 * list edit described by a SimilarProductLocalUpdate. invoke picks the target item, derives flags
 * from its experiments and the fsp URL, and calls findSimilarProductUseCase. An empty response
 * removes the current item unless the URL carries the expansion flag, and a success goes through
 * handleSuccess, which swaps the current item for the response's first group entity.
 * searchResultModel.selectedEntity acts as the shared current item: a removal clears it, and an
 * insertion points it at the new group entity. Paths that change nothing emit
 * SimilarProductLocalUpdate.empty.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.abtest.SearchABTest
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.LoadSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductLocalUpdate
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase

import io.reactivex.rxjava3.core.Single

/**
 * 비슷한 상품(FSP: Find similar products)을 서버에 요청하고,
 * 응답에 따라 현재 아이템을 목록에서 삭제하거나 비슷한 상품 아이템을 삽입한다.
 */
class LoadSimilarProductsUseCaseImpl(
    private val findSimilarProductUseCase: FindSimilarProductUseCase,
    private val commonListRepository: CommonListRepository,
    private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase,
    private val searchResultModel: SearchResultModel,
) : LoadSimilarProductsUseCase {

    companion object {
        /**
         * Substring searched for in the resolved fsp URL; when it is present, an empty response
         * leaves the list untouched instead of removing the current item.
         */
        const val FSP_EXPANSION_FLAG = "isInFspExpansionAb=true"
    }

    override operator fun invoke(
        fspUrl: String?,
        bestCardUrl: String?,
        lastSelectedProductVitaminEntityForSimilar: ProductVitaminEntity?
    ): Single<SimilarProductLocalUpdate> {
        // The pinned entity wins over the caller's last selection; with neither, the call ends
        // with an empty update and no request is made.
        val currentSimilarItem = searchResultModel.pinnedEntity ?: lastSelectedProductVitaminEntityForSimilar
            ?: return Single.just(SimilarProductLocalUpdate.empty)
        // Passed into Params as the state holder; it is null when the selected entity does not
        // implement EntityState.
        val stateKeyable = searchResultModel.selectedEntity as? EntityState
        // Only an explicit true counts; a missing resource or experiments block gives false.
        val isGoldBorderEnd = currentSimilarItem.resource?.experiments?.hideSimilarProductWidget == true
        val hasSimilarProductWidget = CommonABTest.isSrpSimilarWidgetEnabled() &&
                currentSimilarItem.resource?.experiments?.updateSimilarProductWidget == true
        // The expansion flag check below runs on this resolved URL, not on the raw fspUrl
        // argument.
        val personalizedFspUrl = resolveFspUrl(currentSimilarItem, fspUrl)
        // A URL containing the flag gives false here; a null URL or one without the flag gives
        // true.
        val isNoFspExpansionAb = lacksFspExpansionFlag(personalizedFspUrl)

        return findSimilarProductUseCase.execute(
            FindSimilarProductUseCase.Params(
                currentSimilarItem,
                stateKeyable,
                isGoldBorderEnd,
                personalizedFspUrl,
                bestCardUrl
            )
        ).flatMap<SimilarProductLocalUpdate> {
            // Response variants other than empty and success fall through to an empty update.
            when (it) {
                is FindSimilarProductUseCase.Response.ResponseIsEmpty -> {
                    if (isNoFspExpansionAb) {
                        removeCurrentItem()
                    } else {
                        Single.just(SimilarProductLocalUpdate.empty)
                    }
                }
                is FindSimilarProductUseCase.Response.Success -> {
                    handleSuccess(it, isNoFspExpansionAb, hasSimilarProductWidget)
                }
                else -> {
                    Single.just(SimilarProductLocalUpdate.empty)
                }
            }
        }.doOnError {
            if (isNoFspExpansionAb) {
                removeCurrentItem()
            }
        }
    }

    /**
     * Clears the pin first, so a later invoke falls back to the caller's entity, then asks the
     * repository to drop selectedEntity from the list. The entity is reported as removed only for
     * an index above -1: removedIndex 3 reports it and clears the selection, while null or -1
     * keeps the selection and reports null.
     */
    private fun removeCurrentItem(): Single<SimilarProductLocalUpdate> {
        searchResultModel.clearPinnedEntity()
        val currentEntity = getCurrentEntity()
        return if (currentEntity != null) {
            commonListRepository.removeItem(currentEntity).map {
                val deleted = it.removedIndex?.let { i -> i > -1 } ?: false
                if (deleted) {
                    setCurrentEntity(null)
                }
                SimilarProductLocalUpdate(
                    fromEntity = if (deleted) currentEntity else null,
                    insertedIndex = it.insertedIndex ?: -1,
                    entityList = it.commonListEntities,
                )
            }
        } else {
            // 현재 아이템이 없으면 삭제할 필요 없음
            Single.just(SimilarProductLocalUpdate.empty)
        }
    }

    /**
     * 응답의 첫 번째 아이템에서 비슷한 상품 대상 아이템을 찾아,
     * 현재 아이템을 삭제하고 비슷한 상품 아이템을 삽입한다.
     **/
    fun handleSuccess(
        response: FindSimilarProductUseCase.Response.Success,
        isNoFspExpansionAb: Boolean, hasSimilarProductWidget: Boolean
    ): Single<SimilarProductLocalUpdate> {
        // The response's layout map is stored before any list edit is attempted.
        response.dealListVO.layoutMap?.let {
            updateLayoutMapConfigurationStoreUseCase(it, false)
        }
        val currentProductVitaminEntity = getCurrentEntity()
        val similarProductEntity = extractSimilarEntity(response)
        val mixedProductGroupEntityState: EntityState? = similarProductEntity as? EntityState
        // The entity to replace comes from the group entity's FIND_SIMILAR_PRODUCT state. If the
        // group is missing, is not an EntityState, or lacks that state, the list is not changed.
        val currentProductVitaminEntityForSimilar: ProductVitaminEntity? = mixedProductGroupEntityState
            ?.getState<FindSimilarProductsVO>(StateKey.FIND_SIMILAR_PRODUCT)
            ?.entityForFindSimilarProducts
        return if (currentProductVitaminEntityForSimilar != null) {
            // Receives both the current selection and the entity named by the group state, plus
            // the widget flag.
            commonListRepository.removeAndInsertItems(
                currentProductVitaminEntity,
                currentProductVitaminEntityForSimilar,
                similarProductEntity,
                hasSimilarProductWidget
            ).doOnSuccess {
                // Both checks can pass, and insertion is checked second, so with both indexes set
                // the selection ends on the new group entity. Here a removedIndex of -1 still
                // clears the selection, unlike the report below, which needs an index above -1.
                if (it.removedIndex != null) {
                    setCurrentEntity(null)
                }
                if (it.insertedIndex != null) {
                    setCurrentEntity(similarProductEntity)
                }
            }.doOnError {
                if (isNoFspExpansionAb) {
                    removeCurrentItem()
                }
            }.flatMap {
                Single.just(
                    SimilarProductLocalUpdate(
                        if (it.removedIndex?.let { i -> i > -1 } == true) {
                            // The reported removed entity is the selection captured before the
                            // edit, not the entity from the group state.
                            currentProductVitaminEntity
                        } else {
                            null
                        },
                        it.insertedIndex ?: -1,
                        it.commonListEntities
                    )
                )
            }
        } else {
            // 비슷한 상품 대상 아이템이 없으면 목록을 변경하지 않음
            Single.just(SimilarProductLocalUpdate.empty)
        }
    }

    private fun getCurrentEntity(): CommonListEntity? {
        return searchResultModel.selectedEntity
    }

    private fun extractSimilarEntity(
        response: FindSimilarProductUseCase.Response.Success
    ): CommonListEntity? {
        // Only the first entity of the response list is considered, and only when it is a
        // MixedProductGroupEntity or ModularWidgetEntity; anything else yields null, which
        // handleSuccess treats as no change.
        return response.dealListVO.entityList?.let {
            if (it.isNotEmpty()) it[0] as CommonListEntity else null
        }?.takeIf { it is MixedProductGroupEntity || it is ModularWidgetEntity }
            ?.apply {
                // [비정상 응답시에 응답만 보여주고 FSP 그룹 노출 안함] ab 테스트로 컨트롤함
                if (SearchABTest.isFixBlinkOnEmptyFspResponse()
                    && this is ModularWidgetEntity
                    &&
                    (rawSectionList.isNullOrEmpty())
                ) {
                    // 비정상 케이스인 경우에도 노출 로깅만 전송
                    ComponentLogFacade.sendExposureLogs(impressionLoggingVO)
                    // Under that A/B test, a modular widget with no sections still sends its
                    // exposure logs but is dropped, so the list stays as it is.
                    return null
                }
            }
    }

    /**
     * The only writer of selectedEntity in this class; every removal and insertion updates the
     * shared selection through here.
     */
    private fun setCurrentEntity(entity: CommonListEntity?) {
        searchResultModel.selectedEntity = entity
    }

    /**
     * A null URL counts as lacking the flag.
     */
    private fun lacksFspExpansionFlag(fspUrl: String?) =
        !(fspUrl?.contains(FSP_EXPANSION_FLAG) ?: false)
}
