/*
 * Common base for dialog section views. bindDialog stores the PopupDialog, resolves the divider
 * color from the dialog's theme and then calls the onBind hook, so subclasses set up their content
 * in onBind. The lazy margin and divider sizes read dialog.dimensionSetting on first access, which
 * needs bindDialog to have run. setDrawDivider switches divider drawing on, and subclasses draw
 * the divider in onDraw with the paint from preparePaint.
 */
package com.telvilia.mobile.design.dialog.v2.view.base

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.dialog.v2.view.DialogSection
import com.telvilia.mobile.design.util.extension.resolveColor

/**
 * [ViewGroup.GONE] 처리된 뷰는 taking up space 하지 않음 반영해서 measure & layout 해야함
 */
abstract class BaseDialogSectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), DialogSection {

    /**
     * Set only by bindDialog. Because the property is lateinit, reading it before bindDialog
     * throws.
     */
    protected lateinit var dialog: PopupDialog
    private var dividerColor = 0

    /** 여백 높이 */
    protected val frameMarginVertical: Int by lazy { dialog.dimensionSetting.frameMarginVertical() }

    /** 여백 너비 */
    protected val frameMarginHorizontal: Int by lazy { dialog.dimensionSetting.frameMarginHorizontal() }

    /** 구분선 높이 */
    protected val dividerHeight: Int by lazy { dialog.dimensionSetting.dividerHeight() }

    /** 구분선 여부 */
    private var drawDivider = false

    /**
     * The stroke width comes from dividerHeight, so the paint can only be created after
     * bindDialog.
     */
    private val dividerPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = dividerHeight.toFloat()
            isAntiAlias = true
        }
    }

    open fun onBind(context: Context) {
    }

    /**
     * dialog 를 binding한다.
     * @param dialog 컨테이너가 되는 dialog
     */
    override fun bindDialog(dialog: PopupDialog) {
        this.dialog = dialog
        dividerColor = dialogDividerColor
        onBind(dialog.context)
    }

    /**
     * divider 표시 여부를 설정한다.
     * @param drawDivider divider 여부
     */
    override fun drawDivider(drawDivider: Boolean) {
        setDrawDivider(drawDivider)
    }

    /**
     * Reapplies the color resolved in bindDialog to the shared paint each time the paint is handed
     * out.
     */
    protected fun preparePaint(): Paint =
        dividerPaint.apply {
            color = this@BaseDialogSectionLayout.dividerColor
        }

    private val dialogDividerColor: Int
        get() = dialog.context.run {
            resolveColor(null, R.attr.dialog_divider_color) {
                resolveColor(R.color.dc_dialog_color_divider_light_theme)
            }
        }

    @get:JvmName("getDrawDivider")
    protected val _drawDivider: Boolean
        get() = drawDivider

    protected fun setDrawDivider(drawDivider: Boolean) {
        this.drawDivider = drawDivider
        // A ViewGroup with willNotDraw set skips onDraw, so drawing is enabled only while a
        // divider is wanted. invalidate then redraws with the new setting.
        setWillNotDraw(!drawDivider)
        invalidate()
    }

    override fun root(): View? = this

    override fun shouldBeVisible(): Boolean = true
}
