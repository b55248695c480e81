/*
 * Routes server-driven action objects by runtime type to the matching popup, bottom sheet, event
 * router or scheme handler, and passes every type not listed here to CommonActionHandler. The
 * first matching is-check in the when wins, so a type that fits two branches is handled by the
 * earlier one. Because the Context is nullable, some branches drop the action when it is null,
 * while others hand it unchanged to helpers that take a nullable Context.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.PopupActionVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.action.ReturnSchemeActionVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.action.CommonBottomSheetHandler
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.showReturnBasedPopup
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.showReviewPopup
import com.telvilia.mobile.domain.sdp.dto.LoginBottomSheetActionVO
import com.telvilia.mobile.domain.sdp.dto.ReturnBasedPopupActionVO
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyPopupActionVO
import com.telvilia.mobile.domain.sdp.dto.SdpDeliveryFeePriceDetailPopupActionVO
import com.telvilia.mobile.domain.sdp.dto.SdpDeliveryPolicyInfoActionVO
import com.telvilia.mobile.domain.sdp.dto.SdpPricePolicyInfoActionVO
import com.telvilia.mobile.domain.sdp.dto.SdpWowDiscountBottomSheetActionVO
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonEventVO
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.showDeliveryPolicyPopup
import com.telvilia.mobile.domain.sdp.presentation.view.widget.dialog.showLoginBottomSheetDialog
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.createPopup
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.showPricePolicyPopup
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit.WowDiscountDialog
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.service.ActionHandleService

/**
 * A stateless singleton, so the same instance serves every caller.
 */
object SdpCommonActionHandler: ActionHandleService {

    override fun handleAction(context: Context?, actionVO: ActionVO) {
        when(actionVO){
            is SdpDeliveryFeePriceDetailPopupActionVO -> actionVO.run {
                // createPopup's result is nullable; when it is null, nothing is shown.
                createPopup(context, data)?.showWithDefaultTag(context)
            }
            is SdpPricePolicyInfoActionVO -> actionVO.run {
                //가격정책
                showPricePolicyPopup(context, data)
            }

            is SdpWowDiscountBottomSheetActionVO -> actionVO.run {
                val wowDiscount = data
                // Both the context and the data are required; if either is missing, the action is
                // dropped silently.
                if (context != null && wowDiscount != null) {
                    TouchHookDispatcher.showDialog(WowDiscountDialog.Builder(context).setData(wowDiscount).build())
                }
            }

            is SdpDeliveryPolicyInfoActionVO -> actionVO.run {
                showDeliveryPolicyPopup(context, data)
            }

            //review popup
            is ReviewSurveyPopupActionVO -> actionVO.run {
                showReviewPopup(context, this.data)
            }

            is LoginBottomSheetActionVO -> actionVO.run {
                // Shows the login bottom sheet only when both the data and the context are
                // non-null.
                data?.also { bottomSheet ->
                    context?.also {
                        showLoginBottomSheetDialog(it, bottomSheet)
                    }
                }
            }
            is SdpCommonActionVO -> actionVO.run {
                if (context != null){
                    // Without a context the routed action is ignored.
                    EventRouter.routeAction(context, data)
                }
            }

            is SdpCommonEventVO -> actionVO.run {
                context?.also {
                    // Only the URL from data is passed on, so a null data sends a null URL to
                    // sendEvent.
                    EventRouter.sendEvent(it, data?.url)
                }
            }

            is ReturnSchemeActionVO -> actionVO.run {
                data?.run {
                    this.scheme?.also {
                        var uri = it.toUri()
                        this.requestCode?.also {requestCode -> uri = uri.buildUpon()
                            .appendQueryParameter("requestCode", requestCode.toString())
                            .build() }
                        (ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).module as SchemeHandler).let {
                            context?.also {context ->
                                it.handleUrl( context , uri.toString())
                            }
                        }
                    }
                }
            }

            is PopupActionVO -> actionVO.run {
                //클릭 팝업
                RdsPopupUtils.buildFixDialog(context, data, actionServiceProvider = actionServiceProvider)
            }

            is CoupangSchemeActionVO -> actionVO.run {
                // A scheme equal to the back string triggers onBackPressed on the hosting
                // FragmentActivity, and does nothing if the context is null or not a
                // FragmentActivity; any other scheme goes to CommonActionHandler unchanged.
                if (actionVO.data?.scheme == "coupang://back"){
                    ((if (context != null) ActivityUtil.activity(context) else null) as? FragmentActivity)?.onBackPressed()
                }else{
                    CommonActionHandler.dispatchAction(context, this)
                }
            }

            is ReturnBasedPopupActionVO ->  actionVO.run {
                showReturnBasedPopup(context, data)
            }

            is OpenBottomSheetActionVO ->  actionVO.run {
                // The whole action is passed, not only its data.
                CommonBottomSheetHandler.showUWidgetBottomSheet(context, actionVO)
            }

            else -> CommonActionHandler.dispatchAction(context, actionVO)
        }
    }
}
