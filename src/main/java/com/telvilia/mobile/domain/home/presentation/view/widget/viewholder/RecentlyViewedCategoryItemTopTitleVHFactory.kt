/*
 * Shows one link as a list cell with an image, a rich-text title and subtitle, and a style-driven
 * background, border, shadow and image overlay. The factory inflates the binding and wraps it in
 * VH. VH.bindItem loads the image, sizes it, applies the style, renders the text and sets the
 * click handler. Style handling works on the link's own StyleVO object: normalizeBorder may write
 * a default corner radius into it before the background, corner and overlay steps read it, so
 * those steps depend on running after it. A click navigates through the injected LinkNavigator and
 * then logs through the tracking logger.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.CornerRadius
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.dto.widget.ImageVO as WidgetImageVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.rds.openplatform.adapter.TextAttributeVOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.databinding.ItemRecentlyViewedCategoryTopTitleBinding
import com.telvilia.mobile.domain.home.presentation.scopedmodule.LinkNavigator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.google.android.material.shape.CornerFamily

class RecentlyViewedCategoryItemTopTitleVHFactory : CommonViewHolderFactory<LinkEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkEntity> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false, so the parent only supplies layout params and the view is not
        // added to it here.
        val binding = ItemRecentlyViewedCategoryTopTitleBinding.inflate(layoutInflater, parent, false)
        return VH(binding)
    }

    inner class VH(private val binding: ItemRecentlyViewedCategoryTopTitleBinding) :
        CommonViewHolder<LinkEntity>(binding.root) {

        /**
         * Declared nullable; when injection yields null, a click skips navigation but is still
         * logged.
         */
        private val linkNavigator: LinkNavigator? by inject()

        /**
         * Read through .value only when a click is logged.
         */
        private val trackingLogger by lazyInject<TrackingLogger>()

        @Suppress("NullableProblems")
        override fun bindItem(entity: LinkEntity?) {
            // A null entity, or one without a link, returns early and leaves the views as they
            // were last bound.
            if (entity == null) return
            val link = entity.link ?: return
            val image = link.image?.let { convertImage(it) }
            ImageViewUtil.loadImage(binding.imagePart, image)
            // A size stored in the entity's state takes priority over the image's own dimensions.
            applyImageSize(entity, image)
            bindLink(link)

            binding.title.renderRichTextWithFlag(
                richTextItems = TextAttributeVOUtil.buildRichTextItems(link.nameAttr),
            )
            binding.subtitle.renderRichTextWithFlag(
                richTextItems = TextAttributeVOUtil.buildRichTextItems(link.subNameAttr),
            )

            ClickHookDispatcher.setOnClickListener(binding.root) {
                onItemClick(link, it)
            }
        }

        /**
         * normalizeBorder must run first, so a border without a radius already carries the 4 dp
         * default when the background, image corners and overlay read it.
         */
        private fun bindLink(link: LinkVO?) {
            val style = normalizeBorder(link?.style)
            applyStyleBackground(style)
            applyImageCornerRadius(style)
            applyImageOverlay(style, link?.imageOverlayColor)
        }

        /**
         * Mutates the given style by replacing its border with a copy whose radius is 4 on all
         * corners, and returns the same instance. A style with no border, or with a radius already
         * set, is unchanged.
         */
        private fun normalizeBorder(style: StyleVO?): StyleVO? {
            style?.border?.takeIf { it.cornerRadius == null }?.let {
                style.border = it.copy(cornerRadius = CornerRadius(4, 4, 4, 4))
            }
            return style
        }

        private fun applyStyleBackground(style: StyleVO?) {
            val backgroundDrawable = style
                ?.let { WidgetUtil.createBackgroundDrawable(style, itemContext) }
            // A null style passes null here, which also goes to the foreground call below; the
            // elevation falls back to 0.
            WidgetUtil.applyBackground(binding.root, backgroundDrawable)

            // The foreground is built from the same style without its background color
            val foregroundBackgroundDrawable = style
                ?.let {
                    // The fill colour is cleared only while the foreground drawable is built and
                    // is restored straight after, so the shared style keeps its background for
                    // later binds.
                    val bgColor = it.background
                    it.background = null
                    val createBackgroundDrawable = WidgetUtil.createBackgroundDrawable(it, itemContext)
                    it.background = bgColor
                    createBackgroundDrawable
                }
            WidgetUtil.applyForeground(binding.root, foregroundBackgroundDrawable)

            // The shadow value is used as the elevation without unit conversion.
            binding.root.elevation = style?.shadow ?: 0.0f
        }

        /**
         * Only the two bottom corners are changed; the top corners keep whatever the image's shape
         * model already has.
         */
        private fun applyImageCornerRadius(style: StyleVO?) {
            val cornerRadius = style?.border?.cornerRadius ?: CornerRadius()

            // Negative radii are clamped to 0 after conversion, so a bottomLeft of -2 dp gives a
            // square corner.
            val bottomLeftCorner = Math.max(cornerRadius.bottomLeft.dpToPixels(itemContext), 0)
            val bottomRightCorner = Math.max(cornerRadius.bottomRight.dpToPixels(itemContext), 0)

            binding.imagePart.shapeAppearanceModel = binding.imagePart.shapeAppearanceModel.toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftCorner.toFloat())
                .setBottomRightCorner(CornerFamily.ROUNDED, bottomRightCorner.toFloat())
                .build()
        }

        private fun applyImageOverlay(style: StyleVO?, imageOverlayColor: String?) {
            val cornerRadius = style?.border?.cornerRadius

            // No radius means no border, or no style, because normalizeBorder fills in the radius
            // whenever a border exists. The overlay is then a plain colour, or null when the
            // colour is missing or does not parse.
            if (cornerRadius == null) {
                WidgetUtil.applyForeground(
                    binding.imagePart,
                    imageOverlayColor?.parseColorOrNull()?.let {
                        ColorDrawable(it.toInt())
                    },
                )
            } else if (imageOverlayColor == null) {
                WidgetUtil.applyForeground(binding.imagePart, null)
            } else {
                // The overlay is built as its own style so its bottom corners match the image's
                // rounded corners.
                val bgStyle = StyleVO().apply {
                    background = imageOverlayColor
                    this.border = BorderVO(
                        cornerRadius = CornerRadius(
                            bottomLeft = cornerRadius.bottomLeft,
                            bottomRight = cornerRadius.bottomRight,
                        )
                    )
                }
                WidgetUtil.applyForeground(
                    binding.imagePart,
                    WidgetUtil.createBackgroundDrawable(bgStyle, itemContext),
                )
            }
        }

        private fun applyImageSize(entity: LinkEntity, image: ImageVO?) {
            val sizeFromState = entity.getState(StateKey.IMAGE_SIZE) as SizeVO?
            if (sizeFromState != null) {
                // If a view has no layout params yet, that dimension is skipped.
                binding.root.layoutParams?.let {
                    // A null width or height becomes 0. The width goes to the whole cell and the
                    // height only to the image.
                    it.width = sizeFromState.width ?: 0
                    binding.root.layoutParams = it
                }
                binding.imagePart.layoutParams?.let {
                    it.height = sizeFromState.height ?: 0
                    binding.imagePart.layoutParams = it
                }
            } else {
                ImageViewUtil.constrainImageSize(binding.imagePart, image)
            }
        }

        /**
         * Only url, width, height and scaleType are copied; every other field of the new ImageVO
         * keeps its default.
         */
        private fun convertImage(image: WidgetImageVO): ImageVO {
            val converted = ImageVO()
            converted.url = image.url
            converted.width = image.width
            converted.height = image.height
            converted.scaleType = image.scaleType
            return converted
        }

        private fun onItemClick(link: LinkVO, view: View) {
            // Navigation uses the root view, while logging uses the clicked view passed in by the
            // listener.
            linkNavigator?.landing(binding.root, link)

            ViewEventLogHelper.logClickWithDefaults(
                trackingLogger = trackingLogger.value, view = view, loggingVO = link.loggingVO)
        }
    }
}
