/*
 * Shows the product unit's delivery tags in a TagGroupView. The companion factory creates the
 * holder, and createGroupView supplies the view. bindGroupData passes displayItem.deliveryTagList
 * to that view along with two line limits. isDataValid accepts the data only when that same list
 * exists and has at least one tag.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.TagGroupView

class DeliveryTagGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<TagGroupView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<DeliveryTagGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): DeliveryTagGroupHolder {
            return DeliveryTagGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * The list may be null when displayItem is missing. Both line-limit arguments are fixed at 2
     * here.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        view.setTags(data.displayItem?.deliveryTagList,
                maxLineTypeBoundary = 2,
                maxLineDefault = 2)
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_8_SMALL_8
    }

    /**
     * A null displayItem, a null list or an empty list all give false.
     */
    override fun isDataValid(contents: ProductUnitDataVO): Boolean {
        return contents.displayItem?.deliveryTagList?.isNotEmpty() == true
    }

    override fun createGroupView(): TagGroupView =
            TagGroupView(context)

}
