package com.telvilia.mobile.ads.dco.core.engine.property.dedicated

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.telvilia.mobile.ads.dco.core.engine.property.ViewPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.processor.TextViewProcessor
import com.telvilia.mobile.ads.dco.core.model.DcoColor
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.RichText
import com.telvilia.mobile.ads.dco.core.model.backgroundColor
import com.telvilia.mobile.ads.dco.core.model.component
import com.telvilia.mobile.ads.dco.core.model.outlineColor
import com.telvilia.mobile.ads.dco.core.model.richText
import com.telvilia.mobile.ads.dco.ui.component.DcoLabel
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.ui.rich.model.TextRichItem
import com.telvilia.mobile.ads.dco.util.colorToInt
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat

/**
 * BADGE 전용 프로퍼티 적용
 *
 * component.type + backgroundColor + outlineColor + richText → 스타일 적용
 * LinearStack 내부 DcoLabel에 텍스트 바인딩.
 * component.applyFontScale / maxFontScale은 richText에 담아 전달.
 * textColor는 설정하지 않으며, textSize는 12로 적용.
 *
 * component type별 스타일:
 *   TEXT: padding/배경/테두리 모두 없음
 *   FILL: padding + backgroundColor (배경색 박스)
 *   OUTLINE: padding + 배경 투명 + outlineColor 1dp 테두리
 */
class BadgePropertyApplier(
    private val textViewProcessor: TextViewProcessor
) : ViewPropertyApplier<LinearStack> {

    companion object {
        private const val TEXT_SIZE_BADGE = 12
    }

    override fun canHandle(view: View): Boolean = view is LinearStack

    override fun applyProperties(view: LinearStack, dcoItem: DcoItem, parent: View?) {
        // canHandle accepts any LinearStack, including BUTTON and DISCOUNT_BADGE stacks, so this
        // type check is what keeps badge styling off them.
        if (dcoItem.type != "BADGE") return

        // Without a component the view is left as it was, visibility included.
        val component = dcoItem.component() ?: return
        val richText = dcoItem.richText()

        // 비어 있는 텍스트 항목이 있으면 숨김
        if (isRichTextEmpty(richText)) {
            view.visibility = View.GONE
            return
        }

        val applyFontScale = component.applyFontScale

        // Gravity 중앙 정렬
        view.gravity = Gravity.CENTER

        // 폭은 콘텐츠에 맞춤 (WRAP_CONTENT)
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // This is forced even when params already exist, so a fixed or MATCH_PARENT width set
        // earlier is replaced.
        view.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // 라벨 찾기/생성
        val label = findOrCreateLabel(view)

        val maxFontScale = component.maxFontScale
        // richText cannot be null here because the emptiness check treats null as empty. The
        // font-scale flags ride inside it to reach the text processor.
        val effectiveRichText = richText?.copy(
            applyFontScale = applyFontScale,
            maxFontScale = maxFontScale
        )

        // component type별 스타일 적용 (padding/배경/테두리)
        applyBadgeStyle(view, component.type, dcoItem.backgroundColor(), dcoItem.outlineColor())

        // textSize만 고정값으로 적용
        val adjustedRichText = effectiveRichText?.copy(size = TEXT_SIZE_BADGE)
        // Any size in the incoming richText is replaced by 12.
        textViewProcessor.applyRichText(label, dcoItem, adjustedRichText)

        // 최종 텍스트가 비어 있으면 숨김
        val finalText = label.text
        // The text is only known after binding. VISIBLE is set explicitly so a reused stack that
        // was hidden earlier shows again.
        view.visibility = if (finalText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * component type별 배경/테두리/padding 스타일 적용.
     *
     * TEXT   → padding 0, 배경 null.
     * FILL   → padding 6dp/2dp, backgroundColor 배경, radius 3dp.
     * OUTLINE→ padding 6dp/2dp, 배경 투명, outlineColor 1dp 테두리, radius 3dp.
     * 그 외(null 포함) → TEXT와 동일.
     */
    private fun applyBadgeStyle(
        view: LinearStack,
        type: String?,
        backgroundColor: DcoColor?,
        outlineColor: DcoColor?
    ) {
        val context = view.context
        // For example, at density 2.0 these are 12px horizontal and 4px vertical padding and a 6px
        // corner radius.
        val paddingH = dpToPx(6f, context)
        val paddingV = dpToPx(2f, context)
        val cornerRadius = dpToPxFloat(3f, context)

        when (type) {
            "TEXT" -> {
                // padding/배경/테두리 전부 없음
                view.setPadding(0, 0, 0, 0)
                // The background is cleared so a reused view that was FILL or OUTLINE before does
                // not keep its old drawable.
                ViewCompat.setBackground(view, null)
            }
            "FILL" -> {
                // padding + backgroundColor 배경
                view.setPadding(paddingH, paddingV, paddingH, paddingV)
                val drawable = GradientDrawable().apply {
                    setColor(backgroundColor.colorToInt())
                    this.cornerRadius = cornerRadius
                }
                ViewCompat.setBackground(view, drawable)
            }
            "OUTLINE" -> {
                // padding + 배경 투명 + outlineColor 1dp 테두리
                view.setPadding(paddingH, paddingV, paddingH, paddingV)
                val drawable = GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setStroke(dpToPx(1f, context), outlineColor.colorToInt())
                    this.cornerRadius = cornerRadius
                }
                ViewCompat.setBackground(view, drawable)
            }
            else -> {
                // type null 또는 기타 → TEXT와 동일
                view.setPadding(0, 0, 0, 0)
                ViewCompat.setBackground(view, null)
            }
        }
    }

    private fun findOrCreateLabel(parent: LinearStack): DcoLabel {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The first DcoLabel child is reused, so repeated binds never add a second label.
            if (child is DcoLabel) return child
        }
        val label = DcoLabel(parent.context)
        label.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        // Drops the font's extra vertical padding so the badge height follows the stack padding
        // and the text.
        label.includeFontPadding = false
        parent.addView(label)
        return label
    }

    /**
     * richText 또는 항목 목록이 null이거나, text와 reference가 모두 빈 TextRichItem이 하나라도 있으면 true.
     */
    private fun isRichTextEmpty(richText: RichText?): Boolean {
        // A null richText or item list counts as empty. One blank text item hides the whole badge
        // even when other items have content. Image items never count as blank.
        return richText?.richItems?.let { items ->
            items.any { item ->
                item is TextRichItem &&
                    item.data?.text.isNullOrEmpty() && item.data?.reference.isNullOrEmpty()
            }
        } ?: true
    }
}
