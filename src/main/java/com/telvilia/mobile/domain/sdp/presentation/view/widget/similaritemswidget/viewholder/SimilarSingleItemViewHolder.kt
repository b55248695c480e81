/*
 * Binds one similar-item entry into a RecyclerView row. bind hides the whole row when the item is
 * null; otherwise it runs the image, price, price-difference, optional server-driven price,
 * shipping-fee, delivery and click binders in that order. Each binder shows or hides its own views
 * depending on whether its data is null or empty. When the server-driven price or delivery widget
 * ends up visible, the plain-text views for the same content are hidden. Two binders also rewrite
 * ConstraintLayout parameters, so where parts of the row sit depends on the item bound.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarSingleItemBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItem
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Reads every view through the generated binding, whose root is the item view.
 */
class SimilarSingleItemViewHolder(private val viewBinding: ProductDetailViewSimilarSingleItemBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    // Anchors the view's bottom to the guideline and pushes it to the top of the remaining space.
    private fun attachBottomToTop(view: View) {
        // Only views whose params are ConstraintLayout.LayoutParams are changed; other views are
        // left as they are. Assigning the params back is what makes the view take the new
        // constraints.
        val layoutParams: ConstraintLayout.LayoutParams? = view.layoutParams as? ConstraintLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.bottomToTop = viewBinding.guidelineBottom.id
            layoutParams.verticalBias = 0.0f
            view.layoutParams = layoutParams
        }
    }

    private fun bindClick(actionVO: ActionVO?, loggingVO: LoggingVO?) {
        // Without an action no click listener is set, so the logging values are not used either.
        if (actionVO == null) {
            return
        }
        // On click, the action is dispatched first, then the item's click logs are sent, then an
        // implicit click is logged as LIST_ITEM with the adapter position read at click time.
        ClickHookDispatcher.setOnClickListener(this.viewBinding.root) { view: View ->
            CommonActionHandler.dispatchAction(
                viewBinding.root.context,
                actionVO
            )
            ComponentLogFacade.sendClickLogs(loggingVO)
            ImplicitLoggingUtil.logImplicitClick(view, emptyArray(), "LIST_ITEM", layoutPosition)
        }
    }

    private fun bindImage(info: ImageVO?) {
        // A null image hides the image view; otherwise the view is shown and the URL is loaded
        // into it.
        if (info == null) {
            setGone(this.viewBinding.ivSimilarItemImage)
            return
        }
        setVisible(this.viewBinding.ivSimilarItemImage)
        ImageLoader.newRequester().load(info.url).into(this.viewBinding.ivSimilarItemImage)
    }

    private fun bindPrice(data: List<*>?) {
        // Null and empty lists are treated alike and hide the price text; otherwise the list is
        // rendered as rich text.
        if (data == null || data.isEmpty()) {
            setGone(this.viewBinding.tvSimilarItemPrice)
            return
        }
        setVisible(this.viewBinding.tvSimilarItemPrice)
        this.viewBinding.tvSimilarItemPrice.renderRichTextWithFlag(data)
    }

    private fun bindPriceDifference(data: List<*>?) {
        // Same show-or-hide rule as bindPrice, applied to the price-difference text.
        if (data == null || data.isEmpty()) {
            setGone(this.viewBinding.tvSimilarItemPriceDiff)
            return
        }
        setVisible(this.viewBinding.tvSimilarItemPriceDiff)
        this.viewBinding.tvSimilarItemPriceDiff.renderRichTextWithFlag(data)
    }

    private fun bindSduiPrice(sduiPrice: UWidgetVO?) {
        this.viewBinding.sduiPriceInfo.bindWidget(
            ActivityUtil.findActivity(this.viewBinding.sduiPriceInfo.context),
            sduiPrice
        )
        // Checked after bindWidget because that call decides the widget's visibility. When the
        // widget shows, it replaces the text price and price difference bound earlier in bind, and
        // the shipping-fee layout is re-anchored below the pricing barrier.
        if (this.viewBinding.sduiPriceInfo.visibility == View.VISIBLE) {
            setGone(this.viewBinding.tvSimilarItemPrice)
            setGone(this.viewBinding.tvSimilarItemPriceDiff)
            val layoutParams: ConstraintLayout.LayoutParams? =
                this.viewBinding.lytShippingFeeInfo.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.topToBottom = this.viewBinding.barrierPricing.id
                this.viewBinding.lytShippingFeeInfo.layoutParams = layoutParams
            }
        }
    }

    private fun bindShippingFee(data: List<*>?, isNewStyle: Boolean) {
        // Empty data hides both shipping-fee variants. Otherwise isNewStyle picks which one is
        // shown, and the other keeps whatever visibility it already had.
        if (data == null || data.isEmpty()) {
            setGone(this.viewBinding.tvSimilarItemShippingFeeInfo)
            setGone(this.viewBinding.tvSimilarItemShippingFeeInfoNew)
            return
        }
        if (isNewStyle) {
            setVisible(this.viewBinding.tvSimilarItemShippingFeeInfoNew)
            this.viewBinding.tvSimilarItemShippingFeeInfoNew.renderRichTextWithFlag(data)
            return
        }
        setVisible(this.viewBinding.tvSimilarItemShippingFeeInfo)
        this.viewBinding.tvSimilarItemShippingFeeInfo.renderRichTextWithFlag(data)
    }

    private fun bindDelivery(data: List<*>?, isNewStyle: Boolean, sduiDeliveryBadge: UWidgetVO?) {
        this.viewBinding.sduiTvSimilarItemShippingTypeNew.bindWidget(
            ActivityUtil.findActivity(getItemContext(this)),
            sduiDeliveryBadge
        )
        // The server-driven badge takes precedence. When bindWidget leaves it visible, both text
        // variants are hidden and data is ignored, and in the new style the badge is anchored to
        // the bottom guideline.
        if (this.viewBinding.sduiTvSimilarItemShippingTypeNew.visibility == View.VISIBLE) {
            setGone(this.viewBinding.tvSimilarItemShippingType)
            setGone(this.viewBinding.tvSimilarItemShippingTypeNew)
            if (isNewStyle) {
                attachBottomToTop(this.viewBinding.sduiTvSimilarItemShippingTypeNew)
                return
            }
            return
        }
        if (data == null || data.isEmpty()) {
            setGone(this.viewBinding.tvSimilarItemShippingType)
            setGone(this.viewBinding.tvSimilarItemShippingTypeNew)
            return
        }
        // For example, with non-empty data and isNewStyle true, the new text view shows the data
        // and is anchored to the guideline. With isNewStyle false, the older text view shows it
        // without any layout change.
        if (isNewStyle) {
            setVisible(this.viewBinding.tvSimilarItemShippingTypeNew)
            this.viewBinding.tvSimilarItemShippingTypeNew.renderRichTextWithFlag(data)
            if (isNewStyle) {
                attachBottomToTop(this.viewBinding.tvSimilarItemShippingTypeNew)
                return
            }
            return
        }
        setVisible(this.viewBinding.tvSimilarItemShippingType)
        this.viewBinding.tvSimilarItemShippingType.renderRichTextWithFlag(data)
    }

    fun bind(singleSimilarItem: SimilarItem.SingleSimilarItemVO?) {
        // A null item hides the whole row and binds nothing else.
        if (singleSimilarItem == null) {
            setGone(this.viewBinding.root)
            return
        }
        // Holds whether the device uses a large font scale; this flag selects the new shipping-fee
        // and delivery views.
        val inKoreanLanguage: Boolean =
            FontScaleInfoProvider.isLargeFontScale(this.viewBinding.root.context)
        bindImage(singleSimilarItem.imageInfo)
        bindPrice(singleSimilarItem.priceInfo)
        bindPriceDifference(singleSimilarItem.priceDifferenceInfo)
        // The server-driven price is bound only when the A/B flag is on. It runs after the text
        // prices so it can hide them.
        if (CommonABTest.isSduiPriceEnabled()) {
            bindSduiPrice(singleSimilarItem.sduiPrice)
        }
        bindShippingFee(singleSimilarItem.shippingFeeInfo, inKoreanLanguage)
        bindDelivery(
            singleSimilarItem.deliveryInfo,
            inKoreanLanguage,
            singleSimilarItem.sduiDeliveryBadge
        )
        bindClick(singleSimilarItem.action, singleSimilarItem.logging)
    }
}
