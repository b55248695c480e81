/*
 * Renders a product's attribute flexbox inside a product unit. The companion factory builds the
 * holder, and createGroupView supplies an empty FlexboxLayout. isDataValid and bindGroupData both
 * run the same lookup, which pulls a FlexBoxVO out of the product's dynamic data provider. The
 * group counts as valid only when that lookup finds one.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.findDynamicDataProvider
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.google.android.flexbox.FlexboxLayout

internal class ProductAttributeGroupHolder constructor(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType)
    : LinearProductUnitGroupHolder<FlexboxLayout>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<ProductAttributeGroupHolder> {

        /**
         * Key under which the dynamic data provider holds the attribute model; an entry of any
         * type other than FlexBoxVO is treated as absent.
         */
        const val KEY_PRODUCT_ATTRIBUTES = "productAttributeFlexbox"

        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): ProductAttributeGroupHolder {
            return ProductAttributeGroupHolder(context, productUnitStyle, groupType)
        }
    }


    /**
     * Any of three misses yields null: the product entity is not a ProductVitaminEntity, it has no
     * dynamic data provider, or the entry at KEY_PRODUCT_ATTRIBUTES is missing or not a FlexBoxVO.
     */
    private fun findAttributeFlexBox(vo: ProductUnitDataVO) : FlexBoxVO? {
        return vo.productBaseEntity.let { it as? ProductVitaminEntity }
                ?.findDynamicDataProvider()
                ?.get(KEY_PRODUCT_ATTRIBUTES) as? FlexBoxVO
    }

    /**
     * The flexbox content comes entirely from the FlexBoxVO through bindDataModel; this holder
     * adds no children itself.
     */
    override fun bindGroupData(data: ProductUnitDataVO) {
        val vo = findAttributeFlexBox(data)
        view.bindDataModel(vo)

        // logging key for this group
        view.setTag(R.id.logging_key, "keyAttributes")
    }

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_10_MEDIUM_8_SMALL_8

    override fun createGroupView(): FlexboxLayout = FlexboxLayout(context)

    /**
     * Validity rests only on the lookup succeeding, so a product without an attribute flexbox
     * model is rejected for this group.
     */
    public override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return findAttributeFlexBox(data) != null
    }


}
