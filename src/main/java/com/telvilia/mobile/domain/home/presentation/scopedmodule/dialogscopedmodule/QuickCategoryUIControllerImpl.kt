/*
 * Adapts two callbacks to QuickCategoryUIController, so the owner provides the category-view
 * behaviour as lambdas. Requests with a negative row or column are dropped before reaching the
 * callback.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryGridView

class QuickCategoryUIControllerImpl(
    private val handleRequestCategoryView: (entity: LinkGroupEntity, view: QuickCategoryGridView, row: Int, column: Int) -> Unit,
    private val handleCancelRequestCategoryView: () -> Unit
) : QuickCategoryUIController {

    override fun cancelRequestCategoryView() {
        handleCancelRequestCategoryView()
    }

    override fun requestCategoryView(entity: LinkGroupEntity, view: QuickCategoryGridView, row: Int, column: Int) {
        // A negative index, for example row -1, means no valid grid cell, so the request callback
        // is not called.
        if (row < 0 || column < 0) {
            return
        }
        handleRequestCategoryView(entity, view, row, column)
    }
}
