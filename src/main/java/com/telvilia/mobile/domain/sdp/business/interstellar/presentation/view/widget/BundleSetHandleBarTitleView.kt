/*
 * Header of the bundle handle bar. It binds the title, ellipsis text, an optional delivery badge
 * and an expand/collapse label from a BundleSetHandleBarHeaderVO, and turns the label into a
 * toggle. The toggle state is a local captured by the click listener and starts from the expanded
 * argument, so each bindData call starts it again. On each tap the label swaps, the state flips,
 * and collapseAction gets the new state with the logging of the label that was tapped.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetHandlebarHeaderBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarHeaderVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

internal class BundleSetHandleBarTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: SdpViewBundleSetHandlebarHeaderBinding

    init {
        // With attachToRoot set to true, the inflated header views become children of this layout.
        binding = SdpViewBundleSetHandlebarHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Its only caller is the posted runnable in bindData, which passes this view.
     */
    private fun bindTitle(view: BundleSetHandleBarTitleView, bundleSetHandleBarHeaderVO: BundleSetHandleBarHeaderVO) {
        SdpTextUtil.setPlainText(view.binding.title, bundleSetHandleBarHeaderVO.title)
    }

    fun bindData(
        bundleSetHandleBarHeaderVO: BundleSetHandleBarHeaderVO,
        expanded: Boolean,
        collapseAction: (Boolean, LoggingVO?) -> Unit
    ) {
        // The ellipsis text is set only when titleEllipsis is non-null. Otherwise the title keeps
        // any ellipsis text set earlier.
        bundleSetHandleBarHeaderVO.titleEllipsis?.let {
            binding.title.setEllipsizeText(SdpTextUtil.buildSpannable(context, it))
        }

        // Posted, so the title text is applied on a later main-thread pass, after bindData has
        // returned.
        binding.title.post { bindTitle(this, bundleSetHandleBarHeaderVO) }

        // An expanded state shows the expand label and a collapsed state shows the collapse label.
        // The click handler keeps this same pairing.
        if (expanded) {
            binding.optionText.text = SpannedUtil.joinText(bundleSetHandleBarHeaderVO.expand?.label).toString()
        } else {
            binding.optionText.text = SpannedUtil.joinText(bundleSetHandleBarHeaderVO.collapse?.label).toString()
        }

        // The badge shows only when both deliveryBadge and its url are non-null. Either null hides
        // it, and both branches set visibility so a rebind stays consistent.
        bundleSetHandleBarHeaderVO.deliveryBadge?.apply {
            url?.let {
                val view = ImageLoader.requesterFromContext(context)
                    .load(it)

                // An explicit size is set only when width and height are both positive. Otherwise
                // the size call is skipped.
                if (width > 0 && height > 0) {
                    view.size(
                        Dp.viewToPixels(this@BundleSetHandleBarTitleView, width),
                        Dp.viewToPixels(this@BundleSetHandleBarTitleView, height)
                    )
                }
                view.into(binding.titleBadge)
                binding.titleBadge.visibility = View.VISIBLE
            } ?: run {
                binding.titleBadge.visibility = View.GONE
            }
        } ?: run {
            binding.titleBadge.visibility = View.GONE
        }

        // Each bindData installs a new listener with its own copy of this state, taken from
        // expanded, so taps made before a rebind don't carry over.
        var currentExpanded = expanded

        ClickHookDispatcher.setOnClickListener(binding.optionText, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Example: bound with expanded true, the label shows expand.label. A tap sets
                // collapse.label, sets the state to false and calls collapseAction(false,
                // expand.logging).
                if (currentExpanded) {
                    binding.optionText.text = SpannedUtil.joinText(bundleSetHandleBarHeaderVO.collapse?.label)
                        .toString()
                } else {
                    binding.optionText.text = SpannedUtil.joinText(bundleSetHandleBarHeaderVO.expand?.label)
                        .toString()
                }
                currentExpanded = !currentExpanded

                // The logging is picked after the flip, which selects the entry of the label shown
                // before the tap.
                val logging = if (currentExpanded) {
                    bundleSetHandleBarHeaderVO.collapse?.logging
                } else {
                    bundleSetHandleBarHeaderVO.expand?.logging
                }

                // The caller receives the state after the flip, not the one that was tapped.
                collapseAction.invoke(currentExpanded, logging)
            }
        })
    }
}
