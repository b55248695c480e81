/*
 * Writes two status lines for a reward event, one for watch time and one for comments. Each line
 * combines that condition's progressContent from a ConditionProgress with the live state in
 * dataRepo's nudgeLiveData. A rewardStatus of "RECEIVED" marks a line as done, and "EXHAUSTED"
 * shows the content alone. Any other status shows the remaining time or an in-progress label.
 * Assign dataRepo before calling showProgress; while it is null, the watch-time line gets the done
 * suffix and the comment line shows its bare content.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewInteractionAnnouncementConditionProgressBinding
import com.telvilia.mobile.domain.livestream.player.model.ConditionProgress
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import java.text.SimpleDateFormat

class InteractionAnnouncementConditionProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewInteractionAnnouncementConditionProgressBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        val inflated = ViewInteractionAnnouncementConditionProgressBinding.inflate(inflater, viewGroup)
        // Hands the inflated binding to the host view when it accepts one
        (this as? (ViewBinding) -> Unit)?.invoke(inflated)
        inflated
    }
    private val timeFormat = SimpleDateFormat("mm:ss")   // 时间格式

    var dataRepo: DataRepository?=null


    fun showProgress(progress: ConditionProgress?) {
        // Each line is rewritten only when its progressContent is present; otherwise the text view
        // keeps what it showed before.
        progress?.watchTimeProgress?.progressContent?.let {
            // Integer division drops the sub-second part, so 65,400 ms left becomes 65 here and
            // 65,000 ms is formatted below; anything under 1,000 ms counts as finished.
            val millsToFinish =
                (dataRepo?.nudgeLiveData?.value?.liveEventCountdownRemaining
                    ?: 0L) / 1000
            if (millsToFinish > 0 && dataRepo?.nudgeLiveData?.value?.rewardStatus != "RECEIVED") {
                if (dataRepo?.nudgeLiveData?.value?.rewardStatus == "EXHAUSTED") {
                    binding.tvWatchTime.text = it
                } else {
                    val timeStr = TimeFormatter.formatMinutesSeconds(
                        millsToFinish *1000,
                        getLocalizedString(R.string.rewards_condition_remain_watch_time2)
                    )

                    binding.tvWatchTime.text = it + timeStr
                }
            } else {
                binding.tvWatchTime.text = it + getLocalizedString(R.string.rewards_condition_done)
            }
        }
        progress?.commentProgress?.progressContent?.let {
            val eventRewardsResultDetail = dataRepo?.nudgeLiveData?.value
            if (eventRewardsResultDetail != null) {
                // For example, with 2 of 3 comments sent and a status other than "RECEIVED" or
                // "EXHAUSTED", the in-progress label is appended; with 3 of 3 sent, the done label
                // is appended.
                if (eventRewardsResultDetail.commentSent < eventRewardsResultDetail.commentNum && dataRepo?.nudgeLiveData?.value?.rewardStatus != "RECEIVED") {

                    if (dataRepo?.nudgeLiveData?.value?.rewardStatus == "EXHAUSTED") {
                        binding.tvComment.text = it
                    } else {
                        binding.tvComment.text =
                            it + getLocalizedString(R.string.rewards_condition_doing)
                    }
                } else {
                    binding.tvComment.text =
                        it + getLocalizedString(R.string.rewards_condition_done)
                }
            } else {
                binding.tvComment.text = it
            }
        }

    }
}
