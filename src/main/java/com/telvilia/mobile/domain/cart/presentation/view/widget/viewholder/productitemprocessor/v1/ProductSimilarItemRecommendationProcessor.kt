/*
 * Binds the similar-item recommendation widget inside a cart product row. `onPrepare` hides the
 * widget when the item has no widget data. Otherwise it sets visibility from `isEmpty` and then
 * fills the header, image, four attribute lines and the quick-add button, hiding each child whose
 * data is null or empty. A tap on the widget root dispatches the widget action and sends click
 * logs. The quick-add button forwards to an add-to-cart proxy that is resolved only on the first
 * tap. Exposure logs are sent on `ON_RESUME` of the widget's lifecycle owner.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextExpressionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetQATCVO
import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetVO
import com.telvilia.mobile.common.dto.cart.isEmpty
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.domain.cart.common.widget.sir.SimilarItemRecommendationWidgetView
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartQuantityAddToCartActionProxy
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

/**
 * `lazyQATCProxy` is read only in `addToCartOnClick`, so the proxy is not created until the first
 * quick-add tap. It may resolve to null.
 */
internal class ProductSimilarItemRecommendationProcessor(cartProductVHData: CartProductVHData, private val lazyQATCProxy: Lazy<CartQuantityAddToCartActionProxy?>) :
    ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * Taken from the row binding once, at construction, and reused on every bind.
     */
    private val widgetView: SimilarItemRecommendationWidgetView

    init {
        widgetView = cartProductVHData.payload.cartSirItem
    }

    override fun onPrepare() {
        val widgetVO = productVHData.cartItem.similarItemRecommendationWidget
        if (widgetVO == null) {
            widgetView.gone()
            return
        }
        // Even when the widget is hidden as empty, its children are still bound below, so their
        // state matches the current data.
        if (isEmpty(productVHData.cartItem.similarItemRecommendationWidget)) {
            widgetView.gone()
        } else {
            widgetView.visible()
        }
        bindHeader(widgetVO.header?.textExpression)
        bindImage(widgetVO.imageInfo)
        bindAttributeOne(widgetVO.abstractOne?.textExpression)
        bindAttributeTwo(widgetVO.abstractTwo?.textExpression)
        bindAttributeThree(widgetVO.abstractThree?.textExpression)
        bindAttributeFour(widgetVO.abstractFour?.textExpression)
        bindQatc(widgetVO.qatcAction)
        // Replaces the root's click listener on every prepare, so the listener uses the current
        // `widgetVO`.
        ClickHookDispatcher.setOnClickListener(widgetView.sirWidgetBinding.root) { v -> onWidgetClick(widgetVO, v) }

        // Each call adds a new observer that captures the current `widgetVO`, and that observer
        // reports exposure when the owner resumes.
        val owner = widgetView.getOrCreateLifecycleOwner()
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            onLifecycleEvent(widgetVO, event)
        })
    }

    /**
     * The header is shown only for a non-empty expression list, and it is rendered with the same
     * rich-text call as the attribute lines.
     */
    private fun bindHeader(textExpression: List<RdsTextExpressionVO>?) {
        if (textExpression.isNullOrEmpty()) {
            widgetView.sirWidgetBinding.sirWidgetHeader.gone()
        } else {
            widgetView.sirWidgetBinding.sirWidgetHeader.visible()
            widgetView.sirWidgetBinding.sirWidgetHeader.renderRichTextWithFlag(textExpression)
        }
    }

    /**
     * The image URL is loaded as given, and the view is hidden only when the whole `ImageVO` is
     * null.
     */
    private fun bindImage(urlVO: ImageVO?) {
        if (urlVO == null) {
            widgetView.sirWidgetBinding.ivItemImage.gone()
        } else {
            widgetView.sirWidgetBinding.ivItemImage.visible()
            ImageLoader.newRequester().load(urlVO.url).into(widgetView.sirWidgetBinding.ivItemImage)
        }
    }

    private fun bindAttributeOne(textExpression: List<RdsTextExpressionVO>?) {
        if (textExpression.isNullOrEmpty()) {
            widgetView.sirWidgetBinding.tvAttributeOne.gone()
        } else {
            widgetView.sirWidgetBinding.tvAttributeOne.visible()
            // Font padding is turned off before rendering, and the other three attribute lines
            // follow the same order.
            TextViewUtil.disableFontPadding(widgetView.sirWidgetBinding.tvAttributeOne)
            widgetView.sirWidgetBinding.tvAttributeOne.renderRichTextWithFlag(textExpression)
        }
    }

    private fun bindAttributeTwo(textExpression: List<RdsTextExpressionVO>?) {
        if (textExpression.isNullOrEmpty()) {
            widgetView.sirWidgetBinding.tvAttributeTwo.gone()
        } else {
            widgetView.sirWidgetBinding.tvAttributeTwo.visible()
            TextViewUtil.disableFontPadding(widgetView.sirWidgetBinding.tvAttributeTwo)
            widgetView.sirWidgetBinding.tvAttributeTwo.renderRichTextWithFlag(textExpression)
        }
    }

    private fun bindAttributeThree(textExpression: List<RdsTextExpressionVO>?) {
        if (textExpression.isNullOrEmpty()) {
            widgetView.sirWidgetBinding.tvAttributeThree.gone()
        } else {
            widgetView.sirWidgetBinding.tvAttributeThree.visible()
            TextViewUtil.disableFontPadding(widgetView.sirWidgetBinding.tvAttributeThree)
            widgetView.sirWidgetBinding.tvAttributeThree.renderRichTextWithFlag(textExpression)
        }
    }

    private fun bindAttributeFour(textExpression: List<RdsTextExpressionVO>?) {
        if (textExpression.isNullOrEmpty()) {
            widgetView.sirWidgetBinding.tvAttributeFour.gone()
        } else {
            widgetView.sirWidgetBinding.tvAttributeFour.visible()
            TextViewUtil.disableFontPadding(widgetView.sirWidgetBinding.tvAttributeFour)
            widgetView.sirWidgetBinding.tvAttributeFour.renderRichTextWithFlag(textExpression)
        }
    }

    private fun bindQatc(qatcVO: SimilarItemRecommendationWidgetQATCVO?) {
        if (qatcVO == null) {
            widgetView.sirWidgetBinding.sirWidgetQatc.gone()
        } else {
            widgetView.sirWidgetBinding.sirWidgetQatc.visible()
            // The listener captures the `qatcVO` of this bind, and a later bind replaces it.
            ClickHookDispatcher.setOnClickListener(widgetView.sirWidgetBinding.sirWidgetQatc) { addToCartOnClick(qatcVO) }
        }
    }

    /**
     * Nothing happens, and no click log is sent, when the widget has no action. The action is
     * dispatched with the root view's context before the click logs are sent.
     */
    private fun onWidgetClick(vo: SimilarItemRecommendationWidgetVO, v: View?) {
        val action: ActionVO? = vo.action
        if (action != null) {
            CommonActionHandler.dispatchAction(widgetView.sirWidgetBinding.root.context, action)
            ComponentLogFacade.sendClickLogs(vo.logging)
        }
    }

    private fun onLifecycleEvent(vo: SimilarItemRecommendationWidgetVO, event: Lifecycle.Event) {
        when (event) {
            // Only `ON_RESUME` is handled, and it is skipped when there is no logging data, so
            // every resume sends exposure logs again.
            Lifecycle.Event.ON_RESUME -> if (vo.logging != null) ComponentLogFacade.sendExposureLogs(vo.logging)
            else -> {}
        }
    }

    private fun addToCartOnClick(qatcVO: SimilarItemRecommendationWidgetQATCVO) {
        val qatcListener: CartQuantityAddToCartActionProxy? = lazyQATCProxy.value
        // When the proxy resolves to null, the tap does nothing.
        qatcListener?.addToCart(qatcVO)
    }
}
