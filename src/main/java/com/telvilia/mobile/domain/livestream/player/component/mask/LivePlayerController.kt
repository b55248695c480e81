/*
 * Extends the base mask with live-stream behaviour, such as messages, notifications, audience
 * entries and live start and end, all sent to the bottom bar. The bottom bar factory is overridden
 * to keep a typed reference, so these calls can use MaskBottomBarController methods.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask

import android.content.Context

import com.telvilia.mobile.domain.livestream.player.component.mask.controller.IMaskController
import com.telvilia.mobile.domain.livestream.player.component.mask.controller.MaskBottomBarController
import com.telvilia.mobile.domain.livestream.player.model.Audience
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.Message
import com.telvilia.mobile.domain.livestream.player.model.NotificationVO

class LivePlayerController constructor(
    context: Context,
    repository: DataRepository?
) : BasePlayerController(context, repository) {

    /**
     * Assigned from the base init through the factory override and never given an initializer, so
     * the value set there stays; it is the same object as bottomBarController.
     */
    private lateinit var maskBottomBar: MaskBottomBarController

    override fun createBottomBarController(context: Context): IMaskController {
        maskBottomBar = MaskBottomBarController(context, repo)
        return maskBottomBar
    }

    fun handleMessage(data : Message) {
        maskBottomBar.addMessengerMessage(data)
    }

    fun setBottomBarState(isJoined: Boolean) {
        maskBottomBar.updateFaqBox(isJoined)
    }

    fun resetBottomBar() {
        maskBottomBar.hideAvatarTooltip()
    }

    fun handleNotification(vo: NotificationVO?) {
        // A notification is shown only when its liveRoomBatchId equals the repository's
        // currentObjectId, so notifications for other rooms are dropped.
        if(vo?.liveRoomBatchId == repo?.currentObjectId) {
            maskBottomBar.showNotification(vo)
        }
    }

    fun updateAudience(audience: Audience) {
        maskBottomBar.showEnterMessage(audience)
    }

    fun resetAudience() {
        maskBottomBar.updateAvatar()
    }

    fun onLiveEnded() {
        maskBottomBar.clearMessengerMessages()
    }

    fun onLiveStarted() {
        maskBottomBar.showCouponGroup()
    }
}
