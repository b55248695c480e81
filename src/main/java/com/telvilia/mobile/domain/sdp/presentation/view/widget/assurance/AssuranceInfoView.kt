/*
 * Shows an assurance section as a rich-text header above an AssuranceInfoContentView row. setData
 * also records how long binding takes. It attaches that bind time and the view creation time to
 * the entity's logging, then sends exposure logs. viewCreateTime is set from outside after
 * construction, by the factory.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.assurance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.renderengine.utils.DataBindTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAssuranceInfoBinding
import com.telvilia.mobile.domain.sdp.dto.AssuranceInfoEntity
import com.telvilia.mobile.domain.sdp.dto.AssuranceInfoItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.attachTimeMetrics
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(holderFactory = AssuranceInfoViewFactory::class, type = "PRODUCT_DETAIL_ASSURANCE_INFO")
class AssuranceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<AssuranceInfoEntity> {

    private val binding: ProductDetailViewAssuranceInfoBinding =
        ProductDetailViewAssuranceInfoBinding.inflate(LayoutInflater.from(context), this)


    /**
     * Records one measurement per setData call.
     */
    private val dataBindTime = DataBindTime()
    /**
     * A var so the creating factory can replace it with the timer it filled during construction.
     */
    var viewCreateTime = ViewCreateTime()

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // 16dp gap above this section, set on the view's own layout params.
            topMargin = 16.dpToPixels(context)
        }
    }

    private fun setAssuranceInfoContentView(itemList: List<AssuranceInfoItem>?) {
        // The assuranceInfoContent view is always hidden and contentView is always shown.
        // contentView then hides itself when the list is null or empty.
        binding.assuranceInfoContent.setGone()
        binding.contentView.setVisible()
        binding.contentView.setItems(itemList)
    }

    override fun setData(model: AssuranceInfoEntity?) {
        // A null model or entity returns at once without touching the views, so a reused view
        // keeps what it showed before.
        val item = model?.entity ?: return
        // 데이터 바인딩 소요 시간 측정
        val startTime = SystemClockProvider.now()
        // A null header leaves the previous header text unchanged.
        item.header?.let {
            binding.assuranceInfoHeader.renderRichTextWithFlag(it)
        }
        setAssuranceInfoContentView(item.assuranceItemList)
        // The measured span covers header rendering and content building only, not logging.
        dataBindTime.record(startTime, SystemClockProvider.now())
        // Runs before exposure logs are sent with the same logging object.
        attachTimeMetrics(item.logging, viewCreateTime, dataBindTime)

        ComponentLogFacade.sendExposureLogs(item.logging)
    }

    override fun adjustStyle(model: AssuranceInfoEntity?) {
    }
}
