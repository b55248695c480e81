/*
 * Binds color chip data to a ColorChipOptionView. onBind sets the view's alpha from the item
 * style. It turns logging, which may arrive as a raw map or as a LoggingVO, into a LoggingVO, then
 * passes the colors, border widths, chip size and inside stroke to bindOption in one call. canBind
 * needs a background or an outline color. The action and logging accessors return the raw data
 * fields.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.BusinessColorChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.BusinessColorChipVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO
import com.telvilia.mobile.commonui.rds.productunit.staticgroup.ColorChipOptionView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

open class BusinessColorChipViewItemHolder(context: Context) : DynamicViewItemViewHolder<BusinessColorChipDynamicViewItemVO, ColorChipOptionView, BusinessColorChipViewItemHolder.BusinessColorChipConfiguration>(
    context,
    BusinessColorChipDynamicViewItemVO::class.java,
    ColorChipOptionView::class.java,
    BusinessColorChipViewItemHolder.BusinessColorChipConfiguration::class.java
) {

    /**
     * Alpha is set before data is checked, so an item without data still resets the view's alpha,
     * while bindOption is not called for it.
     */
    override fun onBind(
        item: BusinessColorChipDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: BusinessColorChipConfiguration?
    ) {
        // A negative or missing alpha falls back to fully opaque
        view.setAlpha(item?.style?.alpha?.takeIf { it >= 0.0f } ?: 1.0f)

        val vo: BusinessColorChipVO? = item?.data
        vo?.apply {
            val loggingVO: LoggingVO?
            if (logging is Map<*, *>) {
                // The unchecked cast assumes the map's keys are strings.
                loggingVO = DisplayItemExtractUtil.toLogging(logging as Map<String, *>)
            } else if (logging is LoggingVO) {
                loggingVO = logging as LoggingVO?
            } else {
                loggingVO = null
            }
            (view as ColorChipOptionView).bindOption(
                ColorOptionListVO.ColorOptionVO(
                    backgroundColor,
                    action,
                    loggingVO,
                    true
                ),
                outLineColor,
                null,
                0,
                null,
                innerBorderWidth,
                outerBorderWidth,
                chipSize,
                insideStrokeWidth,
                insideStrokeColor
            )
        }
    }

    public override fun onCreateView(context: Context): ColorChipOptionView {
        return ColorChipOptionView(context)
    }

    public override fun onGetActionVO(item: BusinessColorChipDynamicViewItemVO?): ActionVO<*>? {
        val vo: BusinessColorChipVO = item?.data
            ?: return null
        return vo.action
    }

    /**
     * Returns the logging field unconverted, so callers may receive a map rather than a LoggingVO.
     */
    public override fun onGetLoggingVO(item: BusinessColorChipDynamicViewItemVO?): Any? {
        val vo: BusinessColorChipVO = item?.data
            ?: return null
        return vo.logging
    }

    public override fun canBind(
        item: BusinessColorChipDynamicViewItemVO?,
        configuration: BusinessColorChipConfiguration?
    ): Boolean {
        // Either color is enough: an item with only an outline color and no background color still
        // binds.
        return !item?.data?.backgroundColor.isNullOrEmpty() || !item?.data?.outLineColor.isNullOrEmpty()
    }

    abstract class BusinessColorChipConfiguration protected constructor() :
        DynamicViewItemConfiguration(null, null) {
    }
}
