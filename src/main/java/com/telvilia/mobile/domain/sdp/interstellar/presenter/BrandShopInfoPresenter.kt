/*
 * Drives the brand shop block of a product page from the SdpModel that InstanceManager returns for
 * this instance id. When a VI_UPDATED action arrives, the block is filled from the product's brand
 * shop info and its click listener is set up. RESET_STATUS releases the view. A later click
 * through openHelpUrl posts a scheme redirect and logs the click.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.dto.product.BrandShopInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.BrandShopInfoViewInterface
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

class BrandShopInfoPresenter(instanceId: Int) : SdpPresenter<BrandShopInfoViewInterface, SdpModel>(instanceId) {

    fun openHelpUrl() {
        val brandShopInfo: BrandShopInfoVO? = getModel().getProductVO().getBrandShopInfo()
        // Nothing is posted or logged when the product has no brand shop info or the info carries
        // no help url.
        brandShopInfo?.getHelpUrl()?.let { redirectTarget ->
            ActionDispatcher.post(logTag, Action.REDIRECT_BY_SCHEME, redirectTarget)
            sendLumberjackLog(LogKey.BRAND_NAME_CLICK)
        }

    }

    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)

    override fun bindActions() {
        subscribeAction(Action.RESET_STATUS, object : ActionProcessor<EmptyData>() {
            override fun process(obj: EmptyData) {
                getView().release()
            }
        })
        subscribeAction(Action.VI_UPDATED, object : ActionProcessor<SdpVendorItemVO>() {
            override fun process(vendorItemVO: SdpVendorItemVO) {
                val brandShopInfo: BrandShopInfoVO? = getModel().getProductVO().getBrandShopInfo()
                // Each setter receives null when the brand shop info or its title info is missing.
                getView().setBrandName(brandShopInfo?.getTitleInfo()?.getTextAttr())
                getView().setBrandDescription(brandShopInfo?.getDescription())
                getView().setBrandIcon(brandShopInfo?.getTitleInfo()?.getPreImage())
                getView().setLinkIcon(brandShopInfo?.getTitleInfo()?.getPostImage())
                getView().initClickListener()
                sendLumberjackLog(LogKey.BRAND_NAME_IMPRESSION)
            }
        })
    }
}
