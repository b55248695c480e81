/*
 * Runs a live-room rewards flag that counts down a required watch time and then claims a cash
 * reward once enough comments have been sent. The shared state lives in the repository's nudge
 * live data. showRewards seeds or reuses an EventRewardsResultDetail there, the two countdown
 * timers write the remaining time and status into it and repost it, and the observer registered by
 * bindRewards reacts to each emission. bindRewards must run before showRewards, because without a
 * repository no state is stored and no claim is sent. The claim goes through the interactor, whose
 * callbacks come back here and set the final status text.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRewardsFlagBinding
import com.telvilia.mobile.domain.livestream.dto.EventRewardsDetail
import com.telvilia.mobile.domain.livestream.dto.EventRewardsResultDetail
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.InteractionRewardsDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskClickableComponent
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.InteractionContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.InteractionInteractor
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.InteractionAnnounceInfo
import com.telvilia.mobile.domain.livestream.player.model.InteractionRewards
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Answers FlagView's priority and timing queries, and receives the results of the rewards request
 * as InteractionContract.Callback.
 */
class FlagRewardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    FlagView, InteractionContract.Callback {

    /**
     * Built on first access from the view group it is given; the first line of init triggers it.
     */
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewRewardsFlagBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * Set by bindRewards; while it is null, status writes, countdown reposts and reward claims
     * quietly do nothing.
     */
    private var repository: DataRepository? = null
    private var interactor: InteractionInteractor? = null
    /**
     * Set by setCallback; receives container clicks and the hide-keyboard request when a reward is
     * received.
     */
    private var callback: MaskEventCallback? = null

    /**
     * Runs handleRewardDetail on every nudge emission, including the ones this view posts itself
     * from the countdown paths.
     */
    private val observer = Observer<EventRewardsResultDetail> {
        handleRewardDetail(it)
    }

    /**
     * Formats the remaining milliseconds as minutes and seconds for countdowns under an hour;
     * longer ones go through TimeFormatter.
     */
    private val timeFormat = SimpleDateFormat("mm:ss")

    /**
     * Shows the live countdown to the end of the watch time, while pendingTimer only waits for its
     * start moment and then hands over to this one.
     */
    private var reloadTimer: CountDownTimer? = null
    private var pendingTimer: CountDownTimer? = null

    init {
        binding.eventFlagContainer.applyRippleForeground()
        binding.eventFlagContainer.setOnClickListener(this)
        // Stays hidden until showRewards makes the flag visible.
        binding.eventFlagContainer.visibility = View.GONE
    }

    /**
     * Only the flag container uses this listener; the click is forwarded with the rewards-draw
     * component id and dropped when no callback is set.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.event_flag_container -> {
                callback?.onMaskClickEvent(v, MaskClickableComponent.COMPONENT_REWARDS_DRAW)
            }
        }
    }

    /**
     * Marks the status PENDING_RECEIVING before the request so the flag shows a waiting state;
     * with no repository or an empty object id it returns after that, sends no request and leaves
     * that status in place.
     */
    private fun getRewardsCash() {
        updateRewardsStatus("PENDING_RECEIVING")
        val objectId = repository?.getCurrentObjectId()?.takeIf { it.isNotEmpty() } ?: return
        interactor?.getInteractionRewards(objectId, this)
    }

    /**
     * Claims the reward once the comment quota is met while comments were still pending.
     * getRewardsCash rewrites the status on the live data's current value, so when detail is that
     * same object the second check sees PENDING_RECEIVING. WAIT_PARTICIPATE is skipped because the
     * countdown paths draw that state together with its time text.
     */
    private fun handleRewardDetail(detail: EventRewardsResultDetail?) {
        detail?.let {
            if (it.rewardStatus == "PENDING_COMMENT" && it.commentSent >= it.commentNum) {
                getRewardsCash()
            }
            if (it.rewardStatus != "WAIT_PARTICIPATE") {
                updateRewardsStatus(it.rewardStatus)
            }
        }
    }

    /**
     * time is the absolute end timestamp in epoch milliseconds, and each tick works out the
     * remainder from the wall clock, not from millisUntilFinished. Above 10 seconds it shows the
     * time and reposts the remainder; at 10 seconds or less it hands over to
     * updateCountdownDisplay, which ends the wait once under one second remains.
     */
    private fun startReloadCountdown(time: Long) {
        reloadTimer?.cancel()
        reloadTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val duration = time - System.currentTimeMillis()
                // Example: with the end at now plus 9,400 ms, duration is 9,400 and 9,400 / 1000 =
                // 9, so updateCountdownDisplay(9, 9400) draws it.
                if (duration / 1000 > 10) {
                    val timeString = if (duration >= 3600000) {
                        TimeFormatter.formatMinuteSecond(duration).toString()
                    } else {
                        timeFormat.format(Date(duration))
                    }
                    // Posting the updated detail lets other observers read the remaining time;
                    // this view's own observer ignores WAIT_PARTICIPATE.
                    updateRewardsStatus("WAIT_PARTICIPATE", timeString)
                    (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.setLiveEventCountdownRemaining(
                        duration
                    )
                    (repository?.nudgeLiveData as? MutableLiveData<EventRewardsResultDetail>)?.postValue(
                        repository?.nudgeLiveData?.value as? EventRewardsResultDetail
                    )
                } else {
                    updateCountdownDisplay(duration / 1000, duration)
                }
            }

            override fun onFinish() {}
        }
        reloadTimer?.start()
    }

    /**
     * Checks once a second whether the wall clock has reached currentTime, then cancels itself and
     * starts the visible countdown toward endTime. showRewards passes the current time, so the
     * hand-over happens on the first tick.
     */
    private fun startPendingCountDown(currentTime: Long, endTime: Long) {
        pendingTimer?.cancel()
        pendingTimer = object : CountDownTimer(currentTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (currentTime <= System.currentTimeMillis()) {
                    pendingTimer?.cancel()
                    startReloadCountdown(endTime)
                }
            }

            override fun onFinish() {
            }

        }
        pendingTimer?.start()
    }

    /**
     * Writes the status into the current nudge detail before drawing, so later emissions and
     * showRewards see it. The fail icon is hidden first and only FAIL_RECEIVE shows it again.
     * PENDING_RECEIVING keeps the previous text, and a status not listed changes nothing besides
     * the stored status and the icon.
     */
    private fun updateRewardsStatus(rewardsStatus: String = "WAIT_PARTICIPATE", rewardsCountDown: String = "") {
        (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.rewardStatus = rewardsStatus
        setVisible(binding.failIcon, false)
        when (rewardsStatus) {
            "RECEIVED" -> {
                binding.eventRemainingText.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                binding.eventRemainingText.text = getLocalizedString(R.string.rewards_received)
                binding.rewardsLayout.setBackgroundResource(R.drawable.bg_bottom_left_right_rds_white)
            }
            "EXHAUSTED" -> {
                binding.eventRemainingText.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                binding.eventRemainingText.text = getLocalizedString(R.string.rewards_exhausted)
                binding.rewardsLayout.setBackgroundResource(R.drawable.bg_bottom_left_right_rds_white)
            }
            "FAIL_RECEIVE" -> {
                binding.eventRemainingText.setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                binding.eventRemainingText.text = getLocalizedString(R.string.rewards_fail)
                binding.rewardsLayout.setBackgroundResource(R.drawable.bg_bottom_left_right_rds_white)
                setVisible(binding.failIcon, true)
            }
            "PENDING_COMMENT" -> {
                binding.eventRemainingText.setTextColor(getColorSafely(context, R.color.rds_white))
                val repeatCommentData = repository?.nudgeLiveData?.value as? EventRewardsResultDetail
                // Comments still needed, floored at zero: commentNum 5 with commentSent 2 shows 3,
                // and sent 6 shows 0. A missing detail counts both as 0.
                val commentNeedEntered =
                    (repeatCommentData?.commentNum ?: 0) - (repeatCommentData?.commentSent ?: 0)
                binding.eventRemainingText.text = String.format(
                    getLocalizedString(R.string.rewards_need_comment),
                    if (commentNeedEntered > 0) commentNeedEntered else 0
                )
                binding.rewardsLayout.setBackgroundResource(R.drawable.bg_bottom_left_right_rds_yellow)
            }
            "WAIT_PARTICIPATE" -> {
                binding.eventRemainingText.setTextColor(getColorSafely(context, R.color.rds_white))
                binding.eventRemainingText.text = rewardsCountDown
                binding.rewardsLayout.setBackgroundResource(R.drawable.bg_bottom_left_right_rds_yellow)
            }
            "PENDING_RECEIVING" -> {
                binding.eventRemainingText.setTextColor(getColorSafely(context, R.color.rds_white))
                binding.rewardsLayout.setBackgroundResource(R.drawable.bg_bottom_left_right_rds_yellow)
            }
        }
    }

    /**
     * Ranks by the first event flag's status: 1 or 2 give 1200, 0 gives 900, and anything else
     * gives 800, including no repository, no data or an empty list.
     */
    override fun getBasePriority(): Int {
        return when ((repository?.productLoader?.dataLiveData?.value as? LiveDetailDynamic)?.eventFlagList?.firstOrNull()?.eventStatus) {
            1 -> 1200
            2 -> 1200
            0 -> 900
            else -> 800
        }
    }

    /**
     * Milliseconds until the first flag ends, negative once the end has passed; 0 when there is no
     * flag data.
     */
    override fun getEndTimeDelta(): Long {
        val info = (repository?.productLoader?.dataLiveData?.value as? LiveDetailDynamic)?.eventFlagList?.firstOrNull()
            ?: return 0
        return info.eventEndTimestamp - System.currentTimeMillis()
    }

    /**
     * Milliseconds since the first flag started, with the subtraction in the opposite order to
     * getEndTimeDelta; 0 without flag data.
     */
    override fun getStartTimeDelta(): Long {
        val quiz = (repository?.productLoader?.dataLiveData?.value as? LiveDetailDynamic)?.eventFlagList?.firstOrNull()
            ?: return 0
        return System.currentTimeMillis() - quiz.eventStartTimestamp
    }

    fun bindRewards(repository: DataRepository?, rewardsInteractor: InteractionInteractor) {
        this.repository = repository
        this.interactor = rewardsInteractor
        // observeForever keeps the observer registered regardless of any lifecycle.
        repository?.nudgeLiveData?.observeForever(observer)
    }

    /**
     * Reuses an existing nudge detail, so sent comments and status survive a repeated call. Only
     * when none exists is one built from the event, with watchTime converted to milliseconds and
     * zero comments sent. Assigning value is synchronous, so the observer runs before any
     * countdown starts.
     */
    fun showRewards(eventRewardsDetail: EventRewardsDetail) {
        binding.eventFlagContainer.visibility = View.VISIBLE
        val repeatCommentData = repository?.nudgeLiveData?.value as? EventRewardsResultDetail
            ?: EventRewardsResultDetail(
                eventRewardsDetail.rewardStatus,
                eventRewardsDetail.watchTime * 1000,
                0,
                eventRewardsDetail.commentNum
            )
        (repository?.nudgeLiveData as? MutableLiveData<EventRewardsResultDetail>)?.value = repeatCommentData
        // Only the waiting state starts timers; any other status is drawn directly.
        if (repeatCommentData.rewardStatus == "WAIT_PARTICIPATE") {
            val currentTimeMillis = System.currentTimeMillis()
            startPendingCountDown(currentTimeMillis, eventRewardsDetail.watchTime * 1000 + currentTimeMillis)
            val duration = eventRewardsDetail.watchTime * 1000
            // watchTime is in seconds here. A value of 30 gives a duration of 30,000 ms and
            // formatted text, 10 or less goes straight to updateCountdownDisplay, and 0 ends the
            // wait at once.
            if (eventRewardsDetail.watchTime > 10) {
                val timeString = if (duration >= 3600000) {
                    TimeFormatter.formatMinuteSecond(duration).toString()
                } else {
                    timeFormat.format(Date(duration))
                }

                updateRewardsStatus("WAIT_PARTICIPATE", timeString)
                (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.setLiveEventCountdownRemaining(
                    duration
                )
                (repository?.nudgeLiveData as? MutableLiveData<EventRewardsResultDetail>)?.postValue(
                    repository?.nudgeLiveData?.value as? EventRewardsResultDetail
                )
            } else {
                updateCountdownDisplay(eventRewardsDetail.watchTime, duration)
            }
        } else {
            updateRewardsStatus(repeatCommentData.rewardStatus)
        }
    }

    /**
     * time is the number of whole seconds left. Under one second the wait is over: the countdown
     * stops, and the reward is claimed if the comment quota is met or PENDING_COMMENT is shown if
     * it is not. A missing detail counts as quota met. The remaining time is stored as -1 to mark
     * the end and then reposted.
     */
    private fun updateCountdownDisplay(time: Long, duration: Long) {
        if (time < 1) {
            // event end
            reloadTimer?.cancel()
            val repeatCommentData = repository?.nudgeLiveData?.value as? EventRewardsResultDetail
            if ((repeatCommentData?.commentSent ?: 0) >= (repeatCommentData?.commentNum ?: 0)) {
                // enough comments sent
                updateRewardsStatus(
                    "WAIT_PARTICIPATE",
                    timeFormat.format(
                        Date(
                            0
                        )
                    )
                )
                // This is the claim path when comments were finished before the timer ran out;
                // handleRewardDetail covers comments that arrive afterwards.
                getRewardsCash()
            } else {
                // not enough comments sent
                updateRewardsStatus("PENDING_COMMENT")
            }
            (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.setLiveEventCountdownRemaining(-1)
            (repository?.nudgeLiveData as? MutableLiveData<EventRewardsResultDetail>)?.postValue(
                repository?.nudgeLiveData?.value as? EventRewardsResultDetail
            )
        } else {
            updateRewardsStatus(
                "WAIT_PARTICIPATE",
                timeFormat.format(
                    Date(
                        duration
                    )
                )
            )
            (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.setLiveEventCountdownRemaining(duration)
            (repository?.nudgeLiveData as? MutableLiveData<EventRewardsResultDetail>)?.postValue(
                repository?.nudgeLiveData?.value as? EventRewardsResultDetail
            )
        }
    }

    /**
     * A missing rewardStatus is treated as EXHAUSTED, both in the stored state and on screen.
     * RECEIVED closes the keyboard through the callback and opens the reward dialog with the
     * amount; FAIL_RECEIVE also shows the network-error toast.
     */
    override fun onGetInteractionRewardsSuccess(data: InteractionRewards) {
        (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.rewardStatus =
            data.rewardStatus ?: "EXHAUSTED"
        if (data.rewardStatus == "RECEIVED") {
            callback?.onMaskHideSoftInputEvent()
            InteractionRewardsDialog.show(
                context?.getActivity()?.supportFragmentManager, data.rewardAmount
            )
        } else if (data.rewardStatus == "FAIL_RECEIVE") {
            ToastUtil.showResourceToast(context, R.string.live_error_no_network_title)
        }
        updateRewardsStatus(data.rewardStatus ?: "EXHAUSTED")
    }

    /**
     * Announce results are not used by this view.
     */
    override fun onGetInteractionAnnounceSuccess(data: InteractionAnnounceInfo) {
    }

    override fun onGetAnnounceFail(reason: Any?) {
    }

    /**
     * A failed request is stored and shown as FAIL_RECEIVE, which reveals the fail icon.
     */
    override fun onGetRewardsFail(reason: Any?) {
        (repository?.nudgeLiveData?.value as? EventRewardsResultDetail)?.rewardStatus = "FAIL_RECEIVE"
        ToastUtil.showResourceToast(context, R.string.live_error_no_network_title)
        updateRewardsStatus("FAIL_RECEIVE")
    }

    /**
     * Stops both countdowns so no further ticks write status or repost the detail.
     */
    fun release() {
        reloadTimer?.cancel()
        pendingTimer?.cancel()
    }

    fun setCallback(eventCallback: MaskEventCallback?) {
        callback = eventCallback
    }
}
