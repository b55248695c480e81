/*
 * Decides what a similar-products action on a product card does, based on whether the search
 * model's selected entity already shows similar products for that card. When the trigger-source
 * test is on, the trigger source must match as well. If it matches, a close action removes the
 * selected entity from the shared list, and a reload action resets carousel scrolling and returns
 * the entity's list index. Otherwise it records the pinned entity on the search model, loads
 * similar products, and maps the outcome to a snackbar, success or error result.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO
import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.FspShortcutResult
import com.telvilia.mobile.domain.search.domain.contract.search.LoadFSPWithShortcutUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.LoadSimilarProductsUseCase

import io.reactivex.rxjava3.core.Single

class LoadFSPWithShortcutUseCaseImpl(
        private val loadSimilarProductsUseCase: LoadSimilarProductsUseCase,
        private val searchResultModel: SearchResultModel,
        private val currentCommonListUseCase: GetCurrentCommonListUseCase,
        private val updateCommonListUseCase: UpdateCommonListUseCase
): LoadFSPWithShortcutUseCase {

    override operator fun invoke(data: ShowSimilarProductsWidgetVO,
                                 entity: LegoProductEntity): Single<FspShortcutResult> {
        return if (isFindSimilarEntity(entity, data.fspTriggerSource) && data.clickAgainAction == CLICK_AGAIN_CLOSE) {
            // If updating the list fails, the result is reported as the widget being removed, not
            // as an error.
            updateCommonListUseCase(this::storeList)
                    .onErrorReturnItem(FspShortcutResult.FspWidgetRemoved)
        } else if (isFindSimilarEntity(entity, data.fspTriggerSource)
                && data.clickAgainAction == CLICK_AGAIN_RELOAD) {
            resetScrollPosition(searchResultModel.selectedEntity as? ModularWidgetEntity)
            // indexOf gives -1 when the selected entity is not in the current list, and that -1 is
            // passed on unchanged.
            val pinnedEntityIndex = currentCommonListUseCase().indexOf(searchResultModel.selectedEntity)
            Single.just(FspShortcutResult.ReloadWidget(pinnedEntityIndex))
        } else {
            // Stays null, so the loader gets no entity, unless the trigger-source test is enabled.
            var pinnedLegoEntity: LegoProductEntity? = null
            if (SearchABTestMap.isFspTriggerSourceEnabled()) {
                pinnedLegoEntity = entity
                // With the test on, add-to-cart triggers clear the model's pinned entity but still
                // pass the entity to the loader.
                if (data.fspTriggerSource == TRIGGER_ADD_TO_CART) {
                    searchResultModel.setPinnedLegoEntity(null)
                } else {
                    searchResultModel.setPinnedLegoEntity(entity)
                }
            } else {
                searchResultModel.setPinnedLegoEntity(entity)
            }
            loadSimilarProductsUseCase(data.url, data.fspTriggerSource, pinnedLegoEntity)
                    .map { similarProductLocalUpdate ->
                        if (similarProductLocalUpdate.isIncomplete) {
                            FspShortcutResult.ShowShortcutSnackbar
                        } else {
                            FspShortcutResult.Success(similarProductLocalUpdate, entity)
                        }
                    }
                    .onErrorReturn(this::toErrorResult)
        }
    }

    /**
     * Passed as the list transform to updateCommonListUseCase; hands the list to the model's
     * removeSelectedEntity and returns that same list instance.
     */
    private fun storeList(list: List<CommonListEntity>): List<CommonListEntity> {
        searchResultModel.removeSelectedEntity(list)
        return list
    }

    /**
     * False when the selection is not an EntityState or has no FIND_SIMILAR_PRODUCT state;
     * otherwise compares the stored entity and, with the test on, the trigger source.
     */
    private fun isFindSimilarEntity(entity: LegoProductEntity, triggerSource: String): Boolean {
        return (searchResultModel.selectedEntity as? EntityState)?.getState<FindSimilarProductsVO>(StateKey.FIND_SIMILAR_PRODUCT)?.let {
            if (SearchABTestMap.isFspTriggerSourceEnabled()) {
                it.entityForFindSimilarProducts == entity && it.fspTriggerSource == triggerSource
            } else {
                it.entityForFindSimilarProducts == entity
            }
        } ?: false
    }

    /**
     * A null widget or section list leaves everything unchanged; only carousel sections are reset
     * to position 0.
     */
    private fun resetScrollPosition(widgetEntity: ModularWidgetEntity?) {
        widgetEntity?.sectionList?.forEach {
            if (it is ModularSectionVO.ModularUWidgetCarouselBaseSectionVO) {
                it.setScrollPosition(0)
            }
        }
    }

    private fun toErrorResult(throwable: Throwable): FspShortcutResult =
            FspShortcutResult.Error(throwable)

    companion object {
        private const val CLICK_AGAIN_CLOSE = "close"
        private const val CLICK_AGAIN_RELOAD = "reload"
        private const val TRIGGER_ADD_TO_CART = "atcButton"
    }
}
