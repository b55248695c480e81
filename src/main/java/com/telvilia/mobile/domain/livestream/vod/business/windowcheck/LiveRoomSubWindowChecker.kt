/*
 * Adds live room screen signals to the window-count check, with default delays from
 * SubWindowChecker. A LiveRoomActivity that is not finishing counts as showing a sub window when a
 * guider view is on top or an exit was requested while the switch is open; otherwise the parent
 * check decides.
 */
package com.telvilia.mobile.domain.livestream.vod.business.windowcheck

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.internal.SwitchAction
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.widget.guider.GuiderViewImpl

internal open class LiveRoomSubWindowChecker(intervalDelay:Long = SubWindowChecker.DEF_INTERVAL_DURATION,
                                        confirmDelay:Long = SubWindowChecker.DEF_CONFIRM_DURATION):DefaultSubWindowChecker(intervalDelay,confirmDelay){

    override fun isSubWindowShowing(owner: LifecycleOwner, activity: Activity?): Boolean{

        val room = activity as? LiveRoomActivity
        val isRoom = room != null && !room.isFinishing && !room.isDestroyed
        // The guider counts as on top only when it is the decor view's last child.
        val isGuider = isRoom && ((room?.window?.decorView as? ViewGroup)?.run { getChildAt(this.childCount - 1) is GuiderViewImpl} == true)
        val isExit = isRoom && !isGuider && room?.videoActivityViewModel?.run {  isExitRequested() && switchData.value is SwitchAction.Opened } == true

        return (isGuider || isExit ) || super.isSubWindowShowing(owner,activity)
    }

}
