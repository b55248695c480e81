/*
 * Declares the coupon dialog's interactor calls and the callback that carries their results. Each
 * request kind has a success method and a failure method on the callback.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.domain.livestream.player.model.CouponPage
import com.telvilia.mobile.domain.livestream.player.model.CouponToolTips
import com.telvilia.mobile.domain.livestream.player.model.GetAllCouponResult
import com.telvilia.mobile.domain.livestream.player.model.GetCouponResult
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponPage

interface CouponContract {
    interface Callback{
        fun onGetCouponListSuccess(page: CouponPage)
        fun onGetCouponListFailure(reason: Any?)
        fun onGetCouponToolTipsSuccess(toolTips: CouponToolTips)
        fun onGetCouponToolTipsFailure(reason: Any?)
        /**
         * The special-list results and the all-coupon failure have empty default bodies, so
         * implementers may ignore them. The remaining callback methods have no body and must be
         * implemented.
         */
        fun onGetSpecialCouponListSuccess(data: SpecialCouponPage, nextPageKey: String) {}
        fun onGetSpecialCouponListFailure(reason: Any?, nextPageKey: String) {}
        fun onDownloadCouponSuccess(result: GetCouponResult)
        fun onDownloadCouponFailure(reason: Any?)
        /**
         * By default this drops the couponId and forwards to the single-argument overload.
         */
        fun onDownloadCouponFailure(couponId: String, reason: Any?) {
            onDownloadCouponFailure(reason)
        }
        fun onDownloadAllCouponSuccess(result: GetAllCouponResult)
        fun onDownloadAllCouponFailure(reason: Any?) {}
    }

    interface Interactor {
        fun cancel()
        fun getCouponList(liveRoomId: String, couponType: Int, callback: Callback)
        fun getCouponToolTips(liveRoomId: String, couponType: Int, callback: Callback)
        fun getSpecialCouponList(liveRoomId: String, pageNum: Int, pageSize: Int, exposureType: Int, callback: Callback)
        /**
         * Here couponId may be null, unlike in downloadCouponAuto.
         */
        fun downloadCoupon(liveRoomId: String, code: Int, couponId: String?, callback: Callback)
        /**
         * Takes no callback, so its outcome is not reported through this contract.
         */
        fun downloadCouponAuto(liveRoomId: String, code: Int, couponId: String)
        fun downloadAllCoupon(liveRoomId: String, code: Int, callback: Callback)
    }
}
