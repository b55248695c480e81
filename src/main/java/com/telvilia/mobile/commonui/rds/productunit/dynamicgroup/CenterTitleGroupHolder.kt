/*
 * A title group that binds exactly like TitleViewGroupHolder and then centers its text
 * horizontally. The companion factory builds it for a context, style and group type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class CenterTitleGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : TitleViewGroupHolder(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<CenterTitleGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = CenterTitleGroupHolder(context, productUnitStyle, groupType)
    }

    /**
     * The parent binding runs first, so the gravity set afterwards replaces any gravity it
     * applied. The cast throws a ClassCastException if the parent's view is not an
     * AppCompatTextView.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        super.bindGroupData(data)
        (view as AppCompatTextView).gravity = Gravity.CENTER_HORIZONTAL
    }
}
