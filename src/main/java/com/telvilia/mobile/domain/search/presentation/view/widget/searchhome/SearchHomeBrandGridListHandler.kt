/*
 * Binds brand links into cards sized so that the configured number of columns fills the short side
 * of the screen. The host calls createViewHolder to inflate a card, then bindViewHolder to look up
 * the link at that position and pass it to the inner holder. The holder sizes the card, adjusts
 * and loads the image, sets the name and wires the click. Card size is recomputed on every bind
 * rather than cached. A click resolves the activity from the item context, asks the injected
 * navigator to land on the link's scheme URI and then sends its click logs.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.BasicNavigator
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchHomeBrandItemBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import android.content.Context

/**
 * The entity is read only for its column count, and links supplies the items indexed by adapter
 * position.
 */
class SearchHomeBrandGridListHandler(private val entity: LinkGroupEntity, private val links: List<LinkVO>) : ViewHolderHandler {

    companion object {
        const val TEXT_BRAND = "TEXT_BRAND"
        /**
         * The default card size in dp, used when no column count is given; together with
         * DEFAULT_ITEM_HEIGHT it also fixes the aspect ratio of computed cards.
         */
        const val DEFAULT_ITEM_WIDTH = 92
        const val DEFAULT_ITEM_HEIGHT = 72
        /**
         * Total horizontal margin in dp removed from the screen width before splitting it into
         * columns.
         */
        const val WIDGET_MARGIN = 32
        /**
         * Gap in dp between adjacent columns; n columns have n - 1 gaps.
         */
        const val COLUMN_SPACING = 4
        /**
         * Image heights in dp, chosen by whether the link's style type equals TEXT_BRAND.
         */
        const val HEIGHT_FOR_TEXT_BRAND = 40
        const val HEIGHT_FOR_NON_TEXT_BRAND = 16
    }

    // 위젯(큰 네모) 기준 동적 사이즈 계산: (화면폭 - 마진 - 간격) / 열 수
    private fun computeItemSize(context: Context): Pair<Int, Int> {
        // Example: with 3 columns, a 360 px short side, and conversions giving 32 px and 8 px, the
        // width is (360 - 32 - 8) / 3 = 106.67 and the height is 106.67 * 72 / 92 = 83.48, which
        // yields Pair(106, 83).
        val columnCount = entity.columnCount
        // A null, zero or negative column count falls back to the fixed default size, which also
        // avoids dividing by zero.
        if (columnCount != null && columnCount >= 1) {
            val spacingWidth: Int = (columnCount - 1) * COLUMN_SPACING
            val widgetMargin = WIDGET_MARGIN
            // Both margins are converted to pixels before subtracting, and the division is done in
            // float so the fraction survives until the final truncation.
            val width = (context.getScreenShortSide() - Dp.convertToPixels(context, widgetMargin) - Dp.convertToPixels(context, spacingWidth)).toFloat() / columnCount
            val height = width * DEFAULT_ITEM_HEIGHT.toFloat() / DEFAULT_ITEM_WIDTH.toFloat()
            return Pair(width.toInt(), height.toInt())
        }
        return Pair(Dp.convertToPixels(context, DEFAULT_ITEM_WIDTH), Dp.convertToPixels(context, DEFAULT_ITEM_HEIGHT)) // 기본 카드 크기 (Brand Card)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of another type and positions outside links are skipped without binding.
        if (holder !is VH) return
        val vo = links.getOrNull(position) ?: return
        holder.bind(vo)
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeBrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    private inner class VH(private val binding: SearchHomeBrandItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * If no navigator is injected, a click skips navigation but still sends click logs.
         */
        val navigator: BasicNavigator? by inject()

        fun bind(linkVO: LinkVO) {
            val (width, height) = computeItemSize(getItemContext())

            // [Root Container] 크기 적용
            binding.root.layoutParams?.let {
                // Only the root's width is forced; its height is left to the layout.
                it.width = width
                // Assigning the params back makes the view pick up the changed size.
                binding.root.layoutParams = it
            }

            // [Card Container] 크기 적용
            (binding.brandViewContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = width
                it.height = height
                binding.brandViewContainer.layoutParams = it
            }

            // [Brand Image] 높이 조정
            binding.brandImage.run {
                layoutParams?.let {
                    // This style-based height may be overridden below when the image carries its
                    // own size.
                    it.height = if (linkVO.getStyle()?.getType() == TEXT_BRAND) Dp.holderToPixels(this@VH, HEIGHT_FOR_TEXT_BRAND) else Dp.holderToPixels(this@VH, HEIGHT_FOR_NON_TEXT_BRAND)
                    layoutParams = it
                }
            }

            // 브랜드명 설정
            binding.brandText.text = SpannedUtil.buildSpannableList(getItemContext(), linkVO.getNameAttr())

            // 브랜드 이미지 설정
            val image = linkVO.getImage()
            // Without an image the image view is hidden, but the name text is still shown.
            if (image != null) {
                ImageLoader.getRequester(itemView.context)
                    .load(image.getUrl())
                    .into(binding.brandImage)

                // 커스텀 배경색 설정
                image.getBackground()?.let {
                    binding.brandViewContainer.setCardBackgroundColor(WidgetUtil.parseColor(it))
                }

                // 이미지 크기가 명시된 경우 해당 크기 사용
                if (image.getWidth() > 0 && image.getHeight() > 0) {
                    binding.brandImage.run {
                        layoutParams?.let {
                            // The image's width and height are converted as dp values into pixels.
                            it.width = Dp.holderToPixels(this@VH, image.getWidth())
                            it.height = Dp.holderToPixels(this@VH, image.getHeight())
                            layoutParams = it
                        }
                    }
                    binding.brandImage.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    binding.brandImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                // Visibility is restored explicitly because a recycled holder may have been hidden
                // by an earlier bind.
                binding.brandImage.setVisible()
            } else {
                binding.brandImage.setGone()
            }

            // 클릭 리스너
            ClickHookDispatcher.setOnClickListener(itemView) {
                // If no activity can be found from the item context, neither navigation nor
                // logging happens.
                ActivityUtil.findActivity(getItemContext())?.let {
                    navigator?.landing(it, linkVO.getSchemeUri())
                    ComponentLogFacade.sendClickLogs(linkVO.getLogging())
                }
            }
        }
    }
}
