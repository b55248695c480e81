/*
 * Shows a product's discount label as one line of rich text inside a linear product-unit group.
 * The group counts as valid only when the display item has a non-empty label. The view is a text
 * view with a fixed blue-gray color, and binding passes the label to the shared rich-text
 * renderer. The companion object is the factory that builds the holder for a given style and group
 * type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely

class DiscountLabelGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<AppCompatTextView>(context, productUnitStyle, groupType) {
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null display item, a null label and an empty label all give false.
        return data.displayItem?.discountLabel.isNullOrEmpty().not()
    }

    override fun createGroupView(): AppCompatTextView {
        return AppCompatTextView(context).also {
            // Font padding is off so the line height follows the text metrics, and text that gets
            // truncated ends with an ellipsis.
            it.includeFontPadding = false
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextColor(getColorSafely(it.context, R.color.rds_bluegray_900))
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // The label is passed through the nullable chain, so a null display item gives the
        // renderer null.
        view.renderRichTextWithFlag(data.displayItem?.discountLabel)
    }

    companion object : RdsGroupHolderFactory<DiscountLabelGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = DiscountLabelGroupHolder(context, productUnitStyle, groupType)
    }
}
