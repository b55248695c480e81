/*
 * Shows one category tile: a 76dp-wide vertical column with an image above a name, filled from a
 * LinkVO through bind. bind hides the tile for a null link; otherwise it sets the image, an
 * optional border and the name. The child views are looked up lazily, after init has inflated the
 * layout into this view. The base context is wrapped in a theme from the common UI styles before
 * the LinearLayout is built.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.commonui.R as CommonUiR

class HorizontalCategoryImageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(ContextThemeWrapper(context, CommonUiR.style.list_item_selector), attrs, defStyleAttr) {
    /**
     * The lookup runs on first access, which comes after init has inflated the layout, so
     * findViewById can find the child.
     */
    private val categoryImgLazy = lazy { findViewById<ImageView>(R.id.categoryImage) }
    private val categoryImg: ImageView by categoryImgLazy
    private val categoryNameLazy = lazy { findViewById<TextView>(R.id.categoryName) }
    private val categoryName: TextView by categoryNameLazy

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isClickable = true
        LayoutInflater.from(context)
            .inflate(R.layout.plp_view_category_image_item, this, true)
        // Width is fixed at 76dp converted to pixels and height wraps the content; a parent that
        // adds the view with its own params replaces these.
        layoutParams = LayoutParams(
            Dp.toPx(this, 76),
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A border applies only when the link has a style with a border and the image view is a
     * RoundedImageView. Otherwise the earlier border values stay. A border width of 1 becomes 1dp
     * in pixels, as a float.
     */
    private fun setBorder(link: LinkVO) {
        link.getStyle()
            ?.getBorder()
            ?.let { border ->
                (categoryImg as? RoundedImageView)?.run {
                    this.borderWidth = Dp.toPx(this@HorizontalCategoryImageItemView.categoryImg, border.getWidth()).toFloat()
                    this.borderColor = WidgetUtil.parseColor(border.getColor())
                }
            }
    }

    private fun setCategoryImage(link: LinkVO) {
        setBorder(link)

        // With an icon URL, the image loads with a gray placeholder and a latency listener, then
        // the method returns early. Without one, the gray color resource is set directly as the
        // image.
        link.getResource()
            ?.getIconUrl()
            ?.let {
                ImageLoader.getInstance()
                    .load(it)
                    .placeholder(CommonUiR.color.gray_f5f5f5)
                    .intoWithListener(
                        categoryImg,
                        LatencyManager.getInstance()
                            .createImageListener(it, categoryImg)
                    )
                return
            }

        categoryImg.setImageResource(CommonUiR.color.gray_f5f5f5)
    }

    private fun setCategoryName(linkVO: LinkVO) {
        // The attributed name is shown as spannable text when present; the plain name is used only
        // when getNameAttr returns null.
        linkVO.getNameAttr()
            ?.let {
                categoryName.text =
                    SpannedUtil.toSpannable(it)
                return
            }

        categoryName.text = linkVO.getName()
    }

    /**
     * A null link hides the whole tile; a non-null link makes it visible again before the image
     * and name are bound.
     */
    fun bind(link: LinkVO?) {
        when {
            link == null -> visibility = View.GONE
            else -> {
                visibility = View.VISIBLE
                setCategoryImage(link)
                setCategoryName(link)
            }
        }
    }
}
