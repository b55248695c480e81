/*
 * Renders one category tab as an icon above a title, with a rounded border that changes with the
 * selected state, for use as a RecyclerView item. create sets tabMode, and its setter replaces the
 * layout params. bind then resolves a color set, loads the icon, styles the title and finally
 * configures the border view. Colors come from the item's own color set when it has one, otherwise
 * from colors injected by the caller, otherwise from defaults built from the context.
 */
package com.telvilia.mobile.commonui.rds.unit.tab

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.commonui.databinding.RoundedSqureImageTextTabItemViewBinding
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToFloatPixels
import com.telvilia.mobile.foundation.util.view.dpToIntPixels
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors

class RoundedSquareImageTextTabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each assignment replaces the layout params outright, so any margins set on the previous
     * params are discarded.
     */
    var tabMode = 0
        set(value) {
            field = value
            updateLayoutParams(value)
            requestLayout()
        }

    private val defaultColors: ImageTabColors = ImageTabColors(context)
    private val binding: RoundedSqureImageTextTabItemViewBinding

    init {
        binding = RoundedSqureImageTextTabItemViewBinding.inflate(
            LayoutInflater.from(context), this
        )
        // Adds 12dp of padding at the top and bottom. Setting clipToPadding to false lets children
        // draw into that padding.
        clipToPadding = false
        setPadding(0, dpToIntPixels(12), 0, dpToIntPixels(12))
    }

    private fun loadIcon(view: ImageComponentView, url: String?) {
        // A null URL hides the icon view. An empty string is not treated as null and is still
        // passed to the loader.
        if (url == null) {
            view.setGone()
            return
        }
        view.setVisible()

        // Requests a cropped 56x56dp image with caching disabled.
        val option = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(url, true)
            .setSize(56.dpToPixels(view.context), 56.dpToPixels(view.context))
            .enableNoCache()
            .build()

        view.applyImageStateOrDefault(CoupangRemoteImage(option))
    }

    private fun updateLayoutParams(tabMode: Int) {
        // 탭 모드 1에서는 가로 전체를 채운다
        layoutParams = if (tabMode == 1) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createBackground(color: Int) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = this@RoundedSquareImageTextTabItemView.dpToFloatPixels(8)
        }


    /**
     * When the item carries a color set, a fresh default set is built and only the supplied fields
     * are overridden, and injected colors are ignored. For example, a color set with only
     * selected.textColor yields the default indicator, border and unselected text colors. Each
     * parse passes the current default as the fallback value.
     */
    private fun resolveColors(vo: CategoryTabVO, colors: ImageTabColors?): ImageTabColors {
        val colorSet = vo.colorSet
        return if (colorSet != null) {
            // 서버에서 내려준 색상으로 새 색상 세트를 만든다
            val resolved = ImageTabColors(context)
            colorSet.selected?.let { state ->
                state.textColor?.let {
                    resolved.selectedTextColor = WidgetUtil.parseColorOrDefault(it, resolved.selectedTextColor)
                }
                state.borderColor?.let {
                    // The selected state's border color feeds indicatorColor, which later becomes
                    // the border color shown when selected.
                    resolved.indicatorColor = WidgetUtil.parseColorOrDefault(it, resolved.indicatorColor)
                }
            }
            colorSet.deselected?.let { state ->
                state.textColor?.let {
                    resolved.textColor = WidgetUtil.parseColorOrDefault(it, resolved.textColor)
                }
                state.borderColor?.let {
                    resolved.borderColor = WidgetUtil.parseColorOrDefault(it, resolved.borderColor)
                }
            }
            resolved
        } else {
            colors ?: defaultColors
        }
    }

    fun bind(item: CategoryTabVO, injectColors: ImageTabColors?) {

        val colors = resolveColors(item, injectColors)

        // The selected icon is used only when the item is selected and has a non-empty selected
        // URL. Otherwise the normal icon URL is used, and if that is null the image is hidden.
        val iconUrl = if (item.isSelected && !item.selectedIconUrl.isNullOrEmpty()) {
            item.selectedIconUrl
        } else {
            item.iconUrl
        }

        binding.imageView.let { view ->
            loadIcon(view, iconUrl)
            // A null background leaves whatever background the image view already has.
            if (item.background != null) {
                view.background = createBackground(WidgetUtil.parseColor(item.background))
            }
        }

        binding.titleView.let { view ->

            view.text = item.name

            if (item.isSelected) {
                // 아이템 선택됨
                view.setTextColor(colors.selectedTextColor)
                view.setTypeface(null, android.graphics.Typeface.BOLD)
            } else {
                // 아이템 선택되지 않음
                view.setTextColor(colors.textColor)
                view.setTypeface(null, android.graphics.Typeface.NORMAL)
            }
        }

        binding.borderView.let { view ->
            view.unSelectedBorderColor = colors.borderColor               // 미선택 테두리 색상
            view.unSelectedborderWidth = 1f                                // 미선택 테두리 두께(dp)
            view.borderRadius = view.dpToFloatPixels(8)            // 모서리 반경(px)
            view.borderWidth = 2f                                          // 선택 테두리 두께(dp)
            view.borderColor = colors.indicatorColor             // 선택 테두리 색상

            // Assigned last because setSelected is what copies the colors and widths above into
            // the border's paint.
            view.isSelected = item.isSelected
        }
    }

    companion object {
        /**
         * Builds the view and then sets tabMode, so the view starts with RecyclerView layout
         * params.
         */
        fun create(context: Context, tabMode: Int): RoundedSquareImageTextTabItemView {
            val view = RoundedSquareImageTextTabItemView(context)
            view.tabMode = tabMode
            return view
        }
    }

}
