/*
 * Wraps a single ContainerButton in a LinearLayout for direct purchase. The button is created and
 * added as a full-width child at construction. Product unit style calls are forwarded to a
 * ProductUnitStyleChangeableImpl. bindDirectPurchaseInfo either shows the view and binds the
 * button data with logging tags, or hides it and clears those tags.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.DirectPurchaseInfoVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.extension.bindContainerButton

class DirectPurchaseContainerButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitStyleChangeable {

    /**
     * Added once here and reused on every bind, so bindDirectPurchaseInfo never adds or removes
     * children.
     */
    private val containerButton = ContainerButton(context).also {
        it.layoutParams  = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(it)
    }
    /**
     * Holds the style given to applyProductUnitStyle; getProductUnitStyle reads it back from here.
     */
    private val styleDelegate = ProductUnitStyleChangeableImpl()

    override fun getProductUnitStyle(): ProductUnitStyle =
        styleDelegate.productUnitStyle

    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        styleDelegate.applyProductUnitStyle(productUnitStyle)
    }

    /**
     * Clearing both tags on the null path means a view previously bound with a button keeps no
     * stale "ctaGroup"/"DP" logging values. The early return skips bindContainerButton entirely.
     */
    fun bindDirectPurchaseInfo(directPurchaseInfo: DirectPurchaseInfoVO) {
        val containerButtonVo = directPurchaseInfo.containerButton
        if (containerButtonVo == null) {
            setGone()
            containerButton.setTag(R.id.logging_key, null)
            containerButton.setTag(R.id.logging_value, null)
            return
        }

        setVisible()
        bindContainerButton(containerButton, containerButtonVo)
        containerButton.setTag(R.id.logging_key, "ctaGroup")
        containerButton.setTag(R.id.logging_value, "DP")
    }
}
