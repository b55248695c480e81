/*
 * Draws one keyword card: an image, with optional gradient, border and rounded corners, plus a
 * title and a subtitle, sized from the link's style. bindLink measures the title's full
 * single-line width against the width left for text. From that it picks one of three layouts:
 * title clamped to two lines with the subtitle below, title and subtitle merged into one two-line
 * text, or a one-line title with the subtitle below. A click opens the link's requestUri through
 * the Hilt-injected SchemeHandler and sends click logs. The card must therefore be created in a
 * context Hilt can inject into.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.linkgroup

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.util.toPixelsIfPositive
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyLinearGradientForeground
import com.telvilia.mobile.domain.sdp.databinding.ItemViewRecommendBrandKeywordBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecommendKeywordListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    @Inject
    lateinit var schemeHandler: SchemeHandler

    fun bindLink(link: LinkVO) {
        // The card size comes from the style's width and height in dp; without a style, the layout
        // params the view already has are kept.
        if (link.style != null) {
            layoutParams = RecyclerView.LayoutParams(
                link.style?.let { Dp.toPixels(it.width, context) } ?: 89.dpToPixels(context),
                link.style?.let { Dp.toPixels(it.height, context) } ?: 108.dpToPixels(context)
            )
        }

        // Missing image fields fall back to 89x108 and CENTER_CROP scaling.
        val imageVO = ImageVO().apply {
            url = link.image?.url
            width = link.image?.width ?: 89F
            height = link.image?.height ?: 108F
            scaleType = link.image?.scaleType ?: "CENTER_CROP"
        }

        link.gradientForeground?.let {
            binding.keywordImage.applyLinearGradientForeground(it)

            binding.keywordImage.setCornerRadius(it.cornerRadius.toPixelsIfPositive(context))
            binding.keywordImage.setBorderWidth(it.borderWidth.toPixelsIfPositive(context))
            // A border colour that is missing or fails to parse becomes 0.
            binding.keywordImage.setBorderColor(it.borderColor?.parseColorOrNull() ?: 0)
        }

        ImageViewUtil.loadImageWithOptions(image_vo = imageVO, target_view = binding.keywordImage)

        if (!link.titleExpression.isNullOrEmpty()) {
            // The width one text line can use is the card width minus the start and end margins of
            // the text layout. For example, a 300px card with 24px margins on each side leaves
            // 252px.
            val textMaxWidth = layoutParams.width - binding.textLayout.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } else {
                    0
                }
            } - binding.textLayout.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } else {
                    0
                }
            }

            binding.brandText.isVisible = true

            binding.brandText.renderRichTextWithFlag(link.titleExpression)

            // Measure the title's full single-line width
            binding.brandText.measure(
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.UNSPECIFIED
            )

            // A title wider than two full lines (over 504px in the example above) is clamped to
            // two lines with an ending ellipsis, and the subtitle goes on its own line below.
            if (binding.brandText.measuredWidth > textMaxWidth * 2) {
                binding.brandText.isSingleLine = false
                binding.brandText.maxLines = 2
                binding.brandText.ellipsize = TextUtils.TruncateAt.END

                binding.productText.isVisible = true
                binding.productText.renderRichTextWithFlag(link.subTitleExpression)
            } else if (binding.brandText.measuredWidth > textMaxWidth) {
                binding.productText.renderRichTextWithFlag(link.subTitleExpression)

                binding.productText.measure(
                    View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED
                )

                // This case covers a title between one and two lines wide. The subtitle is
                // measured and added with a 10dp gap, and the total is compared with two lines.
                // For example, a 300px title, a 30px gap and a 150px subtitle give 480px, which is
                // not over 504px, so the texts are merged.
                if (binding.brandText.measuredWidth + 10.dpToPixels(context) + binding.productText.measuredWidth > textMaxWidth * 2) {
                    binding.brandText.isSingleLine = false
                    binding.brandText.maxLines = 2
                    binding.brandText.ellipsize = TextUtils.TruncateAt.END

                    binding.productText.isVisible = true
                } else {
                    // Title and subtitle fit in two lines: show them together in the title view
                    val text = arrayListOf<RichTextItemVO>().apply {
                        link.titleExpression?.let { addAll(it) }
                        link.subTitleExpression?.let { subTitle ->
                            if (subTitle.isNotEmpty()) {
                                // The added space separator takes the type of the first subtitle
                                // item, so it is rendered as the same kind of rich text item as
                                // the subtitle that follows it.
                                val firstItemType = ((subTitle[0]) as RichTextItemVO).type
                                RdsTextRichTextItemVO(firstItemType, TextVO(" ")).let {
                                    add(it)
                                }
                            }
                            addAll(subTitle)
                        }
                    }

                    binding.brandText.renderRichTextWithFlag(text)
                    binding.brandText.isSingleLine = false
                    binding.brandText.maxLines = 2
                    binding.brandText.ellipsize = TextUtils.TruncateAt.END

                    binding.productText.isVisible = false
                }
            } else {
                // A title that fits on one line keeps a single line and the subtitle is shown on
                // its own below it.
                binding.brandText.maxLines = 1

                binding.productText.isVisible = true
                binding.productText.renderRichTextWithFlag(link.subTitleExpression)
            }
        } else {
            // With no title, only the subtitle is shown.
            binding.brandText.isVisible = false

            binding.productText.isVisible = true
            binding.productText.renderRichTextWithFlag(link.subTitleExpression)
        }

        // The listener captures the link passed to this bind. A click first hands requestUri to
        // the scheme handler and then sends the click logs.
        ClickHookDispatcher.setOnClickListener(this) {
            schemeHandler.handleUrl(context, link.requestUri)

            ComponentLogFacade.sendClickLogs(link.loggingVO)
        }
    }

    /**
     * Property initializers run during construction, so the layout is inflated into this
     * FrameLayout before bindLink can be called, even though the property appears below it.
     */
    private val binding = ItemViewRecommendBrandKeywordBinding.inflate(LayoutInflater.from(context), this)
}
