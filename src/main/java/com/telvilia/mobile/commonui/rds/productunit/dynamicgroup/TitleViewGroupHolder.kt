/*
 * Renders a product unit's title in a single AppCompatTextView inside a linear group holder, which
 * the companion factory creates. A unit qualifies when it has a plain title, an attributed title
 * or an RDS text view definition. Binding uses one source, in this order: a grid title in vertical
 * layouts, the RDS text view, the title expression, the attributed title, then text built from the
 * display item. The line limit comes from the style's orientation. It is set when the view is
 * created and again whenever a style is applied, and binding can override it per item.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getNewSeasonTextAttrs
import com.telvilia.mobile.commonui.rds.productunit.extension.getTitleMaxLinesOrDefault
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.getColorSafely

open class TitleViewGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<AppCompatTextView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<TitleViewGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): TitleViewGroupHolder {
            return TitleViewGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    /**
     * Only title, attributedTitle and titleTextView are checked, so a unit with only a
     * titleExpression or a gridViewTitle is not valid.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return !data.title.isNullOrEmpty() ||
                !(data.displayItem?.attributedTitle.isNullOrEmpty()) ||
                data.displayItem?.titleTextView != null
    }

    override fun createGroupView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(getColorSafely(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_900))
            applyMaxLines(this)
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // The logging tag is set before any early return, so every binding path carries it.
        view.setTag(R.id.logging_key, "titleList")

        // 1) grid view title (RDS textView)
        if (bindGridViewTitle(data)) return

        // 2) RDS titleTextView
        if (data.displayItem?.titleTextView != null) {
            // Returning here skips the per-item maxLines assignment below, which leaves the line
            // limit to this defaults call and to earlier style application.
            TextViewUtil.bindTextViewDefaults(view, data.displayItem?.titleTextView)
            return
        }

        // 3) titleExpression / attributedTitle
        when {
            !data.displayItem?.titleExpression.isNullOrEmpty() ->
                view.text = SpannedUtil.buildSpannableList(context, data.displayItem?.titleExpression)

            !data.displayItem?.attributedTitle.isNullOrEmpty() ->
                view.text = SpannedUtil.buildSpannableList(context, data.displayItem?.attributedTitle)

            else -> {
                val displayHeadline = data.displayItem?.getNewSeasonTextAttrs()
                view.text = SpannedUtil.buildSpannableList(context, displayHeadline)
            }
        }

        // The orientation limit is only the fallback: with no per-item limit, a horizontal unit
        // gets 3 lines and a vertical one gets 2.
        view.maxLines = data.displayItem.getTitleMaxLinesOrDefault(maxLinesFor(productUnitStyle.orientation))
    }

    /**
     * Re-applies the orientation limit because the view may already exist when the style changes.
     */
    override fun onStyleApplied(productUnitStyle: ProductUnitStyle) {
        applyMaxLines(view)
    }

    override fun getSpecialTopDivider(
        holder: ProductUnitGroupHolder?,
        vo: ProductUnitDataVO?
    ): Int? {
        // runFeature evaluates one of the two lambdas. Under the first, having no holder above and
        // a view type value starting with MLP_ suppresses the special margin.
        val disableMlp = FeatureControl.runFeature(
            "MLP-2082",
            { holder == null && vo?.productBaseEntity?.commonViewType?.value()?.startsWith("MLP_") == true },
            { false }
        )
        if (disableMlp) return null

        // Margins are keyed by the group type's name. A missing map, a missing key or a
        // non-numeric value gives null, while for example 12.7 truncates to 12 dp before it is
        // converted to pixels.
        val specialTopMargin = vo?.displayItem?.specialTopMargin
        val topDpObject = specialTopMargin?.get(groupType.name)
        return (topDpObject as? Number)?.toInt()?.let { dpValue ->
            Dp.toPixels(dpValue, context)
        }
    }

    private fun applyMaxLines(view: TextView) {
        view.maxLines = maxLinesFor(productUnitStyle.orientation)
    }

    /**
     * Open so that subclasses can change the per-orientation limit; both view creation and the
     * binding fallback go through it.
     */
    open fun maxLinesFor(orientation: ProductUnitOrientation): Int {
        return when (orientation) {
            ProductUnitOrientation.VERTICAL -> 2
            ProductUnitOrientation.HORIZONTAL -> 3
        }
    }

    /**
     * Returns true only after binding the grid title, which needs both a gridViewTitle and a
     * vertical style; otherwise binding falls through to the other sources.
     */
    private fun bindGridViewTitle(vo: ProductUnitDataVO): Boolean {
        val gridViewTitleVo = vo.displayItem?.gridViewTitle ?: return false
        if (productUnitStyle?.orientation != ProductUnitOrientation.VERTICAL) return false
        
        TextViewUtil.bindTextViewDefaults(view, gridViewTitleVo)
        return true
    }
}
