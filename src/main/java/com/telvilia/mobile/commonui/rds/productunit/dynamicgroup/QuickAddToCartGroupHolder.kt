/*
 * Holder for the quick add-to-cart group of a product unit: it decides whether the group applies,
 * binds product data to a QuickAddToCartGroupView, and routes clicks to QuickAddToCartActionImpl.
 * The companion object is the factory that creates the holder. Each click goes through
 * handleQuickAddClick, which picks either the logging-bypass path or the view-based path of the
 * action.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.fillClickSchemaParams
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartAction
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartActionImpl
import com.telvilia.mobile.commonui.rds.productunit.base.PinnedGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class QuickAddToCartGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : PinnedGroupHolder<QuickAddToCartGroupView>(context, productUnitStyle, groupType), QuickAddToCartAction {

    /**
     * Both QuickAddToCartAction overrides delegate to this instance.
     */
    private val actionImpl = QuickAddToCartActionImpl(context)

    /**
     * Pixel margins rounded from 7dp and 8dp, returned by getStartMargin and getEndMargin.
     */
    private val startSpacing = context.dpToPxRounded(7)
    private val endSpacing = context.dpToPxRounded(8)

    companion object : RdsGroupHolderFactory<QuickAddToCartGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType
        ): QuickAddToCartGroupHolder {
            return QuickAddToCartGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun getEndMargin(): Int {
        return endSpacing
    }

    override fun getStartMargin(): Int {
        return startSpacing
    }

    override fun isAvailable(data: ProductUnitDataVO): Boolean {
        // Elvis binds tighter than &&, so this reads as (not sold out, or sold-out state unknown)
        // and isQuantityDisplayButton. A null product therefore depends only on the button check.
        return data.product?.isSoldOut?.not() ?: true && this.isQuantityDisplayButton(data)
    }

    override fun bindData(data: ProductUnitDataVO) {
        // The lambda passes along the view the click came from. The fourth argument is the feature
        // flag value for showing the quantity.
        view.bindItem(data.displayItem, data.productBaseEntity, {
            handleQuickAddClick(data = data, holder = this, view = it)
        }, FeatureFlagMap.features(CommonFeatureFlag.getQatcViewShowQuantityKey()))
    }

    override fun onQuickAddToCartClicked(helper: ProductUnitScopedModuleHelper?, loggingVO: LoggingVO) {
        actionImpl.onQuickAddToCartClicked(helper, loggingVO)
    }

    override fun onQuickAddToCartClicked(view: View, helper: ProductUnitScopedModuleHelper?) {
        actionImpl.onQuickAddToCartClicked(view, helper)
    }

    override fun createView(): QuickAddToCartGroupView {
        return QuickAddToCartGroupView(onCreateContext())
    }

    /**
     * Both conditions must hold: the button type string must match, and the base entity must be a
     * ProductVitaminEntity.
     */
    private fun isQuantityDisplayButton(data: ProductUnitDataVO): Boolean {
        val buttonType = data.displayItem?.addToCartInfo?.buttonType
        return buttonType == "QUANTITY_DISPLAY_BUTTON" && data.productBaseEntity is ProductVitaminEntity
    }
}

/**
 * When clickSchemas are present, their parameters are filled with rank and entity before the
 * logging path runs. Otherwise the view path runs, and there view must be non-null or the !!
 * throws.
 */
private fun handleQuickAddClick(data: ProductUnitDataVO, holder: QuickAddToCartGroupHolder, view: View?) {
    val logging = data.displayItem?.addToCartInfo?.logging
    if (logging != null && logging.loggingBypass?.clickSchemas != null) {
        fillClickSchemaParams(logging = logging, rank = data.rank, baseEntity = data.productBaseEntity)
        holder.onQuickAddToCartClicked(holder.scopedModuleHelper, logging)
    } else {
        holder.onQuickAddToCartClicked(view!!, holder.scopedModuleHelper)
    }
}
