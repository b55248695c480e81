/*
 * A constraint-layout row that shows a reward's description text and, only when the reward has a
 * non-empty winViid, a right-arrow view that carries that value as its tag and forwards taps to
 * the caller's listener. Binding is a single call to bindReward, and the layout itself is inflated
 * lazily on first access to binding.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomLuckyRewardItemBinding
import com.telvilia.mobile.domain.livestream.dto.RewardInfo
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class RoomLuckyRewardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout is inflated into this view on first access
    private val binding: ViewRoomLuckyRewardItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewRoomLuckyRewardItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    /**
     * A null reward returns before touching any view, so the row keeps whatever text and arrow
     * state an earlier bind left on it.
     */
    fun bindReward(rewardInfo: RewardInfo?, callback: View.OnClickListener) {
        if (rewardInfo == null) {
            return
        }

        binding.rewardDesc.text = rewardInfo.desc

        // A null winViid is treated like an empty one, so it takes the else branch and hides the
        // arrow.
        val winViid = rewardInfo.winViid ?: ""
        if (winViid.isNotEmpty()) {
            // The value rides on the arrow view as its tag, so it is on the same View that the
            // click listener receives.
            binding.rewardArrow.tag = winViid
            binding.rewardArrow.setVisible(true)
            val forwardArrow: Drawable? = context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)
            if (forwardArrow != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without this call
                // the icon would have zero size; both sides are 12 converted by numberToPx.
                forwardArrow.setBounds(0, 0, 12.numberToPx(context), 12.numberToPx(context))
                DrawableCompat.setTint(forwardArrow, context.getColorSafely(R.color.rds_bluegray_900))
                // The icon goes in the third slot, which is the right-hand side of the text.
                binding.rewardArrow.setCompoundDrawables(null, null, forwardArrow, null)
            }

            // The listener is attached only in this branch; the else branch hides the arrow but
            // leaves any listener set by an earlier bind in place.
            ClickHookDispatcher.setOnClickListener(binding.rewardArrow, callback)

        } else {
            binding.rewardArrow.setVisible(false)
        }
    }
}
