/*
 * Shows the inline form of the incentive banner from its top-level contents, style and logging.
 * The layout is the same as in the sticky form, and its divider is left untouched. Every
 * bindBanner call sends an exposure log, so rebinding the same data logs again.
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
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView
import com.telvilia.mobile.domain.review.databinding.ReviewIncentivizeBannerViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions

class IncentivizeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), StickyViewAnchorView {

    private val binding = ReviewIncentivizeBannerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundResource(R.color.rds_white)
    }

    fun bindBanner(data: IncentivizeBannerVO, incentivizeBannerAction: Lazy<IncentivizeBannerAction?>) {
        // Unlike the sticky form, top-level contents are used here rather than stickyHeaderInfo.
        binding.contents.bindDataModelWithOptions(data.contents)
        // The action is resolved only when clicked, so a null action still lets the click log go
        // out.
        ClickHookDispatcher.setOnClickListener(binding.contents) {
            incentivizeBannerAction.value?.bannerClick(data)
            ComponentLogFacade.sendClickLogs(data.logging)
        }
        // Start, top, end and bottom dp values are truncated to Int and set as margins on
        // contents; without padding the margins stay as they are.
        data.style?.padding?.apply {
            WidgetUtil.setMargins(
                    binding.contents,
                    dpToPixels(this.start.toInt(), context),
                    dpToPixels(this.top.toInt(), context),
                    dpToPixels(this.end.toInt(), context),
                    dpToPixels(this.bottom.toInt(), context)
            )
        }
        // The exposure log is sent after the views and the click listener are set.
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
