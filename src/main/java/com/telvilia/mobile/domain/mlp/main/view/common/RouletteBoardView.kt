/*
 * Wraps a roulette board that draws either a legacy layout or a RouletteBoardViewV2, choosing by
 * MlpConfig.isRouletteBoardV2Enabled(), which each public method checks again on every call. In
 * legacy mode, showInactive and showRewards switch the inflated binding between the inactive
 * description and up to six reward images. In V2 mode, showInactive and bindEntity hand off to a
 * V2 board that is created and attached on first use, and showRewards does nothing. In either
 * mode, bindEntity makes this view's own background transparent whenever the entity has a
 * non-empty board background URL.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.RewardInfo
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.dto.widget.RouletteInactiveInfo
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.RouletteBoardBinding
import com.telvilia.mobile.domain.mlp.extension.loadImage
import com.telvilia.mobile.domain.mlp.extension.setSpannedText
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions

class RouletteBoardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    // With the V2 board enabled the legacy layout is inflated detached; the V2 board is added lazily instead.
    private val binding = if (MlpConfig.isRouletteBoardV2Enabled()) {
        // The legacy views are inflated into a throwaway FrameLayout rather than into this view,
        // so they are never shown here, yet the binding still holds valid references.
        RouletteBoardBinding.inflate(LayoutInflater.from(context), FrameLayout(context))
    } else {
        RouletteBoardBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The V2 board is built and added as a child on first access, so a view that only ever runs in
     * legacy mode never gets the extra child.
     */
    private val boardViewV2 by lazy {
        createBoardViewV2(context, this)
    }

    fun showInactive(info: RouletteInactiveInfo?) {
        if (MlpConfig.isRouletteBoardV2Enabled()) {
            boardViewV2.showInactive(info)
            return
        }

        // A null info passes null to every text and button setter below; the reward area is hidden
        // and the description is shown.
        setBackgroundResource(R.drawable.inactive_roulette_board)
        binding.rewardInfo.visibility = View.GONE
        binding.inactiveDesc.visibility = View.VISIBLE
        binding.firstLineText.setSpannedText(info?.firstLine)
        binding.secondLineText.setSpannedText(info?.secondLine)
        binding.inactiveButton.bindTextButtonWithOptions(info?.textButton)
    }

    fun showRewards(rewards: List<RewardInfo>) {
        if (MlpConfig.isRouletteBoardV2Enabled()) {
            // In V2 mode the rewards come from the entity in bindEntity, so this list is ignored.
            return
        }

        setBackgroundResource(R.drawable.roulette_board)
        binding.rewardInfo.visibility = View.VISIBLE
        binding.inactiveDesc.visibility = View.GONE
        // getOrNull fills slots that have no reward with null and drops any reward past the sixth;
        // for example, with four rewards, slots five and six receive null.
        binding.rewardItem.loadImage(rewards.getOrNull(0)?.imageUrl)
        binding.rewardItem2.loadImage(rewards.getOrNull(1)?.imageUrl)
        binding.rewardItem3.loadImage(rewards.getOrNull(2)?.imageUrl)
        binding.rewardItem4.loadImage(rewards.getOrNull(3)?.imageUrl)
        binding.rewardItem5.loadImage(rewards.getOrNull(4)?.imageUrl)
        binding.rewardItem6.loadImage(rewards.getOrNull(5)?.imageUrl)
    }

    fun bindEntity(entity: RouletteEntity?) {
        // A null entity makes the safe call yield null, which counts as empty, so the current
        // background is kept.
        if (!entity?.boardBackgroundUrl.isNullOrEmpty()) {
            setBackgroundResource(R.color.rds_transparent)
        }

        if (MlpConfig.isRouletteBoardV2Enabled()) {
            boardViewV2.bindEntity(entity)
        }
    }

    companion object {
        private fun createBoardViewV2(
            context: Context,
            boardView: RouletteBoardView,
        ): RouletteBoardViewV2 {
            val boardViewV2 = RouletteBoardViewV2(context)
            // The V2 board is added with WRAP_CONTENT in both directions on top of any existing
            // children.
            boardView.addView(boardViewV2, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            return boardViewV2
        }
    }
}
