/*
 * Lays key/value attribute entries out as text views inside a vertical LinearLayout once the
 * container has a width. populate defers the work with post, then layoutAttributes clears the
 * container and picks a strategy. addColumns puts every entry in one horizontal row and ellipsizes
 * the last one. wrapRows builds styled texts through buildNameText and buildValueText, measures
 * each entry and packs entries into rows by width, stopping at maxLines. All state is local to
 * each call, and the container's children are the only output.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.util.extension.resolveDrawable
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 키-밸류 속성 목록을 LinearLayout 에 배치한다.
 * 펼침 가능한 한 줄 모드에서는 한 행에 나열하고, 그 외에는 너비에 맞춰 maxLines 까지 줄바꿈한다.
 */
object KeyAttributeLayoutHelper {
    /**
     * Nothing is laid out synchronously: the posted block runs later on the view's message queue.
     * Each run starts with removeAllViews, so calling populate again replaces the earlier children
     * instead of appending to them.
     */
    fun populate(container: LinearLayout, attributes: List<KeyAttributeVO>, maxLines: Int, isExpandable: Boolean) {
        // View 가 그려져야 width 계산
        container.post {
            layoutAttributes(container, isExpandable, maxLines, attributes)
        }
    }
    /**
     * Column mode is used only when the group is expandable and maxLines is exactly 1. Every other
     * combination, including expandable with maxLines 2, goes through width-based wrapping.
     */
    private fun layoutAttributes(kvGroup: LinearLayout, isExpandable: Boolean, maxLines: Int, list: List<KeyAttributeVO>) {
        kvGroup.orientation = LinearLayout.VERTICAL
        kvGroup.removeAllViews()
        when {
            isExpandable && maxLines == 1 -> {
                addColumns(kvGroup, list)
            }
            else -> {
                wrapRows(kvGroup, list, maxLines)
            }
        }
    }
    /**
     * Each entry becomes its own horizontal LinearLayout with a name view and a value view, either
     * skipped when its builder returns null. totalWidth is the space used in the current row, and
     * line counts rows, starting from the row added before the loop.
     */
    private fun wrapRows(linearLayout: LinearLayout, list: List<KeyAttributeVO>, maxLines: Int) {
        val linearLayoutWidth: Int = linearLayout.width

        var totalWidth = 0
        var line = 1
        var currentLayout = createRow(linearLayout.context)
        linearLayout.addView(currentLayout)
        list.forEach { valueVO ->
            val keyAttributeLinear = createRow(linearLayout.context)
            val nameText: CharSequence? = buildNameText(linearLayout.context, valueVO)
            val valueText: CharSequence? = buildValueText(linearLayout.context, valueVO)

            if (nameText != null) {
                val keyValueTextView = TextView(linearLayout.context)
                keyValueTextView.maxLines = 1
                keyValueTextView.text = nameText
                keyAttributeLinear.addView(keyValueTextView)
            }
            if (valueText != null) {
                val keyValueTextView = TextView(linearLayout.context)
                keyValueTextView.maxLines = 1
                keyValueTextView.text = valueText
                keyAttributeLinear.addView(keyValueTextView)
            }
            val keyAttributeWidth = measureWidth(keyAttributeLinear)
            // Example: container width 300 and entry widths 120, 150, 80. 120 fits (total 120),
            // 150 fits in the remaining 180 (total 270), but 80 exceeds the remaining 30. So the
            // third entry opens row 2 with total 80, or ends the layout if maxLines is 1.
            if (keyAttributeWidth <= linearLayoutWidth - totalWidth) {
                totalWidth += keyAttributeWidth
                currentLayout.addView(keyAttributeLinear)
            } else {
                // Once the last allowed row is full, this entry and all later ones are dropped
                // rather than ellipsized. line starts at 1 and only grows, so a maxLines below 1
                // never matches and rows keep being added.
                if (line == maxLines) {
                    return
                }
                totalWidth = keyAttributeWidth
                line++
                val tmpLayout = createRow(linearLayout.context).apply {
                    // Rows after the first get 4dp of top padding as vertical spacing.
                    setPadding(0, Dp.toPixels(4, context), 0, 0)
                }
                currentLayout = tmpLayout
                currentLayout.addView(keyAttributeLinear)
                linearLayout.addView(currentLayout)
            }
        }
    }
    /**
     * Single-row mode: the container gets 10dp start and 6dp end margins when its params support
     * margins. Names and values are converted directly, without the label strings, icon, tag style
     * or separator that wrapRows adds. Nothing is measured here.
     */
    private fun addColumns(containerLinear: LinearLayout, list: List<KeyAttributeVO>) {
        with(containerLinear.layoutParams) {
            if (this is ViewGroup.MarginLayoutParams) {
                this.marginStart = Dp.toPixels(10, containerLinear.context)
                this.marginEnd = Dp.toPixels(6, containerLinear.context)
                // Assigning the params back is what makes the changed margins take effect.
                containerLinear.layoutParams = this
            }
        }
        val linear = createRow(containerLinear.context)
        containerLinear.addView(linear, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.forEachIndexed { index, it ->
            val keyValue: CharSequence? = SpannedUtil.toSpannableFromAttribute(linear.context, it.name)
            val value: CharSequence? = SpannedUtil.toSpannableFromAttribute(linear.context, it.value)
            if (it.name != null && keyValue != null && keyValue.isNotEmpty()) {
                val keyValueTextView = TextView(containerLinear.context)
                keyValueTextView.maxLines = 1
                keyValueTextView.setPadding(0, 0, Dp.toPixels(2, keyValueTextView.context), 0)
                // Views of the final entry ellipsize at the end and match the row height, while
                // earlier ones wrap content. Name views get 2dp end padding, and value views get
                // 6dp except on the last entry.
                if (list.size - 1 == index) {
                    keyValueTextView.ellipsize = TextUtils.TruncateAt.END
                    keyValueTextView.layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    keyValueTextView.layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                keyValueTextView.text = keyValue
                linear.addView(keyValueTextView)
            }
            if (it.value != null && value != null && value.isNotEmpty()) {
                val keyValueTextView = TextView(containerLinear.context)
                keyValueTextView.maxLines = 1
                if (list.size - 1 == index) {
                    keyValueTextView.ellipsize = TextUtils.TruncateAt.END
                    keyValueTextView.layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    keyValueTextView.setPadding(0, 0, Dp.toPixels(6, keyValueTextView.context), 0)
                    keyValueTextView.layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                keyValueTextView.text = value
                linear.addView(keyValueTextView)
            }
        }
    }
    /**
     * Returns null when the entry has no name. Non-blank text goes into one of two label strings,
     * depending on whether leftImage has a type. The result is the optional icon followed by the
     * styled name.
     */
    private fun buildNameText(context: Context, valueVO: KeyAttributeVO): CharSequence? {
        var nameIcon: CharSequence? = null
        val name = valueVO.name ?: return null
        // 텍스트가 있으면 아이콘 유무에 따라 라벨 문자열을 적용한 복사본을 만든다
        val nameVO = name.copyTextVO().apply {
            text = when {
                text.isNotBlank() && leftImage?.type != null -> context.getString(R.string.key_attribute_name_with_icon_and_value_label, text)
                text.isNotBlank() && leftImage?.type == null -> context.getString(R.string.key_attribute_name_with_value_label, text)
                else -> text
            }
        }
        val nameSpannable = SpannedUtil.toSpannableFromAttribute(context, nameVO)
        name.leftImage?.let {
            // mutate gives this drawable its own state, so the bounds and tint set here do not
            // change other users of the same resource. Width and height are in dp.
            val drawable = context.resolveDrawable(getIconResource(it.type))?.mutate()?.apply {
                setBounds(0, 0, Dp.toPixels(it.width, context), Dp.toPixels(it.height, context))
                name.leftImage?.tintColor?.let {
                    setTint(WidgetUtil.parseColor(it))
                }
            }
            // When no drawable resolves, for example for a leftImage type other than STAR, an
            // empty prefix is used and only the name shows.
            nameIcon = drawable?.let {
                SpannedUtil.SpannableBuilder(context)
                    .appendDrawable(it, ImageSpan.ALIGN_BASELINE)
                    .build()
            } ?: ""
        } ?: run {
            nameIcon = ""
        }

        return SpannableStringBuilder().append(nameIcon).append(nameSpannable)
    }
    /**
     * Returns null when the entry has no value. With a valueTagStyle, the background color is
     * cleared and the tag style is applied across the whole text instead. The entry's separator is
     * appended after the styled value.
     */
    private fun buildValueText(context: Context, valueVO: KeyAttributeVO): CharSequence? {
        val value = valueVO.value ?: return null

        // 값 태그 스타일이 있으면 배경색을 지우고 태그 스타일을 적용
        val valueTextVO = value.copyTextVO().apply {
            valueVO.valueTagStyle?.let {
                backgroundColor = null
                tagStyle = RdsStyleUtil.toTagStyle(it).toString()
            }
        }
        val valueSpannable = SpannableStringBuilder().apply {
            append(SpannedUtil.toSpannableFromAttribute(context, valueTextVO))
            SpannedUtil.applyTagStyle(context, this, valueTextVO, 0, valueTextVO.text.length)
        }

        return SpannableStringBuilder()
            .append(valueSpannable)
            .append(SpannedUtil.toSpannableFromAttribute(context, valueVO.separator))
    }
    private fun createRow(context: Context) =
        LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
        }

    /**
     * Only STAR maps to a drawable; any other name, including null, yields null and so no icon.
     */
    private fun getIconResource(name: String?): Int? {
        return when (name) {
            "STAR" -> R.drawable.star_normal
            else -> null
        }
    }
    private fun measureWidth(view: View): Int {
        // A MeasureSpec of 0 is UNSPECIFIED, so the view reports its natural width with no parent
        // constraint.
        view.measure(0, 0)
        return view.measuredWidth
    }
}
