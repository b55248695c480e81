/*
 * Shows one rich-text line from the product unit's CCID CTA info and, when that info carries an
 * action, makes it clickable. The companion factory creates the holder. isDataValid decides
 * whether the group has content to show. createGroupView builds the text view, and bindGroupData
 * fills it and replaces any earlier click handler. A click runs handleCtaClick, which dispatches
 * the action and then sends the click logs.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely

open class CcidInfoGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<AppCompatTextView>(context, productUnitStyle, groupType) {

    /**
     * Holders of this group are created through this companion, which acts as the
     * RdsGroupHolderFactory for CcidInfoGroupHolder.
     */
    companion object : RdsGroupHolderFactory<CcidInfoGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = CcidInfoGroupHolder(context, productUnitStyle, groupType)
    }

    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_8_MEDIUM_6_SMALL_4

    /**
     * Returns null when there is no holder, when the map has no entry for this group type, or when
     * the entry is not a Number. A fractional value is cut down by toInt, so 6.7 becomes 6 dp
     * before it is converted to pixels.
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder<*, *, *, *>?, productUnitData: ProductUnitDataVO?): Int? {
        if (holder == null) {
            return null
        }

        // Margin in dp, keyed by the group type name.
        return (productUnitData?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.let {
            Dp.toPixels(it.toInt(), context)
        }
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Both a null and an empty text expression make the data invalid.
        return !data.displayItem?.ccidCtaInfo?.textExpression.isNullOrEmpty()
    }

    override fun createGroupView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            includeFontPadding = false
            // Text that overflows is cut at the end with an ellipsis.
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(getColorSafely(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_900))
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.setTag(R.id.logging_key, "CCID_INFO")
        view.renderRichTextWithFlag(data.displayItem?.ccidCtaInfo?.textExpression)
        ClickHookDispatcher.setOnClickListener(view, null)                   // 이전 클릭 제거.
        // With the reset above, a bind whose data has no action leaves the view inert instead of
        // keeping a handler from earlier data.
        view.isClickable = false

        data.displayItem?.ccidCtaInfo?.action?.let { action ->
            ClickHookDispatcher.setOnClickListener(view) {
                handleCtaClick(action, data, it)
            }
        }
    }

    private fun handleCtaClick(action: ActionVO, data: ProductUnitDataVO, view: View) {
        // The action is dispatched first, and then the logging value from the same ccidCtaInfo is
        // sent, even if it is null.
        CommonActionHandler.dispatchAction(context, action)
        ComponentLogFacade.sendClickLogs(data.displayItem?.ccidCtaInfo?.logging)
    }
}
