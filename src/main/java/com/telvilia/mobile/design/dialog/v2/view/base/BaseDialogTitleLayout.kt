/*
 * Lays out a dialog title section with an optional icon at the start and the title text after it.
 * Both are centred vertically in the band between the top frame margin and the bottom title
 * margin. onFinishInflate looks up both children by id, so the inflated layout must contain them
 * before measure or layout runs. onMeasure sizes the icon exactly, gives the text the remaining
 * width and derives the section height, and onLayout places both from those measured sizes. When
 * neither child is effectively visible, the section measures to 0×0 and skips layout. onDraw adds
 * a bottom divider when it is enabled.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.view.DialogTitleSection
import com.telvilia.mobile.design.util.extension.isEffectivelyVisible
import com.telvilia.mobile.design.util.extension.textOverflowHeight

/**
 * title indicator | title text
 */
class BaseDialogTitleLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseDialogSectionLayout(context, attr, defStyleAttr), DialogTitleSection {

    /** 타이틀 영역 하단 간격 */
    private val titleMarginBottom: Int by lazy { dialog.dimensionSetting.titleMarginBottom() }

    /** icon 레이아웃 여백 */
    private val iconMargin: Int by lazy { dialog.dimensionSetting.iconMargin() }

    /** icon 레이아웃 크기 */
    private val iconSize: Int by lazy { dialog.dimensionSetting.iconSize() }

    internal lateinit var iconView: ImageView
    internal lateinit var titleView: TextView

    override fun iconView(): ImageView = iconView

    override fun titleView(): TextView = titleView

    // region override
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (_drawDivider) {
            // The divider line sits dividerHeight above the bottom edge and spans the full
            // measured width.
            val y = measuredHeight - dividerHeight.toFloat()
            canvas.drawLine(0f, y, measuredWidth.toFloat(), y, preparePaint())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        iconView = findViewById(R.id.dialog_icon_title)
        titleView = findViewById(R.id.dialog_text_title)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!shouldBeVisible()) {
            return
        }

        // This is the midpoint between frameMarginVertical and the top of the bottom margin. With
        // height 100, titleMarginBottom 20 and frameMarginVertical 24, centerY = 80 - 56/2 = 52.
        val centerY =
            measuredHeight - titleMarginBottom - (measuredHeight - titleMarginBottom - frameMarginVertical) / 2
        val verticalCenter = titleView.measuredHeight / 2

        val layoutOffset = centerY - verticalCenter
        val top = layoutOffset
        // The text bottom extends past its centred half-height by titleView.textOverflowHeight.
        val bottom = centerY + verticalCenter + titleView.textOverflowHeight

        var textViewStart = frameMarginHorizontal
        var textViewEnd = textViewStart + titleView.measuredWidth
        // With a visible icon, the text moves right by the icon width plus iconMargin, and the
        // icon is centred on the same centerY.
        if (iconView.isEffectivelyVisible) {
            val iconHeight = iconView.measuredHeight / 2

            val iconEnd = frameMarginHorizontal + iconView.measuredWidth
            textViewStart = iconEnd + iconMargin
            textViewEnd = textViewStart + titleView.measuredWidth
            iconView.layout(
                frameMarginHorizontal,
                centerY - iconHeight,
                iconEnd,
                centerY + iconHeight
            )
        }

        titleView.layout(textViewStart, top, textViewEnd, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!shouldBeVisible()) {
            setMeasuredDimension(0, 0)
            return
        }

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        var maxTextWidth = parentWidth - (frameMarginHorizontal * 2)

        if (iconView.isEffectivelyVisible) {
            iconView.measure(
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY)
            )
            // Text width budget: parent 300, frameMarginHorizontal 24, icon 20 and iconMargin 8
            // give 300 - 48 - 28 = 224.
            maxTextWidth -= iconView.measuredWidth + iconMargin
        }

        titleView.measure(
            MeasureSpec.makeMeasureSpec(maxTextWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // Height is both margins plus the taller of the icon and the text, with the icon counting
        // as 0 when hidden. coerceAtLeast applies only to the parenthesised icon height, not to
        // the whole sum.
        setMeasuredDimension(
            parentWidth,
            frameMarginVertical + titleMarginBottom +
                (if (iconView.isEffectivelyVisible) iconView.measuredHeight else 0)
                    .coerceAtLeast(titleView.measuredHeight)
        )
    }

    override fun shouldBeVisible(): Boolean = iconView.isEffectivelyVisible || titleView.isEffectivelyVisible
    // endregion
}
