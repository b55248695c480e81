/*
 * Sets the benefit view's orientation mode from a product unit style. The group holder calls
 * applyStyle when it creates the view and again whenever a new style is applied.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.widget.list.item.WowMemberBenefitView

internal class WowMemberBenefitContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WowMemberBenefitView(context, attrs, defStyleAttr) {

    /**
     * Every orientation other than VERTICAL, including null, falls to the else branch.
     */
    fun applyStyle(productUnitStyle: ProductUnitStyle) {
        // 1 lays the benefit out vertically, 0 horizontally
        when (productUnitStyle.orientation) {
            ProductUnitOrientation.VERTICAL -> {
                setOrientationMode(1)
            }
            else -> {
                setOrientationMode(0)
            }
        }
    }
}
