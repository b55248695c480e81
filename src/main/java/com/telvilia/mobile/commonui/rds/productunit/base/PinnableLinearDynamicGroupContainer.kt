/*
 * Lays out a product unit's groups in a pinnable vertical layout by handing each bind to two
 * binders, one for the recyclable list of groups and one for pinnable groups. Both binders call
 * back into this container just before a group is bound. The container then passes the entity,
 * module store and position on to the holder for logging. For list groups it also sets the top
 * spacing from the previously bound holder. The current style is kept here and pushed to the
 * spacing parser and the list binder.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.util.AttributeSet
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.pinnablelayout.PinVerticalLinearLayout
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

class PinnableLinearDynamicGroupContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PinVerticalLinearLayout(context, attrs, defStyle), ProductUnitGroup, ProductUnitStyleChangeable,
    RecycleGroupDataBinder.BindGroupDataListener, PinnableGroupDataBinder.BindGroupDataListener {

    /**
     * Created on first use with whatever style is current at that moment; later changes reach it
     * only through applyProductUnitStyle.
     */
    private val groupSpacingParser: LinearGroupSpacingParser by lazy {
        TopMarginGroupSpacingParser(
            context,
            productUnitStyle
        )
    }
    /**
     * Unlike the pinnable binder below, this one is given the style, so only it is updated when
     * the style changes.
     */
    private val groupListDataBinder: GroupDataBinder by lazy {
        RecycleGroupDataBinder(
            context,
            this,
            productUnitStyle,
            this
        )
    }
    private val singlePinnedGroupDataBinder: GroupDataBinder by lazy {
        PinnableGroupDataBinder(
            context,
            this,
            this
        )
    }

    /**
     * Every ProductUnitGroupHolder implements LogSupportedGroup, so with the holders passed here
     * the as? cast does not yield null.
     */
    private fun bindLogGroupData(
        groupHolder: ProductUnitGroupHolder<*>,
        entity: ProductBaseEntity,
        scopedModuleStore: ProductScopedModuleStore?,
        pos: Int
    ) {
        (groupHolder as? LogSupportedGroup)?.onBindData(entity, scopedModuleStore, pos)
    }

    /**
     * Stays at this default until applyProductUnitStyle is called; the lazy parser and binder read
     * it when first used.
     */
    private var productUnitStyle: ProductUnitStyle = ProductUnitStyle.HORIZONTAL_LARGE

    override fun getProductUnitStyle(): ProductUnitStyle {
        return productUnitStyle
    }

    /**
     * The field is set first so that, if this call is the first use of the lazy parser or binder,
     * they are built with the new style.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        this.productUnitStyle = productUnitStyle
        groupSpacingParser.applyProductUnitStyle(productUnitStyle)
        groupListDataBinder.applyProductUnitStyle(productUnitStyle)
    }

    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        scopedModuleStore: ProductScopedModuleStore?,
        pos: Int,
        chronometer: Chronometer?
    ) {
        // The list binder runs before the pinnable binder, so callbacks for list groups come
        // first.
        groupListDataBinder.bindData(entity, vo, scopedModuleStore, pos, chronometer)
        singlePinnedGroupDataBinder.bindData(entity, vo, scopedModuleStore, pos, chronometer)
    }

    override fun onReadyToBindLinearGroupData(
        groupHolder: ProductUnitGroupHolder<*>,
        data: ProductUnitDataVO,
        previousGroupHolder: ProductUnitGroupHolder<*>?,
        entity: ProductBaseEntity,
        scopedModuleStore: ProductScopedModuleStore?,
        pos: Int
    ) {
        bindLogGroupData(groupHolder, entity, scopedModuleStore, pos)
        // The spacing depends on the holder bound just before this one, which may be null.
        groupSpacingParser.applyItemTopSpacing(groupHolder, previousGroupHolder, data)

    }

    override fun onReadyToBindPinnableGroupData(
        groupHolder: ProductUnitGroupHolder<*>,
        data: ProductUnitDataVO,
        entity: ProductBaseEntity,
        scopedModuleStore: ProductScopedModuleStore?,
        pos: Int
    ) {
        bindLogGroupData(groupHolder, entity, scopedModuleStore, pos)
    }
}
