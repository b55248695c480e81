/*
 * Binds one recently viewed category item, showing an image with title and subtitle text, into a
 * list row built from an inflated layout binding. The factory creates the holder, and bindItem
 * takes the entity's link value through image, text, image style, text margins and row style
 * before setting the click listener. Image sizing, margins, row width and padding come from dp
 * values that are converted to pixels with the item's context. A click opens the link through the
 * injected navigator and then logs the click with the lazily resolved tracking logger.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.rds.openplatform.adapter.TextAttributeVOUtil
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageState
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemRecentlyViewedCategoryRightTitleBinding
import com.telvilia.mobile.domain.home.presentation.scopedmodule.LinkNavigator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelRichText

class RecentlyViewedCategoryItemRightTitleVHFactory : CommonViewHolderFactory<LinkEntity> {

    inner class VH(private val binding: ItemRecentlyViewedCategoryRightTitleBinding) : CommonViewHolder<LinkEntity>(binding.root) {

        private val navigator: LinkNavigator? by inject()
        private val trackingLogger: Lazy<TrackingLogger> by lazyInject() // 트랙킹

        /**
         * A null entity or null link returns without binding, so the row keeps whatever it showed
         * before. bindImage sizes the image view before bindImageStyle rounds and overlays it.
         */
        override fun bindItem(entity: LinkEntity?) {
            entity?.link?.let {
                bindImage(it)
                bindText(it)
                bindImageStyle(it)
                applyMargins(it)
                applyStyle(it)
                ClickHookDispatcher.setOnClickListener(binding.root) { view -> onItemClick(it, view) }
            }
        }

        /**
         * With no style, the row keeps its current width, padding and background. A width of zero
         * or less falls back to MATCH_PARENT.
         */
        private fun applyStyle(linkVO: LinkVO) {
            val style: StyleVO = linkVO.style ?: return
            binding.root.run {
                layoutParams?.let { params ->
                    params.width = if (style.width > 0) style.width.dpToPixels(context) else ViewGroup.LayoutParams.MATCH_PARENT
                    // The params are assigned back so the view lays itself out again with the new
                    // width.
                    layoutParams = params
                }
                setPadding(
                    style.leftSpace.dpToPixels(context),
                    style.topSpace.dpToPixels(context),
                    style.rightSpace.dpToPixels(context),
                    style.bottomSpace.dpToPixels(context)
                )
                WidgetUtil.setViewBackground(this, WidgetUtil.createStyledDrawable(style, context, true))
            }
        }

        /**
         * Navigation is skipped when no navigator was injected, but the click is still logged; the
         * logger is first resolved here.
         */
        private fun onItemClick(vo: LinkVO, view: View) {
            navigator?.landing(binding.root, vo)
            ViewEventLogHelper.logClickAction(trackingLogger.value, view, vo.loggingVO)
        }

        /**
         * The same dp size is used both for the image request and for the view's layout params, so
         * the loaded bitmap matches its slot; the drawable resource is passed in while the image
         * loads.
         */
        private fun bindImage(vo: LinkVO) {
            val image = vo.image ?: return
            CoupangRemoteImage(
                CoupangImageOptionBuilder()
                    .setImageUrlAndCropFlag(image.url, true)
                    .setSize(image.width.dpToPixels(getItemContext()), image.height.dpToPixels(getItemContext()))
                    .build()
            )
            .also { coupangRemoteImage ->
                binding.imagePart.run {
                    layoutParams.height = image.height.dpToPixels(context)
                    layoutParams.width = image.width.dpToPixels(context)

                    applyImageState(coupangRemoteImage, R.drawable.list_loadingimage_hc)
                }
            }
        }

        // 텍스트1, 텍스트2 를 bind 합니다.
        private fun bindText(vo: LinkVO) {
            binding.title.bindLabelRichText(TextAttributeVOUtil.toRichText(vo.nameAttr))
            binding.subTitle.bindLabelRichText(TextAttributeVOUtil.toRichText(vo.subNameAttr))
        }

        private fun applyMargins(vo: LinkVO) {
            val style: StyleVO = vo.style ?: return

            // Only a style width of exactly 220 gets a 4dp end margin on both texts, for example
            // 8px at density 2. Any other width sets 0, which clears a margin left by an earlier
            // bind.
            val margin = if (style.width == 220) {
                4.dpToPixels(getItemContext())
            } else {
                0
            }

            (binding.title.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = margin
                binding.title.layoutParams = this
            }

            (binding.subTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginEnd = margin
                binding.subTitle.layoutParams = this
            }
        }

        /**
         * Without a style, neither the corner radius nor the overlay foreground is updated.
         */
        private fun bindImageStyle(vo: LinkVO) {
            val style: StyleVO = vo.style ?: return
            binding.imagePart.updateStyle {
                applyImageRadius(style, this)
            }
            applyBackground(style, vo.imageOverlayColor)
        }

        /**
         * Chooses the overlay from the border radius and the color. With no radius, the parsed
         * color becomes a plain color drawable, or no foreground if the color is missing or can't
         * be parsed. With a radius but no color, the foreground is cleared. With both, a rounded
         * drawable is built.
         */
        private fun applyBackground(vo: StyleVO, color: String?) {
            val radius: Int? = vo.border?.radius
            if (radius === null) {
                WidgetUtil.applyForeground(binding.imagePart, color?.parseColorOrNull()?.let {
                    ColorDrawable(it.toInt())
                })
                return
            }

            if (color == null) {
                WidgetUtil.applyForeground(binding.imagePart, null)
                return
            }

            // A temporary style carrying only the overlay color and the radius, so the overlay's
            // rounded corners match the image's.
            val vo1 = StyleVO().apply {
                background = color
                border = BorderVO(radius = radius)
            }
            WidgetUtil.applyForeground(binding.imagePart, WidgetUtil.createBackgroundDrawable(vo1, getItemContext()))
        }

        private fun applyImageRadius(vo: StyleVO, builder: ImageStyleBuilder) {
            val radius: Int? = vo.border?.radius
            // A radius of 8 gives 8f; a missing border or radius gives 4dp corners.
            builder.setRadiusDp(radius?.toFloat() ?: 4f)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkEntity> {
        // The layout is inflated with the parent so its layout params are resolved, but it is not
        // attached to the parent here.
        return VH(ItemRecentlyViewedCategoryRightTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
