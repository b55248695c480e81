/*
 * Keeps the fragment's tooltip anchored to one quick-category entry as the promotion header
 * changes state. Each state change requests the entry at the fixed index, moves the existing popup
 * onto it, then refreshes the header layout; height-only changes do nothing.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import android.view.View
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipPopup
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.QuickCategoryView

class PromotionHeaderTooltipListener internal constructor(
    private val quickCategoryView: QuickCategoryView,
    private val categoryIndex: Int,
    private val fragment: HomeFragment
) : PromotionHeaderAttachableLayout.Listener {

    /**
     * Skips silently when the entry view or the fragment's popup is null; no popup is created
     * here.
     */
    private fun showTooltip(fragment: HomeFragment, leaf: View?) {
        if (leaf != null) {
            val popup: ToolTipPopup? = fragment.tooltipPopup
            if (popup != null) {
                popup.updateAnchor(leaf)
            }
        }
    }

    override fun onPromotionHeightChanged(height: Int) {
    }

    override fun onPromotionStateChanged(state: Int, height: Int) {
        quickCategoryView.requestCategoryView(categoryIndex) { view -> showTooltip(fragment, view) }
        // The layout refresh is skipped while the fragment has no context.
        val context = fragment.context
        if (context != null) {
            PromotionHeaderUtil.refreshLayout(context)
        }
    }
}
