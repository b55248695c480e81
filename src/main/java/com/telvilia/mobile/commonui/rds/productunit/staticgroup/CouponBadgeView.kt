/*
 * Renders a first-purchase discount badge as a single-line text view on a dark blue-gray
 * background with square top corners and rounded bottom corners. The background and padding are
 * set once at construction. bindData, called through ProductUnitGroup, then fills the text from
 * the unit's display item, or hides the view when that value is absent.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CouponBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ProductUnitGroup {

    /**
     * Both paddings go through Dp.toPixels, so they scale with screen density, unlike the corner
     * radii below.
     */
    private val horizontalPadding = Dp.toPixels(6, context)
    private val verticalPadding = Dp.toPixels(4, context)
    /**
     * These must stay above init, because property initializers and init blocks run in source
     * order. The radii are copied into the drawable only once, so a topRadius of 0 gives square
     * top corners.
     */
    private var topRadius = 0f
    private val bottomRadius = 4f

    init {
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(getColorSafely(context, R.color.rds_bluegray_900))
            // cornerRadii takes four x/y pixel pairs ordered top-left, top-right, bottom-right,
            // bottom-left, so only the two bottom corners get the 4 px curve.
            cornerRadii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius
            )
        }
        ViewCompat.setBackground(this, background)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // A single line with an end ellipsis keeps a long discount label to one row, cut with a
        // trailing ellipsis.
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun bindData(
        entity: ProductBaseEntity,
        unitVO: ProductUnitVO?,
        scopedModuleStore: ProductScopedModuleStore?,
        dataIndex: Int,
        chronometer: Chronometer?,
    ) {
        val couponBadge = unitVO?.data?.displayItemVO?.firstPurchaseDiscount
        // Both branches set visibility, so each bind replaces whatever visibility an earlier bind
        // left.
        if (couponBadge != null) {
            this.bindTextView(couponBadge)
            setVisible()
        } else {
            setGone()
        }
    }
}
