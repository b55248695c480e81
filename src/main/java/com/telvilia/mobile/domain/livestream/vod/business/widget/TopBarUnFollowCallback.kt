/*
 * Handles the result of a request that turns following off for streamerId and reports back through
 * the owning TopBar. topBar and streamerId are lateinit and must be set before either callback
 * runs. The followed flag picks which repository LiveData is reset on success.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.VendorDetail
import com.telvilia.mobile.domain.livestream.player.model.setFollowState
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.rds.units.SnackBar

class TopBarUnFollowCallback : NetEngineCallback<Any> {
    var followed: Boolean = false

    lateinit var topBar: TopBar
    lateinit var streamerId: String


    override fun onError(data: Any?) {
        // Uses the error data itself only when it is a non-empty String; null, other types and
        // empty strings fall back to the localized default.
        val errorMessage = if (data is String) {
            data.takeIf { it.isNotEmpty() } ?: getLocalizedString(R.string.toast_error_message)
        } else {
            getLocalizedString(R.string.toast_error_message)
        }
        SnackBar.make(topBar)
            .withText(errorMessage)
    }

    override fun onResponse(response: Any) {
        // Everything here runs inside dataRepo?.apply, so with no repository there are no state
        // updates, no push store change and no dialog.
        topBar.dataRepo?.apply {
            if (followed) {
                setFollowState(false)
                topBar.dataRepo?.getRetryLiveData()?.postValue(false)
            } else {
                topBar.dataRepo?.getCouponLiveData()?.postValue(false)
            }
            topBar.pushStore.updateFollowState(streamerId, false)
            // Only one dialog at a time; onConfirm clears the field so a later response can open
            // another.
            if (topBar.subscribeBoardDialog == null) {
                topBar.subscribeBoardDialog = SubscribeBoardDialog.show(
                    topBar.context.findActivity()?.supportFragmentManager,
                    2,
                    object : SubscribeBoardDialog.BoardCallBack {
                        override fun onConfirm() {
                            val toss: LiveDetail? = topBar.dataRepo?.getDetailLoader()?.getDataLiveData()?.value
                            val streamer: VendorDetail? = toss?.vendorLiveStreamer
                            // A missing detail or repository also takes this branch, since
                            // streamer is then null.
                            if (streamer == null) {
                                SnackBar.make(topBar).withTextRes(R.string.creator_push_has_been_close).show()
                            } else {
                                SnackBar.make(topBar).withTextRes(R.string.notification_has_been_close).show()
                            }
                            topBar.subscribeBoardDialog = null
                        }
                    }
                )
            }
        }
    }
}
