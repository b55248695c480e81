/*
 * Inflates the bottom sheet layout and exposes its views through the MlpWidgetListContainer
 * properties. Styling paints the root with a rounded GradientDrawable built from StyleVO and
 * clears the backgrounds of the list and content container. Neither top pinner container exists in
 * this layout, so both return null.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.WidgetlistBottomsheetV2Binding
import com.telvilia.mobile.foundation.util.view.Dp

class MlpWidgetListBottomSheetContainer(inflater: LayoutInflater) : MlpWidgetListContainer {
    companion object {
        private const val WHITE_COLOR = Color.WHITE
    }

    private val binding = WidgetlistBottomsheetV2Binding.inflate(inflater)

    fun applyContainerStyle(style: StyleVO?) {
        val context = binding.root.context
        val border = style?.border
        // A null style or an empty background string gives white; otherwise the string is parsed
        // by WidgetUtil with a fallback value.
        val background = style?.background.isNullOrEmpty().let {
            if (it) WHITE_COLOR else WidgetUtil.parseColorOrDefault(style?.background, R.color.rds_white)
        }

        GradientDrawable().run {
            // With a border, its radius and width are converted from dp and its color falls back
            // to transparent when it cannot be parsed; without one, a 16 dp radius is used and no
            // stroke is drawn.
            if (border != null) {
                val borderColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
                val strokeWidth = Dp.toPixels(border.width, context)
                cornerRadius = Dp.toPixels(border.radius, context).toFloat()
                setColor(background)
                setStroke(strokeWidth, borderColor)
            } else {
                cornerRadius = Dp.toPixels(16, context).toFloat()
                setColor(background)
            }
            binding.root.background = this
        }

        // Cleared so the rounded root background is what shows behind the list and content.
        binding.contentList.background = null
        binding.contentContainer.background = null
    }

    override fun applyStyle(style: StyleVO?) {
        applyContainerStyle(style)
    }

    fun getHeaderContainer(): ViewGroup {
        return binding.headerContainer
    }

    override val closeView: View
        get() = binding.closeButton

    override val contentContainer: ViewGroup
        get() = binding.contentContainer

    override val contentList: RecyclerView
        get() = binding.contentList

    override val hiddenTopPinnerContainerMirror: TopPinnableWidgetContainer?
        get() = null

    override val processBar: View
        get() = binding.progressBar

    override val root: ViewGroup
        get() = binding.root

    override val snackBarContainer: ViewGroup
        get() = binding.snackBarContainer

    override val titleComponentView: View?
        get() = binding.title

    /**
     * The content list also serves as the top anchor.
     */
    override val topAnchorView: View
        get() = binding.contentList

    override val topDivider: View
        get() = binding.topDivider

    override val topPinnerContainer: TopPinnableWidgetContainer?
        get() = null

}
