/*
 * Wraps RoomCouponListDialog as a media widget. eventLiveData shows or hides the dialog.
 * errorCodeLiveData delivers a coupon-and-message pair: either the dialog is reopened with a fresh
 * download, or a toast is shown and the download is retried a second later. Choosing a coupon in
 * the dialog records it in couponState with a subscription flag and then raises one of the chat
 * LiveData flags. Detaching dismisses the dialog.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.RoomCouponListDialog
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class MediaWidgetCouponListDialog(
    context: Context,
    network: CoupangNetwork,
    owner: LifecycleOwner,
    private val dataRepository: DataRepository,
    private val playerBusinessRepository: PlayerBusinessRepository
) : AbstractMediaWidget() {
    /**
     * Built eagerly at construction with the given context, and it lives as long as this widget.
     */
    private val couponListDialog: RoomCouponListDialog = RoomCouponListDialog(
        context,
        network,
        dataRepository,
        playerBusinessRepository
    ).apply {
        // Store-subscribe coupons, and details with showVendorSubscribe, read
        // subscribeStreamerState. All others read streamerSubscribeState. A null state counts as
        // not subscribed.
        this.setCouponSelectedCallback { coupon, isStoreSubscribeCoupon ->
            val isSubscribed = if (isStoreSubscribeCoupon) {
                dataRepository.productLoader.liveData.value?.subscribeStreamerState
            } else if (dataRepository.detailLoader.liveData.value?.showVendorSubscribe == true) {
                dataRepository.productLoader.liveData.value?.subscribeStreamerState
            } else {
                dataRepository.productLoader.liveData.value?.streamerSubscribeState
            }
            dataRepository.couponState.setCoupon(coupon, isSubscribed == true, false)

            // Store-subscribe coupons raise chatPageLiveData, and other coupons raise
            // chatLiveData.
            if (isStoreSubscribeCoupon) {
                playerBusinessRepository.chatPageLiveData.value = true
            } else {
                playerBusinessRepository.chatLiveData.value = true
            }
        }
    }

    init {
        // pair.first is the coupon and pair.second the message. A visible coupon is reset and
        // re-downloaded through the dialog. Otherwise the download runs after a delay.
        playerBusinessRepository.errorCodeLiveData.observe(
            owner
        ) { pair ->
            if (dataRepository.couponState.isCouponVisible) {
                dataRepository.couponState.resetCoupon()
                showCouponDialog(pair.first)
            } else {
                // A blank message shows no toast.
                if (!pair.second.isBlank()) {
                    couponListDialog.showToast(pair.second)
                }
                // Nothing is scheduled when mediaView is null. Because the block runs 1000 ms
                // later, the context is checked again inside it.
                mediaView?.postDelayed(
                    {
                        if (isContextAlive(context)) {
                            couponListDialog.downloadCoupon(
                                pair.first,
                                dataRepository.detailLoader.liveData.value?.feedType ?: -1
                            )
                            dataRepository.couponState.resetCoupon()
                        }
                    },
                    1000L
                )
            }
        }
        playerBusinessRepository.eventLiveData.observe(
            owner
        ) {
            if (true == it) {
                // Shown through TouchHookDispatcher rather than by calling show directly.
                TouchHookDispatcher.showDialog(couponListDialog)
            } else {
                couponListDialog.hide()
            }
        }
    }

    private fun showCouponDialog(coupon: Coupon) {
        couponListDialog.downloadCoupon2(
            coupon,
            dataRepository.detailLoader.liveData.value?.feedType ?: -1, true
        )
        if (!couponListDialog.isShowing) {
            if (!coupon.isStoreSubscribeCoupon) {
                playerBusinessRepository.eventLiveData.setValueIfChanged(true)
            }
        }
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        couponListDialog.dismiss()
    }
}
