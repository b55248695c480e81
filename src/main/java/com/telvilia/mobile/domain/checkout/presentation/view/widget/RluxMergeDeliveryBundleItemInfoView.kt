/*
 * Shows a merge-delivery bundle row made of a tag, an icon, hint text, a title and a clickable
 * arrow. Its padding is fixed once at construction. bindInfo fills each child from a
 * MergeDeliveryBundleInfo and shows the view, or hides the whole view when info is null. The
 * caller passes in the arrow click listener, and ClickHookDispatcher attaches it to the arrow.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.domain.checkout.databinding.RluxCheckoutViewMergeDeliveryBundleItemInfoBinding
import com.telvilia.mobile.domain.checkout.dto.MergeDeliveryBundleInfo
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RluxMergeDeliveryBundleItemInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: RluxCheckoutViewMergeDeliveryBundleItemInfoBinding

    init {
        binding = RluxCheckoutViewMergeDeliveryBundleItemInfoBinding.inflate(LayoutInflater.from(context), this)

        this.layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Despite its name, this value is used only for the top padding; the bottom uses its own
        // 12 dp and both sides use 18 dp.
        val paddingVertical = Dp.viewToPixels(this, 16)
        val paddingBottom = Dp.viewToPixels(this, 12)
        val paddingHorizontal = Dp.viewToPixels(this, 18)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingBottom)
    }

    fun bindInfo(info: MergeDeliveryBundleInfo?, arrowClickListener: View.OnClickListener) {
        info?.let {
            with (binding.tag) {
                TagUtil.bindBadge(this, it.tag)
                // Runs after bindBadge, so the tag always ends up with square corners whatever the
                // badge binding set.
                setCornerRadius(0f)
            }
            CheckoutUIUtils.setImage(binding.image, it.icon)

            CheckoutUIUtils.setTextAttributes(binding.hint, it.iconHint)

            CheckoutUIUtils.setTextAttributes(binding.title, it.title)

            CheckoutUIUtils.setImage(binding.arrow, it.arrowIcon)
            ClickHookDispatcher.setOnClickListener(binding.arrow, arrowClickListener)
            // Here this is the view itself, not the tag. Showing it again is needed because an
            // earlier null bind hides it.
            setVisible(this)
        } ?: setGone(this)
    }
}
