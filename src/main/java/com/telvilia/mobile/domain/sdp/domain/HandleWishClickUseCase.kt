/*
 * Toggles a product's wish state and turns the outcome into a stream of WishClickResult values for
 * the screen. toggleWish checks login and then sends DELETE or POST through checkWishUseCase. It
 * then flips wishInfo.favorite in place, optionally logs the click, and emits WishUpdated followed
 * by a toast or by the result of an ad lookup. fetchWishAds maps the ad response to a snackbar, a
 * bottom sheet or a fallback toast. Any error in the chain ends the stream quietly with no further
 * items.
 */
package com.telvilia.mobile.domain.sdp.domain

import android.os.Bundle
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.sdp.dto.ShareContext
import com.telvilia.mobile.domain.sdp.dto.WishClickInfo
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState
import com.telvilia.mobile.network.HttpMethod
import io.reactivex.rxjava3.core.Observable

class HandleWishClickUseCase(
    private val checkWishUseCase: CheckWishUseCase,
    private val wishAdsBottomSheetUseCase: GetWishAdsBottomSheetUseCase,
    private val deviceUser: DeviceUser,
    private val adSharedPref: AdSharedPref
) {
    fun toggleWish(wishClickInfo: WishClickInfo, shouldLog: Boolean = true): Observable<WishClickResult> {
        val wishInfo = wishClickInfo.wishInfo
        val shareContext = wishClickInfo.shareContext
        val sourceType = wishClickInfo.sourceType
        // Without a login a single RequireLogin is emitted and no request is sent.
        if (!deviceUser.isCoupangLogin()) return Observable.just(WishClickResult.RequireLogin)

        // This is the state before the click and drives the HTTP method, the log event and the
        // toast; for example, true gives DELETE, "remove_favorite" and the cancel icon.
        val isFavorite = wishInfo.favorite
        val url = wishInfo.url
        // A null or blank url gives an empty stream, so the caller receives no result at all.
        if (url.isNullOrBlank()) return Observable.empty()
        
        return checkWishUseCase.invoke(url, if (isFavorite) HttpMethod.DELETE else HttpMethod.POST)
            .flatMap {
                // The shared wishInfo is changed only after the request emits, so WishUpdated
                // carries the new state.
                wishInfo.favorite = !isFavorite
                if (shouldLog) logWishEvent(wishInfo.logging, isFavorite, sourceType)
                
                val updatedResult = Observable.just<WishClickResult>(WishClickResult.WishUpdated(wishInfo))
                
                // A newly added wish may be followed by an ad bottom sheet instead of the toast
                if (!isFavorite && adSharedPref.shouldShowPlb() && shareContext != null) {
                    // startWithItem keeps WishUpdated ahead of the ad result; here isFavorite is
                    // false, so any fallback toast shows the saved icon.
                    fetchWishAds(shareContext, isFavorite).startWithItem(WishClickResult.WishUpdated(wishInfo))
                } else updatedResult.concatWith(Observable.just(createToastResult(!isFavorite)))
            }.onErrorResumeNext { Observable.empty() }
    }

    private fun fetchWishAds(ctx: ShareContext, isFav: Boolean) = wishAdsBottomSheetUseCase.invoke(
        buildMap {
            put("adType", "APP_POST_LIKE_BUTTON_ADS")
            put("productId", ctx.productId); put("itemId", ctx.itemId)
            put("additionalParameters", mapOf("vendorItemId" to ctx.vendorItemId, "mainImageUrl" to ctx.shareImage, "sdpVisitKey" to ctx.visitKey))
        }).map<WishClickResult> { dealList ->
        dealList.snackbarInfo?.let { WishClickResult.ShowSnackBar(it) } ?: if (dealList.entityList.isNullOrEmpty()) createToastResult(!isFav)
        else {
            AdzerkTrackingLogFacade.reportAdzerkLogs(dealList.entityList)
            WishClickResult.ShowBottomSheet(dealList, Bundle().apply {
                putLong("productId", ctx.productId); putLong("itemId", ctx.itemId); putLong("vendorItemId", ctx.vendorItemId)
                ctx.visitKey?.let { putString("sdpVisitKey", it) }
            })
        }
    }.onErrorReturn { createToastResult(!isFav) }

    /**
     * isFav is the new state: true picks the saved drawable and false the cancel drawable.
     */
    private fun createToastResult(isFav: Boolean) = WishClickResult.ShowToast(WishToastViewState(if (isFav) com.telvilia.mobile.domain.sdp.R.drawable.detail_favorite_popup_saved_hc else com.telvilia.mobile.domain.sdp.R.drawable.detail_favorite_popup_cancel_hc))

    private fun logWishEvent(vo: LoggingVO?, isFav: Boolean, type: String?) {
        vo ?: return
        val eventName = if (isFav) "remove_favorite" else "add_favorite"
        // Every non-null click schema gets the event name, and sourceType only when type is
        // non-null, before the logs are sent.
        vo.loggingBypass?.clickSchemas?.forEach { it?.apply { mandatory["eventName"] = eventName; type?.let { mandatory["sourceType"] = it } } }
        ComponentLogFacade.sendClickLogs(vo)
    }
}
