/*
 * A fixed-width, vertically stacked category tile that shows an icon above a label, bound from a
 * LinkVO. The constructor wraps the context with a list-item selector style, inflates the item
 * layout into itself and sets a 76 dp width. This means the lazily found child views exist by the
 * time bind runs. bind hides the tile for null; otherwise it fills the image, with its optional
 * border, and then the name.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImageOrDefault
import com.telvilia.mobile.commonui.rds.openplatform.image.setImageResourceOrDefault
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelText

class HorizontalCategoryImageItemViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    ContextThemeWrapper(context, com.telvilia.mobile.commonui.R.style.list_item_selector),
    attrs,
    defStyleAttr
) {
    /**
     * Resolved on first use through the companion lookups, which only works after init has
     * inflated the layout.
     */
    private val categoryImage: ImageComponentView by lazy { findCategoryImage(this) }
    private val categoryName: LabelComponentView by lazy { findCategoryName(this) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        LayoutInflater.from(context)
            .inflate(R.layout.plp_view_category_image_item_v2, this, true)
        // Replaces any layout params set by the inflater or a caller; the height follows the
        // content.
        layoutParams = LinearLayout.LayoutParams(Dp.toViewPixels(this, 76), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private fun findCategoryImage(view: HorizontalCategoryImageItemViewV2) =
            view.findViewById<ImageComponentView>(R.id.categoryImage)

        private fun findCategoryName(view: HorizontalCategoryImageItemViewV2) =
            view.findViewById<LabelComponentView>(R.id.categoryName)

        /**
         * The border width is given in dp, and the color string goes through
         * WidgetUtil.parseColor.
         */
        private fun applyBorderStyle(vo: BorderVO, updateStyle: ImageStyleBuilder) {
            updateStyle.setBorderWidthDp(vo.width)
            updateStyle.setBorderColor(WidgetUtil.parseColor(vo.color))
        }
    }

    private fun setBorder(vo: LinkVO) {
        // Without a border in the style nothing is touched, so the image keeps whatever style it
        // already had.
        vo.style?.border?.let { border ->
            categoryImage.updateStyle {
                applyBorderStyle(border, this)
            }
        }
    }

    private fun setCategoryImage(vo: LinkVO) {
        setBorder(vo)
        // An icon URL is loaded remotely, with gray_100 shown until it arrives and a
        // LatencyManager listener wrapped around the load, and then the method returns early.
        // Without a URL the image is set straight to the gray color.
        vo.resource?.iconUrl?.let { iconUrl ->
            categoryImage.applyRemoteImageOrDefault(
                url = iconUrl,
                defaultColorRes = com.telvilia.mobile.rds.elements.R.color.rds_gray_100,
                listener = LatencyManager.create().wrapListenerForView("", iconUrl, categoryImage),
                animate = true
            )
            return
        }
        categoryImage.setImageResourceOrDefault(com.telvilia.mobile.rds.elements.R.color.rds_gray_100)
    }

    private fun setCategoryName(vo: LinkVO) {
        // Attributed text in nameAttr takes priority and is built into a spannable; otherwise the
        // plain name is bound.
        vo.nameAttr?.let {
            categoryName.bindLabelText(
                text = SpannedUtil.buildSpannableList(context, it)
            )
        } ?: run {
            categoryName.bindLabelText(
                text = vo.name
            )
        }
    }

    fun bind(vo: LinkVO?) {
        when {
            vo != null -> {
                // Visibility is reset to VISIBLE on every non-null bind, which undoes a GONE left
                // by an earlier null bind.
                visibility = View.VISIBLE
                setCategoryImage(vo)
                setCategoryName(vo)
            }
            else -> visibility = View.GONE
        }
    }
}
