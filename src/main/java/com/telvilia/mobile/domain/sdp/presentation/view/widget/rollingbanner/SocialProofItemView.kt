/*
 * Binds one social-proof entry into a small row and picks one of two sets of child views by
 * whether the system font scale counts as large. setData copies the item's logging payload and
 * bounce flag into public fields for callers to read. It then shows either the regular image and
 * text pair or the alternate layout's imageNew and textNew pair, hiding whichever parts the item
 * lacks. A null item hides the whole row.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rollingbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.databinding.SdpSocialProofItemViewBinding
import com.telvilia.mobile.domain.sdp.dto.SocialTextProofItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SocialProofItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SdpSocialProofItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction, so every later setData call takes the same branch even if the
     * font scale changes afterwards.
     */
    private val largeFontMode = FontScaleInfoProvider.isLargeFontScale(context)

    var proofLogging : LoggingVO? = null
    var couldBounced = false

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

        // Keeps the row at least 34 dp tall even when both the image and the text are hidden.
        minHeight = Dp.toPixels(34, context)
    }

    fun setData(socialTextProofItem: SocialTextProofItem?) {
        socialTextProofItem?.let { proof ->

            proofLogging = proof.logging
            couldBounced = proof.bounced

            if (largeFontMode) {
                binding.image.setGone()
                binding.text.setGone()
                binding.newLayout.setVisible()
            } else {
                binding.newLayout.setGone()
            }

            proof.image?.let {
                if (largeFontMode) {
                    ImageViewUtil.loadImage(binding.imageNew, it)
                    binding.imageNew.setVisible()
                } else {
                    ImageViewUtil.loadImage(binding.image,it)
                    binding.image.setVisible()
                }
            } ?: run {
                // An item without an image is never reported as bounceable, whatever proof.bounced
                // held.
                couldBounced = false
                binding.image.setGone()
                binding.imageNew.setGone()
            }

            proof.text?.let {
                if (largeFontMode) {
                    binding.textNew.renderRichText(it)
                    binding.textNew.setVisible()
                    binding.text.setGone()
                } else {
                    binding.text.renderRichText(it)
                    binding.text.setVisible()
                }
            } ?: run {
                binding.text.setGone()
                binding.textNew.setGone()
            }

            visibility = VISIBLE
        } ?: run {
            // A null item leaves proofLogging and couldBounced at their previous values; only
            // visibility changes.
            visibility = GONE
        }
    }
}
