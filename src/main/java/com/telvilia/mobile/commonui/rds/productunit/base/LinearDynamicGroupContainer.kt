/*
 * Stacks a product unit's groups vertically and hands binding to a RecycleGroupDataBinder, which
 * reports back through onReadyToBindLinearGroupData for each group. At that callback the group is
 * logged when it supports logging, and then TopMarginGroupSpacingParser sets its top spacing. Both
 * helpers are built lazily, with the container's style at the moment of first use.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.platform.rds.theme.Theme

class LinearDynamicGroupContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ProductUnitGroup,
    ProductUnitStyleChangeable,
    ProductUnitThemeChangeableGroupHolder,
    RecycleGroupDataBinder.BindGroupDataListener {

    init {
        orientation = VERTICAL
    }

    /**
     * Lazy so the parser is built with whatever style is set when it is first needed, not the
     * default present at construction.
     */
    private val groupSpacingParserLazy: Lazy<TopMarginGroupSpacingParser> = lazy {
        createGroupSpacingParser(context, this)
    }

    private val groupDataBinderLazy: Lazy<RecycleGroupDataBinder> = lazy {
        createGroupDataBinder(context, this)
    }

    private fun createGroupDataBinder(
        context: Context,
        container: LinearDynamicGroupContainer,
    ): RecycleGroupDataBinder {
        return RecycleGroupDataBinder(context, container, container.productUnitStyle, container)
    }

    private fun createGroupSpacingParser(
        context: Context,
        container: LinearDynamicGroupContainer,
    ): TopMarginGroupSpacingParser {
        return TopMarginGroupSpacingParser(context, container.productUnitStyle)
    }

    private val groupDataBinder: RecycleGroupDataBinder get() = groupDataBinderLazy.value

    private val groupSpacingParser: TopMarginGroupSpacingParser get() = groupSpacingParserLazy.value

    private var productUnitStyle: ProductUnitStyle = ProductUnitStyle.HORIZONTAL_LARGE
    override fun getProductUnitStyle(): ProductUnitStyle = productUnitStyle

    /**
     * The field is set before the helpers are touched. If this call is what creates them, they
     * start with the new style and then receive it again.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        this.productUnitStyle = productUnitStyle
        groupSpacingParser.applyProductUnitStyle(productUnitStyle)
        groupDataBinder.applyProductUnitStyle(productUnitStyle)
    }

    override fun applyTheme(theme: Theme) = groupDataBinder.setTheme(theme)

    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        rank: Int,
        chronometer: Chronometer?,
    ) {
        groupDataBinder.bindData(entity, vo, store, rank, chronometer)
    }

    /**
     * Called by the binder for each group. Logging needs a LogSupportedGroup, while other holders
     * only get spacing.
     */
    override fun onReadyToBindLinearGroupData(
        groupHolder: ProductUnitGroupHolder<*>,
        data: ProductUnitDataVO,
        holder: ProductUnitGroupHolder<*>?,
        entity: ProductBaseEntity,
        store: ProductScopedModuleStore?,
        rank: Int,
    ) {
        if (groupHolder is LogSupportedGroup) {
            groupHolder.onBindData(entity, store, rank)
        }

        // The second holder argument is passed through unchanged and may be null.
        groupSpacingParser.applyItemTopSpacing(groupHolder, holder, data)
    }
}
