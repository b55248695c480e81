/*
 * Draws a roulette board whose rewards sit on a circle around an anchor view centred in
 * rewardContainer. bindEntity hides the whole view when the entity is null. Otherwise it picks a
 * background, either a remote image or a bundled drawable, shows the reward container and rebuilds
 * the reward children through renderRewards. showInactive instead sets the inactive drawable on
 * this view and shows the description block. Each render removes the previous reward children
 * first, so repeated binds never stack rewards.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.telvilia.mobile.common.dto.widget.RewardInfo
import com.telvilia.mobile.common.dto.widget.RouletteEntity
import com.telvilia.mobile.common.dto.widget.RouletteInactiveInfo
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.databinding.RouletteBoardV2Binding
import com.telvilia.mobile.domain.mlp.extension.loadImage
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.setSpannedText
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions

class RouletteBoardViewV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        RouletteBoardV2Binding.inflate(LayoutInflater.from(context), this)

    private fun renderRewards(rewards: List<RewardInfo>?) {
        with(binding) {
            // Clearing happens before the empty check, so a null or empty list still removes the
            // rewards from an earlier bind.
            rewardContainer.removeAllViews()
            if (rewards.isNullOrEmpty()) {
                return
            }

            // center
            val centerAnchorView = View(context).apply {
                id = View.generateViewId()
            }
            rewardContainer.addView(
                centerAnchorView,
                ConstraintLayout.LayoutParams(CENTER_ANCHOR_SIZE, CENTER_ANCHOR_SIZE)
            )
            // clone copies the container's existing constraints, so applying the set keeps the
            // constraints of the other children.
            ConstraintSet().also {
                it.clone(rewardContainer)
                it.connect(centerAnchorView.id, LEFT, PARENT_ID, LEFT)
                it.connect(centerAnchorView.id, RIGHT, PARENT_ID, RIGHT)
                it.connect(centerAnchorView.id, TOP, PARENT_ID, TOP)
                it.connect(centerAnchorView.id, BOTTOM, PARENT_ID, BOTTOM)
                it.applyTo(rewardContainer)
            }

            // rewards
            val itemAngle = 360f / rewards.size
            // Each reward takes an equal slice and sits in the middle of it; ConstraintLayout
            // measures circle angles in degrees, clockwise from the top. For four rewards the
            // slice is 90, giving angles 45, 135, 225 and 315.
            rewards.forEachIndexed { idx, reward ->
                val angle = (idx * itemAngle) + (itemAngle / 2)
                RouletteRewardView(context).apply {
                    id = View.generateViewId()
                    // The child must be added before clone, so that its id is present in the
                    // cloned set.
                    rewardContainer.addView(this)
                    ConstraintSet().also {
                        it.clone(rewardContainer)
                        // The radius is 90 dp converted to pixels, measured from the anchor's
                        // centre.
                        it.constrainCircle(
                            id,
                            centerAnchorView.id,
                            REWARD_VIEW_RADIUS.dpToPixels(context),
                            angle
                        )
                        it.applyTo(rewardContainer)
                    }
                    // Using the same angle for rotation as for position turns each item's top to
                    // point away from the centre.
                    this.rotation = angle
                    bindReward(reward)
                }
            }
        }
    }

    fun showInactive(info: RouletteInactiveInfo?) {
        with(binding) {
            // Inside with(binding), setBackgroundResource and the visibility calls below resolve
            // to this outer view, not to a binding member.
            setBackgroundResource(R.drawable.inactive_roulette_board)
            rewardContainer.visibility = View.GONE
            inactiveDesc.visibility = View.VISIBLE
            firstLineText.setSpannedText(info?.firstLine)
            secondLineText.setSpannedText(info?.secondLine)
            inactiveButton.bindTextButtonWithOptions(info?.textButton)
        }
    }

    fun bindEntity(entity: RouletteEntity?) {
        with(binding) {
            if (entity == null) {
                visibility = View.GONE
                return@with
            }

            visibility = View.VISIBLE
            // A missing URL, or one that nullIfEmpty turns into null, falls back to the bundled
            // roulette_board drawable on backgroundImg.
            entity.boardBackgroundUrl?.nullIfEmpty()?.let { backgroundUrl ->
                backgroundImg.loadImage(backgroundUrl)
            } ?: run {
                backgroundImg.setBackgroundResource(R.drawable.roulette_board)
            }

            rewardContainer.visibility = View.VISIBLE
            inactiveDesc.visibility = View.GONE
            renderRewards(entity.rewards)
        }
    }

    companion object {
        /**
         * The anchor size is in raw pixels, while the reward radius is in dp and converted at use.
         */
        const val CENTER_ANCHOR_SIZE = 1
        const val REWARD_VIEW_RADIUS = 90
    }
}
