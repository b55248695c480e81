/*
 * Shows one footer group view for a product unit, chosen from the bound data. Each bind clears old
 * children, takes the group type from the review survey display item (defaulting to
 * REVIEW_SURVEY), gets a factory from an application-level manager and builds a holder with the
 * current style. The holder's view is added and bound only if the holder accepts the data, and
 * visibility follows that result.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.foundation.util.view.setVisible
import dagger.hilt.android.EntryPointAccessors

class FooterGroupContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProductUnitGroup, ProductUnitStyleChangeable {

    private var productUnitStyle: ProductUnitStyle = ProductUnitStyle.HORIZONTAL_LARGE
    override fun getProductUnitStyle(): ProductUnitStyle = productUnitStyle

    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        rank: Int,
        chronometer: Chronometer?,
    ) {

        // Clearing first keeps rebinds from stacking views; with a null vo or data the container
        // stays empty and its visibility is left as it was.
        removeAllViews()
        vo?.data?.let { data ->
            val groupType = data.displayItem?.productReviewSurvey?.viewType
                ?: RdsGroupType.REVIEW_SURVEY
            val holder = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
                .rdsGroupTypeManager
                .getGroupFactory(groupType)?.onCreateGroupHolder(
                    context,
                    productUnitStyle,
                    groupType,
                )
            // A missing factory or holder counts as invalid.
            val isValid = holder?.isDataValid(data) ?: false

            if (isValid) {
                addView(holder?.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                holder?.bindGroupData(data)
                (holder as? LogSupportedGroup)?.onBindData(entity, store, rank)
            }

            this.setVisible(isValid)
        }
    }

    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        // Used only when the next bind creates a holder; the view already attached is not rebuilt.
        this.productUnitStyle = productUnitStyle
    }
}
