/*
 * Inflates the unit-info layout into this LinearLayout and writes a product unit's unitInfo string
 * into its text view.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupUnitInfoBinding

import kotlin.jvm.JvmOverloads

class UnitInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout is added as a child of this view during
     * construction.
     */
    private val binding = ProductUnitGroupUnitInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: ProductUnitDataVO) {
        // A null unitInfo leaves the text empty. The holder hides the group in that case anyway.
        binding.unitInfoText.text = data.displayItemVO.unitInfo
    }
}
