/*
 * Shows the sticky-header form of the incentive banner. bindBanner renders stickyHeaderInfo
 * contents, wires the click to the supplied action and to click logging, and applies the padding
 * values as margins on the contents view. Exposure is not logged at bind; logExposure must be
 * called separately, and it reads the banner kept from the last bind.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.IncentivizeBannerVO
import com.telvilia.mobile.domain.review.databinding.ReviewIncentivizeBannerViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.parts.util.setGone

class IncentivizeBannerStickyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ReviewIncentivizeBannerViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until bindBanner runs, so an earlier logExposure passes null logging.
     */
    private var bannerData: IncentivizeBannerVO? = null

    init {
        // Full width and wrapping height are set in init; a parent that adds this view may replace
        // them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)
    }

    fun bindBanner(data: IncentivizeBannerVO, incentivizeBannerAction: Lazy<IncentivizeBannerAction?>) {
        bannerData = data
        // The divider from the shared layout is always hidden in the sticky form.
        binding.divider.setGone()
        binding.contents.bindDataModelWithOptions(data.stickyHeaderInfo?.contents)
        // The lazy action is resolved on each click. If it yields null, the callback is skipped
        // but the click log is still sent.
        ClickHookDispatcher.setOnClickListener(binding.contents) {
            incentivizeBannerAction.value?.bannerClick(data)
            ComponentLogFacade.sendClickLogs(data.stickyHeaderInfo?.logging)
        }
        // Padding values are dp numbers truncated to Int, applied as margins of contents rather
        // than as padding. When padding is absent, margins stay unchanged.
        data.stickyHeaderInfo?.style?.padding?.also { padding ->
            WidgetUtil.setMargins(
                binding.contents,
                dpToPixels(padding.start.toInt(), context),
                dpToPixels(padding.top.toInt(), context),
                dpToPixels(padding.end.toInt(), context),
                dpToPixels(padding.bottom.toInt(), context)
            )
        }
    }

    /**
     * Uses the forced send with true, unlike the exposure sends in the other banner views.
     */
    fun logExposure() {
        ComponentLogFacade.sendExposureLogsWithForce(bannerData?.stickyHeaderInfo?.logging, true)
    }
}
