/*
 * Shows a benefit block for a WowBenefitEntity, using child views from a binding that is inflated
 * when the view is built. A list host calls it through IViewHolder. bindData fills the label, the
 * benefit text and the badge, then rebuilds one IconTextView per benefit entry. applyPadding sets
 * fixed insets. Each bind overwrites what the previous bind showed.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.wowbenefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWowBenefitBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.WowBenefitEntity
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.units.IconTextView
import com.telvilia.mobile.foundation.util.view.dpToPx

class WowBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<WowBenefitEntity> {

    private val binding = ProductDetailViewWowBenefitBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bindData(data: WowBenefitEntity?, viewEventSender: ViewEventSender?) {
        // With null data or a null entity nothing changes, so the views keep what an earlier bind
        // put in them.
        data?.entity?.let {
            SdpTextUtil.setTextAttributes(binding.label, it.label)
            SdpTextUtil.setTextAttributes(binding.benefit, it.benefit)
            ProductDetailUtil.loadImage(binding.badge, it.badge, null)

            val benefitList = it.benefitList
            if (!benefitList.isNullOrEmpty()) {
                with(binding.benefitContainer) {
                    // Clears the children left by an earlier bind; without this, a reused view
                    // would append a second copy of the list.
                    removeAllViews()
                    for (info in benefitList) {
                        // Null entries are skipped, so a list of [a, null, b] produces two
                        // IconTextViews.
                        if (info == null) continue
                        val iconTextView = IconTextView(this@WowBenefitView.context).apply {
                            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                            this.data = info
                        }
                        addView(iconTextView)
                    }
                    // The container is shown again because an earlier bind with a null or empty
                    // list may have set it GONE.
                    visibility = View.VISIBLE
                }
            } else {
                binding.benefitContainer.visibility = View.GONE
            }
        }
    }

    override fun applyPadding(data: WowBenefitEntity?) {
        // The padding ignores data: 16 dp left and right, 12 dp top and 0 at the bottom, each
        // converted to pixels with dpToPx.
        val horizontalPadding = dpToPx(16, context)
        setPadding(horizontalPadding, dpToPx(12, context), horizontalPadding, 0)
    }
}
