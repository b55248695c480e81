/*
 * Renders one square tab cell that holds an optional image above a title, framed by a border that
 * reflects selection. The view inflates its binding into itself. bind then fills the image, text
 * and border from an item and a color set, falling back to colors built from the context when none
 * are given. The tabMode property swaps the layout params for RecyclerView params, and create
 * assigns it right after construction so the cell gets its width rule.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.databinding.SquareImageTextTabItemViewBinding
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toFloatPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors

class SquareImageTextTabItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting a mode replaces the layout params outright, discarding the ones set in init, and
     * then asks for a new layout pass.
     */
    var tabMode = 0
        set(value) {
            field = value
            updateLayoutParams(value)
            requestLayout()
        }

    private val defaultColors: ImageTabColors = ImageTabColors(context)

    private val binding: SquareImageTextTabItemViewBinding = SquareImageTextTabItemViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // These start as plain wrap-content ConstraintLayout params and stay that way until
        // tabMode is assigned.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null image hides the image view entirely instead of leaving an empty slot.
     */
    private fun loadImage(view: ImageComponentView, image: ImageVO?) {
        if (image == null) {
            view.setGone()
            return
        }

        view.setVisible()

        // Requests an 80 by 40 dp image with the crop flag set and caching disabled.
        val option = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(image.url, true)
            .setSize(80.dpToPixels(view.context), 40.dpToPixels(view.context))
            .enableNoCache()
            .build()

        view.applyImageStateOrDefault(CoupangRemoteImage(option))
    }

    private fun updateLayoutParams(tabMode: Int) {
        // 탭 모드 1에서는 가로 전체를 채운다
        layoutParams = if (tabMode == 1) {
            // Mode 1 stretches the cell to the list's width. Any other value, including the
            // default 0, wraps the content.
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    fun bind(item: SquareImageTextTabItemCustomizer.SquareImageTextTabItem, injectColors: ImageTabColors?) {

        // Caller-supplied colors take priority. Null means the defaults built from this view's
        // context are used.
        val colors = injectColors ?: defaultColors

        val image = item.data.image

        binding.imageView.let { view ->
            loadImage(view, image)
        }

        // Without an image, the title uses 16 sp text with 25 dp top and bottom margins. With an
        // image, it uses 14 sp and zero margins.
        val isTextOnly = image == null
        binding.titleView.let { view ->
            val params = view.layoutParams as? LinearLayout.LayoutParams

            view.text = item.data.text

            if (item.isSelected) {
                // 아이템 선택됨
                view.setTextColor(colors.selectedTextColor)
                view.setTypeface(null, Typeface.BOLD)
            } else {
                // 아이템 선택되지 않음
                view.setTextColor(colors.textColor)
                view.setTypeface(null, Typeface.NORMAL)
            }

            if (isTextOnly) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Margins are written only when the title has LinearLayout params. Otherwise the
                // cast gives null and the margins are skipped.
                params?.topMargin = 25.dpToPixels(view.context)
                params?.bottomMargin = 25.dpToPixels(view.context)
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                params?.topMargin = 0
                params?.bottomMargin = 0
            }
        }

        binding.borderView.let { view ->

            item.data.selectedStyle?.let { style ->
                view.borderRadius = style.cornerRadius.toFloatPixels(view.context)
                // The selected style supplies the selected border width and a corner radius
                // converted to pixels.
                view.borderWidth = style.borderWidth
            }
            // This runs after the selected style, so when both styles exist the unselected corner
            // radius is the one kept.
            item.data.unSelectedStyle?.let { style ->
                view.borderRadius = style.cornerRadius.toFloatPixels(view.context)               // 모서리 반경(px)
                view.unSelectedborderWidth = style.borderWidth               // 미선택 테두리 두께(dp)
            }

            view.borderColor = colors.indicatorColor                         // 선택 테두리 색상
            view.unSelectedBorderColor = colors.borderColor                  // 미선택 테두리 색상

            // Mirrors the item's selection onto the border view, whose widths and colors were set
            // for both states above.
            view.isSelected = item.isSelected


            // Adds 4 dp of margin at the start and end on every bind.
            view.layoutParams.setStartEndMargins(4.dpToPixels(view.context), 4.dpToPixels(view.context))
        }
    }

    companion object {
        /**
         * Assigning tabMode here runs its setter, so the returned view already carries
         * RecyclerView layout params.
         */
        fun create(context: Context, tabMode: Int): SquareImageTextTabItemView {
            val view = SquareImageTextTabItemView(context)
            view.tabMode = tabMode
            return view
        }
    }
}
