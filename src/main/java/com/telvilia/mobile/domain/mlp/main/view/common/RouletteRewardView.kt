/*
 * Renders one roulette reward: an image when the reward has an imageUrl, otherwise the image is
 * hidden, along with rich text taken from textExpression.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.RewardInfo
import com.telvilia.mobile.domain.mlp.databinding.RouletteRewardViewBinding
import com.telvilia.mobile.domain.mlp.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class RouletteRewardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * The binding is public, so callers can reach the child views directly.
     */
    val binding = RouletteRewardViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindReward(reward: RewardInfo?) {
        // A null reward hides the image and passes null to the text renderer.
        reward?.imageUrl?.let {
            binding.rewardRoundImage.visibility = View.VISIBLE
            binding.rewardRoundImage.loadImage(it)
        } ?: run {
            binding.rewardRoundImage.visibility = View.GONE
        }
        binding.rewardText.renderRichTextWithFlag(reward?.textExpression)
    }
}
