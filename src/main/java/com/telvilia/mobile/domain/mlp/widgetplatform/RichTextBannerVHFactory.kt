/*
 * Inflates the rich-text banner layout and binds a BannerEntity into it, in order: impression
 * logging, background color, content margins from the entity style, a landing click on the content
 * area, aligned text and an optional image. The tracking logger and navigator are looked up lazily
 * from the module container found for the holder. Each bind sets both the shown and the hidden
 * state of every part, so a recycled holder does not keep the previous banner's margins, text or
 * image.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.extension.wrapInScheme
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RichTextBannerVHFactory : CommonViewHolderFactory<BannerEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BannerEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.mlp_rich_text_banner, parent, false)
        return VH(itemView)
    }

    inner class VH(view: View) : CommonViewHolder<BannerEntity>(view) {
        // Module dependencies are resolved lazily from the holder's scoped module container
        private val trackingLoggerLazy by lazy {
            // The outer lazy delays building the lookup until the first bind reads
            // trackingLoggerLazy.value for the impression log.
            createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        }
        private val navigatorLazy by lazy {
            createLazy(CommonListEntityNavigator::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        }
        private val contentRoot: View = view.findViewById(R.id.content_root)
        private val contentText: TextView = view.findViewById(R.id.content_text)
        private val imageView: ImageView = view.findViewById(R.id.image)

        /**
         * A null entity still binds: white background, zero margins, hidden text and image, and a
         * click listener that lands with a null entity.
         */
        override fun bind(entity: BannerEntity?) {
            // logging impression
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, this.itemView, entity)

            // text
            val spannableList = SpannedUtil.buildSpannableList(itemView.context, entity?.textList)

            // background
            val backgroundColor = entity?.backgroundColor ?: "#FFFFFF"
            // Falls back to "#FFFFFF" when either the entity or its backgroundColor is null.
            this.itemView.setBackgroundColor(WidgetUtil.parseColor(backgroundColor))

            // content root
            (contentRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Margins are reset to zero when there is no entity or no style, so spacing from
                // an earlier bind does not remain.
                if (entity == null) {
                    it.setMargins(0, 0, 0, 0)
                    return@let
                }

                val style = entity.style
                if (style == null) {
                    it.setMargins(0, 0, 0, 0)
                    return@let
                }

                // Each side's dp value from the style is converted to pixels separately, in left,
                // top, right, bottom order.
                it.setMargins(dpToPixels(style.leftSpace, this.itemView.context),
                    dpToPixels(style.topSpace, this.itemView.context),
                    dpToPixels(style.rightSpace, this.itemView.context),
                    dpToPixels(style.bottomSpace, this.itemView.context))
            }
            // The listener is replaced on every bind and captures this bind's entity.
            ClickHookDispatcher.setOnClickListener(contentRoot) {
                // The flag is read when the click happens, not when the holder is bound.
                if (MlpConfig.isSchemeLandingEnabled()) {
                    // In scheme mode the entity is wrapped by wrapInScheme before landing. A null
                    // navigator skips landing in both branches.
                    navigatorLazy.value?.landing(entity?.wrapInScheme(), it)
                } else {
                    navigatorLazy.value?.landing(entity, it)
                }
            }

            // content text
            entity?.textList?.takeIf(List<TextAttributeVO>::isNotEmpty)?.let {
                // Runs only for a non-null, non-empty list, so an empty list takes the hide branch
                // below.
                contentText.text = SpannedUtil.buildSpannableList(itemView.context, it)
                contentText.visibility = View.VISIBLE
                // Only the first element's align decides gravity. For example, aligns ["RIGHT",
                // "LEFT"] give Gravity.RIGHT. A null or unknown value gives CENTER.
                contentText.gravity = when (it.firstOrNull()?.align) {
                    "CENTER" -> Gravity.CENTER
                    "LEFT" -> Gravity.LEFT
                    "RIGHT" -> Gravity.RIGHT
                    else -> Gravity.CENTER
                }
            } ?: run {
                // Reached when the entity, its textList or the list's contents are missing.
                contentText.visibility = View.GONE
            }

            // image
            entity?.image?.let {
                (imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // The image's top margin comes from innerBottomSpace and is 0 dp when there is
                    // no style.
                    topMargin = dpToPixels(entity.style?.innerBottomSpace ?: 0, itemView.context)
                }
                imageView.setVisible()
                imageView.bindImage(it)
            } ?: run {
                // A missing image hides the view, so a recycled holder shows no stale picture.
                imageView.setGone()
            }
        }
    }
}
