/*
 * Renders a product-detail size card with a guide text, an optional measurement block (title,
 * content and divider) and an optional review-attributes section. Each section is shown or hidden
 * on each setData call according to whether its data is present. Padding, background and default
 * margins are fixed once at construction. Tapping the guide goes through onGuideClick, which opens
 * the size detail screen only for one URL prefix with size data present, and which sends click
 * logs in every case.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.fashion

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.FashionSizeDetailActivity
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemFashionSizeAttributesBinding
import com.telvilia.mobile.domain.sdp.dto.FashionGuid
import com.telvilia.mobile.domain.sdp.dto.FashionSizeAttributesEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_FASHION_SIZE_ATTRIBUTES")
class FashionSizeAttributesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IViewHolder<FashionSizeAttributesEntity> {

    /**
     * Inflated once at construction with this FrameLayout passed as parent, so the layout's views
     * sit inside this view.
     */
    private val binding: ProductDetailViewItemFashionSizeAttributesBinding =
        ProductDetailViewItemFashionSizeAttributesBinding.inflate(LayoutInflater.from(context), this)

    init {
        // 16dp becomes the side margins; 12dp serves both as horizontal padding and as the top
        // margin.
        val DEFAULT_MARGIN = 16.dpToPixels(context)
        val DEFAULT_PADDING = 12.dpToPixels(context)

        setPadding(DEFAULT_PADDING, 0, DEFAULT_PADDING, 0)
        setBackgroundResource(R.drawable.background_sdp_fashion_size_details)
        // Preset params keep this view full width with 16dp side margins and a 12dp top gap when a
        // parent adds it without params of its own.
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).apply {
            leftMargin = DEFAULT_MARGIN
            rightMargin = DEFAULT_MARGIN
            topMargin = DEFAULT_PADDING
        }
    }

    /**
     * Every section is set visible or gone on each call, so calling again with different data
     * never leaves an earlier state showing.
     */
    override fun setData(entity: FashionSizeAttributesEntity?) {
        SdpTextUtil.setPlainText(binding.guide, entity?.entity?.guide?.title)
        entity?.entity?.guide?.run {
            // The handler gets the guide, this view for its context, and the tapped view for
            // implicit logging.
            ClickHookDispatcher.setOnClickListener(binding.guide) { onGuideClick(this, this@FashionSizeAttributesView, it) }
            this.action?.logging?.run {
                // Exposure logs go out on each setData call that has guide logging data.
                ComponentLogFacade.sendExposureLogs(this)
            }
        }

        // The divider follows the measurement block rather than the review section: no measurement
        // means title, content and divider are all gone.
        entity?.entity?.measurement?.run {
            binding.title.setVisible()
            binding.content.setVisible()
            binding.reviewDivided.setVisible()
            SdpTextUtil.setPlainText(binding.title, this.title)
            SdpTextUtil.setPlainText(binding.content, this.content)
        } ?: run {
            binding.title.setGone()
            binding.content.setGone()
            binding.reviewDivided.setGone()
        }

        // With no review attributes, the review container is hidden and binding is skipped.
        entity?.entity?.reviewAttributes?.run {
            binding.reviewContainer.setVisible()
            binding.review.bind(this)
        } ?: binding.reviewContainer.setGone()
    }

    /**
     * Nothing is restyled here.
     */
    override fun adjustStyle(entity: FashionSizeAttributesEntity?) {
    }

    companion object {
        /**
         * All state arrives as parameters, so the companion function keeps no reference to any
         * view.
         */
        private fun onGuideClick(guide: FashionGuid, attributesView: FashionSizeAttributesView, view: View) {
            guide.action?.event?.url?.also {
                // Navigation happens only for this exact URL prefix with sizeDetail present. Any
                // other URL opens nothing, but the logging below still runs.
                if (it.startsWith("coupang://productDetail?eventType=openFashionSize")) {
                    attributesView.context?.also { context ->
                        guide.sizeDetail?.also { fashionSize ->
                            val intent = Intent(context, FashionSizeDetailActivity::class.java)
                            // The size data is passed to the detail activity under the key
                            // "fashion_size".
                            intent.putExtra("fashion_size", fashionSize)
                            context.startActivity(intent)
                        }
                    }
                }
            }

            // Click logs are sent whether or not the detail screen was opened.
            guide.action?.logging?.also {
                ComponentLogFacade.sendClickLogs(it)
            }
            // The tap is also logged implicitly under the "guide" label.
            view.logImplicitClick(emptyArray(), "guide")
        }
    }
}
