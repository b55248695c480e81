/*
 * Builds a product thumbnail pager that adds a darkening overlay, a quick add-to-cart control and
 * an optional server-described detail button on top of the image pages. `bindProduct` is the main
 * entry: it feeds the thumbnail media to the inherited pager adapter, recolours the overlay,
 * places the add-to-cart control and binds it. The overlay style object and the add-to-cart view
 * are created once per view and reused on every bind. The detail button is rebuilt from scratch on
 * each thumbnail bind, and only while the `MlpConfig` flag allows it.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.VerticalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.base.ProductUnitSize
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.MlpDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.dynamicview.DynamicViewItemProcessorImpl
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartAction
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.applyShadowWithMargin
import com.telvilia.mobile.domain.mlp.extension.applyStyle
import com.telvilia.mobile.domain.mlp.extension.createBackgroundDrawable
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ActionViewContainer
import com.telvilia.mobile.rds.extension.dynamicviewitem.bindToView
import com.telvilia.mobile.rds.extension.dynamicviewitem.obtainItemView
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setVisible

open class MlpProductThumbnailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MlpImagePagerView<ThumbnailPagerAdapter>(context, attrs, defStyleAttr) {

    /**
     * The first access makes the add-to-cart container visible and inflates the control into it.
     * Because only `bindProduct` touches it, the container stays in its layout state until a
     * product is bound.
     */
    private val mlpAtcView by lazy {
        binding.atcContainer.setVisible()
        MlpQatcView(context, binding.atcContainer)
    }
    /**
     * One `StyleVO` is shared by every bind and overwritten in place. Its starting values from
     * `createOverlayStyle` are replaced on the first `bindProduct`.
     */
    private val overlayStyle by lazy { createOverlayStyle() }
    private val overlayView by lazy { binding.thumbnailOverlay }

    public override fun createAdapter(): ThumbnailPagerAdapter {
        return ThumbnailPagerAdapter()
    }

    /**
     * Replaces the adapter's pages with the full-thumbnail media list, which may be null, and
     * refreshes the indicator so it matches the new page count.
     */
    fun bindThumbnails(productBase: ProductVitaminEntity?, topBackgroundColor: Lazy<Int?>?) {
        adapter?.apply {
            setItems(productBase?.displayItemVO?.fullThumbnailInfo?.medias)
            notifyDataSetChanged()
        }
        updatePageIndicator()

        // When the flag is off, any detail button rendered earlier stays in its container.
        if (MlpConfig.isSupportFullThumbnailDetailButton) {
            renderDetailButton(productBase?.displayItemVO?.fullThumbnailInfo?.productDetailButton)
        }
    }

    /**
     * Only a `ProductVitaminEntity` carries thumbnail media. For any other entity the pager keeps
     * whatever pages it already had.
     */
    fun bindProduct(productBaseEntity: ProductBaseEntity, productUnit: ProductUnitVO?, store: ProductScopedModuleStore?, helper: ProductUnitScopedModuleHelper?, quickAddToCartAction: QuickAddToCartAction, position: Int) {
        if (productBaseEntity is ProductVitaminEntity) {
            bindThumbnails(productBase = productBaseEntity, topBackgroundColor = null)
        }

        // A null overlay colour also makes the border colour null, and `applyOverlayStyle` then
        // hides the overlay.
        overlayStyle.background = productUnit?.data?.displayItem?.thumbnailOverlayColor
        overlayStyle.border = BorderVO(0f, 0, borderColor = productUnit?.data?.displayItem?.thumbnailOverlayColor)
        applyOverlayStyle(overlayStyle)

        // The style set is always DEFAULT here, so only the unit size decides between the medium
        // and the large margins.
        mlpAtcView.applyStyleMargins(VerticalProductUnitStyleSet.DEFAULT, resolveUnitSize(productBaseEntity))

        mlpAtcView.bindAddToCart(productBaseEntity, productUnit?.data?.displayItem, position, helper, quickAddToCartAction)
    }

    /**
     * Any view type other than vertical medium, including an unknown one, falls back to LARGE.
     */
    private fun resolveUnitSize(productBaseEntity: ProductBaseEntity) = when (productBaseEntity.getViewTypeName()) {
        CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_LARGE.value() -> ProductUnitSize.LARGE
        CommonViewType.MLP_PRODUCT_UNIT_VERTICAL_MEDIUM.value() -> ProductUnitSize.MEDIUM
        else -> ProductUnitSize.LARGE
    }

    // The overlay is shown only when the style carries a background color.
    private fun applyOverlayStyle(style: StyleVO?) {
        val backgroundStyle = style?.takeIf { it.background != null }
        if (backgroundStyle != null) {
            overlayView.visibility = View.VISIBLE
            overlayView.background = backgroundStyle.createBackgroundDrawable(context)
            return
        }
        overlayView.visibility = View.GONE
    }

    companion object {
        const val SHADOW_COLOR = "#33212b36"

        /**
         * These black values last only until the first `bindProduct` overwrites both fields.
         */
        private fun createOverlayStyle(): StyleVO {
            return StyleVO().apply {
                background = "#000000"
                border = BorderVO(0f, 0, borderColor = "#000000")
            }
        }
    }

    private fun renderDetailButton(item: MlpDynamicViewItemVO?) {
        binding.thumbnailDetailButton.let { container ->
            container.removeAllViews()
            if (item == null) {
                return
            }

            val dynamicViewItemProcessor = DynamicViewItemProcessorImpl()
            // If no view can be built for the content, nothing is added and no exposure log is
            // sent.
            val view = obtainItemView(context, item.content, dynamicViewItemProcessor) ?: return

            bindToView(
                view,
                item.content,
                dynamicViewItemProcessor,
                rdsExtensionServiceProvider = RdsExtensionServiceProvider.provider
            )

            container.addView(view)
            // The exposure log is sent only after the view has actually been attached.
            ComponentLogFacade.sendExposureLogs(item.logging)

            // The margin is held back while the style is applied to the inner view and then
            // restored. That way the margin is used only for the container's shadow spacing, and
            // the item keeps its margin for the next bind.
            val marginVO = item.style?.margin
            // The default border radius is written into the item's own style, so the item keeps it
            // on later binds.
            item.style?.run {
                if (border == null) {
                    border = BorderVO(radius = 23)
                }
            }
            item.style?.margin = null
            view.applyStyle(item.style)
            item.style?.margin = marginVO

            // The shadow goes on the container, not the inner view, and uses the margin set aside
            // above.
            container.applyShadowWithMargin(ShadowVO(SHADOW_COLOR, 48), marginVO)

            val actionLink = item.action
            // With an action, the container takes the touches instead of its children, so the
            // whole button area acts as one click target. Without one, the listener and
            // clickability are cleared, so a recycled view does not keep an old action.
            if (actionLink != null) {
                container.disableChildTouch = true
                container.isClickable = true
                ClickHookDispatcher.setOnClickListener(container) {
                    onDetailButtonClicked(container, actionLink, item, it)
                }
            } else {
                container.disableChildTouch = false
                ClickHookDispatcher.setOnClickListener(container, null)
                container.isClickable = false
            }
        }
    }

    private fun onDetailButtonClicked(container: ActionViewContainer, action: ActionVO, item: MlpDynamicViewItemVO, v: View) {
        (RdsExtensionServiceProvider.provider[RDS_SERVICE_ACTION_HANDLE] as ActionHandleService).handleAction(container.context, action)
        ComponentLogFacade.sendClickLogs(item.logging)
    }
}
