/*
 * Renders the empty-review header from the FlexBoxVO inside a ReviewEmptyVO. It first gives that
 * model a white background if it has no style or no background. It then hands the model to the
 * flexbox click-aware binder. attachView makes the row full width.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewEmptyVO
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.google.android.flexbox.FlexboxLayout

class ReviewEmptyFlexBoxViewHolder(view: FlexboxLayout) : ReviewHeaderViewHolder<FlexboxLayout, ReviewEmptyVO>(view) {
    private val flexboxLayout = view

    override fun getViewController(): Nothing? = null

    override fun attachView(view: FlexboxLayout?) {
        super.attachView(view)
        // The row takes the RecyclerView's full width and sizes its height to its content. The
        // safe call skips this when a null view is attached.
        view?.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bindData(data: ReviewEmptyVO) {
        // ReviewEmptyVO에 data를 계산하고 그린다.
        val flexBoxVo = data.flexBoxVO

        // root (FlexBoxVO) default style
        applyDefaultStyle(flexBoxVo)

        flexboxLayout.bindDataModelWithClick(flexBoxVo)
    }

    private fun applyDefaultStyle(vo: FlexBoxVO?) {
        // A style or background already present is left as is. A null vo skips both steps, so
        // nothing is applied.
        if (vo?.style == null) vo?.style = ComponentStyleVO()
        if (vo?.style?.background == null) vo?.style?.background = BackgroundVO(
            backgroundColor = RdsColor.WHITE.colorHexString
        )
    }
}
