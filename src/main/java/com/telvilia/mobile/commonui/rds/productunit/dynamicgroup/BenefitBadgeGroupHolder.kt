/*
 * Shows a product unit's benefit tags as a single-line text row inside a linear product unit
 * group. The companion object builds the holder, and isDataValid reports whether any tags exist.
 * createGroupView sets up an ellipsized TextView, and bindGroupData renders the tags into the
 * holder's view as rich text.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

public open class BenefitBadgeGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<TextView>(
    context, productUnitStyle, groupType
) {

    /**
     * Because the companion object is the factory, the class name itself can be passed wherever an
     * RdsGroupHolderFactory is expected.
     */
    companion object : RdsGroupHolderFactory<BenefitBadgeGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BenefitBadgeGroupHolder {
            return BenefitBadgeGroupHolder(context, productUnitStyle, groupType)
        }
    }

    public override fun getTopDividerSet(): DividerSet? {
        return DividerSet.LARGE_8_MEDIUM_6_SMALL_4
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null displayItem, null benefitTags or an empty tag list all give false; only a list
        // with at least one entry gives true.
        return !data?.displayItem?.benefitTags.isNullOrEmpty()
    }

    protected override fun createGroupView(): TextView {
        return TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // The size is given in dp rather than sp, so 10f stays fixed regardless of the user's
            // font scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    public override fun bindGroupData(data: ProductUnitDataVO) {
        this.view.renderRichTextWithFlag(data?.displayItem?.benefitTags)
    }
}
