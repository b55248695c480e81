/*
 * Binds one similar-item card from a nullable multi-item value, showing or hiding each image,
 * price, shipping and delivery view depending on whether its data is present. The bind entry point
 * hides the whole card on null. Otherwise it reads the font-scale flag once, runs each private
 * binder in turn, and attaches the click handler last. The server-driven price widget is bound
 * only when the A/B flag allows it. A visible server-driven delivery badge takes precedence over
 * the plain delivery text.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.viewholder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.RichTextVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarMultiItemsBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItem
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class SimilarMultiItemViewHolder(private val binding: ProductDetailViewSimilarMultiItemsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pins the view's bottom to the top of the bottom guideline with zero vertical bias, so it
     * rests against the top of its vertical constraint span. Views without ConstraintLayout params
     * are left unchanged. Reassigning layoutParams makes the view apply the edit.
     */
    private fun alignBottomToTop(view: View) {
        val layout = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        layout.bottomToTop = binding.guidelineBottom.id
        layout.verticalBias = 0f
        view.layoutParams = layout
    }

    /**
     * With a null action this call sets no listener. On click it dispatches the action with the
     * root's context, sends the component click logs, then records an implicit click.
     */
    private fun setClickAction(vo: ActionVO?, loggingVo: LoggingVO?) {
        if (vo == null) return

        ClickHookDispatcher.setOnClickListener(binding.root) { view ->
            CommonActionHandler.dispatchAction(binding.root.context, vo)
            ComponentLogFacade.sendClickLogs(loggingVo)
            view.logImplicitClick(
                emptyArray(),
                "LIST_ITEM",
                layoutPosition
            )
        }
    }

    /**
     * A null image hides the view; otherwise the view is made visible and loaded from the image's
     * url.
     */
    private fun bindImage(vo: ImageVO?) {
        if (vo == null) {
            binding.ivSimilarItemImage.setGone()
            return
        }
        binding.ivSimilarItemImage.setVisible()
        binding.ivSimilarItemImage.run {
            ImageLoader.newRequester()
                .load(vo.url)
                .into(this)
        }

    }

    /**
     * Null and empty lists are treated alike: the text view is hidden rather than left showing
     * stale text.
     */
    private fun bindPriceDifference(list: List<RichTextVO<*>>?) {
        if (list.isNullOrEmpty()) {
            binding.tvSimilarItemPriceDiff.setGone()
            return
        }
        binding.tvSimilarItemPriceDiff.setVisible()
        binding.tvSimilarItemPriceDiff.renderRichTextWithFlag(list)
    }

    private fun bindPrice(list: List<RichTextVO<*>>?) {
        if (list.isNullOrEmpty()) {
            binding.tvSimilarItemPrice.setGone()
            return
        }
        binding.tvSimilarItemPrice.setVisible()
        binding.tvSimilarItemPrice.renderRichTextWithFlag(list)
    }

    private fun bindSduiPrice(vo: UWidgetVO?) {
        val target = binding.sduiPriceInfo
        target.bindWidget(
            activity = ActivityUtil.findActivity(target.context),
            component = vo
        )
        // Measures with an AT_MOST width cap and an unspecified height, so the widget reports the
        // width its content needs. The cap is shifted right by 2 to stay within the size bits of a
        // MeasureSpec, whose top two bits hold the mode.
        target.measure(
            View.MeasureSpec.makeMeasureSpec(
                Int.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Fixes the width to the measured content width. This requires ConstraintLayout params,
        // since the cast is unchecked.
        target.layoutParams = (target.layoutParams as ConstraintLayout.LayoutParams).also {
            it.width = target.measuredWidth
        }
    }

    private fun bindShippingFee(list: List<RichTextVO<*>>?) {
        if (list.isNullOrEmpty()) {
            binding.tvSimilarItemShippingFeeInfo.setGone()
            return
        }
        binding.tvSimilarItemShippingFeeInfo.setVisible()
        binding.tvSimilarItemShippingFeeInfo.renderRichTextWithFlag(list)
    }

    private fun bindDelivery(list: List<RichTextVO<*>>?, isFontScaled: Boolean, vo: UWidgetVO?) {
        // New Delivery Badge 적용
        binding.sduiTvSimilarItemShippingType.bindWidget(
            activity = ActivityUtil.findActivity(getItemContext()),
            component = vo
        )

        // When the badge shows, the plain delivery text is hidden and the list is ignored. Only
        // the badge is realigned under a scaled font.
        if (binding.sduiTvSimilarItemShippingType.isVisible) {
            binding.tvSimilarItemShippingType.setGone()
            if (isFontScaled) {
                alignBottomToTop(binding.sduiTvSimilarItemShippingType)
            }
            return
        }

        if (list.isNullOrEmpty()) {
            binding.tvSimilarItemShippingType.setGone()
            return
        }

        binding.tvSimilarItemShippingType.setVisible()
        binding.tvSimilarItemShippingType.renderRichTextWithFlag(list)
        if (isFontScaled) {
            alignBottomToTop(binding.tvSimilarItemShippingType)
        }
    }

    fun bind(vo: SimilarItem.MultiSimilarItemVO?) {
        if (vo == null) {
            binding.root.setGone()
            return
        }
        // Read once per bind and used only for the delivery alignment.
        val isFontScaled = FontScaleInfoProvider.isFontScaled(binding.root.context)

        bindImage(vo.imageInfo)
        bindPrice(vo.priceInfo)
        bindPriceDifference(vo.priceDifferenceInfo)
        // When the flag is off, the server-driven price view is not touched and keeps whatever
        // state it already had.
        if (CommonABTest.isSduiPriceEnabled()) {
            bindSduiPrice(vo.sduiPrice)
        }
        bindShippingFee(vo.shippingFeeInfo)
        bindDelivery(vo.deliveryInfo, isFontScaled, vo.sduiDeliveryBadge)
        setClickAction(vo.action, vo.logging)
    }
}
