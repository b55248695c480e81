/*
 * Binds a portrait product image cell that can carry a quick-add-to-cart button. bindItem prepares
 * the data first: under the unified protocol it applies portrait styling with the image the image
 * binder would display, otherwise it applies plain image styling, and it sets the button's
 * visibility from whether the product has a qatcButton. bindViewContent then hands the image to
 * the image binder, and the button data to the optional quick-add-to-cart binder. Both paths read
 * the holder's innerParams as PortraitImageInnerParamsVO.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.PortraitImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyPortraitImageStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.PortraitImageQatcHolderV2

/**
 * qatcDataBinder may be null, in which case the button can still be made visible but nothing is
 * bound into it.
 */
data class LegoPortraitImageQatcDataBinder(
    override val dependenciesProvider: DependenciesProvider,
    private val imageDataBinder: LegoPortraitImageDataBinderV2,
    private val qatcDataBinder: LegoRdsQatcDataBinder?
) : LegoDataBinder<SquareImageViewDynamicViewItemVO, PortraitImageQatcHolderV2>() {

    private fun bindPortraitImage(
        vo: SquareImageViewDynamicViewItemVO,
        v: PortraitImageQatcHolderV2
    ) {
        // A new VO is built from data alone, so any other property of vo falls back to the
        // constructor's defaults before reaching the image binder.
        imageDataBinder.bindItem(
            SquareImageViewDynamicViewItemVO(data = vo.data),
            v.view.binding.portraitProductImage,
            resolveInnerParams(v)
        )
    }

    private fun bindQatcButton(
        vo: SquareImageViewDynamicViewItemVO,
        v: PortraitImageQatcHolderV2
    ) {
        // A missing product or a missing qatcButton both hide the button and skip binding.
        val product = vo.data ?: run {
            v.view.bridge.setQatcButtonVisibility(View.GONE)
            return
        }
        val qatcData = product.qatcButton
        if (qatcData == null) {
            v.view.bridge.setQatcButtonVisibility(View.GONE)
            return
        }
        v.view.bridge.setQatcButtonVisibility(View.VISIBLE)
        val qatcView = v.view.bridge.qatcButtonLayout
        // With no button layout on the bridge, the button stays visible but unbound.
        if (qatcView != null) {
            qatcDataBinder?.bindQuickAddToCart(
                QatcDynamicViewItemVO(data = qatcData),
                qatcView
            )
        }
        v.view.bridge.setQatcButtonVisibility(View.VISIBLE)
    }

    private fun resolveInnerParams(v: PortraitImageQatcHolderV2): PortraitImageInnerParamsVO {
        // A hard cast, so a holder whose innerParams is another type throws ClassCastException.
        return v.innerParams as PortraitImageInnerParamsVO
    }

    override fun bindViewContent(data: SquareImageViewDynamicViewItemVO, viewHolder: PortraitImageQatcHolderV2) {
        bindPortraitImage(data, viewHolder)
        bindQatcButton(data, viewHolder)
    }

    override fun bindItem(data: SquareImageViewDynamicViewItemVO, viewHolder: PortraitImageQatcHolderV2) {
        // For example, under the unified protocol a product with a qatcButton gets portrait
        // styling and a VISIBLE button, while a product without one gets the same styling and a
        // GONE button.
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            data.applyPortraitImageStyle(resolveInnerParams(viewHolder), imageDataBinder.pickDisplayImage(data.data))
        } else {
            data.applyImageStyle(resolveInnerParams(viewHolder))
        }
        val qatcVisible = data.data?.qatcButton != null
        viewHolder.view.bridge.setQatcButtonVisibility(if (qatcVisible) View.VISIBLE else View.GONE)
    }
}
