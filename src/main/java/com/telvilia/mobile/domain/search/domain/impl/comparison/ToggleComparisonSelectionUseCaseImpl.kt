/*
 * Toggles whether an item is picked for comparison, refusing when an item from another category is
 * already picked, then sends a click log carrying the new state. invoke wraps the work in
 * Single.fromCallable, so nothing runs until subscription and any exception reaches the subscriber
 * as an error.
 */
package com.telvilia.mobile.domain.search.domain.impl.comparison

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.withMandatoryValueForAll
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.domain.contract.comparison.ToggleComparisonSelectionUseCase
import io.reactivex.rxjava3.core.Single

class ToggleComparisonSelectionUseCaseImpl(
    private val repository: ComparisonStateRepository,
) : ToggleComparisonSelectionUseCase {
    override fun invoke(vendorItemId: String, categoryId: Long, renewalProductId: String?, loggingInfo: LoggingVO?): Single<Result> {
        return Single.fromCallable { toggleSelection(categoryId, vendorItemId, renewalProductId, loggingInfo) }
    }

    private fun toggleSelection(categoryId: Long, vendorItemId: String, renewalProductId: String?, loggingInfo: LoggingVO?): ToggleComparisonSelectionUseCase.Result {
        // 선택된 상품 아이템이 존재할 경우 카테고리 검사
        repository.getSelectedItemCategory()?.let {
            // With category 10 already picked, toggling an item of category 20 returns
            // CategoryMismatch(10, 20) and leaves the repository untouched; a null category means
            // nothing is picked, so any category passes.
            if (it != categoryId) {
                return Result.CategoryMismatch(selectedCategoryId = it, selectingCategoryId = categoryId)
            }
        }

        val isItemSelected = repository.toggleItem(vendorItemId, categoryId, renewalProductId)
        // The select key is stamped before sending, so the log says "on" when the toggle added the
        // item and "off" when it removed it.
        loggingInfo?.loggingBypass?.clickSchemas?.withMandatoryValueForAll("select", if (isItemSelected) "on" else "off")
        ComponentLogFacade.sendClickLogs(loggingInfo)
        return Result.Success
    }
}
