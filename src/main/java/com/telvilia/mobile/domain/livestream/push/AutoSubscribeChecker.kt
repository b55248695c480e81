/*
 * Shows an automatic subscribe prompt at most once per calendar day, some time after the user
 * enters a live room. setActive(true) records the entry time and schedules a delayed check once
 * room detail and dynamic data are both present. Missing data is awaited with forever observers
 * that re-run that step. The check waits for other sub windows to close, then clicks the normal
 * player fragment's top alert and marks the prompt as automatic.
 */
package com.telvilia.mobile.domain.livestream.push

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.SchedulerTask
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.view.normal.LiveNormalPlayerFragment
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.vod.business.windowcheck.SubscribeWindowChecker
import java.util.Calendar

class AutoSubscribeChecker(private val dataRepo: DataRepository) {

    /**
     * Zero means inactive; canShowPopup and refreshObservers treat any positive value as being in
     * the room.
     */
    private var enterTimeMillis: Long = 0
    private var scheduledTask: SchedulerTask? = null
    private var subWindowChecker: SubscribeWindowChecker? = null
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun setActive(active: Boolean) {
        if (active) {
            enterTimeMillis = System.currentTimeMillis()
            observeAndSchedule()
        } else {
            enterTimeMillis = 0
            subWindowChecker?.clear()
            subWindowChecker = null
            scheduledTask?.cancel(mainHandler)
            scheduledTask = null
        }
    }


    /**
     * Each data arrival re-runs this method, and only a call that sees both values schedules.
     */
    private fun observeAndSchedule() {
        val detail = dataRepo.detailLoader.dataLiveData.value
        val dynamic = dataRepo.productLoader.dataLiveData.value
        // 数据还没到就先观察，到了再重新检查
        if (detail == null) {
            dataRepo.detailLoader.dataLiveData.observeForever(detailObserver)
        }
        if (dynamic == null) {
            dataRepo.productLoader.dataLiveData.observeForever(dynamicObserver)
        }
        if (detail != null && dynamic != null && canShowPopup()) {
            // canShowPopup has already rejected a missing or non-positive value, so the zero
            // fallback is never used as a delay.
            val popupTime = detail.popupTimeAfterEnterRoom ?: 0L
            scheduledTask = SchedulerTask(popupTime)
            scheduledTask?.scheduleDefault(mainHandler) { tryShowPopup() }
        }
    }


    private fun tryShowPopup() {
        if (canShowPopup()) {
            val checker = subWindowChecker ?: SubscribeWindowChecker().also { subWindowChecker = it }
            // 检测界面是否有其他浮窗在显示。
            // 我们不能单纯的去维护自己浮窗的顺序。而是要去检测浮窗的显示情况。
            val owner = dataRepo.repositoryRef.get()
            // A cleared owner reference skips the wait and reaches tryClickSubscribePush, which
            // then returns at its cast.
            if (owner != null && checker.hasSubWindowDisplay(owner)) {
                // The prompt is dropped when the closed window was a dialog. The conditions are
                // checked again because time has passed.
                checker.observerSubWindowDisplayUntilHide(owner) { isDialog ->
                    // 显示dialog结束了再弹出自动订阅
                    if (!isDialog && canShowPopup()) {
                        tryClickSubscribePush()
                    }
                }
            } else {
                tryClickSubscribePush()
            }
        }
    }

    private fun tryClickSubscribePush() {
        // 这里对普单有个强隐式依赖
        val fragment = dataRepo.repositoryRef.get() as? LiveNormalPlayerFragment ?: return
        val topAlert = fragment.view?.findViewById<View>(R.id.ll_top_alert)
        // Set before the click so onDialogDismissed can tell this automatic prompt from one the
        // user opened.
        autoSubscribeTriggered = true
        topAlert?.callOnClick()
    }


    private fun canShowPopup(): Boolean {
        // 已进入房间、当前未订阅、详情中popupTimeAfterEnterRoom不为0、今天还没弹过，才可以弹
        if (enterTimeMillis <= 0L) return false
        val dynamic = dataRepo.productLoader.dataLiveData.value
        if (dynamic != null) {
            // 当dynamic为空的时候，相当于默认未订阅
            if (dynamic.subscribeStreamerState == true) {
                return false
            }
        }
        val detail = dataRepo.detailLoader.dataLiveData.value
        val popupTime = detail?.popupTimeAfterEnterRoom ?: 0L
        if (popupTime <= 0L) return false

        return !isShownToday()
    }


    private val dynamicObserver = Observer<LiveDetailDynamic> { refreshObservers(isDetail = false) }

    private val detailObserver = Observer<LiveDetail> { refreshObservers(isDetail = true) }

    private fun refreshObservers(isDetail: Boolean) {
        if (isDetail) {
            // Each observer removes itself on its first value. With enterTimeMillis at zero it
            // does nothing more, so a deactivated checker schedules nothing.
            dataRepo.detailLoader?.dataLiveData?.removeObserver(detailObserver)
        } else {
            dataRepo.productLoader?.dataLiveData?.removeObserver(dynamicObserver)
        }
        if (enterTimeMillis > 0L) {
            // 几乎不可能有dynamic在detail之前来。为了保证不遗漏，双方都要走一遍
            observeAndSchedule()
        }
    }

    companion object {
        /**
         * Shared by every instance in the process, and not persisted, unlike the date in
         * SpLiveStore.
         */
        private var autoSubscribeTriggered = false

        fun isShownToday(): Boolean {
            val now = Calendar.getInstance()
            val year = now.get(Calendar.YEAR)
            val month = now.get(Calendar.MONTH) + 1
            val day = now.get(Calendar.DAY_OF_MONTH)
            // Month is made 1-based and nothing is zero-padded; onDialogDismissed builds the same
            // format, so the strings match within one day.
            val nowString = "$year-$month-$day"
            return nowString == SpLiveStore.latestSubscribeDate
        }


        fun onDialogDismissed(dialog: FollowSubscribePushDialog) {
            val now = Calendar.getInstance()
            val year = now.get(Calendar.YEAR)
            val month = now.get(Calendar.MONTH) + 1
            val day = now.get(Calendar.DAY_OF_MONTH)
            val nowString = "$year-$month-$day"
            // Written on every dismissal, automatic or not, so canShowPopup then returns false
            // until the day changes.
            SpLiveStore.latestSubscribeDate = nowString

            if (autoSubscribeTriggered) {
                autoSubscribeTriggered = false
                dialog.startCountDown()
            }
        }
    }
}
