/*
 * Shows a product unit's base price subtitle as one ellipsized line with a fixed color and text
 * appearance. The group counts as valid when either the base price expression or the base price
 * description is present. When both are present, bind shows the expression. The companion object
 * acts as the factory for this holder.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.parts.util.getColorSafely

class SubTitleGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<AppCompatTextView>(context, productUnitStyle, groupType) {

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_6_MEDIUM_4_SMALL_4
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        val displayItem = data.displayItem
        // True if either field is non-empty. For example, a null expression with description "x"
        // is valid, and both null or empty is not.
        return !displayItem?.basePriceExpression.isNullOrEmpty() || !displayItem?.basePriceDescription.isNullOrEmpty()
    }

    override fun createGroupView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Turning off font padding keeps the single line tight within the group's divider
            // spacing.
            includeFontPadding = false
            setTextColor(getColorSafely(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_900))
            // The text appearance is applied after the color. If the style defines a color, it may
            // replace the one set above.
            WidgetUtil.setTextAppearanceSafe(this, com.telvilia.mobile.rds.elements.R.style.T5_Regular)
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val basePriceExpression = data.displayItem?.basePriceExpression
        // The expression wins whenever it is non-empty and is built as spannable text. The
        // description is only a plain text fallback, and it may be null.
        if (!basePriceExpression.isNullOrEmpty()) {
            view.text = SpannedUtil.buildSpannableList(context, basePriceExpression)
        } else {
            view.text = data.displayItem?.basePriceDescription
        }
        // Tags the view with "subtitle" under the logging key. The tag is set on every bind,
        // whichever branch filled the text.
        view.setTag(R.id.logging_key, "subtitle")
    }

    companion object : RdsGroupHolderFactory<SubTitleGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): SubTitleGroupHolder {
            return SubTitleGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
