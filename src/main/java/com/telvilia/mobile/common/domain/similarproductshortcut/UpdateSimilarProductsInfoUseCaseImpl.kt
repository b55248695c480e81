/*
 * Records a similar-products shortcut entry in the repository when the Completable returned by
 * invoke is subscribed; nothing runs before that. The work first stores the expandable-button max
 * count read from the deal list's extra data, then passes the repository a lambda that appends the
 * new entry to its list and trims it. Failed require checks and number parsing errors arrive as
 * the Completable's error.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductsRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.SimilarProductInfoVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import io.reactivex.rxjava3.core.Completable

class UpdateSimilarProductsInfoUseCaseImpl(private val repository: SimilarProductsRepository) : UpdateSimilarProductsInfoUseCase {
    companion object {
        private val SHORTCUT_MAX_COUNT: Int = 10
        private fun updateSimilarProductInfo(param: UpdateSimilarProductsInfoUseCase.Param, impl: UpdateSimilarProductsInfoUseCaseImpl) {
            // A null anchor throws here, before either repository write, so neither update
            // happens.
            requireNotNull(param.anchorEntity)
            // The extra value is turned into a string and parsed, so 5 or "5" both give 5. A
            // missing map or key gives -1, and a non-numeric value throws NumberFormatException.
            val maxCount = param.dealListVO.extraDataMap?.get(ExtraDataType.SIMILAR_EXPANDABLE_BUTTON_MAX_COUNT.value)?.toString()?.toInt() ?: -1
            impl.repository.updateSimilarButtonMaxCount(maxCount)
            impl.repository.updateSimilarProductInfo { list ->
                appendSimilarProductInfo(param, list)
            }
        }

        // Appends the current product info and keeps only the most recent SHORTCUT_MAX_COUNT entries
        private fun appendSimilarProductInfo(param: UpdateSimilarProductsInfoUseCase.Param, list: MutableList<SimilarProductInfoVO>) : MutableList<SimilarProductInfoVO>{
            val entityList: MutableList<CommonListEntity>? = param.dealListVO.getEntityList()?.toMutableList()
            // Both the entity list and the bottom sheet VO are required, and a failure throws
            // IllegalArgumentException; this check is what the !! on the next line relies on.
            require(entityList.isNullOrEmpty().not() && (param.showRdsBottomSheetWithRemoteEntityListVO != null))
            list.add(SimilarProductInfoVO(entityList!!, param.showRdsBottomSheetWithRemoteEntityListVO, param.anchorEntity))
            // Removal is always at index 0: a list of 10 grows to 11 after the add, and one
            // removal brings it back to 10.
            while (list.size > SHORTCUT_MAX_COUNT) {
                list.removeAt(0)
            }
            return list
        }
    }

    override fun invoke(params: UpdateSimilarProductsInfoUseCase.Param): Completable {
        return Completable.fromAction { updateSimilarProductInfo(params, this) }
    }
}
