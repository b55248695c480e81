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
import com.telvilia.mobile.ads.dco.core.model.ButtonComponentSize
import com.telvilia.mobile.ads.dco.core.model.DcoColor
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.RichText
import com.telvilia.mobile.ads.dco.core.model.backgroundColor
import com.telvilia.mobile.ads.dco.core.model.component
import com.telvilia.mobile.ads.dco.core.model.outlineColor
import com.telvilia.mobile.ads.dco.core.model.richText
import com.telvilia.mobile.ads.dco.ui.component.DcoLabel
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.ui.rich.model.ImageRichItem
import com.telvilia.mobile.ads.dco.ui.rich.model.TextRichItem
import com.telvilia.mobile.ads.dco.util.colorToInt
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.dpToScaledPx

/**
 * BUTTON 전용 프로퍼티 적용
 *
 * component.type/.size + backgroundColor + outlineColor + richText → 스타일 적용
 * LinearStack 내부 DcoLabel에 텍스트/아이콘 바인딩.
 *
 * component type별 스타일:
 *   TEXT:    padding/배경/테두리 모두 없음
 *   PLAIN:   padding 적용, 배경/테두리 없음
 *   FILL:    padding + solid 배경 + cornerRadius
 *   OUTLINE: padding + 투명 배경 + 1dp 테두리 + cornerRadius
 *   ICON:    정사각(width = height) + 원형 배경 + 이미지 크기 지정
 * 높이/textSize/padding/이미지 크기는 ButtonComponentSize에서 size별로 가져온다.
 *
 * component.applyFontScale / maxFontScale은 richText에 담아 전달.
 * textColor는 설정하지 않는다.
 */
class ButtonPropertyApplier(
    private val textViewProcessor: TextViewProcessor
) : ViewPropertyApplier<LinearStack> {

    companion object

    override fun canHandle(view: View): Boolean = view is LinearStack

    override fun applyProperties(view: LinearStack, dcoItem: DcoItem, parent: View?) {
        // canHandle accepts any LinearStack, so this check keeps button styling off BADGE and
        // other stacks.
        if (dcoItem.type != "BUTTON") return

        val component = dcoItem.component() ?: return
        val buttonType = component.type
        val size = component.size
        val richText = dcoItem.richText()

        // 비어 있는 텍스트 항목이 있으면 숨김
        if (isRichTextEmpty(richText)) {
            // hideView also hides an enclosing LinearStack. Later binds set VISIBLE only on this
            // view, so that parent stays hidden.
            hideView(view)
            return
        }

        val context = view.context
        val applyFontScale = component.applyFontScale
        // applyFontScale is passed along, so the minimum height can follow the font scale as well
        // as density.
        val height = dpToScaledPx(ButtonComponentSize.heightDp(size), context, applyFontScale)
        val buttonTextSize = ButtonComponentSize.textSizeSp(size)

        // Gravity 중앙 정렬
        view.gravity = Gravity.CENTER

        // TEXT 외 type: 최소 높이 보장
        if (buttonType != "TEXT") {
            // TEXT buttons get no minimum here and size to their text alone.
            view.minimumHeight = height
        }

        // 세로는 WRAP_CONTENT, ICON은 가로를 높이와 같게 해 정사각으로
        val params = view.layoutParams ?: LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Height always wraps, so the size-table height acts only through the minimum set above.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (buttonType == "ICON") {
            // Width equals the scaled height so the circular background fits a square view. Other
            // types keep whatever width the params already had.
            params.width = height
        }
        // Reassigning the params requests a new layout even when the same object was mutated.
        view.layoutParams = params

        // 버튼 스타일 적용
        applyButtonStyle(
            view = view,
            buttonType = buttonType,
            size = size,
            backgroundColor = dcoItem.backgroundColor(),
            outlineColor = dcoItem.outlineColor(),
            applyFontScale = applyFontScale
        )

        // 라벨 찾기/생성
        val label = findOrCreateLabel(view)
        val maxFontScale = component.maxFontScale
        val effectiveRichText = richText?.copy(
            applyFontScale = applyFontScale,
            maxFontScale = maxFontScale
        )

        // ICON은 이미지 크기를, 그 외는 textSize를 지정
        val adjustedRichText = when (buttonType) {
            "ICON" -> effectiveRichText?.withImageSize(
                ButtonComponentSize.iconImageSizeDp(size)
            )
            else -> effectiveRichText?.withTextSize(buttonTextSize)
        }

        // ICON passes no text size, so text items keep whatever size the incoming richText
        // carries.
        textViewProcessor.applyRichText(label, dcoItem, adjustedRichText)

        // 최종 텍스트가 비어 있으면 숨김
        val isLabelEmpty = label.text.isNullOrEmpty()
        if (!isLabelEmpty) {
            // Set explicitly so a reused view hidden by an earlier bind shows again.
            view.visibility = View.VISIBLE
        } else {
            hideView(view)
        }
    }

    /**
     * component type별 배경/테두리/padding 스타일 적용.
     *
     * @param buttonType 버튼 스타일 (TEXT/PLAIN/FILL/OUTLINE/ICON)
     * @param size 버튼 크기
     * @param backgroundColor 배경 DcoColor (FILL/ICON에서 사용)
     * @param outlineColor 테두리 DcoColor (OUTLINE/ICON에서 사용)
     * @param applyFontScale ICON 원형 반경 계산에 사용
     *
     * paddingH/V는 size별 값, FILL/OUTLINE의 corner radius는 size 무관 4dp.
     */
    private fun applyButtonStyle(
        view: LinearStack,
        buttonType: String?,
        size: String?,
        backgroundColor: DcoColor?,
        outlineColor: DcoColor?,
        applyFontScale: Boolean?
    ) {
        val context = view.context
        // The corner radius is 4dp for every size, unlike the 3dp used for badges.
        val cornerRadius = dpToPxFloat(4f, context)
        val paddingH = dpToPx(ButtonComponentSize.horizontalPaddingDp(size).toFloat(), context)
        val paddingV = dpToPx(ButtonComponentSize.verticalPaddingDp(size).toFloat(), context)

        when (buttonType) {
            "TEXT" -> {
                // padding/배경/테두리 전부 없음
                view.setPadding(0, 0, 0, 0)
                ViewCompat.setBackground(view, null)
            }
            "PLAIN" -> {
                // padding 적용, 배경/테두리 없음
                view.setPadding(paddingH, paddingV, paddingH, paddingV)
                ViewCompat.setBackground(view, null)
            }
            "FILL" -> {
                // padding + solid 배경 + cornerRadius
                view.setPadding(paddingH, paddingV, paddingH, paddingV)
                val drawable = GradientDrawable().apply {
                    setColor(backgroundColor.colorToInt())
                    this.cornerRadius = cornerRadius
                }
                ViewCompat.setBackground(view, drawable)
            }
            "OUTLINE" -> {
                // padding + 투명 배경 + 1dp outlineColor 테두리 + cornerRadius
                view.setPadding(paddingH, paddingV, paddingH, paddingV)
                val drawable = GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setStroke(
                        dpToPx(1f, context),
                        outlineColor.colorToInt()
                    )
                    this.cornerRadius = cornerRadius
                }
                ViewCompat.setBackground(view, drawable)
            }
            "ICON" -> {
                // padding 없음, 아이콘 크기의 절반을 반경으로 한 원형 배경
                view.setPadding(0, 0, 0, 0)
                // The radius is half the scaled icon size. A 32dp icon at density 2.0 with no font
                // scaling gives a 32px radius.
                val iconRadius = dpToScaledPx(ButtonComponentSize.iconSizeDp(size), context, applyFontScale) / 2f
                val drawable = GradientDrawable().apply {
                    // Unlike FILL, a null color falls back to transparent, and the stroke is added
                    // only when outlineColor is set.
                    if (backgroundColor != null) setColor(backgroundColor.colorToInt()) else setColor(Color.TRANSPARENT)
                    if (outlineColor != null) {
                        setStroke(dpToPx(1f, context), outlineColor.colorToInt())
                    }
                    this.cornerRadius = iconRadius
                }
                ViewCompat.setBackground(view, drawable)
            }
            else -> {
                // type null 또는 기타 → padding/배경 없음
                view.setPadding(0, 0, 0, 0)
                ViewCompat.setBackground(view, null)
            }
        }
    }

    /**
     * 자식 중 DcoLabel이 있으면 재사용하고, 없으면 새로 생성해 부착.
     */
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
        label.includeFontPadding = false
        parent.addView(label)
        return label
    }

    /**
     * richText 또는 항목 목록이 null이거나, text와 reference가 모두 빈 TextRichItem이 하나라도 있으면 true.
     */
    private fun isRichTextEmpty(richText: RichText?): Boolean {
        return richText?.richItems?.let { items ->
            items.any { item ->
                item is TextRichItem &&
                    item.data?.text.isNullOrEmpty() && item.data?.reference.isNullOrEmpty()
            }
        } ?: true
    }

    /**
     * 뷰를 숨기고, 부모가 LinearStack이면 부모도 숨김.
     */
    private fun hideView(view: View) {
        view.visibility = View.GONE
        // 부모 LinearStack이면 부모도 숨김
        (view.parent as? LinearStack)?.visibility = View.GONE
    }

    /**
     * ImageRichItem 이미지의 width/height를 sizeDp로 지정.
     */
    private fun RichText?.withImageSize(sizeDp: Float): RichText? {
        // Only ImageRichItem entries with data are replaced, and text items pass through
        // unchanged. The result is a new RichText, so the caller's copy is not modified.
        return this?.copy(richItems = this.richItems?.map { item ->
            val data = (item as? ImageRichItem)?.data
            if (item is ImageRichItem && data != null) {
                // Width and height are both sizeDp, so the image is square. type and align carry
                // over unchanged.
                ImageRichItem(item.type, data.copy(width = sizeDp, height = sizeDp), item.align)
            } else item
        }?.let { ArrayList(it) })
    }

    private fun RichText?.withTextSize(size: Int): RichText? {
        return this?.copy(size = size)
    }
}
