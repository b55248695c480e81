/*
 * Binds a LinkVO into a recently-viewed-category cell that shows a thumbnail above an attributed
 * title. In order, it loads the image, binds the title, applies the background and then the
 * top-corner rounding from the link's style. It then installs a click listener that lands through
 * linkNavigator and logs the click with the link's logging data.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.databinding.ItemRecentlyViewedCategoryBottomTitleBinding
import com.telvilia.mobile.domain.home.presentation.view.widget.RecentlyViewedCategoryViewHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * 최근 본 카테고리 아래 제목 뷰 홀더
 */
class RecentlyViewedCategoryBottomTitleViewHolder(binding: ItemRecentlyViewedCategoryBottomTitleBinding,
                                                  private val loggerLazy: Lazy<TrackingLogger>?
) : RecentlyViewedCategoryViewHolder(binding.root) {

    private val binding: ItemRecentlyViewedCategoryBottomTitleBinding
    init {
        this.binding = binding
    }

    /**
     * Every part is reapplied on each bind. Background and border change only when the style
     * supplies them, so otherwise the view keeps whatever it already had.
     */
    override fun bind(item: LinkVO) {
        loadImage(item)
        bindTitle(item)
        applyBackground(item)
        applyBorder(item)

        ClickHookDispatcher.setOnClickListener(binding.root, View.OnClickListener { v ->
            linkNavigator?.let {
                it.landing(binding.root, item)
            }

            // A null loggerLazy passes a null logger to the log helper.
            ViewEventLogHelper.logClickActionWithParams(loggerLazy?.value, v, item.loggingVO)
        })
    }

    private fun resolveContext(): Context = binding.root.context


    private fun loadImage(vo: LinkVO) {
        // Width and height fall back to 120dp independently. For example, image width 80 and no
        // height requests 80dp by 120dp, each converted to pixels.
        val defaultSize = Dp.toPixels(120, resolveContext())
        ImageLoader.requesterFromContext(resolveContext())
                .load(vo.image?.url)
                .placeholder(R.drawable.list_loadingimage_hc)
                .size(vo.image?.width?.let { Dp.toPixels(it, resolveContext()) } ?: defaultSize,
                        vo.image?.height?.let { Dp.toPixels(it, resolveContext()) } ?: defaultSize)
                .into(binding.productThumbnail)
    }

    private fun bindTitle(vo: LinkVO) {
        binding.title.bindAttributedText(vo.nameAttr)
    }

    private fun applyBackground(vo: LinkVO) {
        // A null style leaves the root's current background untouched.
        vo.style?.let {
            WidgetUtil.applyBackground(binding.root, WidgetUtil.createBackgroundDrawable(it, resolveContext()))
        }
    }

    private fun applyBorder(vo: LinkVO) {
        // Only the top-left and top-right corners are rounded, using the border radius converted
        // from dp; the bottom corners keep the default shape.
        vo.style?.border?.let {
            val radius = Dp.toFloatPixels(it.radius, resolveContext())
            binding.productThumbnail.shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .build()
        }
    }

    /**
     * A null list hides the text view; any non-null list, even an empty one, sets the built
     * spannable and shows it.
     */
    private fun TextView.bindAttributedText(attributeList: List<TextAttributeVO>?) {
        attributeList?.let {
            this.text = SpannedUtil.buildSpannableList(this.context, it)
            setVisible()
        } ?: setGone()
    }
}
