/*
 * Shows the header row of a merged delivery bundle, with a tag badge, an icon, a hint, a title and
 * an arrow. bind fills these from MergeDeliveryBundleInfo, or hides the whole view when the info
 * is null. The caller supplies the arrow's click listener. The view never rotates the arrow
 * forward itself; rotateArrowBack only animates an arrow that is already turned to 180° back to
 * 0°.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewMergeDeliveryBundleItemInfoBinding
import com.telvilia.mobile.domain.checkout.dto.MergeDeliveryBundleInfo
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class MergeDeliveryBundleItemInfoView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding = CheckoutViewMergeDeliveryBundleItemInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Full width, with 12dp padding on every side.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val paddingInSpace = dpToPixels(12, context)
        setPadding(paddingInSpace, paddingInSpace, paddingInSpace, paddingInSpace)
    }

    fun rotateArrowBack() {

        // Runs only when the arrow sits exactly at 180°, so calling it at 0° or mid-animation
        // starts nothing; the return takes 200ms with ease-in-out.
        if (binding.arrow.rotation == 180f) {
            ObjectAnimator.ofFloat(binding.arrow, "rotation", 180f, 0f).apply {
                duration = 200L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

    }

    fun bind(info: MergeDeliveryBundleInfo?, arrowClickListener: View.OnClickListener) {
        // A null info hides the view and returns before any listener is attached.
        if (info == null) {
            setGone(this)
            return
        }

        TagUtil.bindBadge(binding.tag, info.tag)
        CheckoutUIUtils.setImage(binding.image, info.icon)
        CheckoutUIUtils.setTextAttributes(binding.hint, info.iconHint)
        CheckoutUIUtils.setTextAttributes(binding.title, info.title)
        // After the images, the end margins depend on oneClickPurchase, with a null flag treated
        // as false: the arrow gets 6dp instead of 4dp, and the content gets 12dp instead of 16dp.
        CheckoutUIUtils.setImage(binding.arrow, info.arrowIcon)

        (binding.arrow.layoutParams as? MarginLayoutParams)?.setMarginEnd(dpToPixels(if (info.oneClickPurchase == true) 6 else 4, context))
        (binding.content.layoutParams as? MarginLayoutParams)?.setMarginEnd(dpToPixels(if (info.oneClickPurchase == true) 12 else 16, context))


        ClickHookDispatcher.setOnClickListener(binding.arrow, arrowClickListener)

        // Shown again at the end, so a view hidden by an earlier null bind reappears.
        setVisible(this)
    }
}
