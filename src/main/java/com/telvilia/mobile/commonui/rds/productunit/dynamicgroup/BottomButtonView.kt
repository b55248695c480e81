/*
 * Full-width button that shows a link's attributed title. On click it logs the event through a
 * lazily supplied tracking logger, then forwards the click to the caller's listener.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.databinding.CommonViewBottomButtonBinding
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

class BottomButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    private val binding = CommonViewBottomButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Height 0 with weight 1 makes the view share the leftover height of a vertical
        // LinearLayout parent.
        this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
    }

    fun bindLink(linkVO: LinkUrlVO, onClickListener: OnClickListener) {
        binding.seeSimilarItemsButton.text = SpannedUtil.buildSpannableList(context, linkVO.attributedTitle)

        // The click is logged first and forwarded second. The caller's listener receives the
        // button view, not this FrameLayout.
        ClickHookDispatcher.setOnClickListener(binding.seeSimilarItemsButton, OnClickListener {
            logClick(linkVO, it)
            onClickListener.onClick(binding.seeSimilarItemsButton)
        })
    }

    private fun logClick(vo: LinkUrlVO, view: View) {
        // Reading value forces the Lazy the first time. A null lazyTrackingLogger passes a null
        // logger to logClickEvent.
        val trackingLogger = lazyTrackingLogger?.value
        ViewEventLogHelper.logClickEvent(trackingLogger, view, vo.loggingVO)
    }
}
