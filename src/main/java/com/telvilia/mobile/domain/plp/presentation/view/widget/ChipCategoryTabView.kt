/*
 * Chip-style category tab that shows its LinkCategoryGroupEntity in one of two CategoryFillTab
 * children. A FIXED scroll behaviour uses the fixed tab, and any other value, including null, uses
 * the folding tab. The chosen tab gets a fresh ChipCategoryTabSelectedListener. The whole view is
 * then shown and an exposure log sent.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.plp.databinding.ViewChipCategoryTabBinding

class ChipCategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: CategoryVO)
    }

    private val binding: ViewChipCategoryTabBinding =
        ViewChipCategoryTabBinding.inflate(LayoutInflater.from(context), this)

    fun bindCategories(entity: LinkCategoryGroupEntity?, listener: OnCategorySelectedListener?) {
        // A null entity or a null or empty list hides both tabs and this view and sends no
        // exposure log.
        if (entity == null || entity.categoryList.isNullOrEmpty()) {
            hideAll()
            return
        }

        val scrollBehavior = entity.scrollBehavior
        val items = CategoryFillTabItem.fromCategories(entity.categoryList)
        val tabListener = createTabSelectedListener(entity, listener)
        if (scrollBehavior == LinkCategoryGroupEntity.ScrollBehavior.FIXED) {
            binding.foldingFillTab.visibility = GONE
            binding.fixedFillTab.visibility = VISIBLE
            // bindItems detaches the previous listener, so the new one is set only after it; 8 dp
            // replaces the default 4 dp tab spacing.
            binding.fixedFillTab.bindItems(items, entity.widgetStyle, 8)
            binding.fixedFillTab.tabSelectedListener = tabListener
        } else {
            binding.foldingFillTab.visibility = VISIBLE
            binding.fixedFillTab.visibility = GONE
            binding.foldingFillTab.bindItems(items, entity.widgetStyle, 8)
            binding.foldingFillTab.tabSelectedListener = tabListener
        }

        // Each successful bind shows this view and sends one exposure log, even if the entity is
        // bound again.
        show()
        ComponentLogFacade.sendExposureLogs(entity.loggingVO)
    }

    private fun createTabSelectedListener(
        entity: LinkCategoryGroupEntity,
        listener: OnCategorySelectedListener?
    ): ChipCategoryTabSelectedListener {
        return ChipCategoryTabSelectedListener(entity, listener)
    }

    /**
     * Returns the fixed tab view whatever its current visibility.
     */
    fun getFixedView(): View {
        return binding.fixedFillTab
    }

    fun getFoldingView(): View {
        return binding.foldingFillTab
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun hideAll() {
        // Unlike hide, this also hides both child tabs, so calling show alone later displays
        // neither tab until bindCategories runs again.
        binding.foldingFillTab.visibility = GONE
        binding.fixedFillTab.visibility = GONE
        hide()
    }
}
