/*
 * Shows a flexbox group below a product image, driven by a FlexboxBelowImageGroupVO. bindData
 * takes that VO from the unit's display item and passes it to bindFlexbox. bindFlexbox binds the
 * flexbox data model into this layout and stores the VO's impression logging key and value as view
 * tags. When there is nothing to show, it hides the whole group instead.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.displayitem.FlexboxBelowImageGroupVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.ViewTagsRemover
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class FlexboxBelowImageGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), ProductUnitGroup, ViewTagsRemover {

    /**
     * This can be called directly with a VO. A null vo and a vo with a null flexbox both end in
     * GONE, and in that case the logging tags are not touched.
     */
    fun bindFlexbox(vo: FlexboxBelowImageGroupVO?) {
        val flexbox = vo?.flexbox
        if (flexbox != null) {
            setVisible()
            this.bindDataModel(flexbox)
            // The tags are written only after content is bound, under the R.id.logging_key and
            // R.id.logging_value ids, so they match what is displayed.
            setTag(R.id.logging_key, vo.unitImpressionTagKey)
            setTag(R.id.logging_value, vo.unitImpressionTagValue)
        } else {
            setGone()
        }
    }

    override fun bindData(
        entity: ProductBaseEntity,
        unitVO: ProductUnitVO?,
        scopedModuleStore: ProductScopedModuleStore?,
        dataIndex: Int,
        chronometer: Chronometer?,
    ) {
        bindFlexbox(unitVO?.data?.displayItem?.flexboxBelowImageGroup)
    }
}
