/*
 * Shows the wow member benefit of a product unit's displayItem as one group in a linear unit. The
 * group is accepted only when a benefit exists and the unit is not a vertical unit in a fashion
 * PLP grid style list. The list style config arrives through the ProductListStyleConfigAware
 * setter and is kept in a mutable field. Whatever value that field holds when isDataValid runs
 * decides the result. The view's orientation follows the style at creation and again in
 * onStyleApplied.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductListStyleConfigAware
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

internal class WowMemberBenefitGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<WowMemberBenefitContainerView>(
    context, productUnitStyle, groupType
), ProductListStyleConfigAware {
    companion object : RdsGroupHolderFactory<WowMemberBenefitGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): WowMemberBenefitGroupHolder {
            return WowMemberBenefitGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Stays null until setProductListStyleConfig is called, and while it is null the group is
     * never rejected for list style.
     */
    private var listStyleConfig: ProductListStyleConfig? = null

    /**
     * True only when a config is set, its isUseFashionPLPGridStyle is true and the orientation is
     * VERTICAL. For example, vertical with a null config gives false, and vertical with the flag
     * false also gives false.
     */
    private val isVerticalListStyle: Boolean
        get() {
            val isVertical = productUnitStyle?.orientation == ProductUnitOrientation.VERTICAL
            val isVertical2to1 = listStyleConfig != null &&
                listStyleConfig!!.isUseFashionPLPGridStyle &&
                isVertical
            return isVertical2to1
        }

    /**
     * The style is applied on creation so the new view starts with the orientation that matches
     * the current style.
     */
    override fun createGroupView(): WowMemberBenefitContainerView {
        return WowMemberBenefitContainerView(context).apply {
            applyStyle(productUnitStyle)
        }
    }

    /**
     * A null displayItem or benefit is passed on to view.bind as null.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        val wowMemberBenefit = data.displayItem?.wowMemberBenefit
        view.bind(wowMemberBenefit)
    }

    /**
     * The base handling runs first, and then the view's orientation is re-derived from the new
     * style.
     */
    override fun onStyleApplied(productUnitStyle: ProductUnitStyle) {
        super.onStyleApplied(productUnitStyle)
        view.applyStyle(productUnitStyle)
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_4_SMALL_4
    }

    /**
     * For example, a horizontal unit with a benefit gives true, while a vertical unit in fashion
     * grid style gives false even when it has a benefit.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return !isVerticalListStyle && data.displayItem?.wowMemberBenefit != null
    }

    /**
     * The config is only stored here. It has no effect until isVerticalListStyle is next read, in
     * isDataValid.
     */
    override fun setProductListStyleConfig(styleConfig: ProductListStyleConfig?) {
        listStyleConfig = styleConfig
    }
}
