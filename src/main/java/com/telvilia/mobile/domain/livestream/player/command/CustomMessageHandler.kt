/*
 * Dispatches incoming custom live-stream messages by their type string, either updating the shared
 * DataRepository or showing a coupon dialog. handleMessage returns true only when the type is
 * known and the content has the matching class. The coupon dialog is built lazily from the hosting
 * activity the first time a coupon arrives. The callback set through setCallback runs after a
 * coupon download and is also handed to the dialog on the error path.
 */
package com.telvilia.mobile.domain.livestream.player.command

import android.content.Context
import android.view.View
import com.telvilia.mobile.domain.livestream.player.component.mask.view.coupon.CouponDialogManager
import com.telvilia.mobile.domain.livestream.player.model.AddToCartMessage
import com.telvilia.mobile.domain.livestream.player.model.CouponMessage
import com.telvilia.mobile.domain.livestream.player.model.CustomMessageData
import com.telvilia.mobile.domain.livestream.player.model.CustomMsg
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.GoodsMarkMessage
import com.telvilia.mobile.domain.livestream.player.model.NumberMessage
import com.telvilia.mobile.domain.livestream.player.model.publishCustomMsg
import com.telvilia.mobile.domain.livestream.player.model.selectProductByVendorItem
import com.telvilia.mobile.domain.livestream.player.model.updateLatestTimestamp
import com.telvilia.mobile.domain.livestream.player.model.updateTimeForType
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository

class CustomMessageHandler(
    private val context: Context,
    private val dataRepository: DataRepository?,
    private val businessRepository: PlayerBusinessRepository? = null
) {
    /**
     * The callback may be null. Both places that use it tolerate null.
     */
    private var callback: (() -> Unit)? = null
    /**
     * lazy stores the result even when it is null. If no activity can be found on first use, this
     * handler never shows a coupon dialog afterwards.
     */
    private val couponDialogLazy = lazy { createCouponDialog() }

    private val couponDialog by couponDialogLazy

    /**
     * Returns null when the context does not lead to an activity.
     */
    private fun createCouponDialog() = context.findActivity()?.let { activity ->
        CouponDialogManager(activity, dataRepository).apply {
            setDismissOnBack(true)
            setCancelable(true)
            setDelayMillis(0)
            setClickListener { onCouponViewClick(it) }
        }
    }

    private fun onCouponViewClick(view: View) {
    }

    /**
     * The callback runs first. The volume flag is set only when a businessRepository was supplied.
     */
    private fun onDownloadAction() {
        callback?.invoke()
        businessRepository?.volumeLiveData?.value = true
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    /**
     * A null or empty errorMessage takes the success path with the download action. Any other text
     * shows the error with the raw callback instead. handleMessage passes "", so it always takes
     * the success path.
     */
    private fun showCouponPopup(message: CouponMessage?, errorMessage: String?) {
        couponDialog?.let { dialog ->
            if (errorMessage.isNullOrEmpty()) {
                dialog.show(message) { onDownloadAction() }
            } else {
                dialog.show(null, errorMessage, callback)
            }
        }
    }

    /**
     * Returns false when either the repository or the message is null, when the type string is
     * unrecognised, or when the content class does not match the type. The `is` checks also
     * smart-cast content so that its fields can be read.
     */
    fun handleMessage(customMessageData: CustomMessageData?): Boolean {
        if (dataRepository != null && customMessageData != null) {
            when (customMessageData.type) {
                "peopleOnlineNumber" ->
                    return if (customMessageData.content is NumberMessage) {
                        dataRepository.updateTimeForType(customMessageData.content.number)
                        true
                    } else false

                "likeNumber" ->
                    return if (customMessageData.content is NumberMessage) {
                        dataRepository.updateLatestTimestamp(customMessageData.content.number)
                        true
                    } else false

                "markGoods" ->
                    return if (customMessageData.content is GoodsMarkMessage) {
                        // Ids of zero or below are rejected. For example, a vendorItemId of 0
                        // returns false and leaves the selection unchanged.
                        if (customMessageData.content.vendorItemId > 0) {
                            dataRepository.selectProductByVendorItem(customMessageData.content.vendorItemId)
                            true
                        } else false
                    } else false

                "addToCart" ->
                    return if (customMessageData.content is AddToCartMessage) {
                        dataRepository.iMState.cartSignal.value = customMessageData.content
                        true
                    } else false

                "coupon" -> {
                    // Returns true even if no dialog could be created and nothing appears.
                    return if (customMessageData.content is CouponMessage) {
                        showCouponPopup(customMessageData.content, "")
                        true
                    } else false
                }

                "CustomCmdMsg" ->
                    return if (customMessageData.content is CustomMsg) {
                        dataRepository.publishCustomMsg(customMessageData.content)
                        true
                    } else false
            }
        }

        return false
    }
}
