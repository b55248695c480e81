/*
 * Adds a player-fragment signal ahead of the live room and window-count checks, using the default
 * delays; the parent chain runs only when that signal is false.
 */
package com.telvilia.mobile.domain.livestream.vod.business.windowcheck

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.view.normal.LiveNormalPlayerFragment

internal class SubscribeWindowChecker:LiveRoomSubWindowChecker(){

    /**
     * 플레이어의 하단 untouchable 영역이 GONE 이면 서브윈도우가 노출된 것으로 판단한다.
     */
    override fun isSubWindowShowing(owner: LifecycleOwner, activity: Activity?): Boolean {

        // False when the owner is another type, has no view yet or lacks that view.
        val byUntouchable =  owner is LiveNormalPlayerFragment && owner.view?.findViewById<View>(R.id.player_mask_untouchable_area_bottom)?.visibility == View.GONE

        return  byUntouchable || super.isSubWindowShowing(owner,activity)
    }
}
