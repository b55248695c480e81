/*
 * Declares the commands a main product detail presenter sends to its screen: resetting and
 * refreshing, opening URLs in several forms, starting checkout or one-click purchase, showing and
 * hiding loading states, dialogs, toasts, restock and interstitial screens, and sharing or playing
 * video. Every method returns Unit, so results reach the presenter only through other channels.
 */
package com.telvilia.mobile.domain.sdp.redesign.view

import com.telvilia.mobile.common.action.dto.ToastActionDataVO
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.VideoConfigKtVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductDetailMainView : MvpView {

    fun resetState()

    fun handleUrl(url: String?)

    fun showToast(toastActionDataVO: ToastActionDataVO?)

    fun scrollToTop()

    fun openUrl(url: String)

    fun openInternalUrl(url: String)

    /**
     * Unlike openUrl and openInternalUrl, takes an extra parameter map, which may be null.
     */
    fun openUrlWithParams(url: String, params: Map<String, Any>?)

    fun launchOneClickPurchase(oneClickPurchaseUrl: String?, params: Map<String, Any>?)

    fun launchCheckout(checkoutUrl: String?, params: Map<String, Any>?)

    fun trackSource(source: String?)

    fun finishScreen()

    fun refreshContent()

    fun execute()

    fun showLoading()

    /**
     * Both restock methods receive the same RestockConfirmInfo type, and the contract leaves it to
     * the implementation which screen each shows.
     */
    fun showRestockDialog(restock: RestockConfirmInfo)

    fun showInterstitial(info: InterstitialLandingInfo)

    fun showRestockConfirm(restock: RestockConfirmInfo)

    fun clearCache()

    fun showDescription(description: String)

    fun showBlockInfo(blockInfo: SdpBlockInfoVO?)

    /**
     * hideLoading and hideProgress are separate calls, so hiding one indicator does not require
     * hiding the other.
     */
    fun hideLoading()

    fun hideProgress()

    fun dismissDialog()

    fun handleAction(action: ActionInfo)

    fun handleEvent(event: EventInfo?)

    fun share(shareVO: ShareVO)

    fun showVideo(videoConfigKtVO: VideoConfigKtVO?)

    fun reloadData()
}
