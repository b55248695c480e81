/*
 * Shifts any attached view downward by the header's collapsingRatio times its own measured height,
 * and passes the opposite offset to the cart tooltip so it follows. For example, height 56 and
 * ratio 0.25 give translationY 14 and a tooltip offset of -14.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.CollapsingHeaderView

class TabMenuBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Resolved from ModuleManager on first use, which is the first dependent-view change.
     */
    private val cartTooltipManager: CartTooltipWrapper by lazy {
        ModuleManager.get(CommonModule.CART_TOOLTIP_MANAGER)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = dependency is CollapsingHeaderView

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val header = dependency as CollapsingHeaderView
        val targetTranslationY = header.collapsingRatio * child.measuredHeight
        child.translationY = targetTranslationY

        // toInt truncates, so a fractional translation is rounded toward zero for the tooltip.
        cartTooltipManager.updateVerticalOffset(-targetTranslationY.toInt())

        return false
    }
}
