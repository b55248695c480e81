/*
 * Shows a social-proof badge, an icon plus rich text, from an MlpSocialProofInfoVO, and hides
 * itself when given null. Each non-null bind sends exposure logs, redraws the content, and
 * restyles and realigns the view inside its parent. A bind can also start a one-time bounce of the
 * icon.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.socialproof

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.mlp.databinding.MlpSocialProofViewBinding
import com.telvilia.mobile.domain.mlp.dto.MlpSocialProofInfoVO
import com.telvilia.mobile.domain.mlp.extension.alignToGravity
import com.telvilia.mobile.domain.mlp.extension.applyStyle
import com.telvilia.mobile.domain.mlp.extension.bindImage
import com.telvilia.mobile.domain.mlp.extension.disableClipping
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SocialProofViewV2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MlpSocialProofViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the running bounce so that a new one can cancel it first.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        // These default params center the view at wrapped size. They take effect when a
        // FrameLayout parent adds the view without params of its own, as SocialProofWidget does.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        disableClipping()
    }

    fun bindInfo(socialProofInfo: MlpSocialProofInfoVO?) {
        if (socialProofInfo != null) {
            ComponentLogFacade.sendExposureLogs(socialProofInfo.logging)
            val disabledAnimation = socialProofInfo.disableAnimation == true
            // A null disableAnimation counts as enabled. Clearing needBounce on the passed object
            // stops a later bind of that same object from bouncing again.
            if (socialProofInfo.needBounce && !disabledAnimation) {
                socialProofInfo.needBounce = false
                startBounceAnimation()
            }
            binding.image.bindImage(socialProofInfo.animatedIcon)
            binding.textView.renderRichTextWithFlag(socialProofInfo.textExpression)
            isVisible = true
            applyStyle(socialProofInfo.style)

            applyAlignment(socialProofInfo.style?.align) // 위젯 정렬값
        } else {
            isVisible = false
        }
    }

    /**
     * At most one cast matches the parent's params type, and for any other type the gravity is
     * left unchanged. A null align string falls back to centered.
     */
    private fun applyAlignment(gravityString: String?) {
        (layoutParams as? FrameLayout.LayoutParams)?.gravity =
            gravityString?.alignToGravity(Gravity.CENTER) ?: Gravity.CENTER
        (layoutParams as? LinearLayout.LayoutParams)?.gravity =
            gravityString?.alignToGravity(Gravity.CENTER) ?: Gravity.CENTER
    }


    private fun startBounceAnimation() {
        // Cancelling first stops two sets from driving translationY at once. The new set waits 500
        // ms, so the bounce ends 1500 ms after this call.
        animatorSet?.cancel()
        animatorSet = buildBounceSet(binding.image, 500)
        animatorSet?.start()
    }

    companion object
}
