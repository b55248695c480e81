/*
 * Turns router actions into screen navigation. handleRouterAction takes an ActionVO whose data is
 * a RouterVO, finds the activity behind the given context, and passes both to handleAction.
 * handleAction picks a private navigate method by the router's concrete type. Each navigate method
 * ignores a null payload; otherwise it gets the global dispatcher from the application's Hilt
 * entry point and passes the payload on. The one exception is a checkout case that uses the scheme
 * handler instead. Router types that match no branch do nothing.
 */
package com.telvilia.mobile.commonui.action.processor

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.router.LandingRequestVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutDataVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutRedirectRouterVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutRedirectWithResultRouterVO
import com.telvilia.mobile.common.dto.router.MoveToCheckoutRouterVO
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseDataVO
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseRouterVO
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseWithResultDataVO
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseWithResultRouterVO
import com.telvilia.mobile.common.dto.router.MoveToSdpDataVO
import com.telvilia.mobile.common.dto.router.MoveToSdpRouterVO
import com.telvilia.mobile.common.dto.router.MoveToTravelRouterVO
import com.telvilia.mobile.common.dto.router.MoveToTravelSdpDataVO
import com.telvilia.mobile.common.dto.router.RouterVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class RouterActionProcessor : CommonActionProcessor<RouterVO<*>>() {
    /**
     * Checkout has two paths, chosen by what the payload carries.
     */
    private fun navigateToCheckout(context: Context, moveToCheckoutDataVO: MoveToCheckoutDataVO?) {
        if (moveToCheckoutDataVO == null) {
            return
        }
        val requestUrl = moveToCheckoutDataVO.redirectUrl?.requestUrl
        // All three conditions must hold. For example, a requestUrl that is an app scheme URL, a
        // null or empty landingUrl and non-null cartItemIds use the scheme path. The same payload
        // with a non-empty landingUrl goes to the dispatcher.
        if (SchemeUtil.isAppSchemeUrl(requestUrl) &&
            moveToCheckoutDataVO.landingUrl.isNullOrEmpty() &&
            moveToCheckoutDataVO.redirectUrl?.cartItemIds != null
        ) {
            // Only the redirect request URL reaches the scheme handler, so the rest of the payload
            // is not used on this path.
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .getSchemeHandler()
                .handleUrl(context, moveToCheckoutDataVO.redirectUrl?.requestUrl)
        } else {
            // This branch also runs when redirectUrl is null, because isAppSchemeUrl then receives
            // a null requestUrl.
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .getGlobalDispatcher()
                .moveToCheckout(context, moveToCheckoutDataVO)
        }
    }

    /**
     * Hands the landing request to the dispatcher's checkout-redirect entry without checking its
     * contents.
     */
    private fun navigateToCheckoutRedirect(context: Context, landingRequestVO: LandingRequestVO?) {
        if (landingRequestVO == null) return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getGlobalDispatcher()
            .moveToCheckoutRedirect(context, landingRequestVO)
    }

    /**
     * Same as navigateToCheckoutRedirect, but calls the dispatcher's with-result variant.
     */
    private fun navigateToCheckoutRedirectWithResult(context: Context, landingRequestVO: LandingRequestVO?) {
        if (landingRequestVO == null) return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getGlobalDispatcher()
            .moveToCheckoutRedirectWithResult(context, landingRequestVO)
    }

    private fun navigateToDirectPurchase(context: Context, moveToDirectPurchaseDataVO: MoveToDirectPurchaseDataVO?) {
        if (moveToDirectPurchaseDataVO == null) return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getGlobalDispatcher()
            .moveToDirectPurchase(context, moveToDirectPurchaseDataVO)
    }

    /**
     * Forwards to the with-result variant of direct purchase, keeping the payload type that
     * belongs to it.
     */
    private fun navigateToDirectPurchaseWithResult(context: Context, moveToDirectPurchaseWithResultDataVO: MoveToDirectPurchaseWithResultDataVO?) {
        if (moveToDirectPurchaseWithResultDataVO == null) return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getGlobalDispatcher()
            .moveToDirectPurchaseWithResult(context, moveToDirectPurchaseWithResultDataVO)
    }

    private fun navigateToSdp(context: Context, moveToSdpDataVO: MoveToSdpDataVO?) {
        if (moveToSdpDataVO == null) return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getGlobalDispatcher()
            .moveToSdp(context, moveToSdpDataVO)
    }

    /**
     * The travel payload is sent to the dispatcher's moveToTDP, not to moveToSdp.
     */
    private fun navigateToTravelSdp(context: Context, moveToTravelSdpDataVO: MoveToTravelSdpDataVO?) {
        if (moveToTravelSdpDataVO == null) return
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getGlobalDispatcher()
            .moveToTDP(context, moveToTravelSdpDataVO)
    }

    /**
     * Does nothing for a null context. A null vo fails every type check and falls through to the
     * else branch.
     */
    override fun handleAction(context: Context?, vo: RouterVO<*>?) {
        if (context == null) return
        // Smart casts give each branch the typed data of its router, which then goes to the
        // matching navigate method.
        when (vo) {
            is MoveToSdpRouterVO -> navigateToSdp(context, vo.data)
            is MoveToCheckoutRouterVO -> navigateToCheckout(context, vo.data)
            is MoveToCheckoutRedirectRouterVO -> navigateToCheckoutRedirect(context, vo.data)
            is MoveToTravelRouterVO -> navigateToTravelSdp(context, vo.data)
            is MoveToDirectPurchaseRouterVO -> navigateToDirectPurchase(context, vo.data)
            is MoveToCheckoutRedirectWithResultRouterVO -> navigateToCheckoutRedirectWithResult(context, vo.data)
            is MoveToDirectPurchaseWithResultRouterVO -> navigateToDirectPurchaseWithResult(context, vo.data)
            else -> Unit
        }
    }

    fun handleRouterAction(context: Context?, actionVO: ActionVO<*>?) {
        // Returns early when no activity can be found from the context, so navigation only starts
        // from an activity.
        if (context == null || ActivityUtil.findActivity(context) == null) return
        if (actionVO == null) return
        // Action data that is not a RouterVO is silently ignored.
        if (actionVO.data is RouterVO<*>) {
            // Passes the activity found again from the context rather than the original context,
            // so the navigate calls run against an activity.
            handleAction(ActivityUtil.findActivity(context), actionVO.data as RouterVO<*>)
        }
    }
}
