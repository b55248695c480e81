/*
 * Shows a group of linked image banners in a wrapping flex row. bind drops links that have no
 * image URL and applies the group style: background, cross-axis alignment, padding and gaps. It
 * then passes the remaining banners to bindBanners, and any exception thrown on the way hides the
 * whole view. bindBanners takes the current image views off the layout into recycledViews and
 * re-adds one view per banner, reusing those views before creating new ones. The recycle list is
 * emptied when the view is detached.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO as RdsImageVO

class MarketingCampaignCrmView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attributeSet, defStyleAttr) {

    // Image views taken off the layout on rebind, reused for the next banners
    private val recycledViews = mutableListOf<AspectRatioRoundedImageView>()

    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Each view gets width 0 with flexGrow 1, so the items in a row share its width equally.
     * Example: with columnCount 3 and no full-width banners, colCount goes 1, then 2, and the
     * third banner (colCount 2 == 3-1) sets wrapBefore, so the fourth banner starts a new row.
     * With columnCount 0, only full-width banners break rows.
     */
    private fun bindBanners(banners: List<LinkVO>, columnCount: Int) {
        if (banners.isEmpty()) {
            visibility = GONE
            return
        }
        // Reset before reuse so a view carries no aspect ratio or radius over from its previous
        // banner; this must read children before removeAllViews empties them.
        children.filterIsInstance<AspectRatioRoundedImageView>().forEach { v ->
            v.resetAspectRatio()
            v.setCornerRadius(0f)
            recycledViews.add(v)
        }
        removeAllViews()

        var wrapBefore = false
        var colCount = 0
        for (banner in banners) {
            // Recycled views are reused in the order they were taken off the layout.
            val view = recycledViews.removeFirstOrNull() ?: AspectRatioRoundedImageView(context)
            bindBanner(view, banner)
            val layoutParams = FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isWrapBefore = wrapBefore
                flexGrow = 1f
            }
            addView(view, layoutParams)
            // A full-width banner or the last column of a row starts a new row
            wrapBefore = banner.style?.isFull == true || (columnCount > 0 && colCount == columnCount - 1)
            colCount = if (wrapBefore) 0 else colCount + 1
        }
        visibility = VISIBLE
    }

    private fun bindBanner(view: AspectRatioRoundedImageView, banner: LinkVO) {
        val imageVo = RdsImageVO(
            url = banner.image?.url,
            scaleType = banner.image?.scaleType,
            action = banner.action,
            logging = banner.logging,
        )
        ImageViewUtil.loadImageWithDefaults(view, imageVo)
        // A 1080x540 image gives ratio 2.0; a missing image or a non-positive size gives 0.
        view.setAspectRatio(banner.image?.let { computeAspectRatio(it) } ?: 0f, true)
        // The style radius is in dp and is converted to pixels for this view's context.
        view.setCornerRadius(banner.style?.let { Dp.toPx(it.radius, view.context) } ?: 0f)
    }

    /**
     * Returns null unless both width and height are positive, so division by zero cannot happen.
     */
    private fun computeAspectRatio(imageVo: ImageVO): Float? {
        return if ((imageVo.width > 0) && (imageVo.height > 0)) {
            imageVo.width.toFloat() / imageVo.height.toFloat()
        } else null
    }

    fun bind(groupEntity: LinkGroupEntity?) {
        try {
            val banners = groupEntity?.links?.filter { it.image?.url.isNullOrEmpty().not() }
            if (banners.isNullOrEmpty()) {
                visibility = GONE
                return
            }
            val style = groupEntity?.style
            setBackgroundColor(
                style?.background?.takeIf { it.isNotEmpty() }?.let { WidgetUtil.parseColorOrDefault(it, 0) }
                    ?: Color.TRANSPARENT
            )
            // Only "BOTTOM" and "CENTER" are recognised; any other value, including null, aligns
            // to the top.
            alignItems = when (style?.align) {
                "BOTTOM" -> AlignItems.FLEX_END
                "CENTER" -> AlignItems.CENTER
                else -> AlignItems.FLEX_START
            }
            WidgetUtil.setPaddingFromVo(this, style?.padding)
            val rowGap = style?.rowGap ?: 0
            val columnGap = style?.columnGap ?: 0
            applyDividerGaps(rowGap, columnGap)
            bindBanners(banners, style?.columnCount ?: 0)
            visibility = VISIBLE
        } catch (throwable: Throwable) {
            // Any failure while binding hides the widget instead of showing a half-bound layout.
            visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the spare views are dropped; views still attached to the layout stay.
        recycledViews.clear()
    }
}
