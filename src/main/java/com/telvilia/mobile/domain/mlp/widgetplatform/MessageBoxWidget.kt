/*
 * Renders a styled message box inside a FrameLayout that holds one MessageBox child, created once
 * in the initializer. The initializer attaches a three-layer shadow, optionally trims the top
 * padding and adds the child. Each bindData call then fills that same child from a
 * StyleMessageBoxEntity: it sends exposure logging, binds the content with an end-icon handler,
 * and sets the button text, background colour, end-icon position and outer margins.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.local.RemoveItemEntity
import com.telvilia.mobile.domain.mlp.extension.handleSchemeAction
import com.telvilia.mobile.domain.mlp.extension.isSmallScreen
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.DefaultMarginWidget
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindMessageBoxWithDefaults
import com.telvilia.mobile.rds.extension.getTitleView
import com.telvilia.mobile.rds.foundation.view.ShadowDrawable
import com.telvilia.mobile.rds.foundation.view.ShadowLayerData
import com.telvilia.mobile.rds.units.MessageBox

class MessageBoxWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), MlpWidgetView<StyleMessageBoxEntity>, DefaultMarginWidget {

    /**
     * Assigned once in init and reused by every bindData call, so anything a bind does not
     * overwrite stays from the previous bind.
     */
    val messageBox: MessageBox
    override val shouldApplyCommonStyle = false
    override val needDecorate: Boolean = MlpConfig.isDecorationEnabled()

    /**
     * Evaluated once at construction: compact screens get no side margins, other screens get 4 on
     * the left and right.
     */
    override val defaultMargin = if (context.isSmallScreen) {
        MarginVO(0, 0, 0, 0)
    } else {
        MarginVO(4, 0, 4, 0)
    }

    init {
        // The second argument is 4 dp converted to pixels; the three layers below are stacked with
        // different vertical offsets, blur radii and spreads, all converted from dp against this
        // view.
        ShadowDrawable.attachShadow(
            this, Dp.toPixels(this, 4),
            listOf(
                ShadowLayerData(
                    color = 0x33212B36,
                    dx = 0f,
                    dy = Dp.toFloatPixels(this, 2),
                    radius = Dp.toFloatPixels(this, 4),
                    spread = Dp.toFloatPixels(this, -2)
                ),
                ShadowLayerData(
                    color = 0x19212B36,
                    dx = 0f,
                    dy = Dp.toFloatPixels(this, 1),
                    radius = Dp.toFloatPixels(this, 10),
                    spread = 0f
                ),
                ShadowLayerData(
                    color = 0x1E212B36,
                    dx = 0f,
                    dy = Dp.toFloatPixels(this, 4),
                    radius = Dp.toFloatPixels(this, 5),
                    spread = Dp.toFloatPixels(this, -2)
                )
            )
        )

        // Same flag that sets needDecorate; when it is on, only the top padding is cleared and the
        // other three sides keep their current values.
        if (MlpConfig.isDecorationEnabled()) {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val messageBox = MessageBox(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        this.messageBox = messageBox
    }

    override fun getView(): View = this

    override fun bindData(entity: StyleMessageBoxEntity?, provider: UIControllerProvider?) {
        // A null entity returns before anything is touched, so the previous content, listeners and
        // margins stay on screen.
        if (entity == null) return
        // Sent on every bind, so binding the same entity twice sends the exposure log twice.
        ComponentLogFacade.sendExposureLogsForObject(entity.rdsMessageBox?.logging)
        // On end-icon click the clicked item's scheme action is tried first; only if that does not
        // return true (null item or false result) is the navigator asked to land a
        // RemoveItemEntity wrapping this entity. The handler returns true either way.
        messageBox.bindMessageBoxWithDefaults(
            entity.rdsMessageBox,
            onEndIconClick = { _, vo ->
                if (vo?.handleSchemeAction(messageBox.context) == true) {
                    return@bindMessageBoxWithDefaults true
                }

                provider?.navigator?.landing(RemoveItemEntity(entity), getView())
                return@bindMessageBoxWithDefaults true
            },
            useDefaultStyle = false,
        )

        // Null or empty text leaves the button text that was already on the box.
        entity.endButtonText?.takeIf { it.isNotEmpty() }?.let {
            messageBox.setButtonText(
                SpannedUtil.buildSpannableList( messageBox.context, it)
            )
        }

        val style = entity.style
        // Applied on every bind, even when style is null, because the parsed colour is passed
        // straight through.
        messageBox.setSolidColor(ColorStateList.valueOf(WidgetUtil.parseColor(style?.background)))
        messageBox.getTitleView()?.includeFontPadding = false
        messageBox.setEndIconPosition(entity.endIconPosition)

        // FrameLayout.LayoutParams, set in init, is a MarginLayoutParams, so this branch runs
        // unless a parent has replaced the params. Each space is in dp: leftSpace 4 at density 2
        // gives 8 px.
        if (style != null) {
            val margin = layoutParams
            if (margin is MarginLayoutParams) {
                margin.leftMargin = dpToPixels(style.leftSpace, messageBox.context)
                margin.rightMargin = dpToPixels(style.rightSpace, messageBox.context)
                margin.topMargin = dpToPixels(style.topSpace, messageBox.context)
                margin.bottomMargin = dpToPixels(style.bottomSpace, messageBox.context)
            }
        }
    }
}
