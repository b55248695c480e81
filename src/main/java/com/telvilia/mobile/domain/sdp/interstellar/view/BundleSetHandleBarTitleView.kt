/*
 * Renders a bundle set header with a title, an optional delivery badge and a collapse toggle
 * button. bindData keeps the collapse state in a local variable captured by the button's click
 * listener, so the toggle needs no field. Each click flips that state, swaps the button label, and
 * reports the new state with the matching logging through collapseAction.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarHeaderVO
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetHandlebarHeaderBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BundleSetHandleBarTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: SdpViewBundleSetHandlebarHeaderBinding

    init {
        binding = SdpViewBundleSetHandlebarHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Called only from the runnable that bindData posts; it sets headerTitle from header.title.
     */
    private fun bindTitle(view: BundleSetHandleBarTitleView, header: BundleSetHandleBarHeaderVO) {
        SdpTextUtil.setTextAttributes(view.binding.headerTitle, header.title)
    }

    fun bindData(
            header: BundleSetHandleBarHeaderVO,
            isCollapse: Boolean,
            collapseAction: (collapse: Boolean, logging: LoggingVO?) -> Unit
    ) {
        with(header) {
            // title
            titleEllipsis?.let { binding.headerTitle.setEllipsizeText(SdpTextUtil.buildText(it)) }
            // Queued with post, so the title attributes are applied on a later UI-thread turn,
            // after the ellipsis text above.
            binding.headerTitle.post { bindTitle(this@BundleSetHandleBarTitleView, header) }

            // collapse btn
            var collapsed: Boolean
            // The label names what the next tap does: when collapsed it shows the expand label,
            // otherwise the collapse label.
            if (isCollapse) {
                binding.headerCollapseButton.text = SpannedUtil.toSpanned(expand?.label).toString()
                collapsed = isCollapse
            } else {
                binding.headerCollapseButton.text = SpannedUtil.toSpanned(collapse?.label).toString()
                collapsed = isCollapse
            }

            // delivery badge
            deliveryBadge?.let {deliveryBadge->
                deliveryBadge.url?.let {
                    // The badge is shown only when both the badge and its url are non-null; either
                    // null hides it.
                    val option = ImageLoader.with(context).load(it)
                    // Resize to dp only when both sizes are positive; for example width 40 with
                    // height 0 skips the resize.
                    if (deliveryBadge.width > 0 && deliveryBadge.height > 0) {
                        option.resize(Dp.dp(this@BundleSetHandleBarTitleView, deliveryBadge.width), Dp.dp(this@BundleSetHandleBarTitleView, deliveryBadge.height))
                    }
                    option.into(binding.headerDeliveryBadge)
                    binding.headerDeliveryBadge.visibility = View.VISIBLE
                } ?: run { binding.headerDeliveryBadge.visibility = View.GONE }
            } ?: run { binding.headerDeliveryBadge.visibility = View.GONE }

            binding.headerCollapseButton.setOnClickListener(object : View.OnClickListener{

                override fun onClick(v: View?) {
                    // Example: bound with isCollapse false, the first tap sets the expand label,
                    // flips collapsed to true and passes collapse?.logging. A second tap reverses
                    // all three.
                    if(collapsed) {
                        binding.headerCollapseButton.text = SpannedUtil.toSpanned(collapse?.label).toString()
                    } else {
                        binding.headerCollapseButton.text = SpannedUtil.toSpanned(expand?.label).toString()
                    }
                    collapsed = !collapsed
                    collapseAction(collapsed, if(collapsed)  collapse?.logging else expand?.logging)
                }

            })
        }
    }
}
