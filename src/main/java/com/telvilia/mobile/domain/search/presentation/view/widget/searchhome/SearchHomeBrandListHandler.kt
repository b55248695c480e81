/*
 * Binds brand links into cards whose size comes from the item layout. Unlike the grid handler, it
 * computes no size from a column count. Each bind sets the image height by style, the name text,
 * the image and its optional background color, and a click listener. A click lands on the link's
 * scheme URI through an injected navigator, then sends the link's click logs. Holders and
 * positions are matched the same way as in the other list handlers.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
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
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Links are indexed directly by adapter position, so their order is the display order.
 */
class SearchHomeBrandListHandler(private val links: List<LinkVO>) : ViewHolderHandler {

    companion object {
        const val TEXT_BRAND = "TEXT_BRAND"
        /**
         * Image heights in dp, chosen by whether the style type equals TEXT_BRAND.
         */
        const val HEIGHT_FOR_TEXT_BRAND = 40
        const val HEIGHT_FOR_NON_TEXT_BRAND = 16
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Foreign holder types and out-of-range positions leave the holder untouched.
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
         * A missing navigator only disables navigation; click logs are still sent.
         */
        val navigator: BasicNavigator? by inject()

        fun bind(linkVO: LinkVO) {
            // [1] 브랜드 이미지 영역 높이 조절
            binding.brandImage.run {
                layoutParams?.let {
                    // A link with no style, or a style of another type, gets the shorter non-text
                    // height.
                    it.height = if (linkVO.getStyle()?.getType() == TEXT_BRAND) Dp.holderToPixels(this@VH, HEIGHT_FOR_TEXT_BRAND) else Dp.holderToPixels(this@VH, HEIGHT_FOR_NON_TEXT_BRAND)
                    layoutParams = it
                }
            }

            // [2] 브랜드 이름 설정
            binding.brandText.text = SpannedUtil.buildSpannableList(getItemContext(), linkVO.getNameAttr())

            // [3] 브랜드 메인 이미지 설정
            linkVO.getImage()?.let { image ->
                // 이미지 로딩
                ImageLoader.getRequester(itemView.context)
                    .load(image.getUrl())
                    .into(binding.brandImage)

                // - 배경색 정보가 있으면 카드의 백그라운드 컬러를 변경함
                image.getBackground()?.let {
                    // The card color changes only when the image supplies a background string.
                    binding.brandViewContainer.setCardBackgroundColor(WidgetUtil.parseColor(it))
                }

                // Visibility is restored because a recycled holder may have been hidden by a
                // previous link without an image.
                binding.brandImage.setVisible();
            } ?: run {
                // 만약 이미지가 응답에 없는 경우 이미지 뷰를 숨김
                binding.brandImage.setGone()
            }

            // [4] 클릭 이벤트 설정
            ClickHookDispatcher.setOnClickListener(itemView) {
                // Navigation and logging both require an activity found from the item context.
                ActivityUtil.findActivity(getItemContext())?.let {
                    navigator?.landing(it, linkVO.getSchemeUri())
                    // 클릭 로깅 전송
                    ComponentLogFacade.sendClickLogs(linkVO.logging)
                }
            }
        }

    }


}
