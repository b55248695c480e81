/*
 * Declares what a fragment hosting a shopping web view offers its MVP counterpart, as an MvpView.
 * It covers leaving with an activity result, loading and reloading pages, title bar and close
 * button visibility, picture picking and camera for chat, child web views, login and sign-up
 * results, subscribe state, and popups, snackbars and bottom sheets. Only the contract is here;
 * callers rely on the implementing fragment for threading and lifecycle.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.BottomSheetVO
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO
import com.telvilia.mobile.common.dto.subscribe.PopupNudgingContentVO
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO
import com.telvilia.mobile.common.dto.subscribe.SubscribeResponse
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooser
import com.telvilia.mobile.foundation.mvp.MvpView

interface EcommerceWebviewFragmentView : MvpView {
    fun hideTitleBar()
    fun exit()

    fun setResult(resultCode: Int)

    /**
     * Unlike setResult, this also leaves the screen; setResultWithIntent attaches extra data to
     * the result.
     */
    fun setResultAndExit(resultCode: Int)

    fun setResultWithIntent(resultCode: Int, intent: Intent)

    /**
     * needToLogin defaults to null, so callers can omit it.
     */
    fun moveToMyCoupang(should: String?, needToLogin: Boolean? = null)

    fun moveToMyCoupangNoHistory(url: String?)

    fun loadUrl(url: String?)

    fun isShowTab(): Boolean

    fun displayCloseButton()

    fun hideCloseButton()

    fun requestChoosePicture()

    fun requestRunCamera()

    fun getImageData(): String?

    fun buildLivechatAttachImageUri(imageUrl: String?)

    fun setUrls(url: String?, originUrl: String?)

    fun reloadWebView()

    fun setMoveBackpageWhenBackArrowPressed()

    fun getTitleName(): String?

    fun showTitleBar()

    fun isShowTitleBar(): Boolean

    fun setCallJavascriptFuncWhenAppEventFired(isCallJavascriptFuncWhenAppEventFired: Boolean)

    fun getFragment(): Fragment

    fun onBack()

    fun createGalleryChooser(): WebViewGalleryChooser?

    fun parseUrl(url: String?): Boolean

    /**
     * Parameters mirror WebChromeClient.onCreateWindow, where returning true promises that the new
     * WebView will be delivered through resultMsg.
     */
    fun createChildWebView(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean

    /**
     * snsSignUpStatus defaults to null for callers that have no sign-up status.
     */
    fun loadLoginActivity(url: String?, changeMember: Boolean, outsourcingNo: String?, snsSignUpStatus: Int? = null)

    fun loadWebViewUrl(url: String)

    /**
     * isIndefinite is passed with the toast popup data.
     */
    fun updateSubscribeState(wishButton: WishButtonVO?, toastPopup: SubscribeResponse.SubscribeVO.ToastPopupVO?, isIndefinite: Boolean)

    fun onLoginSuccess()

    fun onJoinUsSuccess(id: String?)

    fun getCurrentActivity(): Activity?

    fun destroyChildWebView()

    fun moveToPurchaseWebView(url: String?)

    fun notifyAppNotificationSettingsCompleteToWeb(isSuccess: Boolean)

    fun openLingoBottomSheet(vo: BottomSheetVO)

    fun showFailedUploadToast()

    fun handleRocketpayScheme(view: WebView?, uri: Uri?)

    fun parseCoupangUri(uri: Uri): Boolean

    fun moveToMarket(uri: Uri?)

    fun showPopupDialog(dialogVO: RdsPopupDialogVO)

    fun showSnackBar(snackBar: SnackbarVO)

    fun showOptInPopup(optInPopup: PushOptInPopupVO, nudgingContent: PopupNudgingContentVO?)
}
