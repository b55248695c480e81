/*
 * Shows a one-row banner with a title, an image from a url and an action icon, styled from a
 * DiscountBannerItemDTO. bindView does all of the work: it fills the text and image, picks the
 * height and icon visibility from whether an action exists, sets a click listener that hands the
 * action to EventRouter, draws a bordered background from backgroundColor and sends the action's
 * logging payload. updateView does nothing, so any new data needs another bindView call.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.discountbanner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewDiscountBannerBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.DiscountBannerEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.DiscountBannerItemDTO
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader

class DiscountBannerView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IViewHolder<DiscountBannerEntity> {
    private val binding = ProductDetailViewDiscountBannerBinding.inflate(LayoutInflater.from(context), this)

    init {

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
    }

    override fun bindView(item: DiscountBannerEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.apply {
            SdpTextUtil.setTextAttributes(binding.titleText, this.title)
            this.image?.url?.let {
                ImageLoader.getInstance()
                        .load(it)
                        .into(binding.bannerImage)
            }

            // The presence of an action sets the height: 32dp with the action icon shown, or 26dp
            // with the icon removed from layout.
            this.action?.run {
                binding.actionIcon.visibility = View.VISIBLE
                layoutParams.height = dpToPx(32, context)
            } ?: run {
                layoutParams.height = dpToPx(26, context)
                binding.actionIcon.visibility = View.GONE
            }

            // The listener captures the DTO from this bind, so the latest bindView decides where a
            // click routes.
            setOnClickListener { v -> onBannerClick(this@DiscountBannerView, this, v) }

            this.backgroundColor?.run {
                // falls back to white when the color can't be parsed
                val colorBackground = try {
                    Color.parseColor(this)
                } catch (e: Exception) {
                    -0x1
                }

                // The border is parsed from the same backgroundColor string, so fill and stroke
                // share one color. For example, "#FFEEEE" gives a pink fill with a pink 1-width
                // stroke, and a bad string makes both white.
                val colorBorder = try {
                    Color.parseColor(this)
                } catch (e: Exception) {
                    -0x1
                }
                CompatUtils.setBackground(this@DiscountBannerView, WidgetUtil.createStrokeDrawable(colorBackground, colorBorder, 1))

            }

            // This runs on every bind, whether or not an action exists, and passes the action's
            // logging payload, which may be null.
            ComponentLogFacade.sendLog(this.action?.logging)
        }
    }

    override fun updateView(item: DiscountBannerEntity?) {

    }

    companion object {
        /**
         * Only the view's context and the DTO's action reach EventRouter; the clicked View v is
         * not used.
         */
        private fun onBannerClick(discountBannerView: DiscountBannerView, bannerItem: DiscountBannerItemDTO, v:View) {
            EventRouter.route(discountBannerView.context, bannerItem.action)
        }
    }
}
