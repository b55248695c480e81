/*
 * Binds a phrase section header row from the entity's display item: title, subtitle, background
 * color, vertical padding and an optional bottom image. It then applies margins from the entity's
 * style and sends an exposure log. Entities that are not EatsSimplyEntity are ignored. When the
 * display item cannot be converted, the text, color, padding and image keep their earlier values,
 * and only the margins and logging are applied.
 */
package com.telvilia.mobile.domain.eats.viewtype

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.eats.R
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity
import com.telvilia.mobile.domain.eats.utils.EatsDisplayItemExtractUtil
import com.telvilia.mobile.domain.eats.widget.EatsStoreAdapter
import com.telvilia.mobile.domain.eats.widget.OnEatsWidgetClickListener
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class EatsPhraseSectionHeaderVH(private val rootView: View) : EatsStoreAdapter.VH(rootView) {

    private val phraseLayout = rootView.findViewById<LinearLayout>(R.id.eats_phrase_layout)
    private val titleView = rootView.findViewById<TextView>(R.id.eats_phrase_title)
    private val subtitleView = rootView.findViewById<TextView>(R.id.eats_phrase_subtitle)
    private val bottomImageView = rootView.findViewById<ImageView>(R.id.eats_phrase_bottom_image)

    override fun bind(entity: CommonListEntity?, listener: OnEatsWidgetClickListener?) {
        if (entity is EatsSimplyEntity) {
            // A null result from toPhraseDisplayItem skips this whole block.
            EatsDisplayItemExtractUtil.toPhraseDisplayItem(entity.displayItem)?.apply {
                WidgetUtil.setSpannableText(this@EatsPhraseSectionHeaderVH.titleView, title)
                WidgetUtil.setSpannableText(this@EatsPhraseSectionHeaderVH.subtitleView, subTitle)
                // Falls back to white when backgroundColor cannot be parsed.
                phraseLayout.setBackgroundColor(WidgetUtil.parseColorOrDefault(backgroundColor, ContextCompat.getColor(rootView.context, R.color.rds_white)))
                // The padding values are dp, converted to pixels using the root view's display
                // metrics.
                WidgetUtil.setTopPadding(phraseLayout, Dp.viewToPixels(rootView, paddingTop))
                WidgetUtil.setBottomPadding(phraseLayout, Dp.viewToPixels(rootView, paddingBottom))

                bindBottomImage(bottomImage)
            }

            // A null style resets the margins to zero, so a recycled row does not keep its old
            // margins.
            entity.style?.also {
                WidgetUtil.setMarginsFromVo(rootView, MarginVO(it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace))
            } ?: kotlin.run {
                WidgetUtil.setMarginsFromVo(rootView, MarginVO(0, 0, 0, 0))
            }

            ComponentLogFacade.sendExposureLogs(entity.logging)
        }
    }

    private fun bindBottomImage(vo: ImageVO?) {
        vo?.also {
            if (StringUtil.isNotEmpty(it.url)) {
                bottomImageView.visibility = View.VISIBLE

                // A fixed size is used only when both sizes are positive. For example, width 320
                // with height 0 takes the else branch, and the image's own aspect ratio sets the
                // bounds.
                if (it.width > 0 && it.height > 0) {
                    bottomImageView.adjustViewBounds = false
                    WidgetUtil.setLayoutSize(bottomImageView, Dp.viewToPixels(rootView, it.width), Dp.viewToPixels(rootView, it.height))
                } else {
                    bottomImageView.adjustViewBounds = true
                }

                ImageLoader.requesterFromContext(rootView.context)
                        .load(it.url)
                        .into(bottomImageView)

                return
            }
        }

        // Reached when vo is null or its URL is empty. GONE removes the image's space from the
        // layout.
        bottomImageView.visibility = View.GONE
    }
}
